package app.route

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.barcode.BarcodeDetectionScreen
import app.features.ProductManagementScreens
import app.measure.MeasureUnit
import app.product4.ProductAction
import app.products.ProductManagementPage
import app.ui9.decodeBase64IfNeeded
import app.ui9.NavigableScreen
import app.ui9.SetupScreen
import app.ui9.getDecodedBundleString
import app.util.OrdersScreen
import app.util.ProductListScreen
import checkout.ProductItem
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

// Destinations of the navigation graph that read their arguments off the back stack entry, each a
// branch of the graph's switches (ScreenContentLambda by index, ScreenRoute by index) as a
// composable, which app/ui9/AppNavGraph registers.

/** ScreenContentLambda index 2: a customer's page, for the customer's id in `uuid_arg_key`. */
@Composable
fun CustomerDetailsDestination(navController: NavHostController, backStackEntry: NavBackStackEntry) {
    NavigableScreen(navController, backStackEntry.getDecodedBundleString("uuid_arg_key", false))
}

/**
 * ScreenContentLambda index 3: the orders list, searched by the customer's name that
 * `customer_name_arg_key` holds Base64-encoded (none for the plain list, the app's start); its
 * messages go to [showSnackbarMessage].
 */
@Composable
fun OrdersListDestination(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
    showSnackbarMessage: suspend (String) -> Unit,
) {
    OrdersScreen(navController, showSnackbarMessage, backStackEntry.getDecodedBundleString("customer_name_arg_key", true))
}

/**
 * ScreenContentLambda index 6: the order preview over the order form's product items, JSON in
 * `product_list_arg_key`.
 */
@Composable
fun OrderPreviewDestination(navController: NavHostController, backStackEntry: NavBackStackEntry) {
    val productListArg = backStackEntry.getDecodedBundleString("product_list_arg_key", false)
    // Falls back to the empty list when the argument is missing or cannot be decoded.
    var products: List<ProductItem> = emptyList()
    // A null argument skips decoding and keeps the empty list.
    if (productListArg != null) {
        // Any Throwable thrown while decoding is caught and turned into a failure value instead of
        // propagating.
        val list = runCatching { Json.decodeFromString(ListSerializer(ProductItem.serializer()), productListArg) }.getOrNull()
        if (list != null) {
            products = list
        }
    }
    ProductListScreen(navController, products)
}

/**
 * ScreenContentLambda index 20: the barcode scanner, for the reason in
 * `barcode_detection_reason_arg_key` and the id in `uuid_arg_key`.
 */
@Composable
fun BarcodeDetectionDestination(navController: NavHostController, backStackEntry: NavBackStackEntry) {
    // A missing reason argument yields null and falls back to UPSERT_PRODUCT.
    val decodedReason = decodeBase64IfNeeded(backStackEntry.arguments?.getString("barcode_detection_reason_arg_key"), false)
    // valueOf throws IllegalArgumentException when the decoded text names no ProductAction
    // constant.
    val detectionReason = decodedReason
        ?.let { ProductAction.valueOf(it) }
        ?: ProductAction.UPSERT_PRODUCT
    // The barcode is read from uuid_arg_key, the same key the id-based screens use.
    val detectedBarcode = backStackEntry.getDecodedBundleString("uuid_arg_key", false)
    BarcodeDetectionScreen(navController, detectionReason, detectedBarcode)
}

/**
 * ScreenRoute index 5: the product screen, for the product's id, a model, unit and barcode to start
 * a new one from, and the page to open on; its messages go to [showSnackbarMessage].
 */
@Composable
fun ProductManagementDestination(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
    showSnackbarMessage: suspend (String) -> Unit,
) {
    // A missing unit argument gives null and a missing page gives PRODUCT_FORM. A present name that
    // matches no enum constant makes valueOf throw IllegalArgumentException.
    ProductManagementScreens.productManagement(
        navController,
        backStackEntry.getDecodedBundleString("uuid_arg_key", false),
        backStackEntry.getDecodedBundleString("product_model_arg_key", true),
        decodeBase64IfNeeded(
            backStackEntry.arguments?.getString("unit_arg_key"),
            false
        )?.let { MeasureUnit.valueOf(it) },
        decodeBase64IfNeeded(
            backStackEntry.arguments?.getString("product_management_screen_page_arg_key"),
            false
        )?.let { ProductManagementPage.valueOf(it) } ?: ProductManagementPage.PRODUCT_FORM,
        backStackEntry.getDecodedBundleString("barcode_arg_key", true),
        showSnackbarMessage,
    )
}

/**
 * ScreenRoute index 1: the customer form, for the customer's id (none for a new customer) and a name
 * to start one from; its messages go to [showSnackbarMessage].
 */
@Composable
fun CustomerFormDestination(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
    showSnackbarMessage: suspend (String) -> Unit,
) {
    val uuid: String? = backStackEntry.getDecodedBundleString("uuid_arg_key", false)
    // The uuid is read with false and the customer name with true as the last flag, so the two
    // arguments are not read the same way.
    val customerName: String? = backStackEntry.getDecodedBundleString("customer_name_arg_key", true)
    SetupScreen(navController, uuid, customerName, showSnackbarMessage)
}
