/*
 * Builds the scrollable add-or-edit expense panel from the values held in the constructor. It
 * shows a title, a description field and an amount field, then a row of icon buttons. Each field
 * and button sends its change or click through the callback passed in, so the caller owns all
 * state and re-creates the object with new values. After the panel is composed, a LaunchedEffect
 * starts an ActionInvokeJob built from the same focusRequester that is attached to the description
 * field.
 */
package app.amount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.KeyboardType
import app.flow6.InputError
import app.theme.Dimens
import app.ui9.AppColors
import app.ui9.StringResources
import app.util.showTextField
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.CoroutineScope

/**
 * Composes nothing until invoke is called. Of the constructor values, invoke never reads imeFlags
 * or changedFlags.
 */
class ActionRowLambda(
    val enabled: Boolean,
    val focusRequester: FocusRequester,
    val value: String,
    val onValueChange: Function1<String, Unit>,
    val textStyle: InputError?,
    val imeFlags: Int,
    val label: String,
    val onTrailingClick: Function1<Any?, Unit>,
    val trailingIcon: InputError?,
    val singleLine: Boolean,
    val leadingSlot: () -> Unit,
    val changedFlags: Int,
    val startSlot: () -> Unit,
    val endSlot: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        val modifier = Modifier
        // The same spacing is used for the outer padding, the gap above the description field and
        // the gap above and below the amount field.
        val spacing = Dimens.padding

        // Column holding the title, the two input fields and the button row
        Column(
            modifier.verticalScroll(rememberScrollState()).clip(MaterialTheme.shapes.small)
                .background(colorResource(AppColors.background)).padding(spacing)
        ) {
            // The title uses the edit-expense string when enabled is true and the add-expense
            // string when it is false.
            Text(
                stringResource(if (enabled) StringResources.financeEditExpense else StringResources.financeAddExpense),
                color = colorResource(AppColors.textColor),
                style = MaterialTheme.typography.bodyLarge,
            )
            // The focusRequester attached to this field is the same key and argument used for the
            // effect at the end of invoke.
            showTextField(
                modifier.focusRequester(focusRequester).padding(top = spacing), value, onValueChange,
                stringResource(StringResources.financeEnterDescription), error = textStyle, readOnly = false,
            )
            // The amount text comes from label and its edits go to onTrailingClick. It uses a
            // decimal keyboard, accepts negative values and shows trailingIcon as its error.
            showTextField(
                modifier.padding(vertical = spacing), label, onTrailingClick, stringResource(StringResources.financeEnterAmount),
                keyboardType = KeyboardType.Decimal, error = trailingIcon, readOnly = false, allowNegative = true,
            )

            // Row of icon buttons below the fields
            Row(modifier.fillMaxWidth()) {
                // The delete button appears only when both flags are true. For example, enabled
                // true with singleLine false leaves just the cancel and save buttons.
                if (enabled && singleLine) {
                    IconButton(leadingSlot, content = ComposableLambdas.leadingIconSlot)
                }
                // Weighted spacer pushing the remaining buttons to the end
                Spacer(Modifier.weight(1.0f))
                // startSlot receives cancel clicks and endSlot receives save clicks, in that order
                // from left to right.
                IconButton(startSlot, content = ComposableLambdas.trailingIconSlot)
                IconButton(endSlot, content = ComposableLambdas.supportingSlot)
            }
        }

        // Remembered effect, recreated when the focus requester changes
        val effect = remember(focusRequester) { ActionInvokeJob(focusRequester, null) }
        // Because the key is Unit, the effect launches once when invoke enters composition. A new
        // effect remembered for a changed focusRequester is not relaunched.
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(Unit, effect as suspend CoroutineScope.() -> Unit)
    }
}
