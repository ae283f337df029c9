/*
 * Wraps the light and dark content in ComposableLambda instances, created once when the object is
 * first accessed and kept as fields.
 */
package app.ui.items

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.lambdas.DarkContentLambdas
import app.ui.lambdas.LightContentLambdas

object PreviewLambdas {
    val lightLambda: ComposableLambda =
        composableLambdaInstance(1797725925, false, LightContentLambdas.lightContent)

    val darkLambda: ComposableLambda =
        composableLambdaInstance(-1815347467, false, DarkContentLambdas.darkContent)
}
