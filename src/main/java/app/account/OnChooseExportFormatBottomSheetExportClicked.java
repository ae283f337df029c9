/*
 * Carries one URI string for the export-format step; equality, hash and text all derive from that
 * string alone.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

public final class OnChooseExportFormatBottomSheetExportClicked implements MenuEvent {
    public final String uri;

    public OnChooseExportFormatBottomSheetExportClicked(String uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnChooseExportFormatBottomSheetExportClicked)) {
            return false;
        }
        OnChooseExportFormatBottomSheetExportClicked event = (OnChooseExportFormatBottomSheetExportClicked) obj;
        // Intrinsics.areEqual compares the two strings by equals and accepts null on either side.
        if (!Intrinsics.areEqual(this.uri, event.uri)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal uri strings give equal hashes, which keeps this consistent with equals.
        return this.uri.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("OnChooseExportFormatBottomSheetExportClicked(uri=").append(this.uri).append(")").toString();
    }
}
