/*
 * A scanner event for a tapped photo. Its non-null URI is passed unchanged into a
 * NavigateToFullSizeImageScreen effect, and equality, hashing and printing use only that URI.
 */
package app.checkout;


import kotlin.jvm.internal.Intrinsics;

public final class PhotoClicked implements BarcodeDetectionEvent {
    public final String photoUri;

    public PhotoClicked(String photoUri) {
        // Checking here stops a null URI before it reaches the full-size effect, whose constructor
        // would also reject it.
        Intrinsics.checkNotNullParameter(photoUri, "photoUri");
        this.photoUri = photoUri;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhotoClicked)) {
            return false;
        }
        PhotoClicked that = (PhotoClicked) other;
        if (!Intrinsics.areEqual(this.photoUri, that.photoUri)) {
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
        return new StringBuilder("OnPhotoClicked(photoUri=").append(this.photoUri).append(")").toString();
    }
}
