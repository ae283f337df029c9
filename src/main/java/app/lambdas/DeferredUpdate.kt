/*
 * Holds one call to the owner's f1 until this lambda runs, then passes it the head built from node
 * and the params' d() plus the other five fields.
 */
package app.lambdas

import kotlin.jvm.internal.Lambda

import app.lambdas.s_2
import app.lambdas.u0_2
import app.lambdas.y0_2

class DeferredUpdate(val owner: y0_2, val node: w1.m_2, val params: u0_2, val timestamp: Long, val listener: s_2, val isAnimated: Boolean, val isForced: Boolean) : Lambda<Unit>(0), Function0<Unit> 
{

    override fun invoke() 
    {
        val coordinator = owner

        val entityType = (this.params as q5.p_2).d()

        coordinator.f1(mo.a_2.i(node, entityType), params, timestamp, listener, isAnimated, isForced)
    }
}
