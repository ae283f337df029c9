/*
 * Fixed payload-free events for SellersViewModel.onEvent, which matches them with equality.
 * Because equals is not overridden here, equality means identity, so only these exact instances
 * reach their branches.
 */
package app.sync3;

public final class SellersEventConstants implements SellersEvent {
    public static final SellersEventConstants restorePurchases = new SellersEventConstants();
    public static final SellersEventConstants purchase = new SellersEventConstants();
    public static final SellersEventConstants dismissLoading = new SellersEventConstants();
    public static final SellersEventConstants purchaseFailed = new SellersEventConstants();
    public static final SellersEventConstants purchaseSucceeded = new SellersEventConstants();
    public static final SellersEventConstants toggleNetworkError = new SellersEventConstants();
}
