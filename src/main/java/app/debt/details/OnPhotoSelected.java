/*
 * Carries the URI of a chosen photo, which onEvent writes into the state through a compareAndSet
 * loop. Equality and hash depend only on photoUri, and hashCode requires it to be non-null.
 */
package app.debt.details;


import kotlin.jvm.internal.Intrinsics;

public final class OnPhotoSelected implements CalbeBexEvent {
    public final String photoUri;

    public OnPhotoSelected(String photoUri) {
        this.photoUri = photoUri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof app.debt.details.OnPhotoSelected)) return false;
        OnPhotoSelected onPhotoSelected = (OnPhotoSelected) obj;
        if (!Intrinsics.areEqual(photoUri, onPhotoSelected.photoUri)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return photoUri.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnPhotoSelected(photoUri=").append(photoUri).append(")").toString();
    }
}
