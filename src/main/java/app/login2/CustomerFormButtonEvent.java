/*
 * Five shared, stateless button-click events exist as constants, one per form button; the class
 * overrides neither equals nor hashCode, so each constant equals only itself and handlers can
 * match them by reference.
 */
package app.login2;

public final class CustomerFormButtonEvent implements CustomerFormEvent {
    public static final CustomerFormButtonEvent backClicked;
    public static final CustomerFormButtonEvent cancelClicked;
    public static final CustomerFormButtonEvent deleteClicked;
    public static final CustomerFormButtonEvent editClicked;
    public static final CustomerFormButtonEvent saveClicked;

    static {
        saveClicked = new CustomerFormButtonEvent();
        cancelClicked = new CustomerFormButtonEvent();
        deleteClicked = new CustomerFormButtonEvent();
        editClicked = new CustomerFormButtonEvent();
        backClicked = new CustomerFormButtonEvent();
    }
}
