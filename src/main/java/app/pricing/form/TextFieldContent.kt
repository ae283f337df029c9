/*
 * Wraps a set of arguments as a Function2 that renders UiHelpers.ProductListItem: invoke passes
 * the held values and the given composer in a fixed order.
 */
package app.pricing.form

import app.listing.SelectionState2
import app.message.MessageItem
import app.util.AppUtils2
import app.util.UiHelpers
import runtime.ComposeContext

class TextFieldContent(
    val viewModel: MessageItem,
    val updateState: SelectionState2,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val onQueryChanged: Function1<Any?, Any?>,
    val maxLength: Int,
    val leadingIcon: Function0<Any?>,
    val trailingIcon: Function0<Any?>,
    val placeholder: Function0<Any?>,
    val supportingText: Function0<Any?>,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<ComposeContext, Int, Unit> {
    /**
     * The incoming changed value is not used; the flags are changedFlags with bit 0 set, run
     * through AppUtils2.mixBits, so changedFlags 6 gives mixBits(7) and 0 gives mixBits(1).
     */
    override fun invoke(composer: ComposeContext, changed: Int) {
        UiHelpers.ProductListItem(
            viewModel,
            updateState,
            isSelected,
            isEnabled,
            onQueryChanged,
            maxLength,
            leadingIcon,
            trailingIcon,
            placeholder,
            supportingText,
            composer,
            AppUtils2.mixBits(changedFlags or 1),
            defaultFlags,
        )
    }
}
