/*
 * Holds the seller's main state and starts the session work: init launches StartupTask, which fans
 * out to the loaders and observers. updateOnlineStatus is the shared step that writes the sign-in
 * flag and, when signed in, launches RefreshTask. StartupTask, ResumeTask and AuthStateCollector
 * all call it.
 */
package app.seller.state

import adapter.SdkMetadata
import app.coroutines.steps.RepositoryFacade
import app.latency.LatencyCheck
import app.locale.LocaleProvider
import app.session.SessionRepository
import app.coroutines2.SettingsGateway
import app.ui.action.ActionListener
import app.flow3.FormViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

class SessionViewModel(
    val session: SessionRepository,
    val prefs: SdkMetadata,
    val api: ActionListener,
    val profile: SettingsGateway,
    val settings: LatencyCheck,
    val analytics: LocaleProvider,
    val ticker: RepositoryFacade
) : FormViewModel<MainState>() {

    init {

        // Launched because StartupTask suspends and init cannot.
        viewModelScope.launch {
            StartupTask(this@SessionViewModel).invoke()
        }

    }

    override fun initialState(): MainState =
        MainState(null, null, true, null, null)

    /**
     * AuthStateCollector cancels and clears this on any status other than Authorized.
     */
    var pollingJob: Job? = null


    suspend fun updateOnlineStatus(){
        val isOnline = session.isSignedIn()

        // Written before RefreshTask launches, so its signed-out check reads this value.
        state.update { MainState.copy(it, isOnline, null, false, null, null, 0x1E) }

        if (isOnline){
            viewModelScope.launch {
                RefreshTask(this@SessionViewModel).invoke()
            }
        }

    }

}
