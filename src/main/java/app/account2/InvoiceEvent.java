package app.account2;

/**
 * An event of the invoice screen, handed to InvoiceViewModel.
 */
public interface InvoiceEvent {
}
