/*
 * Builds two composable lambda instances from fixed keys and ComposeLambdaSwitch entries when the
 * object first loads; only the first is kept, as defaults.
 */
package app.ui.compose

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.lambdas.ComposeLambdaSwitch

// Holds the composable lambda instances used as defaults.
internal object AppDefaults {
    val defaults: ComposableLambda = composableLambdaInstance(575254054, false, ComposeLambdaSwitch.ComposableB)

    init {
        composableLambdaInstance(485317443, false, ComposeLambdaSwitch.ComposableC)
    }
}
