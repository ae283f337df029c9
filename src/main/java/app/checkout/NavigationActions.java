/*
 * Three shared navigation effects with no arguments, such as back, which is sent on goBack. With
 * no equals defined, they compare by identity.
 */
package app.checkout;

public final class NavigationActions implements BarcodeEffect {
    public static final NavigationActions back = new NavigationActions();
    public static final NavigationActions done = new NavigationActions();
    public static final NavigationActions dismiss = new NavigationActions();
}
