/*
 * Holds one composable lambda instance wrapping ComposableRenderer.cardTick, created once with the
 * object.
 */
package app.ui5

import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.buttons.ComposableRenderer

object ComposeCache {
    val primaryLambda = composableLambdaInstance(691677348, false, ComposableRenderer.cardTick)
}
