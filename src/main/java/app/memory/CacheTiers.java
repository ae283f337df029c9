/*
 * Pairs a BitmapCache used as first tier with a SizedBitmapCache second tier.
 */
package app.memory;

public final class CacheTiers {
    public final BitmapCache first;
    public final SizedBitmapCache second;

    public CacheTiers(BitmapCache first, SizedBitmapCache second) {
        this.first = first;
        this.second = second;
    }
}
