package adapter

import authorization.AuthorizationStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The authorization status that the server's answers report: the HTTP client's response handler
 * hands each status in, and the session view model observes them to move the navigation.
 */
class SdkMetadata {
    private val statuses = MutableSharedFlow<AuthorizationStatus>(extraBufferCapacity = 1)

    suspend fun handle(status: AuthorizationStatus) = statuses.emit(status)

    /** Each change of status: the answers of one start's requests report one status, not one each. */
    fun observe(): Flow<AuthorizationStatus> = statuses.distinctUntilChanged()
}
