/*
 * Immutable cart event carrying the photo URI of the tapped product picture as a String, not a
 * parsed URI object; equality and hash follow the string.
 */
package app.cart;

import kotlin.jvm.internal.Intrinsics;

public final class ProductPhotoClicked implements CartEvent {
    private final String photoUri;

    public ProductPhotoClicked(String photoUri) {
        Intrinsics.checkNotNullParameter(photoUri, "photoUri");
        // Null throws; the URI text is not validated.
        this.photoUri = photoUri;
    }

    public final String component1() {
        return photoUri;
    }

    public final ProductPhotoClicked copy(String photoUri) {
        Intrinsics.checkNotNullParameter(photoUri, "photoUri");
        return new ProductPhotoClicked(photoUri);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductPhotoClicked)) {
            return false;
        }
        ProductPhotoClicked productPhotoClicked = (ProductPhotoClicked) other;
        if (!Intrinsics.areEqual(this.photoUri, productPhotoClicked.photoUri)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Consistent with equals because both use only photoUri.
        return this.photoUri.hashCode();
    }

    public String toString() {
        // Printed as OnProductPhotoClicked(photoUri=...), an On prefix the class name lacks.
        return new StringBuilder("OnProductPhotoClicked(photoUri=").append(this.photoUri).append(")").toString();
    }
}
