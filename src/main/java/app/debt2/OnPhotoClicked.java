/*
 * Carries the URI of a tapped photo, which must not be null. Equality and hashing use only the
 * URI, so two taps on the same photo give equal events.
 */
package app.debt2;


import kotlin.jvm.internal.Intrinsics;

// Event: a photo was tapped.
public final class OnPhotoClicked implements CalbeBexEvent {
    public final String photoUri;

    public OnPhotoClicked(String photoUri) {
        Intrinsics.checkNotNullParameter(photoUri, "photoUri");
        this.photoUri = photoUri;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnPhotoClicked) && Intrinsics.areEqual(this.photoUri, ((OnPhotoClicked) obj).photoUri);
    }

    public int hashCode() {
        return this.photoUri.hashCode();
    }

    public String toString() {
        // Prints the URI inside OnPhotoClicked(...), with no quoting.
        return new StringBuilder("OnPhotoClicked(photoUri=").append(this.photoUri).append(")").toString();
    }
}
