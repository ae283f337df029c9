/*
 * Value holding one image URI string. Unlike the form events, it implements no event interface;
 * equality, hash and text all come from that URI alone.
 */
package app.conversation;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToFullSizeImageScreen {
    public final String imageUri;

    public NavigateToFullSizeImageScreen(String str) {
        // A null URI throws here, which lets hashCode call imageUri.hashCode() without a null
        // branch.
        Intrinsics.checkNotNullParameter(str, "imageUri");
        this.imageUri = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToFullSizeImageScreen)) {
            return false;
        }
        return Intrinsics.areEqual(this.imageUri, ((NavigateToFullSizeImageScreen) obj).imageUri);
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
