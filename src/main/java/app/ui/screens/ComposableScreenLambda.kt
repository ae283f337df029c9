/*
 * Lets one of seven screen composables be called back as a plain two-argument function. The
 * untyped invoke casts its arguments and calls the typed invoke, which picks the screen by variant
 * and passes nav, screenTitle and the stored mask with its lowest bit set, run through
 * updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.screens

import androidx.compose.runtime.updateChangedFlags
import app.components.InfoScreen
import app.components.ListDetailScreen
import app.components.ListScreen
import app.components.NavigableScreen
import app.shared.DetailScreen
import app.shared.ProfileScreen
import app.shared.TreeGraphRoute
import kotlin.jvm.internal.Lambda

// Re-invokes one of the screen composables with the stored change flags.
class ComposableScreenLambda(val nav: u4.b0_2, val screenTitle: String, val mask: Int, val variant: Int) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    /**
     * This constructor always sets variant to 2, so instances built with it render InfoScreen.
     */
    constructor(screenTitle: String, nav: u4.b0_2, mask: Int) : this(nav, screenTitle, mask, 2)

    /**
     * The changed argument is ignored, so only the stored mask reaches the callee.
     */
    fun invoke(composer: l1.k_2, changed: Int) {
        // Variant 0 through 5 picks a screen; any other value, including a negative one, falls
        // through to ListDetailScreen.
        when (variant) {
            0 -> NavigableScreen(updateChangedFlags(mask or 1), composer, nav, screenTitle)
            1 -> DetailScreen(updateChangedFlags(mask or 1), composer, nav, screenTitle)
            2 -> InfoScreen(updateChangedFlags(mask or 1), composer, nav, screenTitle)
            3 -> ProfileScreen(updateChangedFlags(mask or 1), composer, nav, screenTitle)
            4 -> ListScreen(updateChangedFlags(mask or 1), composer, nav, screenTitle)
            5 -> TreeGraphRoute(updateChangedFlags(mask or 1), composer, nav, screenTitle)
            else -> ListDetailScreen(updateChangedFlags(mask or 1), composer, nav, screenTitle)
        }
    }

    override fun invoke(p1: Any?, p2: Any?) {
        // p2 must be a Number, or the cast throws ClassCastException.
        invoke(p1 as l1.k_2, (p2 as Number).toInt())
    }
}
