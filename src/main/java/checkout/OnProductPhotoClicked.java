/*
 * Immutable order-form event carrying the URI string of a tapped product photo; that string alone
 * decides equality, hashing and the printed form.
 */
package checkout;

import kotlin.jvm.internal.Intrinsics;

public final class OnProductPhotoClicked implements OrderFormEvent {
    public final String photoUri;

    public OnProductPhotoClicked(String photoUri) {
        // Throws on a null URI, so hashCode can dereference photoUri with no check.
        Intrinsics.checkNotNullParameter(photoUri, "photoUri");
        this.photoUri = photoUri;
    }

    public final String getPhotoUri() {
        return photoUri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnProductPhotoClicked)) {
            return false;
        }
        if (Intrinsics.areEqual(this.photoUri, ((OnProductPhotoClicked) obj).photoUri)) {
            return true;
        }
        return false;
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
