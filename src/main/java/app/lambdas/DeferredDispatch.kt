/*
 * Holds a call to the owner until this lambda runs, then builds a head value from the node and the
 * params' d() result. Mode 0 passes the head and the other six values to g1, and any other mode
 * passes them to s1.
 */
package app.lambdas

import kotlin.jvm.internal.Lambda

import app.lambdas.s_2
import app.lambdas.u0_2
import app.lambdas.y0_2

class DeferredDispatch(
    val owner: y0_2,
    val node: w1.m_2,
    val params: u0_2,
    val timestamp: Long,
    val listener: s_2,
    val isAnimated: Boolean,
    val isForced: Boolean,
    val amount: Float,
    val mode: Int
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        if (this.mode == 0) {
            val coordinator = owner
            val head = mo.a_2.i(this.node, (this.params as q5.p_2).d())
            coordinator.g1(head, this.params, this.timestamp, this.listener, this.isAnimated, this.isForced, this.amount)
        } else {
            val coordinator = owner
            val head = mo.a_2.i(this.node, (this.params as q5.p_2).d())
            coordinator.s1(head, this.params, this.timestamp, this.listener, this.isAnimated, this.isForced, this.amount)
        }
    }
}
