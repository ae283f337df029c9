/*
 * One mutable static ImageVector slot, null until something assigns it.
 */
package app.ui9;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class IconCache {
    public static ImageVector icon;
}
