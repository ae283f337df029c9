/*
 * Abstract base carrying a final Orientation that its only constructor sets to null.
 */
package app.ui6;

public abstract class OrientedIconHolder {
    public final Orientation orientation;

    public OrientedIconHolder() {
        this.orientation = null;
    }
}
