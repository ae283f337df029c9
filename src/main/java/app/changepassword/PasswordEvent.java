package app.changepassword;

/**
 * An event of the change-password form.
 */
public interface PasswordEvent {
}
