package app.ui2

import androidx.compose.material3.v0_2
import app.ui3.ComposableBodies
import kotlin.jvm.internal.i_2

object ThemeLambdaCache {
    val contentLambda = i_2.m(v0_2.E, false, 1454342171)

    /**
     * Runs once on first access, after contentLambda is assigned.
     */
    init {
        i_2.m(ComposableBodies.themeSplashBody, false, 1029978173)
    }
}
