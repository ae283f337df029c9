package androidx.navigation.compose

import kotlin.jvm.internal.Lambda
import app.ui.content.o0_2
import app.ui9.i9_2

/**
 * Shared instance in e; the same spec arguments as t_2, but built with o0_2.e.
 */
class s_2 : Lambda<Any?>(1), Function1<n0.x_2<*>, Any?> {
    override fun invoke(p1: n0.x_2<*>): Any? =
        o0_2.e(i9_2.z(700, 0, null, 6), 2)

    companion object {
        @JvmField
        val e = s_2()
    }
}
