package app.profile;

/**
 * A one-off effect of the seller form.
 */
public interface SellerFormEffect {
}
