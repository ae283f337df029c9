package app.ui9

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import app.util.TabbedPagerAlt
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.debt3.ActionDispatcher
import app.debt3.DebtNavigationEffect
import app.debt3.ListSizeProvider
import app.debt3.NotebookEventAdapter
import app.debt3.PagerContent
import app.expenses2.ExpenseNotebookState
import app.expenses2.ExpensesViewModel
import app.period2.TimePeriodState
import debt.DebtNotebookState
import debt.OnDebtSearchCleared
import debt.SettingsViewModel
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel
import ui.CollectNavigationEvents

// The finance screen (route finance_screen), with its tab row and add button beside it.

@Suppress("UNCHECKED_CAST")
@Composable
fun SettingsRoute(
    navController: NavHostController, showSnackbarMessage: suspend (String) -> Unit
) {
    val settingsViewModel: SettingsViewModel = koinViewModel()
    val state by settingsViewModel.stateFlow.collectAsState()

    val expenseViewModel: ExpensesViewModel = koinViewModel()
    val expenseState by expenseViewModel.stateFlow.collectAsState()
    val timePeriodState by expenseViewModel.timePeriodState.collectAsState()
    // Navigation comes only from the settings model, and snackbars only from the expense model.
    ObserveAsEvents(settingsViewModel.eventFlow, DebtNavigationEffect(navController, null) as suspend (Any?) -> Unit)
    CollectNavigationEvents(expenseViewModel.eventFlow as Flow<Any?>, navController, showSnackbarMessage)

    TabLayout(
        state = state,
        onEvent = remember(settingsViewModel) { NotebookEventAdapter(0, settingsViewModel) },
        expenseState = expenseState,
        onExpenseEvent = remember(expenseViewModel) { NotebookEventAdapter(1, expenseViewModel) },
        timePeriodState = timePeriodState
    )
}

@Composable
private fun TabLayout(
    state: DebtNotebookState,
    onEvent: (Any) -> Unit,
    expenseState: ExpenseNotebookState,
    onExpenseEvent: (Any) -> Unit,
    timePeriodState: TimePeriodState
) {
    // The pager gets its page count from this list, so adding a title adds a page.
    val titles = persistentListOf(
        stringResource(StringResources.financeDebtNotebook),
        stringResource(StringResources.financeExpenseNotebook)
    )
    val pagerState = rememberPagerState(pageCount = ListSizeProvider(titles, 0))

    Scaffold(
        topBar = { TabbedPagerAlt(pagerState = pagerState, tabs = titles) },
        floatingActionButton = { FinanceAddButton(pagerState, state, onEvent, expenseState, onExpenseEvent) }
    ) { paddingValues ->
        HorizontalPager(state = pagerState, modifier = Modifier.padding(paddingValues)) { page ->
            PagerContent(page, state, onEvent, expenseState, timePeriodState, onExpenseEvent)
        }
    }
}

/**
 * Kind 4 of the switch `app/ui2/ScreenLambda` (out): the add button over the page that the pager shows, the app's
 * [FloatingAddButton]: on the debt page where debts may be created (the debt form), on the expense page where
 * expenses may be seen (the empty expense dialog), on any other page none; a right not yet known hides it.
 */
@Composable
fun FinanceAddButton(
    pagerState: PagerState,
    debts: DebtNotebookState,
    onAddDebt: (Any) -> Unit,
    expenses: ExpenseNotebookState,
    onAddExpense: (Any) -> Unit
) {
    when (pagerState.currentPage) {
        0 -> if (debts.canCreateDebts == true) {
            val addAction = remember(onAddDebt) { { onAddDebt(OnDebtSearchCleared.INSTANCE) } }
            FloatingAddButton(addAction)
        }
        1 -> if (expenses.canSeeExpenses == true) {
            val addAction = remember(onAddExpense) { ActionDispatcher(onAddExpense, 0) }
            FloatingAddButton(addAction)
        }
    }
}
