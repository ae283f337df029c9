/*
 * Carries the URI of a newly chosen photo. The constructor checks it for null, and equals and
 * hashCode compare only that string, so choosing the same URI twice yields equal events.
 */
package app.debt2;


import kotlin.jvm.internal.Intrinsics;

// Event: the user chose a photo.
public final class OnPhotoSelected implements CalbeBexEvent {
    public final String photoUri;

    public OnPhotoSelected(String photoUri) {
        Intrinsics.checkNotNullParameter(photoUri, "photoUri");
        // Empty strings pass the check; only null is refused.
        this.photoUri = photoUri;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnPhotoSelected) && Intrinsics.areEqual(this.photoUri, ((OnPhotoSelected) obj).photoUri);
    }

    public int hashCode() {
        return this.photoUri.hashCode();
    }

    public String toString() {
        return new StringBuilder("OnPhotoSelected(photoUri=").append(this.photoUri).append(")").toString();
    }
}
