/*
 * Payment terms, each carrying a fixed integer code: 0 for immediate, 1 for credit.
 */
package app.payment;

public enum PaymentTerms {
    PAYMENT_IMMEDIATELY(0),
    ON_CREDIT(1);

    public final int code;

    private PaymentTerms(int i) {
        this.code = i;
    }
}
