package app.ui4

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.util.fc_2

class AlphaPulseLoop(
    val state: l1.g1_2<*>,
    val context: FrameAnimation,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Shared with the frame callback, which may change it between frames.
        val alpha = Ref.FloatRef()
        // Starts at 1.0, so the zero check below sees 0 only after the frame callback has set it.
        alpha.element = 1.0F

        // No exit condition; only an exception such as cancellation ends the loop.
        while (true) {
            l5.o_2.z(coroutineContext[a7.c_2.b])
            d1.l1_2.L(Order(state, context, alpha, scope, 1))

            // While the scale is zero, suspend on the flow before the next frame.
            if (alpha.element == 0.0F) {
                fc_2.m(x00.c0_2.D(ZeroFrames(0, scope)), ZeroDelay(null))
            }
        }
    }
}
