/*
 * Builds one composable lambda from ComposableRenderer.content, once, on first access, and every
 * reader shares it.
 */
package app.ui.compose2

import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.buttons.ComposableRenderer

object LambdaCache{
    val cachedLambda : s1.i_2 = composableLambdaInstance(1823977637, false, ComposableRenderer.content)
}
