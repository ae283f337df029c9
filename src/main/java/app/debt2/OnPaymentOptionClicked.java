/*
 * Carries the chosen payment option as an int. It keeps the same nonzero rule as CalbeBexState, so
 * an event built here can be copied into the state without tripping that check.
 */
package app.debt2;


public final class OnPaymentOptionClicked implements CalbeBexEvent {
    public final int paymentOption;

    public OnPaymentOptionClicked(int paymentOption) {
        // A 0 option raises a NullPointerException at construction.
        if (paymentOption == 0) throw new NullPointerException("Parameter specified as non-null is null: paymentOption");
        this.paymentOption = paymentOption;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnPaymentOptionClicked) && this.paymentOption == ((OnPaymentOptionClicked) obj).paymentOption;
    }

    public int hashCode() {
        return Integer.hashCode(this.paymentOption);
    }

    public String toString() {
        return "OnPaymentOptionClicked(paymentOption=" + this.paymentOption + ")";
    }
}
