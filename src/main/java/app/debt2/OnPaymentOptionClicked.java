package app.debt2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h4_2;

import app.util.SharedUtils2;

import q.u_2;

public final class OnPaymentOptionClicked implements CalbeBexEvent {
    public final int paymentOption;

    public OnPaymentOptionClicked(int paymentOption) {
        SharedUtils2.checkNotNullMessage(paymentOption, "paymentOption");
        this.paymentOption = paymentOption;
    }

    /**
     * Equality compares the int option, so hashCode must give equal results for equal options.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnPaymentOptionClicked) && this.paymentOption == ((OnPaymentOptionClicked) obj).paymentOption;
    }

    public int hashCode() {
        return u_2.f(this.paymentOption);
    }

    public String toString() {
        return "OnPaymentOptionClicked(paymentOption=" + h4_2.y(this.paymentOption) + ")";
    }
}
