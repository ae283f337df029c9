/*
 * A single shared notebook event with no fields; it is compared by identity.
 */
package app.expenses2;

public final class OnCancelEvent implements NotebookEvent {
    public static final OnCancelEvent instance = new OnCancelEvent();
}
