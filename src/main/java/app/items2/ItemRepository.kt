package app.items2

import app.api.AccountApi
import auth.requests.ModifyPasswordRequest
import auth.requests.RegisterRequest
import auth.requests.ValidateOtpRequest
import auth.requests.ValidateMarketDataRequest

/** The account repository of the sign-in and password screens: each call goes to the server through [api]. */
class ItemRepository(private val api: AccountApi) {
    suspend fun changePassword(password: String, passwordConfirmation: String): Result<Unit> =
        api.changePassword(ModifyPasswordRequest(password, passwordConfirmation))

    suspend fun login(name: String, password: String): Result<String?> = api.login(name, password)

    /** The forgotten password: a code is sent to the phone, and the code is checked. */
    suspend fun requestCode(phone: String): Result<Unit> = api.callPassword(phone)

    suspend fun verifyCode(request: ValidateOtpRequest): Result<Unit> = api.confirmPhone(request)

    /** Registration, step by step: is the phone (and email) free, is the market valid, then the account itself. */
    suspend fun registerContact(phone: String, email: String?): Result<Unit> = api.checkNewClientData(phone, email)

    suspend fun registerMarket(request: ValidateMarketDataRequest): Result<Unit> = api.checkNewMarketData(request)

    suspend fun registerPassword(request: RegisterRequest): Result<String?> = api.register(request)
}
