/*
 * Finance tab as a singleton Screen: route finance_screen, the wallet icon and the finance label.
 */
package app.screens;

import com.dalsadex.R;

import app.flow6.StringRes;
import app.ui9.StringResources;

public final class FinanceScreen extends Screen {
    public static final FinanceScreen INSTANCE = new FinanceScreen();

    public FinanceScreen() {
        super("finance_screen", R.drawable.ic_wallet, new StringRes(StringResources.finance));
    }
}
