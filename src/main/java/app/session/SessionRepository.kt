package app.session

/** The signed-in user's session as the session view model reads it. */
interface SessionRepository {
    suspend fun isSignedIn(): Boolean

    suspend fun loadPhoneNumber(): String?
}
