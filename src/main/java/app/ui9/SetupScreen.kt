package app.ui9

import app.util.showTextField
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.flow6.InputError
import app.login2.CustomerFormButtonEvent
import app.login2.CustomerFormEvent
import app.login2.CustomerFormState
import app.login2.LoginViewModel
import app.barcode.BarcodeCallbackMapper
import app.history.ui.ClearCustomerIdAction
import app.history.ui.SaveNameAction
import app.theme.Dimens
import customers.Customer
import java.util.UUID
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel
import ui.CollectNavigationEvents

// The customer form (route customer_form_screen with the customer's id and a name to start from),
// with its pieces beside it.

@Composable
fun SetupScreen(
    navController: NavHostController,
    customerId: String?,
    customerPhoneNumber: String?,
    showSnackbarMessage: suspend (String) -> Unit
) {
    val viewModel = koinViewModel<LoginViewModel>()
    val state by viewModel.stateFlow.collectAsState()
    // The form is filled once, not again on coming back to it (from a tip's customer page), which would undo its changes.
    val filled = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(true) { if (!filled.value) { filled.value = true; (SaveNameAction(viewModel, customerPhoneNumber, customerId, null) as suspend CoroutineScope.() -> Unit)(this) } }
    // The saved customer goes back to the screen that opened the form (the order form takes it).
    ObserveAsEvents(viewModel.eventFlow, ClearCustomerIdAction(navController, null) as suspend (Any?) -> Unit)
    @Suppress("UNCHECKED_CAST")
    CollectNavigationEvents(viewModel.commandFlow as Flow<Any?>, navController, showSnackbarMessage)
    // Back presses are intercepted only in editing mode, where unsaved changes are checked first.
    BackHandler(enabled = state.isEditingMode) {
        viewModel.handleEvent(CustomerFormButtonEvent.saveClicked)
    }
    // A link of the customer form's tips (a customer who has the phone) opens that customer's page.
    BillingStatusContent(viewModel::handleEvent, state) { navController.navigate(withArguments("customer_details_screen", it)) }
}

/**
 * The customer form's question on leaving with unsaved changes: [onBack] closes it (staying), No ([onNameNext])
 * leaves without saving, Save ([onDoneClick]) saves.
 */
@Composable
fun CategorySelectionAction(onBack: () -> Unit, onNameNext: () -> Unit, onDoneClick: () -> Unit) {
    AlertDialog(
        onDismissRequest = onBack,
        text = { Text(stringResource(StringResources.exitConfirmationDialogSaveChanges)) },
        confirmButton = { TextButton(onClick = onDoneClick) { Text(stringResource(StringResources.save)) } },
        dismissButton = { TextButton(onClick = onNameNext) { Text(stringResource(StringResources.no)) } },
    )
}

@Suppress("UNCHECKED_CAST")
@Composable
fun BillingStatusContent(onEvent: (CustomerFormEvent) -> Unit, state: CustomerFormState, onCustomerTipClicked: (UUID) -> Unit) {
    if (state.showExitConfirmationDialog) {
        // The remembered callbacks stay the same instances while onEvent is unchanged.
        val onBack: () -> Unit = remember(onEvent) { { onEvent(CustomerFormButtonEvent.editClicked) } }
        val onNameNext: () -> Unit = remember(onEvent) { { onEvent(CustomerFormButtonEvent.deleteClicked) } }
        val onDoneClick: () -> Unit = remember(onEvent) { { onEvent(CustomerFormButtonEvent.cancelClicked) } }
        CategorySelectionAction(onBack, onNameNext, onDoneClick)
    }
    Scaffold(
        topBar = {
            ConfirmDialog(
                title = stringResource(if (state.isEditingMode) StringResources.customerFormEditingCustomer else StringResources.customerFormCreatingCustomer),
                onBackClicked = { onEvent(CustomerFormButtonEvent.saveClicked) },
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues).padding(Dimens.medium).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(Dimens.small),
        ) {
            showTextField(text = state.fullName, onValueChange = remember(onEvent) { BarcodeCallbackMapper(5, onEvent as (Any?) -> Unit) }, label = stringResource(StringResources.fullName), error = state.fullNameError)
            @Suppress("UNCHECKED_CAST")
            // A phone that other customers have (the save's check) shows them under the field, each a link.
            val phones = state.phones as List<String>
            phones.indices.forEach { index -> CustomerPhoneItem(phones, index, state.customersTips as Map<String, List<Customer>>, onEvent, onCustomerTipClicked) }
            showTextField(text = state.city, onValueChange = remember(onEvent) { BarcodeCallbackMapper(6, onEvent as (Any?) -> Unit) }, label = stringResource(StringResources.customerFormCityOrAddress), error = state.cityError)
            showTextField(text = state.personalDiscount, onValueChange = remember(onEvent) { BarcodeCallbackMapper(7, onEvent as (Any?) -> Unit) }, label = stringResource(StringResources.customerFormPersonalDiscount), error = state.personalDiscountError)
            showTextField(text = state.note, onValueChange = remember(onEvent) { BarcodeCallbackMapper(8, onEvent as (Any?) -> Unit) })
            // The save job is the one the view model runs for this button's event; an edit needs the seller's right.
            Button(modifier = Modifier.fillMaxWidth(), enabled = state.canEditCustomers, onClick = { onEvent(CustomerFormButtonEvent.cancelClicked) }) {
                Text(stringResource(if (state.isEditingMode) StringResources.save else StringResources.customerFormCreateCustomer))
            }
        }
    }
}
