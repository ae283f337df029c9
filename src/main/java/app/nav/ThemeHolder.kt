/*
 * Holds a composable lambda shared as the theme for PresetRenderer variant 0, created when this
 * object first loads.
 */
package app.nav

import androidx.compose.material3.v0_2
import app.compose.lambdas.ComposeLambdaSwitch
import androidx.compose.runtime.internal.composableLambdaInstance

object ThemeHolder {
    val theme = composableLambdaInstance(910857822, false, v0_2.v)

    init {
        // Created eagerly; the result is not kept.
        composableLambdaInstance(2121813435, false, ComposeLambdaSwitch.ComposableH)
    }
}
