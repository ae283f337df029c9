/*
 * UiEvent raised with the URI of a clicked product photo; OrderDetailsViewModel answers it by
 * submitting NavigateToFullSizeImageScreen with that same URI.
 */
package app.orderdetails.ui;

public final class OnProductPhotoClicked implements UiEvent {
    public final String photoUri;

    public OnProductPhotoClicked(String photoUri) {
        // Null URIs are refused at construction, so equals and hashCode can rely on photoUri being
        // set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(photoUri, "photoUri");
        this.photoUri = photoUri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnProductPhotoClicked)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.photoUri, ((OnProductPhotoClicked) obj).photoUri)) {
            return false;
        }
        return true;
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
