package app.login2;

/**
 * An event of the customer form.
 */
public interface CustomerFormEvent {
}
