package app.login

import kotlinx.coroutines.flow.update

class ProfileUpdater(private val host: LoginViewModel) {

    suspend fun run() {
        host.mutableState.update {
            // The language is resolved inside update, so a retried update resolves it again.
            it.copy(language = host.analytics.resolveLanguage())
        }
    }
}
