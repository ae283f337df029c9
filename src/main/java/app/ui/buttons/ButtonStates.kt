/*
 * Wraps ComposableRenderer variant 0 and ComposableLambdas.contentSlot16 as untracked composable
 * lambda instances under fixed keys.
 */
package app.ui.buttons

import androidx.compose.runtime.internal.composableLambdaInstance
import app.notify.ComposableLambdas

object ButtonStates {
    val firstButtonState = composableLambdaInstance(-1952824906, false, ComposableRenderer.textButtonOne)
    val secondButtonState = composableLambdaInstance(-1481539203, false, ComposableLambdas.contentSlot16)
}
