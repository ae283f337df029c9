/*
 * Wraps ScreenContentLambda.content in a composable lambda with a fixed key, built once on the
 * object's first access and then reused.
 */
package app.ui2

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.ComposableLambda
import content.ScreenContentLambda

object ComposeCache {
    val contentLambda: ComposableLambda =
        composableLambdaInstance(139875384, false, ScreenContentLambda.content)

    init {
        composableLambdaInstance(-167029915, false, ScreenContentLambda.placeholder)
    }
}
