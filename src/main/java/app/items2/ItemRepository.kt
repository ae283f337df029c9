package app.items2

import app.api.AccountApi
import auth.requests.ModifyPasswordRequest

/** The account repository of the sign-in and password screens: each call goes to the server through [api]. */
class ItemRepository(private val api: AccountApi) {
    suspend fun changePassword(password: String, passwordConfirmation: String): Result<Unit> =
        api.changePassword(ModifyPasswordRequest(password, passwordConfirmation))

    suspend fun login(name: String, password: String): Result<String?> = api.login(name, password)
}
