/*
 * Holds two composable lambda instances, wrapping ComposableBodies.buttonFirstBody and v0_2.F,
 * built once on first access of the object and shared by every caller.
 */
package app.ui2

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.material3.v0_2
import app.ui3.ComposableBodies

object ButtonLambdaCache {
    val firstLambda = composableLambdaInstance(880141684, false, ComposableBodies.buttonFirstBody)
    val secondLambda = composableLambdaInstance(2072955638, false, v0_2.F)

    init {
        composableLambdaInstance(-1401998107, false, ComposableBodies.buttonThirdBody)
    }
}
