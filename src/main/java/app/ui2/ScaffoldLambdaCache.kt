package app.ui2

import androidx.compose.material3.v0_2
import app.ui3.ComposableBodies
import kotlin.jvm.internal.i_2

/**
 * Five lambdas are built once on first access; the sixth is built in init after all five are
 * assigned.
 */
object ScaffoldLambdaCache {
    val firstLambda = i_2.m(v0_2.G, false, 914121042)
    val secondLambda = i_2.m(ComposableBodies.scaffoldSecondBody, false, -612797509)
    val thirdLambda = i_2.m(ComposableBodies.scaffoldThirdBody, false, 182871138)
    val fourthLambda = i_2.m(ComposableBodies.scaffoldFourthBody, false, 1096179162)
    val fifthLambda = i_2.m(ComposableBodies.scaffoldFifthBody, false, -1932717349)

    init {
        i_2.m(ComposableBodies.scaffoldSixthBody, false, 187144421)
    }
}
