package app.invoice

import app.invoice.n1_2
import kotlin.jvm.internal.Lambda

// Calls c() on the observer for variants 0 and 2, a() otherwise.
class StateActionLambda(val observer: n1_2, val variant: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        perform()
    }

    /**
     * Variants 0 and 2 call c(); 1 and every other value call a().
     */
    fun perform() {
        when (variant) {
            0 -> observer.c()
            1 -> observer.a()
            2 -> observer.c()
            else -> observer.a()
        }
    }
}
