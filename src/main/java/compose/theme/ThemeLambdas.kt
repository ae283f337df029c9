/*
 * Holds one shared composable lambda wrapping ComposeLambdaSwitch.NextButton under a fixed key.
 */
package compose.theme

import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.lambdas.ComposeLambdaSwitch

object ThemeLambdas {
    @JvmField
    val lambda = composableLambdaInstance(38142554, false, ComposeLambdaSwitch.NextButton)
}
