/*
 * Immutable form event that carries the chosen SellerType. equals compares sellerType by
 * reference, not by equals, so two events are equal only when they hold the same SellerType
 * instance. hashCode and toString also use that field.
 */
package app.profile;

import app.sellers.update.SellerType;
import kotlin.jvm.internal.Intrinsics;

public final class OnSellerTypeChanged implements SellerFormEvent {
    public final SellerType sellerType;
    public OnSellerTypeChanged(SellerType sellerType) {
        super();
        // Throws NullPointerException for a null type, so hashCode can dereference sellerType
        // directly.
        Intrinsics.checkNotNullParameter(sellerType, "sellerType");
        this.sellerType = sellerType;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnSellerTypeChanged)) {
            return false;
        }

        OnSellerTypeChanged onTypeChanged =
                (OnSellerTypeChanged) other;

        if (this.sellerType != onTypeChanged.sellerType) {
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        int result = this.sellerType.hashCode();
        return result;
    }
    @Override
    public final String toString() {
        StringBuilder builder =
                new StringBuilder("OnSellerTypeChanged(");

        // Prints OnSellerTypeChanged(sellerType=...) using the type's toString.
        builder.append("sellerType=")
                .append(this.sellerType);

        builder.append(')');
        return builder.toString();
    }
}
