package app.login

import app.error.errorMessage
import app.error.fieldError
import kotlinx.coroutines.flow.update

class LoginSubmitter(private val host: LoginViewModel) {

    suspend fun submit() {
        host.mutableState.update { it.copy(isLoading = true) }
        // The login name is the country code followed directly by the phone number.
        val name = host.state.value.countryPhoneCode + host.state.value.phoneNumber

        val password = host.state.value.password
        host.loginRepository.login(name, password)
            .onSuccess {
                host.effects.send(
                    LoginEffect.LoginSuccess(name)
                )
            }
            .onFailure { throwable ->
                val message = throwable.errorMessage()

                host.mutableState.update {
                    it.copy(
                        errorAlertDialogMessage = message,
                        phoneNumberError = fieldError("name", throwable),
                        passwordError = fieldError("password", throwable)
                    )
                }
            }
            .also {
                // Runs after both branches, so loading is cleared on success and failure alike.
                host.mutableState.update {
                    it.copy(isLoading = false)
                }
            }
    }
}
