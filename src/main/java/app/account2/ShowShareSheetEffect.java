/*
 * Single shared effect asking the view to open a share sheet, submitted when shareInvoice arrives.
 */
package app.account2;

public final class ShowShareSheetEffect implements InvoiceEffect {

    public static final ShowShareSheetEffect INSTANCE = new ShowShareSheetEffect();
}
