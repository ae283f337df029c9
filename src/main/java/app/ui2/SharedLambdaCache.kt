package app.ui2

import app.ui3.ComposableBodies
import kotlin.jvm.internal.i_2

/**
 * Built once on first access; callers share the same three instances.
 */
object SharedLambdaCache {
    val firstLambda = i_2.m(ComposableBodies.sharedFirstBody, false, 734190161)
    val secondLambda = i_2.m(ComposableBodies.sharedSecondBody, false, 111788353)
    val thirdLambda = i_2.m(ComposableBodies.sharedThirdBody, false, -1140242080)
}
