package app.remote

import app.api.AccountApiClient
import app.auth.AuthComponents
import app.auth.LocalStore
import app.auth.ReadPhoneLambda
import app.auth.SaveCredentialsLambda
import auth.requests.OrderStatus
import auth.requests.RegisterRequest
import auth.requests.SdkMetadata
import auth.requests.ValidateOtpRequest
import app.util.xa_2
import x00.k0_2

/**
 * Results and exceptions from remote pass through unchanged. Methods touching store cast it to
 * LocalStore.
 */
internal class RemoteDataSource(
    private val remote: AccountApiClient,
    private val store: AuthComponents,
) {
    suspend fun lookup(a: String, b: String): Result<Any?> = remote.login(a, b)
    suspend fun push(request: RegisterRequest): Result<Any?> = remote.register(request)
    suspend fun query(a: String, b: String): Result<Any?> = remote.checkNewClientData(a, b)
    suspend fun publish(status: OrderStatus): Result<Any?> = remote.checkNewMarketData(status)
    suspend fun storeItem(request: ValidateOtpRequest): Result<Any?> = remote.confirmPhone(request)
    suspend fun removeItem(phoneNumber: String): Result<Any?> = remote.callPassword(phoneNumber)
    suspend fun refresh() = remote.logoutOtherDevices()
    suspend fun fetchBatch(metadata: SdkMetadata) = remote.changePassword(metadata)
    /**
     * Throws ClassCastException when store is not a LocalStore. The same cast applies in
     * submitPair.
     */
    suspend fun flush() = xa_2.E(
        k0_2.c,
        ReadPhoneLambda(store as LocalStore, null)
    )

    /**
     * a and b go to SaveCredentialsLambda in this order, so swapping arguments swaps what is
     * saved.
     */
    suspend fun submitPair(
        a: String,
        b: String,
    ) {
        xa_2.E(
            k0_2.c,
            SaveCredentialsLambda(store as LocalStore, a, b, null)
        )
    }
}
