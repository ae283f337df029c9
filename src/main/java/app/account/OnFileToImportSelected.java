/*
 * Carries the URI string of a file chosen for import, with value equality on that string.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

public final class OnFileToImportSelected implements MenuEvent {
    public final String uri;

    public OnFileToImportSelected(String uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnFileToImportSelected)) {
            return false;
        }
        OnFileToImportSelected event = (OnFileToImportSelected) obj;
        // areEqual accepts null on either side and otherwise uses String.equals.
        if (!Intrinsics.areEqual(this.uri, event.uri)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal uri strings give equal hashes, matching equals.
        return this.uri.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("OnFileToImportSelected(uri=").append(this.uri).append(")").toString();
    }
}
