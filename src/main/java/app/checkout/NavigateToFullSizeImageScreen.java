/*
 * A navigation effect asking the screen to open an image at full size. It carries the non-null
 * image URI taken from a PhotoClicked event, and compares, hashes and prints by that URI alone.
 */
package app.checkout;


import kotlin.jvm.internal.Intrinsics;

public final class NavigateToFullSizeImageScreen implements BarcodeEffect {
    public final String imageUri;

    public NavigateToFullSizeImageScreen(String imageUri) {
        // A null URI fails here, so hashCode always has a URI to hash.
        Intrinsics.checkNotNullParameter(imageUri, "imageUri");
        this.imageUri = imageUri;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateToFullSizeImageScreen)) {
            return false;
        }
        NavigateToFullSizeImageScreen that = (NavigateToFullSizeImageScreen) other;
        if (!Intrinsics.areEqual(this.imageUri, that.imageUri)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.imageUri.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("NavigateToFullSizeImageScreen(imageUri=").append(this.imageUri).append(")").toString();
    }
}
