package app.login;

/**
 * An event of the sign-in screen, handed to LoginViewModel.
 */
public interface LoginEvent {
}
