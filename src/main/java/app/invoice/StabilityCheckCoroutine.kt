package app.invoice

import app.invoice.n1_2
import app.ui8.e3_2

// Waits for the first press, notifies the observer, then keeps reading events until that pointer is released.
class StabilityCheckCoroutine(val observer: n1_2) {
    suspend operator fun invoke(scope: l2.m0) {
        // e() fires after the first press.
        val down = e3_2.c(scope) as l2.u_2
        observer.e()
        while (true) {
            val event = l2.m0.b(scope) as l2.i_2
            val changes = event.a
            val size = changes.size
            var stillPressed = false
            for (index in 0 until size) {
                val change = changes[index] as l2.u_2
                // Only the pointer whose id matches the first press, and whose d flag is set,
                // keeps the loop going. Other pointers are ignored.
                if (l2.t_2.a(change.a, down.a) && change.d) {
                    stillPressed = true
                    break
                }
            }
            // If that pointer is missing from an event or no longer pressed, d() is called once
            // and the coroutine ends.
            if (!stillPressed) {
                observer.d()
                return
            }
        }
    }
}
