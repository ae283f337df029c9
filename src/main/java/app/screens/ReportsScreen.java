/*
 * Reports tab as a singleton Screen: route reports_screen, the reports icon and the reports label.
 */
package app.screens;

import com.dalsadex.R;

import app.flow6.StringRes;
import app.ui9.StringResources;

public final class ReportsScreen extends Screen {
    public static final ReportsScreen INSTANCE = new ReportsScreen();

    public ReportsScreen() {
        super("reports_screen", R.drawable.ic_reports, new StringRes(StringResources.reports));
    }
}
