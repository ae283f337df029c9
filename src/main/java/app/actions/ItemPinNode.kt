/*
 * Holds at most one container handle. While focused, c() is called on the old handle before b() on
 * the new one, and P0 calls c() and drops it.
 */
package app.actions

class ItemPinNode : w1.m_2(), q2.k_2, q2.b1_2 {
    @JvmField
    var pinnedHandle: androidx.compose.foundation.lazy.layout.b0_2? = null

    @JvmField
    var isFocused: Boolean = false

    override fun P0() {
        pinnedHandle?.c()
        pinnedHandle = null
    }

    override fun m0() {
        // The observed read stores the current container in the ref.
        val containerRef = kotlin.jvm.internal.x_2()
        mo.a_2.N(this, q0.l_2(containerRef, 1, this))
        val container = containerRef.b as androidx.compose.foundation.lazy.layout.b0_2?
        if (isFocused) {
            pinnedHandle?.c()
            container?.b()
            pinnedHandle = container
        }
    }
}
