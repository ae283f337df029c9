package promo;

/**
 * An event of the promo codes screen.
 */
public interface PromoCodesUiEvent {
}
