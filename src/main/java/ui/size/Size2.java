/*
 * Pairs a width and a height dimension, each a PxDimension or UndefinedDimension in the code
 * shown. UNDEFINED leaves both sides undefined and is what FixedSizeResolver returns.
 */
package ui.size;

import app.util.k9_2;

public final class Size2 {
    public static final Size2 UNDEFINED = new Size2(UndefinedDimension.UNDEFINED, UndefinedDimension.UNDEFINED);
    public final k9_2 height;
    public final k9_2 width;

    public Size2(k9_2 width, k9_2 height) {
        this.width = width;
        this.height = height;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Size2)) {
            return false;
        }
        Size2 size2 = (Size2) obj;
        if (!xv.a_2.f(this.width, size2.width)) {
            return false;
        }
        if (!xv.a_2.f(this.height, size2.height)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Width is weighted by 31, so 260 by 120 pixels hashes to 120 + 260 * 31 = 8180.
        return this.height.hashCode() + (this.width.hashCode() * 31);
    }

    public String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ")";
    }
}
