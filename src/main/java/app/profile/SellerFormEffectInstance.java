/*
 * Single shared SellerFormEffect with no data. Use INSTANCE, since equality is by identity.
 */
package app.profile;

public final class SellerFormEffectInstance implements SellerFormEffect {
    public static final SellerFormEffectInstance INSTANCE = new SellerFormEffectInstance();
}
