package app.profile

import app.flow6.fieldError
import app.flow6.toUiError
import app.sellers.update.RegisterSellerRequest
import app.sellers.update.SellerType
import app.sellers.update.UpdateSellerRequest
import app.sellers.update.UpdateSellersPasswordRequest
import kotlinx.coroutines.flow.update

/**
 * Отправляет форму профиля продавца:
 *  - `sellerId == null` → [RegisterSellerRequest] (телефон с кодом страны, пароль и подтверждение);
 *  - оба поля пароля заполнены → [UpdateSellersPasswordRequest];
 *  - иначе → [UpdateSellerRequest] без пароля.
 * Пустой email уходит как `null`; права отправляются только для типа SALESMAN.
 *
 * Успех: запускается [launchRefresh]. Ошибка: в `events` уходит [SubmitFailedEffect], а ошибки полей
 * переносятся в состояние. В конце `isLoading` сбрасывается.
 */
internal suspend fun ProfileStore.submitFormCoroutine() {
    // isLoading is raised before the request and cleared only after the result has been handled.
    state.update { it.copy(isLoading = true) }
    val id = sellerId
    // The form is read once here, so edits made while the request runs are not sent.
    val f = selection.value

    // Отмеченные права только у salesman, иначе null; пустой email → null.
    val email = f.email.takeIf { it.isNotEmpty() }
    val rights = if (f.sellerType == SellerType.SALESMAN) f.checkedValues else null

    // Only registration adds the country code to the phone; both update requests send the phone as
    // entered.
    val result = if (id == null) {
        repository.createSeller(
            RegisterSellerRequest(
                email,
                f.countryPhoneCode.orEmpty() + f.phone,
                f.password,
                f.passwordConfirmation,
                f.sellerType,
                rights,
            ),
        )
    } else if (f.password.isNotEmpty() && f.passwordConfirmation.isNotEmpty()) {
        // Смена пароля вместе с данными профиля.
        repository.updateSellerPassword(
            UpdateSellersPasswordRequest(
                id,
                f.email.takeIf { it.isNotEmpty() },
                f.phone,
                f.password,
                f.passwordConfirmation,
                f.sellerType,
                rights,
            ),
        )
    } else {
        // Пароль не заполнен — обновляются только данные профиля.
        repository.updateSeller(
            UpdateSellerRequest(
                id,
                f.email.takeIf { it.isNotEmpty() },
                f.phone,
                f.sellerType,
                rights,
                null,
            ),
        )
    }

    // The refresh is launched before isLoading is cleared below.
    result.onSuccess {
        launchRefresh()
    }.onFailure { e ->
        events.send(SellerFormEffectInstance.INSTANCE)
        // Ошибка по правам, а без неё — общее сообщение об ошибке.
        state.update {
            // All field errors are written in one update, so the state never holds only some of
            // them.
            it.copy(
                phoneError = fieldError("phone", e),
                passwordError = fieldError("password", e),
                passwordConfirmationError = fieldError("password_confirmation", e),
                emailError = fieldError("email", e),
                errorAlertDialogMessage = fieldError("rights", e) ?: e.toUiError(),
            )
        }
    }
    state.update { it.copy(isLoading = false) }
}
