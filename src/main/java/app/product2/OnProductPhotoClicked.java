/*
 * Event carrying the URI string of the clicked product photo; two events are equal when the
 * strings match.
 */
package app.product2;

import kotlin.jvm.internal.Intrinsics;

public final class OnProductPhotoClicked implements ProductEvent {

    public final String photoUri;

    public OnProductPhotoClicked(String s) {
        // A null URI is refused here, which lets hashCode dereference photoUri without a check.
        Intrinsics.checkNotNullParameter(s, "photoUri");
        photoUri = s;
    }

    public final boolean equals(Object obj) {
        if(this != obj)
            if(!(obj instanceof OnProductPhotoClicked))
                return false;
            else
            if(!Intrinsics.areEqual(photoUri, ((OnProductPhotoClicked)obj).photoUri))
                return false;
        return true;
    }

    public final int hashCode() {
        return photoUri.hashCode();
    }

    public final String toString() {
        return new StringBuilder("OnProductPhotoClicked(photoUri=").append(photoUri).append(")").toString();
    }
}
