/*
 * A navigation event that carries an image URI string. Equality and hashing use only that string.
 */
package checkout;

public final class NavigateToFullSizeImageScreen implements NavigationEvent {

    public final String imageUri;

    public NavigateToFullSizeImageScreen(String imageUri) {
        // A null imageUri is rejected here, so hashCode can dereference it safely.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageUri, "imageUri");
        this.imageUri = imageUri;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NavigateToFullSizeImageScreen)) return false;
        NavigateToFullSizeImageScreen that = (NavigateToFullSizeImageScreen) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(imageUri, that.imageUri);
    }

    public int hashCode() {
        return imageUri.hashCode();
    }

    public String toString() {
        return "NavigateToFullSizeImageScreen(imageUri=" + imageUri + ")";
    }
}
