/*
 * Supplies seventeen argument-free product-list intents as shared instances of one class, so a
 * handler tells them apart only by which static constant it receives.
 */
package app.product3;

// Intents without arguments; each instance is a separate value compared by identity.
public final class ProductListNoArgIntent implements ProductListIntent {
    /**
     * Object.equals and hashCode are not overridden, so matching must use the same constant, as in
     * intent == ProductListNoArgIntent.THIRD_INSTANCE; a value that is equal in content but is a
     * different object matches none of them.
     */
    public static final app.product3.ProductListNoArgIntent INSTANCE = new app.product3.ProductListNoArgIntent();
    /**
     * The field names give only an order, so the meaning of each constant lives in the code that
     * checks for it; renaming one means updating every reference by name.
     */
    public static final app.product3.ProductListNoArgIntent SECOND_INSTANCE = new app.product3.ProductListNoArgIntent();
    public static final app.product3.ProductListNoArgIntent THIRD_INSTANCE = new app.product3.ProductListNoArgIntent();
    public static final app.product3.ProductListNoArgIntent FOURTH_INSTANCE = new app.product3.ProductListNoArgIntent();
    public static final app.product3.ProductListNoArgIntent FIFTH_INSTANCE = new app.product3.ProductListNoArgIntent();
    public static final app.product3.ProductListNoArgIntent SIXTH_INSTANCE = new app.product3.ProductListNoArgIntent();
    public static final app.product3.ProductListNoArgIntent SEVENTH_INSTANCE = new app.product3.ProductListNoArgIntent();
    public static final app.product3.ProductListNoArgIntent EIGHTH_INSTANCE = new app.product3.ProductListNoArgIntent();
    public static final app.product3.ProductListNoArgIntent NINTH_INSTANCE = new app.product3.ProductListNoArgIntent();
    public static final app.product3.ProductListNoArgIntent TENTH_INSTANCE = new app.product3.ProductListNoArgIntent();
    public static final app.product3.ProductListNoArgIntent ELEVENTH_INSTANCE = new app.product3.ProductListNoArgIntent();
    public static final app.product3.ProductListNoArgIntent TWELFTH_INSTANCE = new app.product3.ProductListNoArgIntent();
    public static final app.product3.ProductListNoArgIntent THIRTEENTH_INSTANCE = new app.product3.ProductListNoArgIntent();
    public static final app.product3.ProductListNoArgIntent FOURTEENTH_INSTANCE = new app.product3.ProductListNoArgIntent();
    public static final app.product3.ProductListNoArgIntent FIFTEENTH_INSTANCE = new app.product3.ProductListNoArgIntent();
    public static final app.product3.ProductListNoArgIntent SIXTEENTH_INSTANCE = new app.product3.ProductListNoArgIntent();
    public static final app.product3.ProductListNoArgIntent SEVENTEENTH_INSTANCE = new app.product3.ProductListNoArgIntent();

    /**
     * The constructor is public, so further instances can be made; each one is unequal to every
     * constant and to every other instance, and toString falls back to Object's class-and-hash
     * form.
     */
    public ProductListNoArgIntent() {
    }
}
