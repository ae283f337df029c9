package app.ui2

import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.flow6.InputError
import app.slots.SlotContent
import app.util.showTextField
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.i_2

/**
 * Content of an exposed dropdown box: a text field anchored to the box, followed by the dropdown
 * menu.
 */
class ExposedDropdownContent(
    val name: (Any?) -> Unit,
    val builder: Int,
    val sql2: String,
    val plithof: (String) -> Unit,
    val label: String,
    val placeholder: InputError,
    val serviceId: Int,
    val customerMoneyposesWrongSql: Boolean,
    val onDismiss: () -> Unit,
    val background: r00.b_2,
    val onClick: () -> Unit,
    val onSelect: (Any?) -> Unit,
    val context: z1.d_2,
) : Lambda<Unit>(3), (ExposedDropdownMenuBoxScope, Composer, Int) -> Unit {

    override fun invoke(scope: ExposedDropdownMenuBoxScope, composer: Composer, changed: Int) {
        val anchor = scope.b(Modifier)
        // The focus callback is remembered and rebuilt only when name changes or nothing has been
        // stored yet.
        composer.startReplaceableGroup(1157296644)
        val onFocus = name
        val nameChanged = composer.changed(onFocus)
        val remembered = composer.rememberedValue()
        val focusCallback =
            if (nameChanged || remembered === Composer.Empty) a0.h_2.i(onFocus, 1, composer) else remembered
        composer.endReplaceableGroup()
        val fieldModifier = androidx.compose.ui.focus.a_2.v(anchor, focusCallback as (Any?) -> Unit)
        // flags shr 12 is computed once and reused by both masks below.
        val flags = builder
        val shifted = flags shr 12
        // The mask packs bits from builder and serviceId. For example, serviceId 5 gives (5 shl 9)
        // and 0x1c00 = 0xA00, so only the low three bits of serviceId survive.
        showTextField(fieldModifier, sql2, plithof, label, 0, 0, null, null, placeholder, 0, false, null, null,
            null, null, false, false, false, null, false, false, 0, false, null, composer,
            (flags and 0x70) or (shifted and 0x380) or ((serviceId shl 9) and 0x1c00) or
                ((flags shl 18) and 0xe000000),
            0, 0, 16776944)
        val menuModifier = androidx.compose.foundation.a_2.e(
            androidx.compose.foundation.layout.d_2.h(ExposedDropdownMenuBoxScope.a(scope), 0.0f, 260, 1),
            b2.q_2.c,
        )
        val properties = l3.p_2(false, false, 62)
        // The menu's mask reuses the shifted builder bits alongside a fixed 0x36000.
        w.d_2.c(customerMoneyposesWrongSql, onDismiss, menuModifier, 0L, properties,
            i_2.l(composer, -2024938993, SlotContent(background, onClick, builder, onSelect, context, 4)),
            composer, (shifted and 0xe) or 0x36000 or ((flags shr 18) and 0x70), 8)
    }
}
