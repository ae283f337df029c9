/*
 * Menu tab as a singleton Screen: route menu_screen, the menu icon and the menu label.
 */
package app.screens;

import com.dalsadex.R;

import app.flow6.StringRes;
import app.ui9.StringResources;

public final class MenuScreen extends Screen {
    public static final MenuScreen INSTANCE = new MenuScreen();

    public MenuScreen() {
        super("menu_screen", R.drawable.ic_menu, new StringRes(StringResources.menu));
    }
}
