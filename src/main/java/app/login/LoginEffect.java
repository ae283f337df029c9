package app.login;

/**
 * A one-off effect the sign-in screen reacts to.
 */
public interface LoginEffect {
}
