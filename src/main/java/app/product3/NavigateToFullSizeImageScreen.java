/*
 * Describes a navigation target that carries one image URI. Two instances are equal, hash alike
 * and print alike exactly when their URI strings are equal.
 */
package app.product3;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToFullSizeImageScreen implements NavigationDestination {
    public final String imageUri;

    public NavigateToFullSizeImageScreen(String imageUri) {
        super();
        // Throws before any field is set if the URI is null. That is why hashCode can call
        // imageUri.hashCode() with no null guard.
        Intrinsics.checkNotNullParameter(imageUri, "imageUri");
        this.imageUri = imageUri;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NavigateToFullSizeImageScreen)) return false;
        if (!Intrinsics.areEqual(this.imageUri, ((NavigateToFullSizeImageScreen) other).imageUri)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.imageUri.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("NavigateToFullSizeImageScreen(imageUri=").append(this.imageUri).append(")").toString();
    }
}
