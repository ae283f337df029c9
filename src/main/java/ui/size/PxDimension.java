/*
 * A strictly positive pixel length. The constructor throws IllegalArgumentException for 0 or a
 * negative value, equality and hashCode use px alone, and toString prints just the number, for
 * example "260".
 */
package ui.size;

import app.util.k9_2;

public final class PxDimension extends k9_2 {
    public final int px;

    public PxDimension(int px) {
        this.px = px;
        if (!(px > 0)) {
            throw new IllegalArgumentException("px must be > 0.".toString());
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof PxDimension) && this.px == ((PxDimension) obj).px) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.px;
    }

    public String toString() {
        return String.valueOf(this.px);
    }
}
