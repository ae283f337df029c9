/*
 * Holds five composable lambda instances, one over v0_2.G and four over scaffold bodies from
 * ComposableBodies, each under its own integer key, built once on first access and shared by
 * callers.
 */
package app.ui2

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.material3.v0_2
import app.ui3.ComposableBodies

object ScaffoldLambdaCache {
    val firstLambda = composableLambdaInstance(914121042, false, v0_2.G)
    val secondLambda = composableLambdaInstance(-612797509, false, ComposableBodies.scaffoldSecondBody)
    val thirdLambda = composableLambdaInstance(182871138, false, ComposableBodies.scaffoldThirdBody)
    val fourthLambda = composableLambdaInstance(1096179162, false, ComposableBodies.scaffoldFourthBody)
    val fifthLambda = composableLambdaInstance(-1932717349, false, ComposableBodies.scaffoldFifthBody)

    init {
        composableLambdaInstance(187144421, false, ComposableBodies.scaffoldSixthBody)
    }
}
