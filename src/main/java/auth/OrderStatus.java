package auth;

/**
 * A one-off event of the forgotten-password screen (dismiss the dialog, password reset done),
 * under the name its implementers give it.
 */
public interface OrderStatus {
}
