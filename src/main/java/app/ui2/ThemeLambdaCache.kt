/*
 * Exposes one composable lambda instance over v0_2.E, built once on first access of the object and
 * shared by its callers.
 */
package app.ui2

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.material3.v0_2
import app.ui3.ComposableBodies

object ThemeLambdaCache {
    val contentLambda = composableLambdaInstance(1454342171, false, v0_2.E)

    init {
        composableLambdaInstance(1029978173, false, ComposableBodies.themeSplashBody)
    }
}
