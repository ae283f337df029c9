/*
 * Stores the arguments of UiHelpers.ActionButton and replays that call when invoked as a
 * (Composer, Int) lambda, passing the given composer, flags ORed with 1 through
 * updateChangedFlags, and defaults unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.material3.b0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util.UiHelpers
import kotlin.jvm.internal.Lambda

class SwitchWrapper(
    val modifier: Modifier,
    val text: String,
    val checked: Boolean,
    val count: Int?,
    val enabled: Boolean,
    val colors: b0_2,
    val elevation: Long,
    val onClick: Function0<Unit>,
    val flags: Int,
    val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        UiHelpers.ActionButton(
            modifier, text, checked, count, enabled, colors, elevation, onClick,
            p1, updateChangedFlags(flags or 1), defaults,
        )
    }
}
