package app.menu

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds one shared lambda whose body draws nothing, so every caller reuses the same instance.
 */
object MenuDefaults {

    /**
     * Composable lambda kept as a single shared instance
     */
    @JvmStatic
    val theme: ComposableLambda = composableLambdaInstance(
        key = 1326966750,
        tracked = false,
    ) { i: Composer?, j: Int ->
        // Empty composable block
    }
}
