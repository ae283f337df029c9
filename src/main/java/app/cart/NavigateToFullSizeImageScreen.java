/*
 * Immutable navigation command, not an event: it implements CartNavigation and carries the image
 * URI string of the picture to show full size. Equality is string equality on that URI, so
 * repeated requests for the same image compare equal.
 */
package app.cart;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToFullSizeImageScreen implements CartNavigation {
    private final String imageUri;

    public NavigateToFullSizeImageScreen(String imageUri) {
        // Null throws; the URI text itself is not checked for format.
        Intrinsics.checkNotNullParameter(imageUri, "imageUri");
        this.imageUri = imageUri;
    }

    public final String component1() {
        return imageUri;
    }

    public final NavigateToFullSizeImageScreen copy(String imageUri) {
        Intrinsics.checkNotNullParameter(imageUri, "imageUri");
        return new NavigateToFullSizeImageScreen(imageUri);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateToFullSizeImageScreen)) {
            return false;
        }
        NavigateToFullSizeImageScreen navigateToFullSizeImageScreen = (NavigateToFullSizeImageScreen) other;
        if (!Intrinsics.areEqual(this.imageUri, navigateToFullSizeImageScreen.imageUri)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.imageUri.hashCode();
    }

    public String toString() {
        // Unlike the cart events, the printed label matches the class name.
        return new StringBuilder("NavigateToFullSizeImageScreen(imageUri=").append(this.imageUri).append(")").toString();
    }
}
