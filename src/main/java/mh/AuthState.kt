package mh

/**
 * Where the sign-in flow's start sends the user: the onboarding's view model sends one of
 * [AuthStates] on its event flow, and `app.support2.AuthNavigationEffect` opens its screen.
 */
interface AuthState

/** The values of [AuthState] that `AuthNavigationEffect` compares against. */
enum class AuthStates : AuthState {
    CHANGE_LANGUAGE,
    LOGIN,
    REGISTRATION,
}
