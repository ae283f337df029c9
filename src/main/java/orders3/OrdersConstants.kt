/*
 * Exposes `settings`, made by handing `i_2.m` a lambda that builds a `TopSelectionBar` from three
 * `get()` calls, plus `false` and a fixed integer.
 */
package orders3

import kotlin.jvm.internal.i_2

object OrdersConstants {
    val settings = i_2.m({
        TopSelectionBar(settings = get(), arrowBack = get(), newProduct = get())
    }, false, -171824679)
}
