package app.ui2

import androidx.compose.material3.v0_2
import app.ui3.ComposableBodies
import kotlin.jvm.internal.i_2

object ButtonLambdaCache {
    val firstLambda = i_2.m(ComposableBodies.buttonFirstBody, false, 880141684)
    val secondLambda = i_2.m(v0_2.F, false, 2072955638)

    /**
     * Runs once, after both properties above are assigned.
     */
    init {
        i_2.m(ComposableBodies.buttonThirdBody, false, -1401998107)
    }
}
