package app.ui9

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.customer.viewmodel.CustomerViewModel
import app.barcode.BarcodeCallbackMapper
import app.customer.viewmodel.NavigateEffect
import app.customer.viewmodel.SelectionEvent
import app.customer.viewmodel.SimpleCustomerEvent
import app.flow3.DismissEvent
import app.listing.ProductEvent
import app.ui.compose.CustomersListContent
import app.navigation3.PresenterEventReference
import app.navigation3.ScreenEffect
import app.support2.CustomersAddButton
import app.support2.CustomersTopBar
import app.theme.Dimens
import app.ui2.PopupContentLambda
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel
import ui.CollectNavigationEvents

/**
 * The customers list (route customers_list_screen): a search, the customers found, a tap opens the
 * customer's page, a long press selects for deletion, add opens the customer form;
 * over [CustomerViewModel], with [CustomerItem] for the rows.
 */
@Composable
fun CustomersListScreen(navController: NavHostController, showSnackbarMessage: suspend (String) -> Unit) {
    val viewModel = koinViewModel<CustomerViewModel>()
    val state by viewModel.stateFlow.collectAsState()
    val selection by viewModel.selectionFlow.collectAsState()
    var search by rememberSaveable { mutableStateOf("") }
    val onEvent = remember(viewModel) { PresenterEventReference(0, viewModel) }
    val onCommonEvent = remember(viewModel) { PresenterEventReference(1, viewModel) }
    // The selection's taps and deletions reach the view model once it listens to them.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(true, block = ScreenEffect(viewModel, null) as suspend CoroutineScope.() -> Unit)
    ObserveAsEvents(viewModel.eventFlow) { event ->
        if (event is NavigateEffect) navController.navigate(withArguments("customer_details_screen", event.itemId))
    }
    @Suppress("UNCHECKED_CAST")
    CollectNavigationEvents(viewModel.commandFlow as Flow<Any?>, navController, showSnackbarMessage)
    // The selected customers who still owe were kept (CustomerViewModel): the list says so until dismissed.
    if (state.selectedIds.isNotEmpty()) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = { onEvent(SimpleCustomerEvent.CLEAR) },
            text = { Text(stringResource(if (state.selectedIds.size == 1) StringResources.customersCustomerHasUnpaidDebt else StringResources.customersCustomersHasUnpaidDebt)) },
            confirmButton = { PopupContentLambda(0, 1, { onEvent(SimpleCustomerEvent.CLEAR) }, false)() },
        )
    }
    @Suppress("UNCHECKED_CAST")
    val onSearch = remember(onEvent) { BarcodeCallbackMapper(10, onEvent as (Any?) -> Unit) }
    SelectionConfirmationDialog(
        // The bar, and under it the search (the customers whose name, phone or city holds the text).
        topBar = {
            Column {
                CustomersTopBar(onBack = { onCommonEvent(DismissEvent.instance) })
                if (state.canSeeCustomerSection != false) OutlinedTextField(
                    value = search,
                    onValueChange = { search = it; onSearch(it) },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.medium),
                    placeholder = { Text(stringResource(StringResources.search)) },
                    singleLine = true,
                )
            }
        },
        floatingActionButton = { CustomersAddButton(onClick = { navController.navigate(withArguments("customer_form_screen", null, null)) }) },
        selectionState = selection,
        onSelectionEvent = { onEvent(SelectionEvent(it)) },
        confirmationDialogText = stringResource(StringResources.customersListDeleteCustomerConfirmationText),
    ) { paddingValues ->
        // Only an explicit false locks the list (the seller's rights have loaded without the customers' section).
        if (state.canSeeCustomerSection == false) {
            app.ui.screens.LockedScreen()
            return@SelectionConfirmationDialog
        }
        val onSelection: (Any?) -> Unit = remember(onEvent) { { onEvent(SelectionEvent(it as ProductEvent)) } }
        // The count, and the customers or, with none found, the empty state (MultiSlotLambda's variant 4).
        CustomersListContent(paddingValues, state, selection, onSelection)
    }
}
