/*
 * Supplies a navigation destination's content as a four-argument lambda. When Compose invokes it
 * with the animated scope, back-stack entry, composer and an Int, render calls the matching screen
 * with the shared NavHostController and content callback. Screens that take route arguments read
 * them from the back-stack entry first.
 */
package app.route

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.features.CustomerScreens
import app.features.ListScreens
import app.features.ProductManagementScreens
import app.measure.MeasureUnit
import app.products.ProductManagementPage
import app.screens.CatalogScreens
import app.screens.MainScreens
import kotlin.jvm.internal.Lambda

// Each index selects the destination rendered by this composable route.
class ScreenRoute(
    @JvmField val navController: NavHostController,
    @JvmField val content: (Any?, Any?) -> Unit,
    @JvmField val index: Int
) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
        render(p1, p2, p3)
    }

    fun render(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
    ) {
        // Every branch passes the same navController and content callback; only indexes 1 and 5
        // read arguments from the back-stack entry.
        when (index) {
            0 -> {
                MainScreens.overview(
                    navController,
                    content,
                    composer,
                    72
                )
            }

            1 -> {
                // The customer screen gets its uuid and customer name from the back-stack entry's
                // route arguments.
                val uuid: String? = CustomerScreens.stringArg(backStackEntry, "uuid_arg_key", false)
                val customerName: String? = CustomerScreens.stringArg(backStackEntry, "customer_name_arg_key", true)

                CustomerScreens.customer(
                    navController,
                    uuid,
                    customerName,
                    content,
                    composer,
                    4104
                )
            }

            2 -> {
                CustomerScreens.customers(
                    navController,
                    content,
                    composer,
                    72
                )
            }
            3 -> {
                ListScreens.list(
                    navController,
                    content,
                    composer,
                    72,
                )
            }
            4 -> {
                CatalogScreens.catalog(
                    navController,
                    content,
                    composer,
                    72,
                )
            }
            5 -> {
                // Unit and page arrive as enum constant names, and valueOf throws
                // IllegalArgumentException for any other string, for example "X". When decodeArg
                // yields null, the unit is null and the page falls back to PRODUCT_FORM.
                ProductManagementScreens.productManagement(
                    navController,
                    CustomerScreens.stringArg(backStackEntry, "uuid_arg_key", false),
                    CustomerScreens.stringArg(backStackEntry, "product_model_arg_key", true),
                    CustomerScreens.decodeArg(
                        backStackEntry.arguments?.getString("unit_arg_key"),
                        false
                    )?.let { MeasureUnit.valueOf(it) },
                    CustomerScreens.decodeArg(
                        backStackEntry.arguments?.getString("product_management_screen_page_arg_key"),
                        false
                    )?.let { ProductManagementPage.valueOf(it) } ?: ProductManagementPage.PRODUCT_FORM,
                    CustomerScreens.stringArg(backStackEntry, "barcode_arg_key", true),
                    content,
                    composer,
                    2097160
                )
            }

            else -> {
                // Index 6, and any other value outside 0 to 5, renders the details screen.
                MainScreens.details(
                    navController,
                    content,
                    composer,
                    72
                )
            }
        }
    }
}
