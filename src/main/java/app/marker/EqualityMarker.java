/*
 * Any two instances are equal, and all share the hash of the class object.
 */
package app.marker;

public final class EqualityMarker implements Marker {
    @Override
    public final boolean equals(Object other) {

        return other instanceof EqualityMarker;
    }

    @Override
    public final int hashCode() {
        return EqualityMarker.class.hashCode();
    }
}
