/*
 * Renders one of sixteen screen functions for a fixed target. The variant chosen at construction
 * decides which function runs. Each one receives the target, the caller's l1.k_2 and a value
 * derived from the stored bits. The instance holds only its three constructor values, so every
 * call on it renders the same choice.
 */
package app.session2

import app.ui9.AppUtilsKt
import app.ui9.ComposeScreensKt
import app.ui9.TipsScreensKt
import app.ui9.UiHelpers2
import app.util.AppUtils2
import app.util.ComposeScreensKt as UtilComposeScreensKt
import app.util.HostScreens
import app.util.SharedUtils
import app.util.UiHelpers
import kotlin.jvm.internal.Lambda

/**
 * Composable lambda that renders one of several screens for [target]; [variant] picks the screen.
 */
class ComposableDispatchLambda(
    target: u4.b0_2,
    changedBits: Int,
    variant: Int
) : Lambda<Unit>(2), (l1.k_2, Int) -> Unit {

    private val variant = variant
    private val target = target
    /**
     * Bits supplied by the creator. They are never altered here, only combined with 1 for each
     * screen call.
     */
    private val changedBits = changedBits

    override fun invoke(lambdaReceiver: l1.k_2, sceneCount: Int) {
        renderVariant(lambdaReceiver, sceneCount)
    }

    fun renderVariant(composer: l1.k_2, changed: Int) {
        val navHostController = target
        val stateBundle = changedBits
        // Values 0 to 14 each map to their own screen. Every other value, including negatives and
        // anything above 14, falls through to FilterScreen.
        when (variant) {
            // Every branch sets the lowest bit before passing the bits to AppUtils2.mixBits, so
            // stored bits 6 become 7 and stored bits 7 stay 7.
            0 -> AppUtilsKt.OrdersScreen(navHostController, composer, AppUtils2.mixBits(stateBundle or 1))
            1 -> TipsScreensKt.CustomerScreen(navHostController, composer, AppUtils2.mixBits(stateBundle or 1))
            2 -> AppUtils2.HistoryScreen(navHostController, composer, AppUtils2.mixBits(stateBundle or 1))
            3 -> UiHelpers2.showHomeScreen(navHostController, composer, AppUtils2.mixBits(stateBundle or 1))
            4 -> UiHelpers.ListScreen(navHostController, composer, AppUtils2.mixBits(stateBundle or 1))
            5 -> AppUtils2.ShowNavScreen(navHostController, composer, AppUtils2.mixBits(stateBundle or 1))
            6 -> UiHelpers2.showCatalogScreen(navHostController, composer, AppUtils2.mixBits(stateBundle or 1))
            7 -> AppUtilsKt.SubscriptionScreen(navHostController, composer, AppUtils2.mixBits(stateBundle or 1))
            8 -> TipsScreensKt.ShopScreen(navHostController, composer, AppUtils2.mixBits(stateBundle or 1))
            9 -> ComposeScreensKt.ProfitAndLossRoute(navHostController, composer, AppUtils2.mixBits(stateBundle or 1))
            10 -> UiHelpers.ContentScreen(navHostController, composer, AppUtils2.mixBits(stateBundle or 1))
            11 -> HostScreens.showHostScreen(navHostController, composer, AppUtils2.mixBits(stateBundle or 1))
            12 -> SharedUtils.InvoiceRoute(navHostController, composer, AppUtils2.mixBits(stateBundle or 1))
            13 -> UtilComposeScreensKt.ExpensesScreen(navHostController, composer, AppUtils2.mixBits(stateBundle or 1))
            14 -> ComposeScreensKt.PlaceholderScreen(navHostController, composer, AppUtils2.mixBits(stateBundle or 1))
            else -> UiHelpers.FilterScreen(navHostController, composer, AppUtils2.mixBits(stateBundle or 1))
        }
    }
}
