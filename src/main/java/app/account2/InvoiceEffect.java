package app.account2;

/**
 * A one-off effect of the invoice screen.
 */
public interface InvoiceEffect {
}
