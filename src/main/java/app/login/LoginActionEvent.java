/*
 * Login actions that carry no data, as shared singletons. There is no equals override, so
 * LoginViewModel.onEvent matches each one only by identity and a newly built instance never
 * matches.
 */
package app.login;

public final class LoginActionEvent implements LoginEvent {

    public static final LoginActionEvent goBack = new LoginActionEvent();

    public static final LoginActionEvent dismissError = new LoginActionEvent();

    public static final LoginActionEvent validateAndLogin = new LoginActionEvent();

    public static final LoginActionEvent showCountryPicker = new LoginActionEvent();

    public static final LoginActionEvent showPasswordField = new LoginActionEvent();

    public static final LoginActionEvent submitLogin = new LoginActionEvent();
}
