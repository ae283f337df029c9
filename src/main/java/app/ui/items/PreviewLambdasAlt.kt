/*
 * Wraps the alternate light and dark content in ComposableLambda instances, created once on first
 * access of the object and kept as fields.
 */
package app.ui.items

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.lambdas.DarkContentLambdas
import app.ui.lambdas.LightContentLambdas

object PreviewLambdasAlt {
    val lightLambdaAlt: ComposableLambda =
        composableLambdaInstance(42277795, false, LightContentLambdas.lightContentAlt)

    val darkLambdaAlt: ComposableLambda =
        composableLambdaInstance(-1653800344, false, DarkContentLambdas.darkContentAlt)
}
