/*
 * Nine shared ProductEvent instances with no fields and no equals override, so each is distinct
 * only by reference. Handlers must compare against these exact objects.
 */
package app.product2;

public final class SimpleProductEvents implements ProductEvent {

    /**
     * Each static final instance is created once, when the class initializes.
     */
    public static final SimpleProductEvents first = new SimpleProductEvents();
    public static final SimpleProductEvents second = new SimpleProductEvents();
    public static final SimpleProductEvents third = new SimpleProductEvents();
    public static final SimpleProductEvents fourth = new SimpleProductEvents();
    public static final SimpleProductEvents fifth = new SimpleProductEvents();
    public static final SimpleProductEvents sixth = new SimpleProductEvents();
    public static final SimpleProductEvents seventh = new SimpleProductEvents();
    public static final SimpleProductEvents eighth = new SimpleProductEvents();
    public static final SimpleProductEvents ninth = new SimpleProductEvents();
}
