/*
 * Gives callers one entry point to an account API client and to stored auth components. Most
 * methods forward a single call to the API under a different name. The last two read or save
 * stored values on Dispatchers.IO.
 */
package app.remote

import app.api.AccountApiClient
import app.auth.AuthComponents
import app.auth.ReadPhoneLambda
import app.auth.SaveCredentialsLambda
import auth.requests.ValidateMarketDataRequest
import auth.requests.RegisterRequest
import auth.requests.ModifyPasswordRequest
import auth.requests.ValidateOtpRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Results and exceptions from remote pass through unchanged.
 */
class RemoteDataSource(
    private val remote: AccountApiClient,
    private val store: AuthComponents,
) {
    /**
     * lookup forwards to login, query to checkNewClientData and publish to checkNewMarketData;
     * storeItem confirms the phone and removeItem requests a password call.
     */
    suspend fun lookup(a: String, b: String): Result<Any?> = remote.login(a, b)
    suspend fun push(request: RegisterRequest): Result<Any?> = remote.register(request)
    suspend fun query(a: String, b: String): Result<Any?> = remote.checkNewClientData(a, b)
    suspend fun publish(status: ValidateMarketDataRequest): Result<Any?> = remote.checkNewMarketData(status)
    suspend fun storeItem(request: ValidateOtpRequest): Result<Any?> = remote.confirmPhone(request)
    suspend fun removeItem(phoneNumber: String): Result<Any?> = remote.callPassword(phoneNumber)
    suspend fun refresh() = remote.logoutOtherDevices()
    suspend fun fetchBatch(metadata: ModifyPasswordRequest) = remote.changePassword(metadata)
    /**
     * Reads the stored phone on the IO dispatcher and casts the result to String?, so a non-null
     * value of another type throws ClassCastException.
     */
    suspend fun flush() = withContext(
        Dispatchers.IO,
    ) { ReadPhoneLambda(store, null).invokeSuspend(Unit) as String? }

    suspend fun submitPair(
        a: String,
        b: String,
    ) {
        // Saves a and b as credentials on IO; the call returns only after the save block has
        // finished.
        withContext(
            Dispatchers.IO,
        ) { SaveCredentialsLambda(store, a, b, null).invokeSuspend(Unit) }
    }
}
