/*
 * Holds two composable lambda instances wrapping ComposableRenderer.textButtonFive and
 * ComposableLambdas.contentSlot26, each created once with the object and then reused.
 */
package app.ui5

import androidx.compose.runtime.internal.composableLambdaInstance
import app.notify.ComposableLambdas
import app.ui.buttons.ComposableRenderer

object DialogLambdas {
    val firstLambda = composableLambdaInstance(-847840005, false, ComposableRenderer.textButtonFive)
    val secondLambda = composableLambdaInstance(877114900, false, ComposableLambdas.contentSlot26)
}
