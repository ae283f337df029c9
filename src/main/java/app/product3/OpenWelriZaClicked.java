/*
 * Carries a product-list intent naming one product by UUID for the OpenWelriZa action; equality
 * and hash come from that id alone.
 */
package app.product3;

import java.util.UUID;

public final class OpenWelriZaClicked implements ProductListIntent {
    public final UUID productId;

    public OpenWelriZaClicked(UUID uuid) {
        this.productId = uuid;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OpenWelriZaClicked) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.productId, ((OpenWelriZaClicked) obj).productId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.productId.hashCode();
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The printed label adds an "On" prefix that the class name lacks.
        stringBuilder.append("OnOpenWelriZaClicked(productId=");
        stringBuilder.append(this.productId);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
