/*
 * Renders one navigation destination. Each instance is bound to a nav controller and a screen
 * index, and invoking it as a four-argument composable function dispatches on that index to a
 * single screen composable. Route arguments come from the back stack entry, mostly through
 * getDecodedBundleString. For two destinations the arguments are decoded further, into a product
 * list or a ProductAction, before the call. The scope argument is unused, and the changed flags
 * that invoke receives are not passed on; each screen gets a fixed integer instead.
 */
package app.route

import app.adapters.CustomerAdapters
import app.collections.ListSerializer
import app.core.CoroutineSuspendedMarker
import app.jsonformat.JsonFormat
import app.model.CartItem
import app.navigation.NavBackStackEntry
import app.navigation.NavController
import app.product4.ProductAction
import app.url.ResultKt
import app.runtime.Composer
import app.ui9.AppUtilsKt
import app.screens.ComposeScreensKt
import app.ui9.FormComposables
import app.screens.SelectionComposables
import app.screens.ShopScreens
import app.ui9.UiHelpers2
import app.ui.content.ChatViewModel
import app.util.AppHelpers
import app.util.AppUtils2
import app.util.HostScreens
import app.util.ScreenComposablesKt
import app.util.SharedUtils
import app.util.UiHelpers
import kotlin.jvm.internal.Lambda

/**
 * One class serves every destination; screenIndex is fixed at construction and decides which
 * branch of composeScreen runs on each invocation.
 */
class ScreenContentLambda(
    val navController: NavController,
    val screenIndex: Int
) : Lambda<Unit>(4), (ChatViewModel, NavBackStackEntry, Composer, Int) -> Unit {
    /**
     * Runs on every recomposition of the destination, so bundle arguments are read again each
     * time, and for index 6 the JSON is decoded again as well.
     */
    fun composeScreen(scope: ChatViewModel, backStackEntry: NavBackStackEntry, composer: Composer) {
        when (screenIndex) {
            0 -> AppUtils2.ShowNavScreen(this.navController, composer, 8)
            1 -> UiHelpers.ListScreen(this.navController, composer, 8)
            2 -> FormComposables.NavigableScreen(
                8,
                composer,
                this.navController,
                AppUtilsKt.getDecodedBundleString(backStackEntry, "uuid_arg_key", false)
            )

            // Unlike the uuid reads, the customer name is fetched with the flag set to true, as is
            // the image uri for index 14.
            3 -> SelectionComposables.CustomerNameScreen(
                8,
                composer,
                this.navController,
                AppUtilsKt.getDecodedBundleString(backStackEntry, "customer_name_arg_key", true)
            )

            4 -> AppUtils2.ProfileScreen(
                8,
                composer,
                this.navController,
                AppUtilsKt.getDecodedBundleString(backStackEntry, "uuid_arg_key", false)
            )

            // is_editing_arg_key is read directly, without decoding; when the entry has no
            // arguments bundle, the route opens with editing set to false.
            5 -> SharedUtils.DetailRoute(
                this.navController,
                AppUtilsKt.getDecodedBundleString(backStackEntry, "uuid_arg_key", false),
                backStackEntry.getArguments()?.getBoolean("is_editing_arg_key") ?: false,
                composer,
                8
            )

            6 -> {
                val productListArg = AppUtilsKt.getDecodedBundleString(
                    backStackEntry,
                    "product_list_arg_key",
                    false
                )
                // Falls back to the empty list when the argument is missing or cannot be decoded.
                var products: List<CartItem> = CustomerAdapters.EMPTY_LIST
                if (productListArg != null) {
                    // Any Throwable thrown while decoding is caught and wrapped as a failure value
                    // instead of escaping composition.
                    val result: Any? = try {
                        JsonFormat.DEFAULT.decode(ListSerializer(CartItem.serializer(), 0), productListArg)
                    } catch (e: Throwable) {
                        ResultKt.createFailure(e)
                    }
                    // Only a List result replaces products; a non-List or null result leaves the
                    // empty list in place. Example: text that decodes to two CartItems makes
                    // products a two-item list.
                    @Suppress("UNCHECKED_CAST")
                    val list = (if (result !is List<*>) products else result) as List<CartItem>?
                    if (list != null) {
                        products = list
                    }
                }
                AppHelpers.ProductListScreen(this.navController, products, composer, 72)
            }

            // The order number is read raw with getString, without the decoding applied to the
            // uuid that is read next; a missing bundle passes null.
            7 -> ScreenComposablesKt.DetailRoute(
                this.navController,
                backStackEntry.getArguments()?.getString("order_number_arg_key"),
                AppUtilsKt.getDecodedBundleString(backStackEntry, "uuid_arg_key", false),
                composer,
                8
            )

            8 -> ComposeScreensKt.ProfitAndLossRoute(this.navController, composer, 8)
            9 -> HostScreens.showHostScreen(this.navController, composer, 8)
            10 -> SharedUtils.InvoiceRoute(this.navController, composer, 8)
            11 -> AppUtilsKt.SubscriptionScreen(this.navController, composer, 8)
            12 -> UiHelpers.DetailScreen(
                8,
                composer,
                this.navController,
                AppUtilsKt.getDecodedBundleString(backStackEntry, "uuid_arg_key", false)
            )

            13 -> UiHelpers2.showHomeScreen(this.navController, composer, 8)
            14 -> ComposeScreensKt.InfoScreen(
                64,
                composer,
                this.navController,
                AppUtilsKt.getDecodedBundleString(backStackEntry, "image_uri_arg_key", true)
            )

            15 -> AppUtils2.HistoryScreen(this.navController, composer, 8)
            16 -> UiHelpers.FilterScreen(this.navController, composer, 8)
            17 -> AppHelpers.ExpensesScreen(this.navController, composer, 8)
            18 -> ComposeScreensKt.PlaceholderScreen(this.navController, composer, 8)
            19 -> UiHelpers.ContentScreen(this.navController, composer, 8)
            20 -> {
                val navController = this.navController
                // The barcode detection reason is passed through decodeBase64IfNeeded before it is
                // matched to an enum name.
                val decodedReason = AppUtilsKt.decodeBase64IfNeeded(
                    backStackEntry.getArguments()?.getString("barcode_detection_reason_arg_key"),
                    false
                )

                // A null reason defaults to UPSERT_PRODUCT; a non-null string that names no
                // ProductAction constant makes valueOf throw IllegalArgumentException during
                // composition.
                val detectionReason = decodedReason
                    ?.let { ProductAction.valueOf(it) }
                    ?: ProductAction.UPSERT_PRODUCT
                val detectedBarcode =
                    AppUtilsKt.getDecodedBundleString(backStackEntry, "uuid_arg_key", false)
                UiHelpers2.showDetectionReason(navController, detectionReason, detectedBarcode, composer, 8)
            }

            21 -> UiHelpers2.showCatalogScreen(this.navController, composer, 8)
            22 -> ShopScreens.ShopScreen(this.navController, composer, 8)
            23 -> SelectionComposables.SelectionScreen(
                8,
                composer,
                this.navController,
                AppUtilsKt.getDecodedBundleString(backStackEntry, "uuid_arg_key", false)
            )

            24 -> ScreenComposablesKt.ScreenRoute(
                8,
                composer,
                this.navController,
                AppUtilsKt.getDecodedBundleString(backStackEntry, "uuid_arg_key", false)
            )

            // Index 25 shows the customer screen; any other value, including negatives, falls
            // through to the orders screen.
            25 -> ShopScreens.CustomerScreen(this.navController, composer, 8)
            else -> AppUtilsKt.OrdersScreen(this.navController, composer, 8)
        }
    }

    /**
     * Forwards to composeScreen without checking the changed flags, so, unlike a skippable lambda,
     * it never skips to the group end by itself.
     */
    override fun invoke(scope: ChatViewModel, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        this.composeScreen(scope, backStackEntry, composer)
    }
}
