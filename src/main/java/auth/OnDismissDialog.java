/*
 * Stateless OrderStatus shared as one static instance; equality is identity.
 */
package auth;

public final class OnDismissDialog implements OrderStatus {
    public static final OnDismissDialog instance = new OnDismissDialog();
}
