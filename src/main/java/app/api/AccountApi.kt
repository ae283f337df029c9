package app.api

import auth.requests.ModifyPasswordRequest
import auth.requests.RegisterRequest
import auth.requests.ValidateMarketDataRequest
import auth.requests.ValidateOtpRequest

/** The account calls of the server, as AccountApiClient makes them and the app's Koin module names them. */
interface AccountApi {
    suspend fun callPassword(phone: String): Result<Unit>
    suspend fun confirmPhone(request: ValidateOtpRequest): Result<Unit>
    suspend fun checkNewClientData(phone: String, email: String?): Result<Unit>
    suspend fun checkNewMarketData(request: ValidateMarketDataRequest): Result<Unit>
    suspend fun register(request: RegisterRequest): Result<String?>
    suspend fun login(name: String, password: String): Result<String?>
    suspend fun logoutOtherDevices(): Result<String?>
    suspend fun changePassword(request: ModifyPasswordRequest): Result<Unit>
}
