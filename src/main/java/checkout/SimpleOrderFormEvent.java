package checkout;

/**
 * These constants carry no state and do not override equals, so they differ only by reference and
 * must be compared with ==. A new instance would equal none of them.
 */
public final class SimpleOrderFormEvent implements OrderFormEvent {
    public static final SimpleOrderFormEvent event01 = new SimpleOrderFormEvent();
    public static final SimpleOrderFormEvent event02 = new SimpleOrderFormEvent();
    public static final SimpleOrderFormEvent event03 = new SimpleOrderFormEvent();
    public static final SimpleOrderFormEvent event04 = new SimpleOrderFormEvent();
    public static final SimpleOrderFormEvent event05 = new SimpleOrderFormEvent();
    public static final SimpleOrderFormEvent event06 = new SimpleOrderFormEvent();
    public static final SimpleOrderFormEvent event07 = new SimpleOrderFormEvent();
    public static final SimpleOrderFormEvent event08 = new SimpleOrderFormEvent();
    public static final SimpleOrderFormEvent event09 = new SimpleOrderFormEvent();
    public static final SimpleOrderFormEvent event10 = new SimpleOrderFormEvent();
    public static final SimpleOrderFormEvent event11 = new SimpleOrderFormEvent();
    public static final SimpleOrderFormEvent event12 = new SimpleOrderFormEvent();
    public static final SimpleOrderFormEvent event13 = new SimpleOrderFormEvent();
    public static final SimpleOrderFormEvent event14 = new SimpleOrderFormEvent();
    public static final SimpleOrderFormEvent event15 = new SimpleOrderFormEvent();
    public static final SimpleOrderFormEvent event16 = new SimpleOrderFormEvent();
    public static final SimpleOrderFormEvent event17 = new SimpleOrderFormEvent();
}
