/*
 * Acts as a two-argument function over a k_2 value and an Int, where each call is passed to
 * renderContent. Indexes 0 to 3 pick a specific screen, and any other index falls back to
 * SnackbarRoute; all screens share one navController and content.
 */
package registration

import kotlin.jvm.internal.Lambda
import l1.k_2
import app.util.je_2
import u4.b0_2
import ui.ProductsScreen
import ui.SettingsRoute
import app.util.AppHelpers
import util.SnackbarRoute

// switchIndex selects which screen is recomposed
class ComposableLambda(
    val navController: b0_2,
    val content: (k_2, Int) -> Unit,
    val changed: Int,
    val switchIndex: Int
) : Lambda<Unit>(2), (k_2, Int) -> Unit {

    fun renderContent(composer: k_2, changedBits: Int) {
        when (switchIndex) {
            // Every branch gets the same arguments: the composer from invoke, plus the
            // constructor's changed flags with bit 0 forced on (changed or 1), passed through
            // je_2.i0.
            0 -> AppHelpers.OrdersScreen(navController, content, composer, je_2.i0(changed or 1))
            1 -> AppHelpers.DealsScreen(navController, content, composer, je_2.i0(changed or 1))
            2 -> SettingsRoute(navController, content, composer, je_2.i0(changed or 1))
            3 -> ProductsScreen(navController, content, composer, je_2.i0(changed or 1))
            else -> SnackbarRoute(navController, content, composer, je_2.i0(changed or 1))
        }
    }

    override fun invoke(composer: k_2, changed: Int) {
        renderContent(composer, changed)
    }
}
