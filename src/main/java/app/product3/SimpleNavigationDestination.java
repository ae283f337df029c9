/*
 * Four shared, field-free destinations. The class has no equals override, so each constant is
 * equal only to itself, and callers tell them apart by identity.
 */
package app.product3;

public final class SimpleNavigationDestination implements NavigationDestination {
    public static final SimpleNavigationDestination FIRST = new SimpleNavigationDestination();
    public static final SimpleNavigationDestination SECOND = new SimpleNavigationDestination();
    public static final SimpleNavigationDestination THIRD = new SimpleNavigationDestination();
    public static final SimpleNavigationDestination FOURTH = new SimpleNavigationDestination();
}
