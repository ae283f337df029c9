package adapter

import authorization.AuthorizationStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The authorization status that the server's answers report: the HTTP client's response handler
 * hands each status in, and the session view model observes them to move the navigation.
 */
class SdkMetadata {
    private val statuses = MutableSharedFlow<AuthorizationStatus>(extraBufferCapacity = 1)

    suspend fun handle(status: AuthorizationStatus) = statuses.emit(status)

    fun observe(): Flow<AuthorizationStatus> = statuses
}
