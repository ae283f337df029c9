/*
 * Holds two composable lambda singletons, each wrapping one ContentComposables block under a fixed
 * key and created once when the object is initialised.
 */
package app.route

import app.composables.ContentComposables
import androidx.compose.runtime.internal.composableLambdaInstance

object CachedComposables {
    @JvmField
    val primaryContent = composableLambdaInstance(-473715857, false, ContentComposables.primaryBlock)

    @JvmField
    val secondaryContent = composableLambdaInstance(-1124332392, false, ContentComposables.secondaryBlock)
}
