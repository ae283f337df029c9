/*
 * Stores every argument but one for l7_2.r and replays them on each invoke. The componentKey
 * supplied at call time fills the remaining slot.
 */
package app.ui2

import app.util.je_2

import app.ui9.l7_2

// Re-invokes the composable with the captured arguments
class CallbackInvoker(
    private val modifier: w1.n_2,
    private val key: w2.e_2,
    private val isAgreement: Boolean,
    private val displayMode: Int,
    private val curveRatio: w2.e_2,
    private val fillColor: Long,
    private val borderStyle: w2.c0_2,
    private val imeAction: Int,
    private val artboardBounds: Int,
) : (l1.k_2, Int) -> Unit {
    /**
     * changed is never read. Instead, imeAction with its lowest bit set is passed through je_2.i0.
     */
    override fun invoke(componentKey: l1.k_2, changed: Int) {
        l7_2.r(
            modifier,
            key,
            isAgreement,
            displayMode,
            curveRatio,
            fillColor,
            borderStyle,
            componentKey,
            je_2.i0(imeAction or 1),
            artboardBounds
        )
    }
}
