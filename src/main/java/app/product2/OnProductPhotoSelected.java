/*
 * Event carrying the URI string of the selected product photo; equality and hashing follow that
 * string.
 */
package app.product2;

import kotlin.jvm.internal.Intrinsics;

public final class OnProductPhotoSelected implements ProductEvent {

    public final String photoUri;

    public OnProductPhotoSelected(String s) {
        // Null is rejected at construction, so hashCode can call photoUri.hashCode() directly.
        Intrinsics.checkNotNullParameter(s, "photoUri");
        photoUri = s;
    }

    public final boolean equals(Object obj) {
        if(this != obj)
            if(!(obj instanceof OnProductPhotoSelected))
                return false;
            else
            if(!Intrinsics.areEqual(photoUri, ((OnProductPhotoSelected)obj).photoUri))
                return false;
        return true;
    }

    public final int hashCode() {
        return photoUri.hashCode();
    }

    public final String toString() {
        return new StringBuilder("OnProductPhotoSelected(photoUri=").append(photoUri).append(")").toString();
    }
}
