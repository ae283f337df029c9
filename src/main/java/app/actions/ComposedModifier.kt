/*
 * Builds a modifier from w1.k_2.c with an interaction source kept across calls, the indication
 * read through impl.m(p1_2.a), and the stored enabled, label, config and onClick.
 */
package app.actions

/** Composed clickable modifier that remembers its interaction source and applies the current indication. */
class ComposedModifier(
    @JvmField val enabled: Boolean,
    @JvmField val label: String?,
    @JvmField val config: u2.g_2?,
    @JvmField val onClick: ay.a_2?,
) : kotlin.jvm.internal.k_2(3), ay.p_2 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as w1.n_2
        val composer = p2 as l1.k_2
        (p3 as Number).toInt()
        val impl = composer as l1.x_2
        impl.k0(-756081143)
        val companion = w1.k_2.c
        val indication = impl.m(p1_2.a) as m1_2?
        impl.k0(-492369756)
        val remembered = impl.L()
        // When impl.L() returns the a7.c_2.s object, a new source comes from sl.g_2.i(impl);
        // otherwise the returned object is reused.
        val interactionSource = if (remembered === a7.c_2.s) sl.g_2.i(impl) else remembered
        impl.v(false)
        val result = androidx.compose.foundation.a_2.i(
            companion,
            interactionSource as v0.m_2?,
            indication,
            enabled,
            label,
            config,
            onClick,
        )
        impl.v(false)
        return result
    }
}
