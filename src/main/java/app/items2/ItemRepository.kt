package app.items2

import adapter.SdkMetadata
import app.api.AccountApi
import app.remote.RemoteDataSource
import app.storage.SharedPrefsStorage
import authorization.AuthorizationStatus
import auth.requests.ModifyPasswordRequest
import auth.requests.RegisterRequest
import auth.requests.ValidateOtpRequest
import auth.requests.ValidateMarketDataRequest
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The account repository of the sign-in and password screens: each call goes to the server through [api]. */
class ItemRepository(private val api: AccountApi) : KoinComponent {
    private val storage: SharedPrefsStorage by inject()
    private val statuses: SdkMetadata by inject()
    private val remote: RemoteDataSource by inject()

    /**
     * The sign-out that a 401 from the server (and the menu's log out) calls for: the stored token is dropped
     * (requests go without it) and the session is told it is signed out, so that it opens the sign-in. A 401 of a
     * request sent ([sentAt]) before the latest sign-in answers the state that it ended, and keeps the new token.
     */
    suspend fun onUnauthorized(sentAt: Long = Long.MAX_VALUE) {
        if (sentAt < statuses.authorizedAt) return
        storage.remove("bearer_token")
        statuses.handle(AuthorizationStatus.Unauthorized)
    }

    /**
     * The account conflict's retry: the account's other devices are signed out on the server ([RemoteDataSource.refresh]),
     * and once they are, the session is told the user is signed in here, so it opens the app again.
     */
    suspend fun refresh() = remote.refresh().onSuccess { onAuthorized() }

    /** A sign-in's or a new account's: the session is told the user is signed in, so it opens the app. */
    suspend fun onAuthorized() = statuses.handle(AuthorizationStatus.Authorized)

    /** The phone of the signed-in user, kept on this device (the editor of an order's history). */
    suspend fun fetchEditorPhone(): String? = remote.flush()

    suspend fun changePassword(password: String, passwordConfirmation: String): Result<Unit> =
        api.changePassword(ModifyPasswordRequest(password, passwordConfirmation))

    /**
     * The sign-in, through [remote]: on the server's token, the token and the phone (the login
     * name) are kept on this device, so later requests carry it; the sign-in then tells the session
     * through [onAuthorized], once its success event is handed on (as the registration does).
     */
    suspend fun login(name: String, password: String): Result<String?> =
        remote.lookup(name, password).map { it as String? }.onSuccess { token -> if (token != null) remote.submitPair(token, name) }

    /** The forgotten password: a code is sent to the phone, and the code is checked. */
    suspend fun requestCode(phone: String): Result<Unit> = api.callPassword(phone)

    suspend fun verifyCode(request: ValidateOtpRequest): Result<Unit> = api.confirmPhone(request)

    /** Registration, step by step: is the phone (and email) free, is the market valid, then the account itself. */
    suspend fun registerContact(phone: String, email: String?): Result<Unit> = api.checkNewClientData(phone, email)

    suspend fun registerMarket(request: ValidateMarketDataRequest): Result<Unit> = api.checkNewMarketData(request)

    /**
     * The account itself: the server's token and the phone are kept on this device, as by [login];
     * the registration then tells the session through [onAuthorized], once its success event is handed on.
     */
    suspend fun registerPassword(request: RegisterRequest): Result<String?> =
        api.register(request).onSuccess { token -> if (token != null) remote.submitPair(token, request.phone) }
}
