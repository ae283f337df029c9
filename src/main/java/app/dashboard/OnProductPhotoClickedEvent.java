/*
 * Dashboard event carrying a non-null photo URI string; equality and hash code come from the
 * string, so events with the same text are equal.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;

public final class OnProductPhotoClickedEvent implements DashboardEvent {
    public final String photoUri;

    public OnProductPhotoClickedEvent(String str) {

        // Only null is rejected here; the format of the string is not checked.
        Intrinsics.checkNotNullParameter(str, "photoUri");
        this.photoUri = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnProductPhotoClickedEvent)) {
            return false;
        }

        return Intrinsics.areEqual(this.photoUri, ((OnProductPhotoClickedEvent) obj).photoUri);
    }

    public int hashCode() {
        return this.photoUri.hashCode();
    }

    public String toString() {
        return new StringBuilder("OnProductPhotoClicked(photoUri=").append(this.photoUri).append(")").toString();
    }
}
