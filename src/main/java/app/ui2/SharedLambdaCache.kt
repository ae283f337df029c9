/*
 * Keeps three composable lambda instances over ComposableBodies' shared bodies, created once on
 * first access of the object and reused by all callers.
 */
package app.ui2

import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui3.ComposableBodies

object SharedLambdaCache {
    val firstLambda = composableLambdaInstance(734190161, false, ComposableBodies.sharedFirstBody)
    val secondLambda = composableLambdaInstance(111788353, false, ComposableBodies.sharedSecondBody)
    val thirdLambda = composableLambdaInstance(-1140242080, false, ComposableBodies.sharedThirdBody)
}
