/*
 * Runs one drag gesture: after e3_2.c yields the down change, c0_2.b looks for a drag start, and
 * the callbacks then report the start, the first amount and either end or cancel, depending on
 * c0_2.e.
 */
package app.ui8

import kotlin.jvm.internal.Ref

class SuspendActionLambda(
    private val onEnd: Function0<Any?>,
    private val onCancel: Function0<Any?>,
    private val onStart: Function1<Any?, Any?>,
    private val onDrag: Function2<Any?, Any?, Any?>,
) {

    suspend operator fun invoke(p1: l2.m0) {
        val down = e3_2.c(p1) as l2.u_2
        val visible: Ref.FloatRef = Ref.FloatRef()
        // ComposeLambda case 0 fills the FloatRef; when no change is returned, none of the
        // callbacks run.
        val cacheValue = c0_2.b(p1, down.a, down.i, ComposeLambda(0, visible)) as l2.u_2?
        if (cacheValue != null) {
            onStart.invoke(a2.c_2(cacheValue.c))
            onDrag.invoke(cacheValue, visible.element)
            if (c0_2.e(p1, cacheValue.a, v_2(2, onDrag)) as Boolean) {
                onEnd.invoke()
            } else {
                onCancel.invoke()
            }
        }
    }
}
