/*
 * Awaits the sign-in flag, then launches four coroutines so the two long-running collectors block
 * neither each other nor the rest.
 */
package app.seller.state

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class StartupTask(private val owner: SessionViewModel) {

    suspend operator fun invoke() {

        owner.updateOnlineStatus()

        owner.viewModelScope.launch { LanguageLoader(owner)() }
        owner.viewModelScope.launch { StateUpdater(owner)() }
        owner.viewModelScope.launch { SessionCheckTask(owner)() }
        owner.viewModelScope.launch { LocaleTask(owner)() }

    }

}
