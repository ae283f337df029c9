/*
 * Lays out the customer part of the order form inside a lazy list item: a heading, a customer
 * search field, an order note and a payment-type selector. Values arrive through the constructor
 * and edits leave through its callbacks, so the item keeps no state.
 */
package app.ui.items

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.payment.PaymentTerms
import customers.Customer
import app.ui.components.Colors
import app.ui9.CustomerSearchField
import app.ui9.SegmentedSelector
import app.ui9.StringResources
import app.flow6.InputError
import app.theme.Dimens
import dev.icerock.moko.resources.compose.colorResource
import app.ui.components.AppTextField
import dev.icerock.moko.resources.compose.stringResource as resolveString
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList

/**
 * Lazy list item with the customer, order note and payment type of the order form.
 */
class OrderSectionItem(
    val orderId: Long,
    val isNew: Boolean,
    val title: String,
    val formState: InputError?,
    val colors: ImmutableList<Customer>,
    val enabled: Boolean,
    val nameField: (Customer) -> Unit,
    val phoneField: (String) -> Unit,
    val addressAction: () -> Unit,
    val clearAction: () -> Unit,
    val emailField: (Boolean) -> Unit,
    val hint: String,
    val commentField: (String) -> Unit,
    val options: PaymentTerms,
    val validator: (Int) -> Unit,
    val showErrors: Boolean,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(
            text = resolveString(StringResources.warning),
            color = colorResource(Colors.text),
            style = MaterialTheme.typography.titleMedium,
        )
        // The label is the singular customer text only when orderId is 1 and isNew is false. So
        // orderId 1 with isNew true, or orderId 2, shows the plural text.
        CustomerSearchField(
            Modifier.padding(top = Dimens.medium),
            title,
            formState,
            colors,
            enabled,
            nameField,
            phoneField,
            addressAction,
            clearAction,
            emailField,
            resolveString(
                if (orderId == 1L && !isNew) StringResources.customer else StringResources.customers
            ),
        )
        // The note is limited to 100 characters and may wrap over several lines.
        AppTextField(
            modifier = Modifier.padding(top = Dimens.medium),
            value = hint,
            onValueChange = commentField,
            label = resolveString(StringResources.orderFormOrderNote),
            maxLength = 100,
            singleLine = false,
        )
        val modifier2 = Modifier.padding(top = Dimens.medium)
        val str = resolveString(StringResources.orderFormPaymentImmediately)
        val immediatelyLabel = resolveString(StringResources.orderFormOnCredit)
        // The credit option is only offered when the flag is set
        val labels = arrayOf(str, if (!showErrors) null else immediatelyLabel)
        // filterNotNull drops the absent credit entry, so the selector gets one option when
        // showErrors is false and two when it is true.
        val paymentOptions = labels.filterNotNull().toList().toPersistentList()
        // The terms' code is used directly as the selected index: 0 marks the immediate option and
        // 1 the credit one.
        val b = options.code
        // Forwards the tapped index to validator. It is remembered, so the same lambda is kept
        // until validator changes.
        val onSelect = remember(validator) { { index: Int -> validator(index) } }
        SegmentedSelector(
            modifier = modifier2,
            options = paymentOptions,
            selectedIndex = b,
            onSelect = onSelect,
        )
    }
}
