package app.invoice

import app.invoice.n1_2
import kotlin.jvm.internal.Lambda

// Forwards the packed drag offset to the observer.
class PositionLambda(val observer: n1_2, val variant: Int) : Lambda<Unit>(2), Function2<l2.u_2, a2.c_2, Unit> {
    fun onDrag(change: l2.u_2, offset: Long) {
        observer.f(offset)
    }

    override fun invoke(change: l2.u_2, offset: a2.c_2) {
        // The offset arrives wrapped and is unwrapped to its packed Long. The change itself is not
        // forwarded.
        onDrag(change, offset.a)
    }
}
