/*
 * Throws a ClassCastException unless its argument is an h00.i_2, then calls source.i() and returns
 * null.
 */
package app.actions

import kotlin.jvm.internal.Lambda

public class RefinerCallback(private val list: List<*>, private val target: g00.q0_2, private val source: g00.w0_2, flag: Boolean) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        p1 as h00.i_2

        source.i()
        return null
    }
}
