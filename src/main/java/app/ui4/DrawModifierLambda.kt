/*
 * Single-argument callback with four behaviours chosen by textUnit. textToPosition is the float
 * parameter and target is the object acted on. Mode 0 feeds a frame time to the transition unless
 * it is paused. Mode 1 forwards a float only when it differs from the stored one. Mode 2 scales a
 * packed size and writes it to a state only when it changes. Any other mode draws a bottom line.
 */
package app.ui4

import app.ui9.ta_2

class DrawModifierLambda(
    val textToPosition: Float,
    val textUnit: Int,
    val target: Any?,
) : (Any?) -> Unit {

    /**
     * Always builds mode 0, with resolveJoins as the float and the transition as the target.
     */
    constructor(mutatorMutex: AnimatedTransition, resolveJoins: Float) : this(resolveJoins, 0, mutatorMutex)

    override fun invoke(p1: Any?) {
        when (textUnit) {
            0 -> {
                val playTimeNanos = (p1 as Number).toLong()
                val transition = target as AnimatedTransition
                if (!transition.isPaused()) {
                    transition.onFrame(textToPosition, playTimeNanos / 1L)
                }
            }
            1 -> {
                val value = (p1 as Number).toFloat()
                if (value != textToPosition) {
                    (target as (Float) -> Unit).invoke(value)
                }
            }
            2 -> {
                val packed = (p1 as a2.f_2).a
                // Both dimensions are multiplied by the same factor. For example, 100 by 40 scaled
                // by 1.5 becomes 150 by 60.
                val width = a2.f_2.d(packed) * textToPosition
                val height = a2.f_2.b(packed) * textToPosition
                val offsetX = target as l1.g1_2<Any?>
                // The state is written only when either dimension differs, so a repeated equal
                // size leaves it untouched.
                if (a2.f_2.d((offsetX.value as a2.f_2).a) != width ||
                    a2.f_2.b((offsetX.value as a2.f_2).a) != height
                ) {
                    offsetX.value = a2.f_2(kotlin.jvm.internal.i_2.g(width, height))
                }
            }
            else -> {
                val drawScope = p1 as d2.e_2
                val nodeScope = drawScope as q2.f0_2
                nodeScope.a()
                // Draws a line of the given width along the bottom edge.
                if (!j3.d_2.a(textToPosition, 0.0F)) {
                    // The width is in density-independent units and is converted to pixels here.
                    val strokeWidth = nodeScope.density * textToPosition
                    // The stroke is centred on y, so taking off half its width keeps it inside the
                    // bottom edge. For example, height 50 with stroke 2 gives y = 49.
                    val y = a2.f_2.b(nodeScope.k()) - strokeWidth / 2
                    d2.f_2.W(
                        drawScope,
                        (target as s0.x_2).b,
                        ta_2.c(0.0F, y),
                        ta_2.c(a2.f_2.d(nodeScope.k()), y),
                        strokeWidth,
                        0.0F,
                        496,
                    )
                }
            }
        }
    }
}
