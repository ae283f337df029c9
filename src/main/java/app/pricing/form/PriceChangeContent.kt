/*
 * Draws the body of a price-recalculation dialog: a title, a two-segment selector for raising or
 * reducing prices, a row with the amount field and a value-type dropdown, and a warning hint. The
 * class holds only vals, so every value comes from the caller and every change leaves through a
 * callback: action, onTextChange, onMenuDismiss or onValueTypeChange. The current PriceAction
 * picks the selected segment, the field label and the hint. When the content first enters
 * composition, a launched effect moves focus to the amount field.
 */
package app.pricing.form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.KeyboardType
import app.currency2.Currency
import app.flow6.InputError
import app.payment.ValueType
import products.form.PriceAction
import app.theme.Dimens
import app.ui9.AppColors
import app.ui9.SegmentedSelector
import app.ui9.StringResources
import app.ui9.text
import app.util.showTextField
import app.product.form.EventMapper
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.collections.immutable.persistentListOf

class PriceChangeContent(
    val priceAction: PriceAction,
    val action: (PriceAction) -> Unit,
    val changedFlags: Int,
    val focusRequester: FocusRequester,
    val text: String,
    val onTextChange: (String) -> Unit,
    val fieldOptions: InputError?,
    val menuExpanded: Boolean,
    val onMenuDismiss: () -> Unit,
    val menuFlags: Int,
    val valueType: ValueType,
    val currency: Currency,
    val onValueTypeChange: (ValueType) -> Unit,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // Looked up once per composition and shared by the title and the hint, so both use the
        // same color.
        val textColor = colorResource(AppColors.textColor)
        // Column holding title, selector, input row and hint
        Column {
            Text(stringResource(StringResources.productRecalculateAllPrices), color = textColor, style = MaterialTheme.typography.titleLarge)

            val spacing = Dimens.verticalSpacing
            val options = persistentListOf(PriceAction.RISE_PRICES.priceRule.text(), PriceAction.REDUCE_PRICES.priceRule.text())
            val currentAction = priceAction
            // Ordinals 0 and 1 match the options order, RISE_PRICES then REDUCE_PRICES.
            val selectedIndex = currentAction.ordinal
            val onAction = action
            // The segment's index becomes its PriceAction through EventMapper (kind 22).
            @Suppress("UNCHECKED_CAST")
            val onSelect = remember(onAction) { EventMapper(22, onAction as (Any) -> Unit) }
            SegmentedSelector(Modifier.padding(top = spacing), options, selectedIndex, onSelect)

            // Row with the amount field and the value type menu
            Row(Modifier.fillMaxWidth().padding(top = spacing), verticalAlignment = Alignment.CenterVertically) {
            val focus = focusRequester
            // The field's weight of 5 against the menu's 3 splits the row's width 5 to 3, so the
            // field gets 62.5% of the space; this focusRequester is the one the effect at the end
            // targets.
            val fieldModifier = Modifier.weight(5.0f).focusRequester(focus).padding(end = Dimens.fieldEndPadding)
            // This mapping, selectedIndex and the hint mapping must stay in step.
            val fieldLabel: StringResource = when (currentAction) {
                PriceAction.RISE_PRICES -> StringResources.productEnterMarkup
                PriceAction.REDUCE_PRICES -> StringResources.productEnterMarkdown
            }
            // Edits go to onTextChange and the field shows whatever text the caller passes back;
            // fieldOptions is passed as the error, with a decimal keyboard and negative values
            // allowed.
            showTextField(fieldModifier, text, onTextChange, stringResource(fieldLabel), keyboardType = KeyboardType.Decimal, error = fieldOptions, allowNegative = true)
            val menuWeight = Modifier.weight(3.0f)
            // The expanded-change handler is rebuilt only when onMenuDismiss changes.
            val onExpandedChange = remember(onMenuDismiss) { { _: Boolean -> onMenuDismiss() } }
            // Whether the menu is open comes from the caller's menuExpanded; any open or close
            // request from the box becomes a call to onMenuDismiss, and the requested value is
            // ignored.
            ExposedDropdownMenuBox(menuExpanded, onExpandedChange, menuWeight) {
                // A new DropdownMenuContent is built on each composition and invoked in the box's
                // scope; onMenuDismiss serves again as its dismiss handler.
                DropdownMenuContent(valueType, currency, menuExpanded, onMenuDismiss, changedFlags, menuFlags, onValueTypeChange)(this)
            }
            }

            val hint: StringResource = when (currentAction) {
                PriceAction.RISE_PRICES -> StringResources.productsRecalculatePricesMarkupWarning
                PriceAction.REDUCE_PRICES -> StringResources.productsRecalculatePricesMarkdownWarning
            }
            Text(stringResource(hint), Modifier.padding(top = spacing), color = textColor)

            // Focus the amount field once shown
            val effectKey = true
            // The constant key starts the effect once when this content enters composition and
            // does not restart it on recomposition; DelayedDismissAction waits 100 ms, then
            // requests focus.
            LaunchedEffect(effectKey) { DelayedDismissAction(focusRequester)(this) }
        }
    }
}
