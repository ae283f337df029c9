/*
 * Product list tab as a singleton Screen: route product_list_screen, the products icon and label.
 */
package app.screens;

import com.dalsadex.R;

import app.flow6.StringRes;
import app.ui9.StringResources;

public final class ProductListScreen extends Screen {
    public static final ProductListScreen INSTANCE = new ProductListScreen();

    public ProductListScreen() {
        super("product_list_screen", R.drawable.ic_products, new StringRes(StringResources.products));
    }
}
