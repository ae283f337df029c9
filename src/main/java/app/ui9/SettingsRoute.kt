package app.ui9

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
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
        floatingActionButton = {
            TabFloatingActionButton(
                page = pagerState.currentPage,
                state = state,
                onEvent = onEvent,
                expenseState = expenseState,
                onExpenseEvent = onExpenseEvent
            )
        }
    ) { paddingValues ->
        HorizontalPager(state = pagerState, modifier = Modifier.padding(paddingValues)) { page ->
            PagerContent(page, state, onEvent, expenseState, timePeriodState, onExpenseEvent)
        }
    }
}

/**
 * The app's add button (the orders list's FloatingAddButton) over the shown notebook, where the rights allow, adding
 * to it: a debt (the debt form) or an expense (the empty expense dialog), whose button goes by the right to see
 * expenses (as app.ui2.ScreenLambda's kind 4 has it).
 */
@Composable
private fun TabFloatingActionButton(
    page: Int,
    state: DebtNotebookState,
    onEvent: (Any) -> Unit,
    expenseState: ExpenseNotebookState,
    onExpenseEvent: (Any) -> Unit
) {
    val onClick: (() -> Unit)? = when {
        page == 0 && state.canCreateDebts == true -> { { onEvent(OnDebtSearchCleared.INSTANCE) } }
        page == 1 && expenseState.canSeeExpenses == true -> remember(onExpenseEvent) { ActionDispatcher(onExpenseEvent, 0) }
        else -> null
    }
    if (onClick != null) {
        FloatingAddButton(onClick)
    }
}
