/*
 * Property reference whose get reads value from the state it was created with.
 */
package app.lazygrid

import l1.k3_2
import l1.m0

class ValueGetter(state: m0<*>) :
    kotlin.jvm.internal.p_2(state, k3_2::class.java, "value", "getValue()Ljava/lang/Object;", 0) {
    override fun get(): Any? = (receiver as k3_2<*>).value
}
