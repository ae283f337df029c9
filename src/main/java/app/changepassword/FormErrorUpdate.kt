/*
 * Runs one password change through the view model's repository. It reads the password and
 * confirmation from stateFlow, awaits the repository's Result, and updates state before the call,
 * on success, on failure and at the end.
 */
package app.changepassword

import app.flow6.fieldError
import app.flow6.toUiError
import kotlinx.coroutines.flow.update

class FormErrorUpdate(private val viewModel: ChangePasswordViewModel) {
    suspend operator fun invoke() {
        viewModel.state.update {
            ChangePasswordState.copy(it, true, null, null, null, null, null, false, 126)
        }

        val password = viewModel.stateFlow.value.password
        val passwordConfirmation = viewModel.stateFlow.value.passwordConfirmation

        val result = viewModel.repository.changePassword(
            password = password,
            passwordConfirmation = passwordConfirmation
        )

        if (result.isSuccess) {
            viewModel.state.update {
                ChangePasswordState.copy(it, false, null, null, null, null, null, true, 63)
            }
        }

        // On failure, the same throwable fills the password and password_confirmation field errors
        // and the general error from toUiError.
        result.exceptionOrNull()?.let { throwable ->
            viewModel.state.update {
                ChangePasswordState.copy(it, false, null, fieldError("password", throwable), null,
                    fieldError("password_confirmation", throwable), throwable.toUiError(), false, 75)
            }
        }

        // Runs after either outcome because changePassword returns a Result.
        viewModel.state.update {
            ChangePasswordState.copy(it, false, null, null, null, null, null, false, 126)
        }
    }
}
