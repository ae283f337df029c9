/*
 * Stores the arguments of one of two composable calls and replays them when invoked as a
 * (Composer, Int) function: kind 0 renders FormComposables.CategorySelectionField and kind 1
 * renders CalendarPicker. Each public constructor fixes the kind and packs its typed arguments
 * into shared Any? fields. invoke then casts those fields back to the types that constructor took.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dropdown

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import java.time.LocalDate
import app.calendar.CalendarConfig
import app.calendar.CalendarSelection
import app.details.DetailGroup
import app.details.DetailGroupItem
import app.ui9.FormComposables
import app.util.CalendarPicker

/**
 * Private, so instances come only from the two constructors below; kind is then 0 or 1, and every
 * Any? field holds the type invoke casts it to. changedFlags and otherFlags are the two
 * changed-flag words handed on to the target call.
 */
class ComposableLambda private constructor(
    val kind: Int,
    val enabled: Boolean,
    val checked: Boolean,
    val selectable: Boolean,
    val onTap: () -> Unit,
    val changedFlags: Int,
    val otherFlags: Int,
    val value: Any?,
    val label: Any?,
    val secondary: Any?,
    val date: Any?,
    val leading: Any?,
    val trailing: Any?,
    val action: Any?,
) : (Composer, Int) -> Unit {

    /**
     * Kind 1 stores the CalendarPicker arguments under the shared field names, and invoke passes
     * them back positionally in the same order.
     */
    constructor(
        value: Modifier,
        label: CalendarConfig,
        secondary: CalendarSelection,
        enabled: Boolean,
        checked: Boolean,
        selectable: Boolean,
        date: LocalDate,
        onTap: () -> Unit,
        leading: () -> Unit,
        trailing: () -> Unit,
        action: () -> Unit,
        changedFlags: Int,
        otherFlags: Int,
    ) : this(1, enabled, checked, selectable, onTap, changedFlags, otherFlags, value, label, secondary, date, leading, trailing, action)

    /**
     * Kind 0 puts the String in value, the three one-argument callbacks in label, secondary and
     * date, and the two-argument callback in action.
     */
    constructor(
        enabled: Boolean,
        value: String,
        label: (Boolean) -> Unit,
        leading: DetailGroup,
        trailing: DetailGroupItem,
        checked: Boolean,
        selectable: Boolean,
        onTap: () -> Unit,
        secondary: (Boolean) -> Unit,
        date: (Boolean?) -> Unit,
        action: (Any?, Any?) -> Unit,
        changedFlags: Int,
        otherFlags: Int,
    ) : this(0, enabled, checked, selectable, onTap, changedFlags, otherFlags, value, label, secondary, date, leading, trailing, action)

    /**
     * Both branches set the low bit of changedFlags before passing it through updateChangedFlags,
     * and neither reads the flags argument of invoke.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            // Fields map to parameters by the constructor's layout, not by name: checked becomes
            // items, selectable becomes selectedItems, onTap becomes onDismiss and secondary
            // becomes onTap. Reordering either constructor needs the same change here.
            0 -> FormComposables.CategorySelectionField(
                enabled = enabled,
                checked = value as String,
                onCheckedChange = label as (Boolean) -> Unit,
                leading = leading as DetailGroup,
                trailing = trailing as DetailGroupItem,
                items = checked,
                selectedItems = selectable,
                onDismiss = onTap,
                onTap = secondary as (Boolean) -> Unit,
                contentDescription = date as (Boolean?) -> Unit,
                modifier = action as (Any?, Any?) -> Unit,
                composer = composer,
                changed = updateChangedFlags(changedFlags or 1),
                changed1 = updateChangedFlags(otherFlags),
            )

            else -> CalendarPicker(
                value as Modifier, label as CalendarConfig, secondary as CalendarSelection, enabled, checked,
                selectable, date as LocalDate, onTap,
                leading as () -> Unit, trailing as () -> Unit, action as () -> Unit,
                composer, updateChangedFlags(changedFlags or 1), updateChangedFlags(otherFlags),
            )
        }
    }

}
