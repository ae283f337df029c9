/*
 * Three fixed event instances with no data. Nothing overrides equals, so each one matches only
 * itself and callers tell them apart by reference.
 */
package app.conversation;

public final class CategoryFormSingletonEvents implements CategoryFormEvent {
    public static final CategoryFormSingletonEvents first = new CategoryFormSingletonEvents();
    public static final CategoryFormSingletonEvents second = new CategoryFormSingletonEvents();
    public static final CategoryFormSingletonEvents third = new CategoryFormSingletonEvents();
}
