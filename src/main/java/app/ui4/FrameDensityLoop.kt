/*
 * Endless coroutine loop. On each pass it reads a scale from the coroutine context and passes a
 * mode-0 DrawModifierLambda for the transition to d1.l1_2.L.
 */
package app.ui4

import kotlinx.coroutines.CoroutineScope
import app.ui9.i9_2

class FrameDensityLoop(
    val context: AnimatedTransition,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            // The scale is read again before every frame.
            val scale = i9_2.r(scope.coroutineContext)
            d1.l1_2.L(DrawModifierLambda(context, scale))
        }
    }
}
