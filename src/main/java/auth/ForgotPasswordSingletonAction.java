/*
 * Two stateless forgot-password actions, Dismiss and Cancel, told apart only by object identity.
 */
package auth;

public final class ForgotPasswordSingletonAction implements ForgotPasswordAction {
    public static final ForgotPasswordSingletonAction Dismiss = new ForgotPasswordSingletonAction();
    public static final ForgotPasswordSingletonAction Cancel = new ForgotPasswordSingletonAction();
}
