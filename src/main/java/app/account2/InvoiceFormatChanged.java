/*
 * Event carrying the invoice format the user picked; InvoiceViewModel.onEvent writes it into the
 * screen state.
 */
package app.account2;

import invoice.InvoiceFormat;

public final class InvoiceFormatChanged implements InvoiceEvent {

    public final InvoiceFormat invoiceFormat;

    public InvoiceFormatChanged(InvoiceFormat invoiceFormat) {
        this.invoiceFormat = invoiceFormat;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InvoiceFormatChanged)) return false;
        InvoiceFormatChanged invoiceFormatChanged = (InvoiceFormatChanged) other;
        // Formats are compared by reference, so two events are equal only when they hold the same
        // format object.
        return this.invoiceFormat == invoiceFormatChanged.invoiceFormat;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.invoiceFormat.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // The label reads OnInvoiceFormatChanged, not the class name, so search logs for that
        // text.
        return "OnInvoiceFormatChanged(invoiceFormat=" + this.invoiceFormat + ")";
    }
}
