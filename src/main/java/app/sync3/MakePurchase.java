/*
 * Purchase action that asks to buy one Qonversion product. Equality and hash code depend only on
 * that product, so two actions for the same product compare equal.
 */
package app.sync3;

import com.qonversion.android.sdk.dto.products.QProduct;

import kotlin.jvm.internal.Intrinsics;

public final class MakePurchase implements PurchaseAction {
    public final QProduct product;

    public MakePurchase(QProduct qProduct) {
        this.product = qProduct;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof MakePurchase) && Intrinsics.areEqual(this.product, ((MakePurchase) obj).product);
    }

    public final int hashCode() {
        return this.product.hashCode();
    }

    public final String toString() {
        return "MakePurchase(product=" + this.product + ")";
    }
}
