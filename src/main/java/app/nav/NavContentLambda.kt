/*
 * Wraps a call to ScreenComposablesKt.ProfileSection as a two-argument callback. invoke casts its
 * first argument to l1.k_2, passes it to ProfileSection along with the stored fields, and then
 * returns Unit.
 */
package app.nav

import kotlin.jvm.internal.Lambda
import app.util.je_2
import app.flow6.InputError
import app.util.ScreenComposablesKt

class NavContentLambda(
    @JvmField val label: String,
    @JvmField val iconRes: InputError,
    @JvmField val onClick: Function1<Any?, Any?>,
    @JvmField val isSelected: Int,
    @JvmField val icon: z0.f0_2,
    @JvmField val showExpandedNavigation: Int,
    @JvmField val id: Boolean,
    @JvmField val isDangerous: Function0<Any?>?,
    @JvmField val isDestructive: Function0<Any?>?,
    @JvmField val onSelect: Int,
    @JvmField val defaults: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as l1.k_2
        (p2 as Number).toInt()
        // onSelect is passed to je_2.i0 with its lowest bit set, so 6 becomes 7 and 7 stays 7.
        ScreenComposablesKt.ProfileSection(
            label,
            iconRes,
            onClick,
            isSelected,
            icon,
            showExpandedNavigation,
            this.id,
            isDangerous,
            isDestructive,
            composer,
            je_2.i0(onSelect or 1),
            defaults,
        )
        return Unit
    }
}
