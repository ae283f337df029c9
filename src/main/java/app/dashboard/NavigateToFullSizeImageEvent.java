/*
 * An immutable screen event that asks for one image to be shown full size; the image is named by a
 * URI string, which alone decides equality and the hash.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;


public final class NavigateToFullSizeImageEvent implements ScreenEvent {
    public final String imageUri;

    public NavigateToFullSizeImageEvent(String str) {
        Intrinsics.checkNotNullParameter(str, "imageUri");
        this.imageUri = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToFullSizeImageEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.imageUri, ((NavigateToFullSizeImageEvent) obj).imageUri);
    }

    @Override
    public final int hashCode() {
        return this.imageUri.hashCode();
    }

    @Override
    public final String toString() {
        // The output label is NavigateToFullSizeImageScreen rather than the class name, so logs
        // show that label.
        return new StringBuilder("NavigateToFullSizeImageScreen(imageUri=").append(this.imageUri).append(")").toString();
    }
}
