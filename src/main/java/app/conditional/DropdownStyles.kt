/*
 * Holds three fixed composable lambdas, each read from ComposableLambdas once, when the object
 * first initializes.
 */
package app.conditional

import androidx.compose.runtime.Composable
import app.notify.ComposableLambdas

object DropdownStyles {
    val cachedLambda0: @Composable () -> Unit = ComposableLambdas.contentSlot20
    val cachedLambda1: @Composable () -> Unit = ComposableLambdas.contentSlot21
    val cachedLambda2: @Composable () -> Unit = ComposableLambdas.contentSlot22
}
