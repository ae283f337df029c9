/*
 * Data-less singleton event; the view model answers it by launching its coroutines.
 */
package app.customer;

public final class InitCustomerScreen implements CustomerEvent {
    public static final InitCustomerScreen INSTANCE = new InitCustomerScreen();
}
