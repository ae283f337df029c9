/*
 * Order-form events that carry no data, each one a shared constant. The class does not override
 * equals or hashCode, so these constants are told apart only by reference.
 */
package checkout;

public final class SimpleOrderFormEvent implements OrderFormEvent {
    /**
     * Handlers must compare against these exact seventeen instances. A newly constructed
     * SimpleOrderFormEvent would equal none of them, because the class declares no constructor, so
     * the public default constructor stays available.
     */
    public static final SimpleOrderFormEvent SUBMIT_CLICKED = new SimpleOrderFormEvent();
    public static final SimpleOrderFormEvent PREVIEW_CLICKED = new SimpleOrderFormEvent();
    public static final SimpleOrderFormEvent CUSTOMERS_DROP_DOWN_DISMISS_REQUEST = new SimpleOrderFormEvent();
    public static final SimpleOrderFormEvent DISCOUNT_TYPE_CLICKED = new SimpleOrderFormEvent();
    public static final SimpleOrderFormEvent FORM_CHANGED = new SimpleOrderFormEvent();
    public static final SimpleOrderFormEvent RESTORE_FORM_CLICKED = new SimpleOrderFormEvent();
    public static final SimpleOrderFormEvent CLEAR_DEBT_CLICKED = new SimpleOrderFormEvent();
    public static final SimpleOrderFormEvent BACK_CLICKED = new SimpleOrderFormEvent();
    public static final SimpleOrderFormEvent EXIT_DIALOG_DISMISSED = new SimpleOrderFormEvent();
    public static final SimpleOrderFormEvent CREATE_CUSTOMER_CLICKED = new SimpleOrderFormEvent();
    public static final SimpleOrderFormEvent EXIT_CONFIRMED = new SimpleOrderFormEvent();
    public static final SimpleOrderFormEvent SAVE_CLICKED = new SimpleOrderFormEvent();
    public static final SimpleOrderFormEvent RECALCULATE_DIALOG_TOGGLED = new SimpleOrderFormEvent();
    public static final SimpleOrderFormEvent DUPLICATE_PRODUCT_DIALOG_DISMISSED = new SimpleOrderFormEvent();
    public static final SimpleOrderFormEvent DONE_CLICKED = new SimpleOrderFormEvent();
    public static final SimpleOrderFormEvent DISMISSED = new SimpleOrderFormEvent();
    public static final SimpleOrderFormEvent ORDER_CLICKED = new SimpleOrderFormEvent();
}
