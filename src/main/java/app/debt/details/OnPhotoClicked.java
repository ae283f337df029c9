/*
 * Carries a photo URI that onEvent forwards unchanged in NavigateToFullSizeImageScreen; the state
 * is not touched. Equality compares photoUri with Intrinsics.areEqual, and hashCode needs it
 * non-null.
 */
package app.debt.details;


import kotlin.jvm.internal.Intrinsics;

public final class OnPhotoClicked implements CalbeBexEvent {
    public final String photoUri;

    public OnPhotoClicked(String photoUri) {
        this.photoUri = photoUri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof app.debt.details.OnPhotoClicked)) return false;
        OnPhotoClicked onPhotoClicked = (OnPhotoClicked) obj;
        if (!Intrinsics.areEqual(photoUri, onPhotoClicked.photoUri)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return photoUri.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnPhotoClicked(photoUri=").append(photoUri).append(")").toString();
    }
}
