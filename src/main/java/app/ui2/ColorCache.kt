/*
 * Holds one shared composable lambda, created once under a fixed key when the object first loads.
 */
package app.ui2

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.ComposableLambda

object ColorCache {
    val colorLambda: ComposableLambda =
        composableLambdaInstance(1051575701, false, androidx.compose.material3.v0_2.z)
}
