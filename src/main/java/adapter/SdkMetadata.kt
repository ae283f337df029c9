package adapter

import authorization.AuthorizationStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * The authorization status that the server's answers report: the HTTP client's response handler
 * hands each status in, and the session view model observes them to move the navigation.
 */
class SdkMetadata {
    private val statuses = MutableSharedFlow<AuthorizationStatus?>(extraBufferCapacity = 1)

    /** When the session was last told the user is signed in here (a sign-in, or a conflict's retry that signed the other devices out). */
    @Volatile var authorizedAt = 0L
        private set

    /** Hands [status] on; a refusal of a request sent ([sentAt]) before the latest sign-in is an answer to the state that it ended, and goes no further. */
    suspend fun handle(status: AuthorizationStatus, sentAt: Long = Long.MAX_VALUE) {
        if (status == AuthorizationStatus.Authorized) authorizedAt = System.currentTimeMillis() else if (sentAt < authorizedAt) return
        statuses.emit(status)
    }

    /**
     * A fresh activity starts at the orders list, whatever status moved an earlier one: the next status is handed on
     * even if it repeats that one.
     */
    fun restart() {
        statuses.tryEmit(null)
    }

    /** Each change of status: the answers of one start's requests report one status, not one each. */
    fun observe(): Flow<AuthorizationStatus> = statuses.distinctUntilChanged().filterNotNull()
}
