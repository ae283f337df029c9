/*
 * Holds an immutable snapshot of an account menu screen: two strings, five section-visibility
 * flags, a chosen ExportType and TransferDirection, a loading flag, and four flags for open bottom
 * sheets or a dialog. Updates build a new snapshot through copy, which merges an existing state
 * with replacement values under a bit mask. equals, hashCode and toString each cover all fourteen
 * fields in declaration order, so snapshots with equal fields compare equal and hash alike.
 */
package app.account;

import app.dataexport.ExportType;
import app.transfer.TransferDirection;
import kotlin.jvm.internal.Intrinsics;

public final class MenuState {
    /**
     * marketName and phoneNumber are never null after construction, because the constructor
     * rejects null for both. hashCode depends on this when it calls their hashCode.
     */
    public final String marketName;
    public final String phoneNumber;
    public final boolean shouldShowImportOrExportSection;
    public final boolean shouldShowSellersSection;
    public final boolean shouldShowPromoCodeSection;
    public final boolean shouldShowSubscriptionsSection;
    public final boolean shouldShowCategoriesSection;
    /**
     * Like importOrExportAction below, never null once constructed, so hashCode calls its hashCode
     * directly.
     */
    public final ExportType exportEntityEnum;
    public final TransferDirection importOrExportAction;
    public final boolean isLoading;
    public final boolean showImportOrExportSelectionBottomSheet;
    public final boolean showExportEntitySelectionBottomSheet;
    public final boolean showChooseExportFormatBottomSheet;
    public final boolean showSyncDataWarningDialog;

    /**
     * The four reference parameters are checked before any field is set, so a null argument throws
     * and no half-built state exists. The ten booleans need no check.
     */
    public MenuState(String marketName, String phoneNumber, boolean shouldShowImportOrExportSection, boolean shouldShowSellersSection, boolean shouldShowPromoCodeSection, boolean shouldShowSubscriptionsSection, boolean shouldShowCategoriesSection, ExportType exportEntityEnum, TransferDirection importOrExportAction, boolean isLoading, boolean showImportOrExportSelectionBottomSheet, boolean showExportEntitySelectionBottomSheet, boolean showChooseExportFormatBottomSheet, boolean showSyncDataWarningDialog) {
        // Each message names the parameter as it appears in the thrown exception, for example
        // exportEntityEnum.
        Intrinsics.checkNotNullParameter(marketName, "marketName");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(exportEntityEnum, "exportEntityEnum");
        Intrinsics.checkNotNullParameter(importOrExportAction, "importOrExportAction");
        this.marketName = marketName;
        this.phoneNumber = phoneNumber;
        this.shouldShowImportOrExportSection = shouldShowImportOrExportSection;
        this.shouldShowSellersSection = shouldShowSellersSection;
        this.shouldShowPromoCodeSection = shouldShowPromoCodeSection;
        this.shouldShowSubscriptionsSection = shouldShowSubscriptionsSection;
        this.shouldShowCategoriesSection = shouldShowCategoriesSection;
        this.exportEntityEnum = exportEntityEnum;
        this.importOrExportAction = importOrExportAction;
        this.isLoading = isLoading;
        this.showImportOrExportSelectionBottomSheet = showImportOrExportSelectionBottomSheet;
        this.showExportEntitySelectionBottomSheet = showExportEntitySelectionBottomSheet;
        this.showChooseExportFormatBottomSheet = showChooseExportFormatBottomSheet;
        this.showSyncDataWarningDialog = showSyncDataWarningDialog;
    }

    // Each set bit in mask keeps the current value of the corresponding field.
    public static MenuState copy(MenuState state, String marketName, String phoneNumber, boolean shouldShowImportOrExportSection, boolean shouldShowSellersSection, boolean shouldShowPromoCodeSection, boolean shouldShowSubscriptionsSection, boolean shouldShowCategoriesSection, ExportType exportEntityEnum, TransferDirection importOrExportAction, boolean isLoading, boolean showImportOrExportSelectionBottomSheet, boolean showExportEntitySelectionBottomSheet, boolean showChooseExportFormatBottomSheet, boolean showSyncDataWarningDialog, int mask) {
        // Bits follow constructor parameter order, from 1 for marketName to 0x2000 for
        // showSyncDataWarningDialog. Mask 0 takes every argument. Mask 0x3DFF (all fourteen bits,
        // 0x3FFF, minus 0x200) keeps every current value except isLoading, which comes from the
        // argument.
        marketName = ((mask & 1) != 0) ? state.marketName : marketName;
        String phoneNumber1 = ((mask & 2) != 0) ? state.phoneNumber : phoneNumber;
        boolean shouldShowImportOrExportSection1 = ((mask & 4) != 0) ? state.shouldShowImportOrExportSection : shouldShowImportOrExportSection;
        boolean shouldShowSellersSection1 = ((mask & 8) != 0) ? state.shouldShowSellersSection : shouldShowSellersSection;
        boolean shouldShowPromoCodeSection1 = ((mask & 16) != 0) ? state.shouldShowPromoCodeSection : shouldShowPromoCodeSection;
        boolean shouldShowSubscriptionsSection1 = ((mask & 32) != 0) ? state.shouldShowSubscriptionsSection : shouldShowSubscriptionsSection;
        boolean shouldShowCategoriesSection1 = ((mask & 64) != 0) ? state.shouldShowCategoriesSection : shouldShowCategoriesSection;
        ExportType exportEntityEnum1 = ((mask & 128) != 0) ? state.exportEntityEnum : exportEntityEnum;
        TransferDirection importOrExportAction1 = ((mask & 0x100) != 0) ? state.importOrExportAction : importOrExportAction;
        boolean isLoading1 = ((mask & 0x200) != 0) ? state.isLoading : isLoading;
        boolean showImportOrExportSelectionBottomSheet1 = ((mask & 0x400) != 0) ? state.showImportOrExportSelectionBottomSheet : showImportOrExportSelectionBottomSheet;
        boolean showExportEntitySelectionBottomSheet1 = ((mask & 0x800) != 0) ? state.showExportEntitySelectionBottomSheet : showExportEntitySelectionBottomSheet;
        boolean showChooseExportFormatBottomSheet1 = ((mask & 0x1000) != 0) ? state.showChooseExportFormatBottomSheet : showChooseExportFormatBottomSheet;
        boolean showSyncDataWarningDialog1 = ((mask & 0x2000) != 0) ? state.showSyncDataWarningDialog : showSyncDataWarningDialog;
        // Dereferences state so that a null state throws even when mask is 0 and none of its
        // fields was read above.
        state.getClass();
        // With a bit set, the value comes from state, which the constructor already held non-null.
        // These checks can therefore fail only on a null argument whose bit was clear.
        Intrinsics.checkNotNullParameter(marketName, "marketName");
        Intrinsics.checkNotNullParameter(phoneNumber1, "phoneNumber");
        Intrinsics.checkNotNullParameter(exportEntityEnum1, "exportEntityEnum");
        Intrinsics.checkNotNullParameter(importOrExportAction1, "importOrExportAction");
        // state is left untouched, and the caller receives a new object.
        return new MenuState(marketName, phoneNumber1, shouldShowImportOrExportSection1, shouldShowSellersSection1, shouldShowPromoCodeSection1, shouldShowSubscriptionsSection1, shouldShowCategoriesSection1, exportEntityEnum1, importOrExportAction1, isLoading1, showImportOrExportSelectionBottomSheet1, showExportEntitySelectionBottomSheet1, showChooseExportFormatBottomSheet1, showSyncDataWarningDialog1);
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal without comparing any fields.
        if(this == other) {
            return true;
        }
        // Null or any other type is unequal, since instanceof is false for null.
        if(!(other instanceof MenuState)) {
            return false;
        }
        MenuState that = (MenuState)other;
        // Strings use Intrinsics.areEqual, which compares by equals and accepts null on either
        // side.
        if(!Intrinsics.areEqual(this.marketName, that.marketName)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) {
            return false;
        }
        // Booleans compare directly, and the first mismatching field ends the check.
        if(this.shouldShowImportOrExportSection != that.shouldShowImportOrExportSection) {
            return false;
        }
        if(this.shouldShowSellersSection != that.shouldShowSellersSection) {
            return false;
        }
        if(this.shouldShowPromoCodeSection != that.shouldShowPromoCodeSection) {
            return false;
        }
        if(this.shouldShowSubscriptionsSection != that.shouldShowSubscriptionsSection) {
            return false;
        }
        if(this.shouldShowCategoriesSection != that.shouldShowCategoriesSection) {
            return false;
        }
        // Each enum constant is a single instance, so == gives the same answer as equals here.
        if(this.exportEntityEnum != that.exportEntityEnum) {
            return false;
        }
        if(this.importOrExportAction != that.importOrExportAction) {
            return false;
        }
        // isLoading is compared like the other flags, so a loading toggle alone makes two states
        // unequal.
        if(this.isLoading != that.isLoading) {
            return false;
        }
        if(this.showImportOrExportSelectionBottomSheet != that.showImportOrExportSelectionBottomSheet) {
            return false;
        }
        if(this.showExportEntitySelectionBottomSheet != that.showExportEntitySelectionBottomSheet) {
            return false;
        }
        if(this.showChooseExportFormatBottomSheet != that.showChooseExportFormatBottomSheet) {
            return false;
        }
        // Reached only when all thirteen earlier fields match, so this last flag decides the
        // result.
        return this.showSyncDataWarningDialog == that.showSyncDataWarningDialog ? true : false;
    }

    @Override
    public int hashCode() {
        // Each step adds one field and multiplies by 31, following the order used by equals;
        // phoneNumber is folded in the same way. Overflow wraps silently, which is
        // harmless for a hash.
        int hash = (this.phoneNumber.hashCode() + this.marketName.hashCode() * 0x1F) * 0x1F;
        // A boolean adds 1 when true and 0 when false. Each later step multiplies by 31, so
        // flipping showChooseExportFormatBottomSheet moves the hash by 31, while flipping
        // showSyncDataWarningDialog moves it by exactly 1.
        hash = (hash + (this.shouldShowImportOrExportSection ? 1 : 0)) * 0x1F;
        hash = (hash + (this.shouldShowSellersSection ? 1 : 0)) * 0x1F;
        hash = (hash + (this.shouldShowPromoCodeSection ? 1 : 0)) * 0x1F;
        hash = (hash + (this.shouldShowSubscriptionsSection ? 1 : 0)) * 0x1F;
        hash = (hash + (this.shouldShowCategoriesSection ? 1 : 0)) * 0x1F;
        // An enum hashCode is the object's identity hash. It may differ between runs but stays
        // fixed within one run, which keeps it consistent with the == test in equals.
        hash = (this.exportEntityEnum.hashCode() + hash) * 0x1F;
        hash = (this.importOrExportAction.hashCode() + hash) * 0x1F;
        hash = (hash + (this.isLoading ? 1 : 0)) * 0x1F;
        hash = (hash + (this.showImportOrExportSelectionBottomSheet ? 1 : 0)) * 0x1F;
        hash = (hash + (this.showExportEntitySelectionBottomSheet ? 1 : 0)) * 0x1F;
        hash = (hash + (this.showChooseExportFormatBottomSheet ? 1 : 0)) * 0x1F;
        return hash + (this.showSyncDataWarningDialog ? 1 : 0);
    }

    @Override
    public String toString() {
        // Lists every field as name=value in declaration order, separated by ", " and wrapped in
        // MenuState(...). Booleans print as true or false, and enums print by their toString.
        StringBuilder builder = new StringBuilder("MenuState(marketName=");
        builder.append(this.marketName);
        builder.append(", phoneNumber=");
        builder.append(this.phoneNumber);
        builder.append(", shouldShowImportOrExportSection=");
        builder.append(this.shouldShowImportOrExportSection);
        builder.append(", shouldShowSellersSection=");
        builder.append(this.shouldShowSellersSection);
        builder.append(", shouldShowPromoCodeSection=");
        builder.append(this.shouldShowPromoCodeSection);
        builder.append(", shouldShowSubscriptionsSection=");
        builder.append(this.shouldShowSubscriptionsSection);
        builder.append(", shouldShowCategoriesSection=");
        builder.append(this.shouldShowCategoriesSection);
        builder.append(", exportEntityEnum=");
        builder.append(this.exportEntityEnum);
        builder.append(", importOrExportAction=");
        builder.append(this.importOrExportAction);
        builder.append(", isLoading=");
        builder.append(this.isLoading);
        builder.append(", showImportOrExportSelectionBottomSheet=");
        builder.append(this.showImportOrExportSelectionBottomSheet);
        builder.append(", showExportEntitySelectionBottomSheet=");
        builder.append(this.showExportEntitySelectionBottomSheet);
        builder.append(", showChooseExportFormatBottomSheet=");
        builder.append(this.showChooseExportFormatBottomSheet);
        builder.append(", showSyncDataWarningDialog=");
        builder.append(this.showSyncDataWarningDialog);
        builder.append(")");
        return builder.toString();
    }
}
