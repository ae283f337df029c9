/*
 * Base for the navigation tabs, each holding a route, an icon resource id and a label; the label
 * field is typed InputError, so the StringRes passed in must be assignable to it.
 */
package app.screens;

import app.flow6.InputError;
import app.flow6.StringRes;

public abstract class Screen {
    public final InputError label;
    public final int iconRes;
    public final String route;

    public Screen(String route, int iconRes, StringRes label) {
        this.route = route;
        this.iconRes = iconRes;
        this.label = label;
    }
}
