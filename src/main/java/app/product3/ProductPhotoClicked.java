/*
 * Carries a product-list intent holding the URI string of a clicked product photo; equality and
 * hash both come from that string.
 */
package app.product3;

public final class ProductPhotoClicked implements ProductListIntent {
    public final String photoUri;

    public ProductPhotoClicked(String str) {
        this.photoUri = str;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProductPhotoClicked) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.photoUri, ((ProductPhotoClicked) obj).photoUri)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashes photoUri directly, so it needs a non-null URI, whereas equals accepts null
        // through areEqual.
        return this.photoUri.hashCode();
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The printed label adds an "On" prefix that the class name lacks.
        stringBuilder.append("OnProductPhotoClicked(photoUri=");
        stringBuilder.append(this.photoUri);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
