/*
 * Carries the TransferDirection chosen in the import-or-export sheet; equality, hash and text
 * depend only on that value.
 */
package app.account;

import app.transfer.TransferDirection;
import kotlin.jvm.internal.Intrinsics;

public final class OnImportOrExportSelectionBottomSheetActionSelected implements MenuEvent {
    public final TransferDirection action;

    public OnImportOrExportSelectionBottomSheetActionSelected(TransferDirection direction) {
        // Null is rejected under the name action, so hashCode and toString use the field without a
        // null check.
        Intrinsics.checkNotNullParameter(direction, "action");
        this.action = direction;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnImportOrExportSelectionBottomSheetActionSelected)) {
            return false;
        }
        OnImportOrExportSelectionBottomSheetActionSelected event = (OnImportOrExportSelectionBottomSheetActionSelected) obj;
        // == is enough because each enum constant exists once.
        return this.action == event.action;
    }

    @Override
    public int hashCode() {
        return this.action.hashCode();
    }

    @Override
    public String toString() {
        return "OnImportOrExportSelectionBottomSheetActionSelected(action=" + this.action + ")";
    }
}
