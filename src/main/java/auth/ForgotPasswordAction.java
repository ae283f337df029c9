package auth;

/**
 * An action of the forgotten-password screen, handed to ForgotPasswordViewModel.
 */
public interface ForgotPasswordAction {
}
