/*
 * Carries a product-list intent asking to edit the product with the given UUID; equality and hash
 * both come from that id alone.
 */
package app.product3;

import java.util.UUID;

public final class EditProductClicked implements ProductListIntent {
    public final UUID productId;

    public EditProductClicked(UUID uuid) {
        this.productId = uuid;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EditProductClicked) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.productId, ((EditProductClicked) obj).productId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The id is dereferenced directly, so hashCode needs a non-null productId even though
        // equals compares through areEqual.
        return this.productId.hashCode();
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("OnEditProductClicked(productId=");
        stringBuilder.append(this.productId);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
