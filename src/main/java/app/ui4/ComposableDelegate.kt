/*
 * Composable callback that forwards args to the AnimatedTransition. It calls animateTo when
 * nestedScrollConsumer is 0 and updateTarget otherwise, passing intAxisSize with its low bit set.
 */
package app.ui4

import app.util.je_2

class ComposableDelegate(
    val notInCriteriaRange: AnimatedTransition,
    val args: Any?,
    val intAxisSize: Int,
    val nestedScrollConsumer: Int,
) : (l1.k_2, Int) -> Unit {
    override fun invoke(composer: l1.k_2, changed: Int) {
        val flags = intAxisSize or 0x1
        when (nestedScrollConsumer) {
            0 -> notInCriteriaRange.animateTo(args, composer, je_2.i0(flags))
            else -> notInCriteriaRange.updateTarget(args, composer, je_2.i0(flags))
        }
    }
}
