/*
 * Three stateless event instances. With no equals override, a handler can tell them apart only by
 * reference.
 */
package app.changepassword;

public final class PasswordDismissal implements PasswordEvent {
    public static final PasswordDismissal continueClicked = new PasswordDismissal();
    public static final PasswordDismissal first = new PasswordDismissal();
    public static final PasswordDismissal second = new PasswordDismissal();
}
