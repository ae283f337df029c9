package app.ui9

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.KeyboardType
import app.login2.CustomerFormEvent
import app.login2.OnPhoneNumberChanged
import app.theme.Dimens
import app.util.showTextField
import customers.Customer
import dev.icerock.moko.resources.compose.stringResource
import java.util.UUID

/**
 * One phone of the customer form (kind 3 of the switch `app/ui/compose/DispatchLambda`, out): the phone at [index]
 * of [phones] as a phone field whose edits send OnPhoneNumberChanged with that index, and under it the customers
 * who already have that phone ([CustomerTipsText]), each a link, the two spaced apart.
 */
@Composable
fun CustomerPhoneItem(phones: List<String>, index: Int, customersTips: Map<String, List<Customer>>, onEvent: (CustomerFormEvent) -> Unit, onCustomerTipClicked: (UUID) -> Unit) {
    val phone = phones[index]
    Column(verticalArrangement = Arrangement.spacedBy(Dimens.paddingMedium)) {
        val onValueChange = remember(index, onEvent) { { value: String -> onEvent(OnPhoneNumberChanged(value, index)) } }
        showTextField(text = phone, onValueChange = onValueChange, label = stringResource(StringResources.phoneNumber), keyboardType = KeyboardType.Phone)
        CustomerTipsText(customersTips, phone, onCustomerTipClicked)
    }
}
