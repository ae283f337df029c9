/*
 * A single shared notebook event with no fields; it is compared by identity.
 */
package app.expenses2;

public final class OnSubmitEvent implements NotebookEvent {
    public static final OnSubmitEvent instance = new OnSubmitEvent();
}
