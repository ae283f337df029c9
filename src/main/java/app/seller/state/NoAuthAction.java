/*
 * Two shared MainAction instances, initial and reset. equals is not overridden, so they compare by
 * identity.
 */
package app.seller.state;

public final class NoAuthAction implements MainAction {
    public static final NoAuthAction initial = new NoAuthAction();
    public static final NoAuthAction reset = new NoAuthAction();
 
}
