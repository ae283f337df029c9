/*
 * Signs the user in with the phone number and password held in the host's state. It first updates
 * the state to mark the start of the attempt. On success it sends LoginSuccess and may notify the
 * repository; on failure it writes a general message and per-field errors. A final state update
 * runs after either outcome.
 */
package app.login

import app.flow6.fieldError
import app.flow6.toUiError
import kotlinx.coroutines.flow.update

class LoginSubmitter(private val host: LoginViewModel) {

    suspend fun submit() {
        host.state.update { LoginState.`copy$default`(it, true, null, null, null, null, null, null, null, 254) }
        // A null countryPhoneCode adds an empty string, so the name is then just phoneNumber.
        val name = host.state.value.countryPhoneCode.orEmpty() + host.state.value.phoneNumber

        val password = host.state.value.password
        host.loginRepository.login(name, password)
            .onSuccess { token ->
                host.events.send(
                    LoginSuccess(name)
                )
                // Then the session is told, which leaves the sign-in (and this view model) behind.
                if (token != null) host.loginRepository.onAuthorized()
            }
            .onFailure { throwable ->
                val message = throwable.toUiError()

                // toUiError gives the general message, while fieldError takes the errors for the
                // name and password fields from the same throwable.
                host.state.update {
                    LoginState.`copy$default`(it, false, null, null, message, null,
                        fieldError("name", throwable), null, fieldError("password", throwable), 87)
                }
            }
            .also {
                // also runs after both branches, so this update follows the failure update as
                // well.
                host.state.update {
                    LoginState.`copy$default`(it, false, null, null, null, null, null, null, null, 254)
                }
            }
    }
}
