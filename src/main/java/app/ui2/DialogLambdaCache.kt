package app.ui2

import app.ui3.ComposableBodies
import kotlin.jvm.internal.i_2

/**
 * Both lambdas are built once on first access and shared.
 */
object DialogLambdaCache {
    val firstLambda = i_2.m(ComposableBodies.dialogFirstBody, false, 2141721127)
    val secondLambda = i_2.m(ComposableBodies.dialogSecondBody, false, -1093159773)
}
