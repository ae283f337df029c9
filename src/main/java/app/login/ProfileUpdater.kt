/*
 * Writes the language resolved through host.analytics into the login state.
 */
package app.login

import kotlinx.coroutines.flow.update

class ProfileUpdater(private val host: LoginViewModel) {

    suspend fun run() {
        host.state.update {
            LoginState.`copy$default`(it, false, null, host.analytics.resolveLanguage(), null, null, null, null, null, 251)
        }
    }
}
