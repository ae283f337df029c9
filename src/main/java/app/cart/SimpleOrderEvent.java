/*
 * Cart events that carry no data, each a shared constant of one class. With no equals override,
 * identity decides equality, so handlers must compare against these constants by reference.
 */
package app.cart;

public final class SimpleOrderEvent implements CartEvent {
    /**
     * Each constant is a separate instance; the implicit public constructor can make more, but
     * they equal none of these.
     */
    public static final SimpleOrderEvent saveProduct = new SimpleOrderEvent();
    public static final SimpleOrderEvent proceedToOrderForm = new SimpleOrderEvent();
    public static final SimpleOrderEvent confirmPrice = new SimpleOrderEvent();
    public static final SimpleOrderEvent confirmAmount = new SimpleOrderEvent();
    public static final SimpleOrderEvent toggleProductDialog = new SimpleOrderEvent();
    public static final SimpleOrderEvent decrementAmount = new SimpleOrderEvent();
    public static final SimpleOrderEvent incrementAmount = new SimpleOrderEvent();
    public static final SimpleOrderEvent resetProductFlag = new SimpleOrderEvent();
    public static final SimpleOrderEvent dismissProductDialog = new SimpleOrderEvent();
    public static final SimpleOrderEvent openModelScreen = new SimpleOrderEvent();
    public static final SimpleOrderEvent togglePriceDialog = new SimpleOrderEvent();
    public static final SimpleOrderEvent toggleAmountDialog = new SimpleOrderEvent();
    public static final SimpleOrderEvent dismissDuplicateWarning = new SimpleOrderEvent();
}
