/*
 * UiState that carries a single image URI, and its equality, hash and text form all come from that
 * URI alone; OrderDetailsViewModel emits it when a product photo is clicked.
 */
package app.orderdetails.ui;

public final class NavigateToFullSizeImageScreen implements UiState {
    public final String imageUri;

    public NavigateToFullSizeImageScreen(String imageUri) {
        // A null URI is rejected here, so hashCode can call imageUri.hashCode() without a null
        // guard.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageUri, "imageUri");
        this.imageUri = imageUri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToFullSizeImageScreen)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.imageUri, ((NavigateToFullSizeImageScreen) obj).imageUri)) {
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
