package app.paywall;

/**
 * The paywall's commands without arguments, compared by identity: the tapped plan is already the
 * active one, and the two commands of the screen's primary and secondary buttons.
 */
public final class ProductsCommand implements PaywallCommand {
    public static final ProductsCommand alreadyActive = new ProductsCommand();
    public static final ProductsCommand primary = new ProductsCommand();
    public static final ProductsCommand secondary = new ProductsCommand();
}
