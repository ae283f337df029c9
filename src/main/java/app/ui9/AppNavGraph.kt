package app.ui9

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.route.OrderDetailsRoute
import app.screens.ReportsScreen
import app.screens.OrderDetailsScreen
import androidx.navigation.navigation
import app.changepassword.ChangePasswordScreen
import app.ui.compose.ForgotPasswordScreen
import app.util.CategoriesRoute
import app.util.ProfileSection
import app.util.SnackbarRoute
import gardero.BarcodeSettingsScreen
import org.koin.androidx.compose.koinViewModel
import promo.PromoCodesScreen
import registration.RegistrationScreen

/**
 * The app's routes, each with its screen. The sign-in screens form the nested graph `auth`, where
 * the session sends a user who is not signed in. Routes whose screens don't compile yet are not
 * registered (README, "Navigation (session 2)").
 */
@Suppress("UNUSED_PARAMETER")
fun NavGraphBuilder.appNavGraph(
    navController: NavHostController,
    showSnackbarMessage: suspend (String) -> Unit,
    activityLifecycleOwner: LifecycleOwner,
) {
    navigation(startDestination = "login_screen", route = "auth") {
        composable("login_screen") { OrdersScreen(navController) }
    }

    // The screens whose view models come from the app's Koin (README, "Screens (session 2)").
    composable("barcode_settings_screen") { BarcodeSettingsScreen(navController, koinViewModel()) }
    composable("change_password_screen") { ChangePasswordScreen(navController, koinViewModel()) }
    composable("forgot_password_screen") { ForgotPasswordScreen(navController, koinViewModel()) }

    // The registration screen (README, "Registration screen (session 2)").
    composable("registration_screen") { RegistrationScreen(navController, koinViewModel()) }

    // The categories list (README, "screens (session 3)").
    composable("categories_list_screen") { CategoriesRoute(navController) }
    // The paywall over the subscription service's plans (README, "screens (session 3)").
    composable("subscription_screen") { SnackbarRoute(navController, showSnackbarMessage) }
    composable("promo_code_reason") { PromoCodesScreen(navController, koinViewModel()) }
    composable("account_conflict_screen") { ProfileSection() }

    // The reports, a top destination, and an order's details (README, "report-screens (session 3)").
    composable(ReportsScreen.INSTANCE.route) { SubscriptionScreen(navController) }
    composable(OrderDetailsRoute.route, listOf(navArgument(OrderDetailsRoute.argument) { type = NavType.StringType })) { entry ->
        OrderDetailsScreen(navController, java.util.UUID.fromString(entry.arguments!!.getString(OrderDetailsRoute.argument)))
    }
}
