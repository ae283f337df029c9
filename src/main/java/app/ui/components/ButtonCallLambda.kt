/*
 * Stores every argument of one ExtendedFab call so the Compose runtime can re-run that call when
 * it restarts the group. invoke passes the stored fields back in their original order, along with
 * the composer it receives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.components

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import app.state.ShapeSpec

/** Restarts [ExtendedFab] with the arguments of its last composition. */
class ButtonCallLambda(
    val content: Function2<Composer, Int, Unit>,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val leadingContent: Function2<Composer, Int, Unit>,
    val interactionSource: MutableInteractionSource,
    val shape: ShapeSpec,
    val containerColor: Long,
    val contentColor: Long,
    val elevation: ButtonSpec,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The changedFlags argument plays no part in the result. Only the stored changed and defaults
     * values reach ExtendedFab.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Bit 0 is set on the stored flags before updateChangedFlags normalizes them. For example,
        // a stored changed of 0b0110 becomes 0b0111. The defaults value is passed through exactly
        // as stored.
        ExtendedFab(
            content, onClick, modifier, leadingContent, interactionSource, shape,
            containerColor, contentColor, elevation, composer, updateChangedFlags(changed or 1), defaults
        )
    }
}
