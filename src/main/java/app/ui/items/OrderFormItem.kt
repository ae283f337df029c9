/*
 * Lays out the order details part of the form inside a lazy list item: a discount field beside a
 * currency-or-percent dropdown, delivery and commission fields, a price card, a Cancel button and
 * the send area. Every value comes in through the constructor and every edit goes out through a
 * callback, so the item holds no state of its own. The flags readOnly, visible and required decide
 * whether the discount can be edited, whether the dropdown menu is open and whether the spinner
 * replaces the send button.
 */
package app.ui.items

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.currency2.Currency
import app.flow6.InputError
import app.payment.ValueType
import app.ui.components.Colors
import app.ui9.DefaultOutlinedCard
import app.ui9.StringResources
import app.theme.Dimens
import dev.icerock.moko.resources.compose.colorResource
import app.ui.components.AppTextField
import dev.icerock.moko.resources.compose.stringResource as resolveString

/**
 * Lazy list item with the order details fields, the price card and the submit area.
 */
@OptIn(ExperimentalMaterial3Api::class)
class OrderFormItem(
    val titleText: String,
    val hint: (String) -> Unit,
    val onFocus: () -> Unit,
    val helperText: String,
    val label: (String) -> Unit,
    val required: Boolean,
    val readOnly: Boolean,
    val placeholder: String,
    val fieldState: (String) -> Unit,
    val formState: InputError?,
    val visible: Boolean,
    val onAction: () -> Unit,
    val summary: String,
    val valueState: (ValueType) -> Unit,
    val dropdownItems: Currency,
    val weight: Double,
    val trailingAction: () -> Unit,
    val showBadge: Boolean,
    val badgeAction: () -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(
            text = resolveString(StringResources.orderFormDetails),
            modifier = Modifier.padding(top = Dimens.large),
            color = colorResource(Colors.text),
            style = MaterialTheme.typography.titleMedium,
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = Dimens.medium),
        ) {
            // Weights 5 and 3 split the row, so the discount field takes five eighths of the width
            // and the dropdown three eighths. When readOnly is true the field is disabled and
            // labelled as prohibited.
            AppTextField(
                modifier = Modifier.weight(5f).padding(end = Dimens.small),
                value = placeholder,
                onValueChange = fieldState,
                label = resolveString(
                    if (readOnly) StringResources.orderFormDiscountProhibited else StringResources.orderFormDiscount
                ),
                keyboardType = KeyboardType.Decimal,
                error = formState,
                enabled = !readOnly,
            )
            // Adapts the Boolean that ExposedDropdownMenuBox reports to the argument-free onAction
            // and ignores the requested state, so the open state stays whatever visible says.
            val onExpandedChange = remember(onAction) { { _: Boolean -> onAction() } }
            ExposedDropdownMenuBox(
                expanded = visible,
                onExpandedChange = onExpandedChange,
                modifier = Modifier.weight(3f),
            ) {
                // readOnly goes in as the dropdown's expanded argument, which disables the
                // dropdown's field while the discount is prohibited.
                ExposedDropdownContent(readOnly, summary, visible, onAction, valueState, dropdownItems)(this)
            }
        }
        // The delivery field shows titleText and sends each edit to hint.
        AppTextField(
            modifier = Modifier.padding(top = Dimens.medium),
            value = titleText,
            onValueChange = hint,
            label = resolveString(StringResources.orderFormDelivery),
            keyboardType = KeyboardType.Decimal,
        )
        // Pressing Done on the commission keyboard calls onFocus. The lambda is remembered, so it
        // changes only when onFocus does.
        val onDone = remember(onFocus) { { _: KeyboardActionScope -> onFocus() } }
        AppTextField(
            modifier = Modifier.padding(top = Dimens.medium),
            value = helperText,
            onValueChange = label,
            label = resolveString(StringResources.orderFormCommission),
            imeAction = ImeAction.Done,
            keyboardType = KeyboardType.Decimal,
            keyboardActions = KeyboardActions(onDone = onDone),
        )
        DefaultOutlinedCard(
            modifier = Modifier.padding(top = Dimens.medium),
            color = colorResource(Colors.outline),
        ) {
            // The card shows weight as the price total.
            PriceCardContent(weight)(this)
        }
        Box(
            modifier = Modifier.fillMaxWidth().padding(top = Dimens.large),
            contentAlignment = Alignment.Center,
        ) {
            // The form's Cancel: trailingAction is the form's back.
            TextButton(
                onClick = trailingAction,
                content = { Text(resolveString(StringResources.cancel)) },
            )
        }
        // Switches on required: true shows the spinner and false shows the button, animating each
        // change.
        AnimatedContent(
            targetState = required,
            modifier = Modifier.padding(top = Dimens.small).navigationBarsPadding(),
            label = "",
        ) { isLoading ->
            LoadingSwitchContent(showBadge, badgeAction)(this, isLoading)
        }
    }
}
