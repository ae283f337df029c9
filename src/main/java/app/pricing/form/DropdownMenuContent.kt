package app.pricing.form

import app.currency2.Currency
import app.notify.NoOpValueChange
import app.payment.ValueType
import app.util.ComposeScreensKt
import app.util.Primitives
import app.util.ThemeColors
import errors.UnmatchedBranchException
import graphics.ColorValues
import icons.TrailingIcon
import kotlin.jvm.internal.i_2
import popups.MenuPopup
import runtime.ComposeContext
import ui.ModifierRoot

class DropdownMenuContent(
    val valueType: ValueType,
    val currency: Currency,
    val expanded: Boolean,
    val onDismiss: Function0<Any?>,
    val changedFlags: Int,
    val dismissFlags: Int,
    val onSelect: Function1<Any?, Any?>,
) : Function3<androidx.compose.material3.n1_2, ComposeContext, Int, Unit> {
    /**
     * Only ValueType ordinals 0 and 1 are handled. Any further type throws
     * UnmatchedBranchException here, so adding one needs a new branch.
     */
    override fun invoke(scope: androidx.compose.material3.n1_2, composer: ComposeContext, changed: Int) {
        val modifier = ModifierRoot.instance
        val anchorModifier = scope.b(modifier)
        // The field shows the currency symbol or a percent sign depending on the value type
        val label = when (valueType.ordinal) {
            0 -> currency.symbol
            1 -> "%"
            else -> throw UnmatchedBranchException()
        }
        val colors = ThemeColors.createLightColorScheme(composer)
        // Typed edits go to NoOpValueChange.instance rather than onSelect. The shown value changes
        // only through the menu items built below.
        val onValueChange = NoOpValueChange.instance
        ComposeScreensKt.showTextField(
            anchorModifier, label, onValueChange, null, 0, 0, null, null, null, 0, true, null,
            i_2.l(composer, 66049421, TrailingIcon(changedFlags, 2, expanded)), null, null, false, false, false, null,
            false, false, 0, false, colors, composer, 384, 196998, 0, 8350712,
        )
        val menuModifier = androidx.compose.foundation.a_2.d(modifier, ColorValues.surface, Primitives.defaultShape)
        // The flags move dismissFlags bits 0-2 to 3-5 and changedFlags bits 22-24 to 1-3, and
        // always set 0x30000. For example, dismissFlags 6 and changedFlags 0x400000 give 0x30 |
        // 0x2 | 0x30000 = 0x30032.
        MenuPopup.show(
            expanded,
            onDismiss,
            menuModifier,
            0L,
            null,
            i_2.l(composer, -511515560, androidx.compose.material3.c8_2(onSelect, changedFlags, currency)),
            composer,
            ((dismissFlags shl 3) and 0x70) or (((changedFlags shr 21) and 0xe) or 0x30000),
            24,
        )
    }
}
