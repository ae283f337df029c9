package app.conversation;

/**
 * An event of the category form.
 */
public interface CategoryFormEvent {
}
