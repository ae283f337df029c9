/*
 * Carries the URI of the image to show full size. The constructor rejects null, and equality and
 * hashing use only imageUri, so repeated events for one image are interchangeable.
 */
package app.debt2;


import kotlin.jvm.internal.Intrinsics;

// Navigation event: open the full-size image screen.
public final class NavigateToFullSizeImageScreen implements CalbeBexNavigation {
    public final String imageUri;

    public NavigateToFullSizeImageScreen(String imageUri) {
        Intrinsics.checkNotNullParameter(imageUri, "imageUri");
        this.imageUri = imageUri;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NavigateToFullSizeImageScreen) && Intrinsics.areEqual(this.imageUri, ((NavigateToFullSizeImageScreen) obj).imageUri);
    }

    public int hashCode() {
        // Consistent with equals because both rely solely on imageUri.
        return this.imageUri.hashCode();
    }

    public String toString() {
        return new StringBuilder("NavigateToFullSizeImageScreen(imageUri=").append(this.imageUri).append(")").toString();
    }
}
