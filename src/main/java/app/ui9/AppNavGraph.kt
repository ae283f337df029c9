package app.ui9

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.route.OrderDetailsRoute
import app.screens.ReportsScreen
import app.screens.OrderDetailsScreen
import androidx.navigation.navigation
import app.changepassword.ChangePasswordScreen
import app.ui.compose.ForgotPasswordScreen
import app.util.CategoriesRoute
import checkout.ProductItem
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import app.util.ProfileSection
import app.util.SnackbarRoute
import gardero.BarcodeSettingsScreen
import java.util.UUID
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import promo.PromoCodesScreen
import registration.RegistrationScreen
import ui.dropdown.CategoryFormScreen

/**
 * The app's routes, each with its screen. The sign-in screens form the nested graph `auth`, where
 * the session sends a user who is not signed in. Routes whose screens are left out of the build are
 * not registered.
 */
@Suppress("UNUSED_PARAMETER")
fun NavGraphBuilder.appNavGraph(
    navController: NavHostController,
    showSnackbarMessage: suspend (String) -> Unit,
    activityLifecycleOwner: LifecycleOwner,
) {
    navigation(startDestination = "onboarding_screen", route = "auth") {
        // The onboarding's Login and Register open the sign-in and the registration and take it off the
        // back stack.
        composable("onboarding_screen") { CustomerScreen(navController) }
        composable("login_screen") { OrdersScreen(navController) }
    }

    // The screens whose view models come from the app's Koin.
    composable("barcode_settings_screen") { BarcodeSettingsScreen(navController, koinViewModel()) }
    composable("change_password_screen") { ChangePasswordScreen(navController, koinViewModel()) }
    composable("forgot_password_screen") { ForgotPasswordScreen(navController, koinViewModel()) }

    // The registration screen.
    composable("registration_screen") { RegistrationScreen(navController, koinViewModel()) }

    // The categories list.
    composable("categories_list_screen") { CategoriesRoute(navController) }
    // The paywall over the subscription service's plans.
    composable("subscription_screen") { SnackbarRoute(navController, showSnackbarMessage) }
    composable("promo_code_reason") { PromoCodesScreen(navController, koinViewModel()) }
    composable("account_conflict_screen") { ProfileSection() }

    // The order preview: the order form's product items, JSON in the argument.
    composable(withArgumentPlaceholders("order_preview_screen", "product_list_arg_key")) { entry ->
        app.route.OrderPreviewDestination(navController, entry)
    }

    // The category form: the categories list opens it with the category's id, or none to add one
    //.
    composable(withArgumentPlaceholders("category_form_screen", "category_id")) { entry ->
        val categoryId = entry.arguments?.getString("category_id")?.takeIf { it.isNotEmpty() }?.let(UUID::fromString)
        CategoryFormScreen(navController, koinViewModel { parametersOf(categoryId) })
    }

    // The order form: an order's id, or none for a new order; what the customer, product and cart
    // screens hand back comes in the entry's saved state, taken out as it is read, so that it is
    // applied once and not again on the next return to the form.
    composable(app.route.OrderFormRouteKey.route) { entry ->
        val productsIds = entry.savedStateHandle.remove<String>("products_ids")
        // A list that fails to decode is passed on as null.
        val products = productsIds?.let { runCatching { Json.decodeFromString(ListSerializer(ProductItem.serializer()), it) }.getOrNull() }
        OrderFormScreen(
            navController, activityLifecycleOwner, entry.arguments?.getString("uuid_arg_key")?.takeIf { it.isNotEmpty() },
            entry.savedStateHandle.remove<String>("customer_id"), entry.savedStateHandle.remove<String>("product_id"), products,
        )
    }
    // A customer's page, their form and their debt, each with the customer's id as the routes'
    // builders give it. The page is also the debt reminder's deep link (app/nav/NavGraphLambda's
    // UUID_DEEP_LINK), which the reminder's notification opens.
    @Suppress("UNCHECKED_CAST")
    composable(withArgumentPlaceholders("customer_details_screen", "uuid_arg_key"),
        deepLinks = listOf(navDeepLink(app.nav.NavGraphLambda.UUID_DEEP_LINK as NavDeepLinkDslBuilder.() -> Unit))) { entry ->
        app.route.CustomerDetailsDestination(navController, entry)
    }
    composable(withArgumentPlaceholders("customer_form_screen", "uuid_arg_key", "customer_name_arg_key")) { entry ->
        app.route.CustomerFormDestination(navController, entry, showSnackbarMessage)
    }
    composable(withArgumentPlaceholders("debt_details_screen", "customer_id")) { entry ->
        val customerId = UUID.fromString(entry.arguments?.getString("customer_id"))
        app.debt.details.DebtDetailsScreen(navController, koinViewModel { parametersOf(customerId) })
    }
    composable("customers_list_screen") { CustomersListScreen(navController, showSnackbarMessage) }
    // The app's start, the orders list; the debt page's "Show customer
    // orders" (alarms.AlarmOrderEffect) opens it with the customer's name, which it searches by.
    composable(withArgumentPlaceholders("orders_list_screen", "customer_name_arg_key")) { entry ->
        app.route.OrdersListDestination(navController, entry, showSnackbarMessage)
    }
    // The finance screen: the debt and expense notebooks as two tabs.
    composable("finance_screen") { SettingsRoute(navController, showSnackbarMessage) }

    // The change-language screen of the settings and the sign-in screens.
    composable("change_language_screen") { app.language.ChangeLanguageScreen(navController, koinViewModel()) }
    // The reports, a top destination, and an order's details.
    composable(ReportsScreen.INSTANCE.route) { SubscriptionScreen(navController) }
    composable(OrderDetailsRoute.route, listOf(navArgument(OrderDetailsRoute.argument) { type = NavType.StringType })) { entry ->
        OrderDetailsScreen(navController, java.util.UUID.fromString(entry.arguments!!.getString(OrderDetailsRoute.argument)))
    }
    // The debt form, opened without arguments by the finance screen's add button.
    composable("debt_form_screen") { DebtFormScreen(navController, koinViewModel(), showSnackbarMessage) }
    // The shop's sellers.
    composable("sellers_list_screen") { ShopScreen(navController) }
    // The settings, opened from the menu.
    composable("settings_screen") { settings.SettingsScreen(navController, koinViewModel()) }
    // The technical support form and its success screen, opened from the menu.
    composable("technical_support_form_screen") { app.support.presentation.TechnicalSupportScreen(navController, koinViewModel()) }
    composable("technical_support_success_screen") { app.support.presentation.TechnicalSupportSuccessScreen(navController) }
    // The order form's saved order and the wait shown in place of an ad.
    composable(withArgumentPlaceholders("order_form_success_screen", "order_id", "is_editing")) { entry ->
        val orderId = UUID.fromString(entry.arguments?.getString("order_id"))
        OrderFormSuccessScreen(navController, koinViewModel { parametersOf(orderId) }, entry.arguments?.getString("is_editing").toBoolean())
    }
    composable("count_down_timer_screen") { CountDownTimerScreen(navController) }
    // An order's changes, opened from its details with its number and id.
    composable(withArgumentPlaceholders("order_history_screen", "order_number", "order_id")) { entry ->
        val orderId = UUID.fromString(entry.arguments?.getString("order_id"))
        OrderHistoryScreen(navController, koinViewModel { parametersOf(orderId) }, entry.arguments?.getString("order_number"))
    }
    // The bottom bar's menu.
    composable("menu_screen") { app.menu.MenuScreen(navController) }
    // The product form: the product's id (none for a new one), a model, unit and barcode to start
    // from, and the page to open on (the form or its movements).
    composable(app.route.BarcodeUrlBuilder.route) { entry ->
        app.route.ProductManagementDestination(navController, entry, showSnackbarMessage)
    }
    // A photo in full size, as the order details, the cart and the product screens open it.
    composable(app.route.BarcodeLinkFormatter.route) { entry ->
        InfoScreen(navController, entry.arguments?.getString("image_uri_arg_key")?.takeIf { it.isNotEmpty() })
    }
    // The products list, the Products tab of the bottom bar.
    composable("product_list_screen") { ProductsScreen(navController, showSnackbarMessage) }
    // The barcode scanner: why it scans and the order it adds to, as app.route.ProductRoute builds it
    //.
    composable(withArgumentPlaceholders("barcode_detection_screen", "barcode_detection_reason_arg_key", "uuid_arg_key")) { entry ->
        app.route.BarcodeDetectionDestination(navController, entry)
    }
    // The seller form: the seller's id, none for a new seller.
    composable(withArgumentPlaceholders("sellers_form_screen", "seller_id")) { entry ->
        val sellerId = entry.arguments?.getString("seller_id")?.takeIf { it.isNotEmpty() }?.let(UUID::fromString)
        app.sellers.ui.SellerFormScreen(navController, koinViewModel { parametersOf(sellerId) })
    }
    // Where the session sends the user when the server asks for a newer app.
    composable("upgrade_required_screen") { EmptyState() }
    // The training videos, opened from the menu.
    composable("training_screen") { app.training.TrainingScreen(navController) }
}
