package app.ui.items

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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
import app.ui.components.Colors
import app.ui.components.DefaultOutlinedCard
import app.ui9.StringResources
import app.ui.form.FieldFocus
import app.ui.theme.Dimens
import app.ui9.UiHelpers
import app.ui.widgets.AppTextField
import app.ui.widgets.resolveString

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
    val formState: FieldFocus,
    val visible: Boolean,
    val onAction: () -> Unit,
    val summary: String,
    val valueState: (Currency) -> Unit,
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
            color = UiHelpers.color(Colors.text),
            style = MaterialTheme.typography.titleMedium,
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = Dimens.medium),
        ) {
            AppTextField(
                modifier = Modifier.weight(5f).padding(end = Dimens.small),
                value = placeholder,
                onValueChange = fieldState,
                label = resolveString(
                    if (readOnly) StringResources.orderFormPriceLocked else StringResources.orderFormPrice
                ),
                keyboardType = KeyboardType.Decimal,
                focus = formState,
                enabled = !readOnly,
                selectAllOnFocus = true,
            )
            // The requested expanded state is ignored; onAction alone decides how the menu
            // toggles. Keyed on onAction to keep a stable callback.
            val onExpandedChange = remember(onAction) { { _: Boolean -> onAction() } }
            ExposedDropdownMenuBox(
                expanded = visible,
                onExpandedChange = onExpandedChange,
                modifier = Modifier.weight(3f),
            ) {
                // Arguments are positional in ExposedDropdownContent's constructor order:
                // readOnly, summary, visible, onAction, valueState, dropdownItems.
                ExposedDropdownContent(readOnly, summary, visible, onAction, valueState, dropdownItems)(this)
            }
        }
        AppTextField(
            modifier = Modifier.padding(top = Dimens.medium),
            value = titleText,
            onValueChange = hint,
            label = resolveString(StringResources.orderFormPartnerNetShare),
            keyboardType = KeyboardType.Decimal,
            selectAllOnFocus = true,
        )
        // Adapts onFocus to the keyboard action signature; the scope argument is not used.
        val onDone = remember(onFocus) { { _: KeyboardActionScope -> onFocus() } }
        // The IME Done key on this last field triggers onFocus.
        AppTextField(
            modifier = Modifier.padding(top = Dimens.medium),
            value = helperText,
            onValueChange = label,
            label = resolveString(StringResources.orderFormAmount),
            imeAction = ImeAction.Done,
            keyboardType = KeyboardType.Decimal,
            keyboardActions = KeyboardActions(onDone = onDone),
            selectAllOnFocus = true,
        )
        DefaultOutlinedCard(
            modifier = Modifier.padding(top = Dimens.medium),
            color = UiHelpers.color(Colors.outline),
        ) {
            // weight is the value passed as the price shown in the card.
            PriceCardContent(weight)(this)
        }
        Box(
            modifier = Modifier.fillMaxWidth().padding(top = Dimens.large),
            contentAlignment = Alignment.Center,
        ) {
            // darkLambda is cast to RowScope content; the cast is unchecked, hence the suppression
            // on invoke.
            TextButton(
                onClick = trailingAction,
                content = PreviewLambdas.darkLambda as @Composable RowScope.() -> Unit,
            )
        }
        // required is the animated target state: true shows the progress indicator, false the
        // button. navigationBarsPadding keeps the button above the system navigation bar.
        AnimatedContent(
            targetState = required,
            modifier = Modifier.padding(top = Dimens.small).navigationBarsPadding(),
            label = "",
        ) { isLoading ->
            LoadingSwitchContent(showBadge, badgeAction)(this, isLoading)
        }
    }
}
