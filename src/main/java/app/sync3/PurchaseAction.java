package app.sync3;

/**
 * A purchase that SellersViewModel submits: a first purchase of a product, or a change of plan.
 */
public interface PurchaseAction {
}
