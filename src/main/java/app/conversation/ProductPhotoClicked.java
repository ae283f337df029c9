/*
 * Event carrying the URI string of a product photo that was clicked. The URI alone drives
 * equality, the hash and the OnProductPhotoClicked text.
 */
package app.conversation;

import kotlin.jvm.internal.Intrinsics;

public final class ProductPhotoClicked implements CategoryFormEvent {
    public final String photoUri;

    public ProductPhotoClicked(String str) {
        // A null URI throws here, so later equals and hashCode calls never see null.
        Intrinsics.checkNotNullParameter(str, "photoUri");
        this.photoUri = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductPhotoClicked)) {
            return false;
        }
        return Intrinsics.areEqual(this.photoUri, ((ProductPhotoClicked) obj).photoUri);
    }

    @Override
    public final int hashCode() {
        return this.photoUri.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnProductPhotoClicked(photoUri=").append(this.photoUri).append(")").toString();
    }
}
