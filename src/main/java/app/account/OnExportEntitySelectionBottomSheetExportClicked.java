/*
 * Carries the ExportType picked in the entity selection sheet. Two events are equal exactly when
 * they hold the same enum constant.
 */
package app.account;

import app.dataexport.ExportType;
import kotlin.jvm.internal.Intrinsics;

public final class OnExportEntitySelectionBottomSheetExportClicked implements MenuEvent {
    public final ExportType exportEntityEnum;

    public OnExportEntitySelectionBottomSheetExportClicked(ExportType entityEnum) {
        // A null type throws here, so hashCode and toString use the field without a null check.
        Intrinsics.checkNotNullParameter(entityEnum, "exportEntityEnum");
        this.exportEntityEnum = entityEnum;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnExportEntitySelectionBottomSheetExportClicked)) {
            return false;
        }
        OnExportEntitySelectionBottomSheetExportClicked event = (OnExportEntitySelectionBottomSheetExportClicked) obj;
        // Enum constants exist once each, so == is a full equality test.
        return this.exportEntityEnum == event.exportEntityEnum;
    }

    @Override
    public int hashCode() {
        // Same constant, same hash, matching equals.
        return this.exportEntityEnum.hashCode();
    }

    @Override
    public String toString() {
        return "OnExportEntitySelectionBottomSheetExportClicked(exportEntityEnum=" + this.exportEntityEnum + ")";
    }
}
