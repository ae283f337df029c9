/*
 * Holds one composable lambda instance wrapping SingletonLambdas.content for shared reuse.
 */
package app.ui.components

import androidx.compose.runtime.internal.composableLambdaInstance

import app.lambdas.SingletonLambdas

object ComposeLambdas {
    val cachedComposable = composableLambdaInstance(996639038, false, SingletonLambdas.content)
}
