/*
 * Three shared notebook events with no fields, told apart only by reference identity.
 */
package app.expenses2;

public final class NoArgEvents implements NotebookEvent {
    public static final NoArgEvents first = new NoArgEvents();
    public static final NoArgEvents second = new NoArgEvents();
    public static final NoArgEvents third = new NoArgEvents();
}
