package app.ui9;

import app.vector.VectorIcon;

public abstract class IconCache {
    /**
     * Mutable static slot, null until some caller assigns it.
     */
    public static VectorIcon icon;
}
