/*
 * Invoice screen actions as shared singletons. There is no equals override, so
 * InvoiceViewModel.onEvent matches an action only when it is the very same instance.
 */
package app.account2;

public final class InvoiceActionEvent implements InvoiceEvent {

    public static final InvoiceActionEvent downloadPdf = new InvoiceActionEvent();
    public static final InvoiceActionEvent openOrder = new InvoiceActionEvent();
    public static final InvoiceActionEvent shareInvoice = new InvoiceActionEvent();
    public static final InvoiceActionEvent toggleContactsAndMarketName = new InvoiceActionEvent();
    public static final InvoiceActionEvent toggleOrderStatus = new InvoiceActionEvent();
}
