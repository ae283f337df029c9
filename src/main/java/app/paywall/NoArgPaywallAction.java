/*
 * Seven shared instances of one class with no fields. Since equals is not overridden, each
 * instance equals only itself, so the instances are told apart by reference.
 */
package app.paywall;

public final class NoArgPaywallAction implements PaywallAction
{
    public static final NoArgPaywallAction primaryAction = new NoArgPaywallAction();
    public static final NoArgPaywallAction secondaryAction = new NoArgPaywallAction();
    public static final NoArgPaywallAction tertiaryAction = new NoArgPaywallAction();
    public static final NoArgPaywallAction quaternaryAction = new NoArgPaywallAction();
    public static final NoArgPaywallAction quinaryAction = new NoArgPaywallAction();
    public static final NoArgPaywallAction senaryAction = new NoArgPaywallAction();
    public static final NoArgPaywallAction septenaryAction = new NoArgPaywallAction();
}
