/*
 * UiEvent carrying a chosen receipt photo URI; OrderDetailsViewModel writes that URI into
 * OrderDetailsState.receiptPhotoUri and then launches SyncNameJob with it.
 */
package app.orderdetails.ui;

public final class OnReceiptPhotoSelected implements UiEvent {
    public final String photoUri;

    public OnReceiptPhotoSelected(String photoUri) {
        // A null URI fails here rather than later, inside the state update or in hashCode.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(photoUri, "photoUri");
        this.photoUri = photoUri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnReceiptPhotoSelected)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.photoUri, ((OnReceiptPhotoSelected) obj).photoUri)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.photoUri.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnReceiptPhotoSelected(photoUri=").append(this.photoUri).append(")").toString();
    }
}
