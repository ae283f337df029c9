/*
 * Event carrying the raw slider position, which SellersViewModel truncates to an int to pick a
 * sellers range. Equality uses Float.compare, so NaN positions are equal to each other and 0.0
 * differs from -0.0.
 */
package app.sync3;

public final class SliderPositionChanged implements SellersEvent {
    public final float position;

    public SliderPositionChanged(float f) {
        this.position = f;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SliderPositionChanged) && Float.compare(this.position, ((SliderPositionChanged) obj).position) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.position);
    }

    public final String toString() {
        return "OnSellersSliderPositionChanged(position=" + this.position + ")";
    }
}
