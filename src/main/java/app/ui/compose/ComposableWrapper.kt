/*
 * Stores a size flag word and a selector, and on each call renders one of four screens with that
 * stored word rather than the flags it is given.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.screens.DependencyEdge
import app.ui.screens.EmptyState
import app.ui.screens.FinanceFeatureB
import app.ui.screens.LockedScreen
import kotlin.jvm.internal.Lambda

// Restart lambda that re-invokes the composable chosen by [actions] with the stored changed flags.
class ComposableWrapper(
    private val size: Int,
    private val actions: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The values 0, 1 and 2 pick FinanceFeatureB, DependencyEdge and EmptyState; any other
        // value falls through to LockedScreen.
        when (actions) {
            // Setting bit 0 turns a stored 6 into 7 before updateChangedFlags.
            0 -> FinanceFeatureB(
                composer,
                updateChangedFlags(size or 1)
            )

            1 -> DependencyEdge(
                composer,
                updateChangedFlags(size or 1)
            )

            2 -> EmptyState(
                composer,
                updateChangedFlags(size or 1)
            )

            else -> LockedScreen(
                composer,
                updateChangedFlags(size or 1)
            )
        }
    }
}
