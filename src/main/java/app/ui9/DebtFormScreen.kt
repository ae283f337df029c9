package app.ui9

import app.screens.SingleChoiceList
import kotlinx.collections.immutable.persistentListOf
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.util.showTextField
import androidx.navigation.NavHostController
import app.calbebex.AnimatedContentLambda
import app.time.DateValue
import kotlinx.datetime.toJavaLocalDate
import app.calbebex.CalbeBexEventHandler
import app.debt2.CalbeBexViewModel
import app.flow3.DismissEvent
import app.debt2.NavigateToCustomerFormScreen
import app.barcode.BarcodeCallbackMapper
import app.theme.Dimens
import customers.Customer
import dev.icerock.moko.resources.compose.stringResource
import app.debt3.ActionDispatcher
import kotlinx.coroutines.flow.Flow
import ui.CollectNavigationEvents
import app.support2.DebtFormTopBar

/**
 * The debt form (route debt_form_screen, as the finance screen's add button opens it): the customer
 * by name with their tips, the amount, cash or cashless, and save (the button
 * [AnimatedContentLambda]), over
 * [CalbeBexViewModel], whose events go through its handler [CalbeBexEventHandler].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DebtFormScreen(navController: NavHostController, viewModel: CalbeBexViewModel, showSnackbarMessage: suspend (String) -> Unit) {
    val state by viewModel.stateFlow.collectAsState()
    val onEvent = remember(viewModel) { CalbeBexEventHandler(0, viewModel) }
    // Back is the view model's common dismiss (the handler's kind 1, onCommonEvent), whose Dismiss closes the form.
    val onCommonEvent = remember(viewModel) { CalbeBexEventHandler(1, viewModel) }
    // The form's buttons send their fixed events through the dispatcher (its kind names the event).
    @Suppress("UNCHECKED_CAST")
    val dispatch = onEvent as (Any?) -> Unit
    ObserveAsEvents(viewModel.eventFlow) { event ->
        // Add customer: the customer form, starting from the typed name.
        if (event is NavigateToCustomerFormScreen) navController.navigate(withArguments("customer_form_screen", null, encodeBase64Url(event.customerName)))
        // The chosen photo, tapped: in full size.
        if (event is app.debt2.NavigateToFullSizeImageScreen) navController.navigate(withArguments("full_size_image_screen", event.imageUri))
    }
    @Suppress("UNCHECKED_CAST")
    CollectNavigationEvents(viewModel.commandFlow as Flow<Any?>, navController, showSnackbarMessage)
    Scaffold(
        topBar = {
            DebtFormTopBar(onBack = { onCommonEvent(DismissEvent.instance) })
        }
    ) { paddingValues ->
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues).padding(Dimens.medium).verticalScroll(rememberScrollState())) {
            // The customer by name, CustomerSearchField: the tips for the typed name (OnFullNameChanged)
            // drop down, a tip taken is the debt's customer, the drop-down's last item (the typed name) adds it as a new
            // customer (kind 17, NoArgFormAction.fourth), and a dismissal closes the tips (kind 20, first). Beside it, the tips
            // asked for again (kind 19, third) or closed.
            Row(verticalAlignment = Alignment.CenterVertically) {
                @Suppress("UNCHECKED_CAST")
                CustomerSearchField(
                    Modifier.weight(1f), state.fullName, state.fullNameError, state.customersTips as ImmutableList<Customer>,
                    state.showCustomersTips, remember(onEvent) { BarcodeCallbackMapper(22, dispatch) }, remember(onEvent) { BarcodeCallbackMapper(21, dispatch) },
                    remember(onEvent) { ActionDispatcher(dispatch, 20) }, remember(onEvent) { ActionDispatcher(dispatch, 17) },
                    remember(onEvent) { BarcodeCallbackMapper(24, dispatch) }, stringResource(StringResources.financeCustomer),
                )
                IconButton(onClick = remember(onEvent, state.showCustomersTips) { ActionDispatcher(dispatch, if (state.showCustomersTips) 20 else 19) }) {
                    Icon(if (state.showCustomersTips) Icons.Filled.ArrowDropUp else Icons.Filled.ArrowDropDown, contentDescription = stringResource(StringResources.customers))
                }
            }
            // Add, as the drop-down's last item, also while no tips show.
            TextButton(onClick = remember(onEvent) { ActionDispatcher(dispatch, 17) }) { Text(stringResource(StringResources.add)) }
            // The amount is the app's number field, as the repayment's amount is (InvoicePhotosContent).
            showTextField(
                text = state.sum,
                onValueChange = remember(onEvent) { BarcodeCallbackMapper(25, dispatch) },
                label = stringResource(StringResources.financeEnterTheAmountIn) + " " + state.currency.code,
                keyboardType = KeyboardType.Decimal,
                error = state.sumError,
            )
            Text(stringResource(StringResources.financePaymentType))
            // Cash (option 1) or cashless (option 2), side by side.
            SingleChoiceList(
                items = persistentListOf(stringResource(StringResources.financeCache), stringResource(StringResources.financeCashless)),
                selectedIndex = state.paymentOption - 1,
                onClick = remember(onEvent) { BarcodeCallbackMapper(26, dispatch) },
            )
            // The debt's date (OnDateSelected; saved as the payment's date), picked in the calendar that the field opens, and
            // photo (OnPhotoSelected; saved with it).
            DatePickerField(text = stringResource(StringResources.date) + ": " + state.selectedDate, selectedDate = DateValue(state.selectedDate.toJavaLocalDate()),
                onDateSelected = remember(onEvent) { BarcodeCallbackMapper(20, dispatch) })
            PhotoButtons(state.photoUri, { onEvent(app.debt2.OnPhotoClicked(it)) }) { onEvent(app.debt2.OnPhotoSelected(it)) }
            // Create (NoArgFormAction.second), a progress indicator while the debt saves.
            AnimatedContent(targetState = state.isLoading, label = "") { saving ->
                @Suppress("UNCHECKED_CAST")
                AnimatedContentLambda(0, 0, onEvent as (Any?) -> Any?)(this, saving)
            }
        }
    }
}
