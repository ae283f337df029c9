/*
 * Creates one shared composable lambda, built once in the companion with tracking disabled, that
 * wraps LambdaBodies.contentBlock.
 */
package app.compose

import androidx.compose.runtime.internal.composableLambdaInstance
import lambdas.ComposeLambda
import singletons.LambdaBodies

abstract class RuntimeHolder {
    companion object {
        @JvmField
        val runtime: ComposeLambda =
            composableLambdaInstance(1591123803, false, LambdaBodies.contentBlock)
    }
}
