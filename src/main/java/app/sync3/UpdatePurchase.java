/*
 * Purchase action that pairs the product to buy, newProduct, with the current product it replaces,
 * oldProduct. SellersViewModel builds one only when its current product's Qonversion ID is among
 * the listed items. Both products take part in equality and their order matters, so swapping them
 * gives an unequal action. The hash is newProduct's hash times 31 plus oldProduct's hash.
 */
package app.sync3;

import com.qonversion.android.sdk.dto.products.QProduct;

import kotlin.jvm.internal.Intrinsics;

public final class UpdatePurchase implements PurchaseAction {
    public final QProduct newProduct;
    public final QProduct oldProduct;

    public UpdatePurchase(QProduct qProduct, QProduct qProduct2) {
        this.newProduct = qProduct;
        this.oldProduct = qProduct2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdatePurchase)) {
            return false;
        }
        UpdatePurchase updatePurchase = (UpdatePurchase) obj;
        return Intrinsics.areEqual(this.newProduct, updatePurchase.newProduct) && Intrinsics.areEqual(this.oldProduct, updatePurchase.oldProduct);
    }

    public final int hashCode() {
        return this.oldProduct.hashCode() + (this.newProduct.hashCode() * 31);
    }

    public final String toString() {
        return "UpdatePurchase(newProduct=" + this.newProduct + ", oldProduct=" + this.oldProduct + ")";
    }
}
