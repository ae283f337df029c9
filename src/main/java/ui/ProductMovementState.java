/*
 * Immutable snapshot of the product movement screen: the movement list, the filter and drop-down
 * flags, the arrival dialog's form texts and their validation errors, plus rights and ad flags.
 * Its fields are final, so each update in the view model builds a new instance through the static
 * copy, whose bit mask tells which fields keep their old values, and publishes it by
 * compare-and-set. The two-argument constructor builds the defaults used as the initial state.
 * equals and hashCode cover all eighteen fields, so the state flow can tell a real change from an
 * identical copy.
 */
package ui;

import app.enums.MovementFilter;
import app.flow6.InputError;
import app.measure.MeasureUnit;
import app.measure.ProductType;

import kotlin.jvm.internal.Intrinsics;

public final class ProductMovementState {
    /**
     * Boxed, so null is a possible third value; the default state leaves it null.
     */
    public final Boolean canSeePurchasePrice;
    /**
     * Starts true in the default state, through bit 16 of the defaults mask.
     */
    public final boolean isRightsLoading;
    /**
     * Defaults to 1 when bit 8 of the defaults mask is set, otherwise 0.
     */
    public final long perStack;
    /**
     * May be null; equals compares it by reference and hashCode maps null to 0.
     */
    public final ProductType productType;
    /**
     * Null in the default state, and set back to null when the view model handles clear (copy mask
     * 262142 = 262143 minus bit 0).
     */
    public final Boolean shouldShowAd;
    /**
     * The loaded movements; empty by default and replaced as a whole each time the collector emits
     * a new list.
     */
    public final kotlinx.collections.immutable.ImmutableList welriZa;
    /**
     * Defaults to MovementFilter.ALL and must not be null.
     */
    public final MovementFilter filterType;
    /**
     * Whether the filter menu is open; toggleFilterDropDown inverts it.
     */
    public final boolean showFilterDropDown;
    public final String model;
    /**
     * Raw text as typed; it is checked only when a save is requested.
     */
    public final String amount;
    /**
     * Written by the save validator's setter through copy mask 261119, and reset to null whenever
     * the amount text changes.
     */
    public final InputError amountError;
    public final String remainder;
    /**
     * copy has no parameter for it and can only keep it or null it, so a non-null error can be set
     * only through the main constructor.
     */
    public final InputError remainderError;
    /**
     * The only form text that may be null; the defaults leave it null and hashCode guards for
     * that.
     */
    public final String purchasePrice;
    public final String note;
    /**
     * Defaults to today in the system default time zone, read when the default state is built.
     */
    public final kotlinx.datetime.LocalDate date;
    /**
     * Whether the arrival dialog is open; toggleArrivalDialog inverts it and then clears or
     * prefills the form.
     */
    public final boolean showProductArrivalDialog;
    /**
     * Defaults to MeasureUnit.PIECES and must not be null.
     */
    public final MeasureUnit unit;

    /**
     * Rejects null for the list, filter, model, amount, remainder, note, date and unit; the other
     * references may be null.
     */
    public ProductMovementState(Boolean shouldShowAd, kotlinx.collections.immutable.ImmutableList welriZa, ProductType productType, 
                                long perStack, boolean isRightsLoading, Boolean canSeePurchasePrice, 
                                MovementFilter filterType, boolean showFilterDropDown, String model, 
                                String amount, InputError amountError, String remainder, 
                                InputError remainderError, String purchasePrice, String note, 
                                kotlinx.datetime.LocalDate date, boolean showProductArrivalDialog, MeasureUnit unit) {
        Intrinsics.checkNotNullParameter(welriZa, "welriZa");
        Intrinsics.checkNotNullParameter(filterType, "filterType");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(remainder, "remainder");
        Intrinsics.checkNotNullParameter(note, "note");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(unit, "unit");

        this.shouldShowAd = shouldShowAd;
        this.welriZa = welriZa;
        this.productType = productType;
        this.perStack = perStack;
        this.isRightsLoading = isRightsLoading;
        this.canSeePurchasePrice = canSeePurchasePrice;
        this.filterType = filterType;
        this.showFilterDropDown = showFilterDropDown;
        this.model = model;
        this.amount = amount;
        this.amountError = amountError;
        this.remainder = remainder;
        this.remainderError = remainderError;
        this.purchasePrice = purchasePrice;
        this.note = note;
        this.date = date;
        this.showProductArrivalDialog = showProductArrivalDialog;
        this.unit = unit;
    }

    // Each set bit in flags keeps the instance's value; the remainder error has no parameter and is cleared otherwise.
    public static ProductMovementState copy(ProductMovementState instance, Boolean shouldShowAd, 
                                             kotlinx.collections.immutable.PersistentList welriZa, ProductType productType, 
                                             long perStack, boolean isRightsLoading, Boolean canSeePurchasePrice, 
                                             MovementFilter filterType, boolean showFilterDropDown, String model,
                                             String amount, InputError amountError,
                                             String remainder, String purchasePrice,
                                             String note, kotlinx.datetime.LocalDate date,
                                             boolean showProductArrivalDialog, MeasureUnit unit, int flags) {
        // Bit n keeps the instance's nth field, from bit 0 for shouldShowAd to bit 17 for unit.
        // 262143 = 2^18 - 1 keeps everything. 262141 = 262143 - 2 replaces only welriZa.
        // Any mask without bit 4096 also resets remainderError to null.
        return new ProductMovementState(
            ((flags & 1) != 0) ? instance.shouldShowAd : shouldShowAd,
            ((flags & 2) != 0) ? instance.welriZa : welriZa,
            ((flags & 4) != 0) ? instance.productType : productType,
            ((flags & 8) != 0) ? instance.perStack : perStack,
            ((flags & 16) != 0) ? instance.isRightsLoading : isRightsLoading,
            ((flags & 32) != 0) ? instance.canSeePurchasePrice : canSeePurchasePrice,
            ((flags & 64) != 0) ? instance.filterType : filterType,
            ((flags & 128) != 0) ? instance.showFilterDropDown : showFilterDropDown,
            ((flags & 256) != 0) ? instance.model : model,
            ((flags & 512) != 0) ? instance.amount : amount,
            ((flags & 1024) != 0) ? instance.amountError : amountError,
            ((flags & 2048) != 0) ? instance.remainder : remainder,
            ((flags & 4096) != 0) ? instance.remainderError : null, 
            ((flags & 8192) != 0) ? instance.purchasePrice : purchasePrice,
            ((flags & 16384) != 0) ? instance.note : note,
            ((flags & 32768) != 0) ? instance.date : date,
            ((flags & 65536) != 0) ? instance.showProductArrivalDialog : showProductArrivalDialog,
            ((flags & 131072) != 0) ? instance.unit : unit
        );
    }

    /**
     * Field-by-field over all eighteen fields: Intrinsics.areEqual handles null on either side,
     * and == is used for the primitives and for productType, filterType and unit, which are
     * compared by reference.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProductMovementState)) return false;
        ProductMovementState that = (ProductMovementState) other;

        return Intrinsics.areEqual(this.shouldShowAd, that.shouldShowAd) &&
               Intrinsics.areEqual(this.welriZa, that.welriZa) &&
               this.productType == that.productType &&
               this.perStack == that.perStack &&
               this.isRightsLoading == that.isRightsLoading &&
               Intrinsics.areEqual(this.canSeePurchasePrice, that.canSeePurchasePrice) &&
               this.filterType == that.filterType &&
               this.showFilterDropDown == that.showFilterDropDown &&
               Intrinsics.areEqual(this.model, that.model) &&
               Intrinsics.areEqual(this.amount, that.amount) &&
               Intrinsics.areEqual(this.amountError, that.amountError) &&
               Intrinsics.areEqual(this.remainder, that.remainder) &&
               Intrinsics.areEqual(this.remainderError, that.remainderError) &&
               Intrinsics.areEqual(this.purchasePrice, that.purchasePrice) &&
               Intrinsics.areEqual(this.note, that.note) &&
               Intrinsics.areEqual(this.date, that.date) &&
               this.showProductArrivalDialog == that.showProductArrivalDialog &&
               this.unit == that.unit;
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 after each; nullable fields
     * add 0 when null, so with shouldShowAd null the fold starts at 0 and then adds welriZa's
     * hash.
     */
    @Override
    public final int hashCode() {
        int result = ((this.shouldShowAd == null) ? 0 : this.shouldShowAd.hashCode()) * 31;
        result = (this.welriZa.hashCode() + result) * 31;
        result = (result + ((this.productType == null) ? 0 : this.productType.hashCode())) * 31;
        result = (Long.hashCode(this.perStack) + result) * 31;
        // Booleans add 1 for true and 0 for false.
        result = (result + (this.isRightsLoading ? 1 : 0)) * 31;
        result = (result + ((this.canSeePurchasePrice == null) ? 0 : this.canSeePurchasePrice.hashCode())) * 31;
        result = (this.filterType.hashCode() + result) * 31;
        result = (result + (this.showFilterDropDown ? 1 : 0)) * 31;
        result = (this.model.hashCode() + result) * 31;
        result = (this.amount.hashCode() + result) * 31;
        result = (result + ((this.amountError == null) ? 0 : this.amountError.hashCode())) * 31;
        result = (this.remainder.hashCode() + result) * 31;
        result = (result + ((this.remainderError == null) ? 0 : this.remainderError.hashCode())) * 31;
        result = (result + ((this.purchasePrice == null) ? 0 : this.purchasePrice.hashCode())) * 31;
        result = (this.note.hashCode() + result) * 31;
        result = (this.date.hashCode() + result) * 31;
        result = (result + (this.showProductArrivalDialog ? 1 : 0)) * 31;
        // The last field is added without a final multiply.
        return this.unit.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ProductMovementState(shouldShowAd=" + this.shouldShowAd + 
               ", welriZa=" + this.welriZa + 
               ", productType=" + this.productType + 
               ", perStack=" + this.perStack + 
               ", isRightsLoading=" + this.isRightsLoading + 
               ", canSeePurchasePrice=" + this.canSeePurchasePrice + 
               ", filterType=" + this.filterType + 
               ", showFilterDropDown=" + this.showFilterDropDown + 
               ", model=" + this.model + 
               ", amount=" + this.amount + 
               ", amountError=" + this.amountError + 
               ", remainder=" + this.remainder + 
               ", remainderError=" + this.remainderError + 
               ", purchasePrice=" + this.purchasePrice + 
               ", note=" + this.note + 
               ", date=" + this.date + 
               ", showProductArrivalDialog=" + this.showProductArrivalDialog + 
               ", unit=" + this.unit + ")";
    }

    /**
     * Builds defaults chosen by flags, using the same bit layout as copy: a set bit gives that
     * field its default, a clear bit gives null, 0 or false. With 262143 every default applies and
     * the model argument is ignored; a mask missing bit 2, 64, 512, 2048, 16384, 32768 or 131072
     * hands null to a checked parameter and the main constructor throws, as it does with bit 256
     * clear and a null model.
     */
    public ProductMovementState(String model, int flags) {
        this(
            null,
            (flags & 2) != 0 ? kotlinx.collections.immutable.ExtensionsKt.persistentListOf() : null,
            null,
            (flags & 8) != 0 ? 1L : 0L,
            (flags & 16) != 0,
            null,
            (flags & 64) != 0 ? MovementFilter.ALL : null,
            false,
            (flags & 256) != 0 ? "" : model,
            (flags & 512) != 0 ? "" : null,
            null,
            (flags & 2048) != 0 ? "" : null,
            null,
            null,
            (flags & 16384) != 0 ? "" : null,
            (flags & 32768) != 0 ? kotlinx.datetime.ClockKt.todayIn(kotlinx.datetime.Clock.System.INSTANCE, kotlinx.datetime.TimeZone.Companion.currentSystemDefault()) : null,
            false,
            (flags & 131072) != 0 ? MeasureUnit.PIECES : null
        );
    }
}
