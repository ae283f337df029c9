/*
 * Four data-free promo events share this one type and are told apart only by which INSTANCE
 * constant is used.
 */
package promo;

public final class PromoCodeActions implements PromoCodesUiEvent {
    /**
     * There is no equals override, so comparison is by identity and each constant only equals
     * itself.
     */
    public static final PromoCodeActions INSTANCE_A = new PromoCodeActions();
    public static final PromoCodeActions INSTANCE_B = new PromoCodeActions();
    public static final PromoCodeActions INSTANCE_C = new PromoCodeActions();
    public static final PromoCodeActions INSTANCE_D = new PromoCodeActions();

    public PromoCodeActions() {
    }
}
