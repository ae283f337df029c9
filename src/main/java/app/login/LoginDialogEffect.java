/*
 * Shared one-off dialog effects that the login view model submits; they carry no data and compare
 * by identity.
 */
package app.login;

public final class LoginDialogEffect implements LoginEffect {

    public static final LoginDialogEffect hideLoading = new LoginDialogEffect();
    public static final LoginDialogEffect showError = new LoginDialogEffect();
    public static final LoginDialogEffect showLoading = new LoginDialogEffect();
}
