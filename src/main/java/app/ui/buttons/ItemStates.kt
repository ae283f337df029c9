/*
 * Wraps ComposableRenderer variant 1 and ComposableLambdas.contentSlot17 as untracked composable
 * lambda instances under fixed keys.
 */
package app.ui.buttons

import androidx.compose.runtime.internal.composableLambdaInstance
import app.notify.ComposableLambdas

object ItemStates {
    val firstItemState = composableLambdaInstance(907708996, false, ComposableRenderer.textButtonTwo)
    val secondItemState = composableLambdaInstance(1378994699, false, ComposableLambdas.contentSlot17)
}
