package app.ui9

import app.screens.SingleChoiceList
import kotlinx.collections.immutable.toImmutableList
import app.ui.screens.LockedScreen
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.flow6.formatNumber
import app.orders4.Debtor
import app.theme.Dimens
import debt.DebtNotebookState
import debt.DebtSortingType
import app.barcode.BarcodeCallbackMapper
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.flow.Flow

// The debt notebook page of the finance screen, drawn from its state.

/**
 * The debtors' balance (total debt and number of debtors), the open/closed filter, and the
 * debtors with their debt; a tapped debtor opens their debt's details.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DebtNotebookPage(state: DebtNotebookState, onEvent: (Any) -> Unit) {
    // Only an explicit false hides the notebook; while the rights load, a progress indicator stands in its place.
    if (state.canSeeDebtNotebook == false || state.canSeeFinanceSection == false) {
        LockedScreen()
        return
    }
    if (state.isRightsLoading) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        return
    }
    val notebook = state.debtNotebook
    val debtors by remember(notebook) { notebook.debtors as Flow<List<Debtor>> }.collectAsState(emptyList())
    val symbol = state.currency.symbol
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth().padding(Dimens.medium)) {
            Column(modifier = Modifier.weight(1f)) {
                Text(stringResource(StringResources.financeTotalDebt), color = colorResource(AppColors.secondaryText))
                Text(formatNumber(notebook.totalDebtInMarketCurrency, 2) + " " + symbol, style = MaterialTheme.typography.titleLarge)
                // The debts of the customers converted to dollars, which the total above leaves out.
                if (notebook.totalDebtInUsd > 0) Text(formatNumber(notebook.totalDebtInUsd, 2) + " " + app.currency2.CurrencyDefaults.USD.symbol, style = MaterialTheme.typography.titleLarge)
            }
            Column(horizontalAlignment = Alignment.End) {
                Text(stringResource(StringResources.financeTotalDebtors), color = colorResource(AppColors.secondaryText))
                Text(notebook.numberOfDebtors.toString(), style = MaterialTheme.typography.titleLarge)
            }
        }
        // The debtors whose name holds the text (debt.SearchForDebtors, as the callbacks send it).
        var search by androidx.compose.runtime.saveable.rememberSaveable { androidx.compose.runtime.mutableStateOf("") }
        // Only the debtors follow the tables: each showing of the page (back from a debt's page) reads the totals anew.
        androidx.compose.runtime.LaunchedEffect(Unit) { onEvent(debt.SearchForDebtors(search)) }
        val onSearch = remember(onEvent) { BarcodeCallbackMapper(11, onEvent as (Any?) -> Unit) }
        androidx.compose.material3.OutlinedTextField(search, { search = it; onSearch(it) },
            Modifier.fillMaxWidth().padding(horizontal = Dimens.medium), placeholder = { Text(stringResource(StringResources.search)) }, singleLine = true)
        // The sorting types side by side; a type's number is its ordinal plus one (ALL is 1).
        SingleChoiceList(
            modifier = Modifier.padding(horizontal = Dimens.medium),
            items = DebtSortingType.entries.map { type ->
                stringResource(when (type) {
                    DebtSortingType.ALL -> StringResources.orderListSortAllPeriod
                    DebtSortingType.OPENED -> StringResources.financeOpened
                    DebtSortingType.CLOSED -> StringResources.financeClosed
                })
            }.toImmutableList(),
            selectedIndex = state.debtSortingType - 1,
            onClick = remember(onEvent) { BarcodeCallbackMapper(28, onEvent as (Any?) -> Unit) },
        )
        if (debtors.isEmpty()) {
            Text(stringResource(StringResources.financeNoDebts), modifier = Modifier.padding(Dimens.medium), color = colorResource(AppColors.secondaryText))
        }
        LazyColumn(contentPadding = PaddingValues(bottom = 100.dp)) {
            debtorItems(debtors, state.currency, onEvent)
        }
    }
}
