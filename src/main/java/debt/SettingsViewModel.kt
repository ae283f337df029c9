/*
 * Holds the debt-notebook screen state, which starts as an empty notebook with null rights and
 * fills in as loads finish. On construction it fetches status through the sync client and turns it
 * into three permission flags. Only after that, and only if both view flags are true, does it
 * start the debt load and the currency load side by side. The debt load's job is kept in
 * refreshJob so that starting one cancels the one before. The debt query uses the current sorting
 * type and the uiState text.
 */
package debt

import app.coroutines.steps.RepositoryFacade
import androidx.compose.runtime.mutableStateOf
import orders.suspend.ProductApiRepository
import app.currency2.CurrencyDefaults
import app.coroutine.state.CredentialResolver
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.payment2.DebtNotebook
import app.permissions.Permission
import app.rates.RateProvider
import kotlinx.coroutines.flow.emptyFlow
import app.flow3.FormViewModel

class SettingsViewModel(
    private val repository: ProductApiRepository,
    private val preferences: CredentialResolver,
    private val syncClient: RepositoryFacade,
) : FormViewModel<DebtNotebookState>() {

    override fun initialState(): DebtNotebookState =
        DebtNotebookState(
            DebtNotebook(0.0, 0.0, 0L, 0.0, 0.0, RateProvider(emptyFlow<List<Any?>>())),
            1,
            CurrencyDefaults.EMPTY,
            true,
            null,
            null,
            null,
        )

    /**
     * Only the debt load is tracked here; the currency load runs untracked and cannot be cancelled
     * through this field.
     */
    internal var refreshJob: Job? = null
    /**
     * Passed to the debt fetch as text, with null sent as an empty string.
     */
    internal val uiState = mutableStateOf<String?>(null)

    init {
        // Rights are loaded first; the notebook and currency only when both sections may be seen
        scope.launch {
            // Awaiting straight away makes the rights load finish before the check below reads the
            // flags.
            async {
                refreshState()
            }.await()
            // Comparing with true makes a null flag, as in the initial state, count as no
            // permission.
            if (state.value.canSeeDebtNotebook == true && state.value.canSeeFinanceSection == true) {
                refreshJob?.cancel()
                refreshJob = scope.launch {
                    loadDebts()
                }
                scope.launch {
                    loadCurrency()
                }
            }
        }
    }

    private suspend fun refreshState() {
        state.update { DebtNotebookState.copy(it, null, 0, null, /* isRightsLoading = */ true, null, null, null, 0x77) }
        // A failed status call gives a null marketInfo, which is still passed to each permission
        // check.
        val marketInfo = syncClient.fetchStatus().getOrNull()
        state.update {
            DebtNotebookState.copy(it, null, 0, null, false,
                /* canSeeFinanceSection = */ hasPermission(marketInfo, Permission.SEE_FINANCE_SECTION),
                /* canSeeDebtNotebook = */ hasPermission(marketInfo, Permission.SEE_DEBT_NOTEBOOK),
                /* canCreateDebts = */ hasPermission(marketInfo, Permission.ALLOW_CREATE_DEBTS), 0x0f)
        }
        state.update { DebtNotebookState.copy(it, null, 0, null, /* isRightsLoading = */ false, null, null, null, 0x77) }
    }

    internal suspend fun loadDebts() {
        // Only success updates the state, so a failed fetch keeps the notebook that was already
        // shown.
        repository.fetchPage(state.value.debtSortingType, uiState.value.orEmpty())
            .onSuccess { notebook ->
                state.update { DebtNotebookState.copy(it, notebook, 0, null, false, null, null, null, 0x7e) }
            }
    }

    private suspend fun loadCurrency() {
        state.update { DebtNotebookState.copy(it, null, 0, preferences.resolveEntry(), false, null, null, null, 0x7b) }
    }
}
