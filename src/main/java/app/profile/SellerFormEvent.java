package app.profile;

/**
 * An event of the seller form.
 */
public interface SellerFormEvent {
}
