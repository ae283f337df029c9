/*
 * Picks a pager page's content by index: page 0 shows the debt notebook with its action callback,
 * page 1 the time period screen with expense and period state. Any other index draws nothing.
 */
package app.debt3

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import debt.DebtNotebookState
import app.expenses2.ExpenseNotebookState
import app.period2.TimePeriodState
import app.ui9.DebtNotebookPage
import app.ui9.TimePeriodScreen

@Composable
fun PagerScope.PagerContent(
    page: Int,
    state: DebtNotebookState,
    onAction: (Any) -> Unit,
    uiState: ExpenseNotebookState,
    model: TimePeriodState,
    onSelect: (Any) -> Unit,
) {
    when (page) {
        0 -> DebtNotebookPage(state, onAction)
        1 -> TimePeriodScreen(uiState, model, onSelect)
        else -> {}
    }
}
