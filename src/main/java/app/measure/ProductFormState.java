/*
 * Holds one immutable snapshot of a product form. It covers loading and rights flags, product type
 * and unit, category data and a search query, each text input with an optional error,
 * duplicate-check results, photo, currency and a fixed list of permission labels. A state is built
 * in one of three ways: the full constructor, a flag-driven constructor that fills chosen fields
 * with defaults, or the static copy, which takes each value from an existing state or from its own
 * argument according to two bitmasks. The other two ways both end in the full constructor, which
 * rejects null for the required fields and rebuilds the permission list. equals, hashCode and
 * toString cover every field except that list.
 */
package app.measure;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableSet;
import kotlinx.collections.immutable.ExtensionsKt;

import app.ui9.StringResources;

import app.flow6.StringRes;
import app.flow6.InputError;

import app.currency2.Currency;
import app.currency2.CurrencyDefaults;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is public and final, so a change to the form means building a new instance, usually
 * through copy, not assigning to this one.
 */
public final class ProductFormState {

    public final boolean isLoading;
    public final ProductType productType;
    public final boolean isEditingMode;
    public final boolean showExitConfirmationDialog;
    public final boolean barcodesEnabled;
    /**
     * Must be non-null, because the full constructor throws otherwise. That is why isFilterEmpty
     * and hashCode call methods on it with no null check.
     */
    public final ImmutableList parentCategoryWithSubcategories;
    /**
     * Must be non-null. It is compared with equals, so two sets holding the same elements match.
     */
    public final ImmutableSet selectedCategories;
    public final boolean showCategoriesDropDown;
    /**
     * Nullable. A null query and an empty query both make isFilterEmpty false, yet equals and
     * hashCode still tell them apart.
     */
    public final String categorySearchQuery;
    public final boolean isRightsLoading;
    /**
     * These three are boxed and nullable, so each has three states. In equals null never matches
     * false, and in hashCode null adds 0 while Boolean.FALSE adds its own hash.
     */
    public final Boolean canSeeWelriZa;
    public final Boolean canEditProduct;
    public final Boolean canSeePurchasePrice;
    /**
     * Each text input is a non-null String followed by a nullable InputError field. The pairs keep
     * the same order in equals, hashCode and toString.
     */
    public final String model;
    public final InputError modelError;
    public final String amount;
    public final InputError amountError;
    public final String remainder;
    public final InputError remainderError;
    public final String perStack;
    public final InputError perStackError;
    public final String price;
    public final InputError priceError;
    public final String purchasePrice;
    public final InputError purchasePriceError;
    /**
     * oldPrice and barcode are non-null text with no matching error field.
     */
    public final String oldPrice;
    public final String barcode;
    public final boolean isProductUniqueByBarcode;
    public final boolean isProductUniqueByModel;
    /**
     * Both are nullable and readable through getters as well as directly.
     */
    public final String productAlreadyExistsModel;
    public final String productAlreadyExistsPrice;
    /**
     * Nullable. In copy it is the only field driven by the sign bit of mask1.
     */
    public final String photoUri;
    /**
     * Non-null. The flag constructor sets CurrencyDefaults.EMPTY and has no flag bit to change it.
     */
    public final Currency currency;
    /**
     * Non-null enum, compared by identity in equals. The flag constructor always starts it at
     * PIECES.
     */
    public final MeasureUnit unit;
    public final boolean showUnitsDropDown;
    public final boolean isDiscountProhibited;
    /**
     * Not a constructor argument. Each constructor call rebuilds it as the same two labels, copy
     * never passes it on, and equals, hashCode and toString leave it out.
     */
    public final ImmutableList requiredPermissions;

    /**
     * Bit n of flags stands for the nth field in declaration order. Where a bit is set, that field
     * gets a default: bit 0x2 forces PIECE, bit 0x4 forces false for editing mode, bits 0x20 and
     * 0x40 give empty persistent collections, and bits 0x2000 through 0x4000000 give "" for the
     * text inputs. Bits 0x200, 0x8000000 and 0x10000000 are used directly as the boolean value.
     * Only productType and isEditingMode fall back to the passed argument when their bit is clear.
     * For example, flags 0x6 ignores both arguments, while flags 0x0 passes both through.
     * Currency, unit and the last two booleans get fixed values whatever the flags.
     */
    public ProductFormState(ProductType productType, boolean isEditingMode, int flags) {
        this(
            false,
            (flags & 2) != 0 ? ProductType.PIECE : productType,
            (flags & 4) != 0 ? false : isEditingMode,
            false,
            false,
            (flags & 0x20) != 0 ? ExtensionsKt.persistentListOf() : null,
            (flags & 0x40) != 0 ? ExtensionsKt.persistentSetOf() : null,
            false,
            null,
            (flags & 0x200) != 0,
            null,
            null,
            null,
            (flags & 0x2000) != 0 ? "" : null,
            null,
            (0x8000 & flags) != 0 ? "" : null,
            null,
            (0x20000 & flags) != 0 ? "" : null,
            null,
            (0x80000 & flags) != 0 ? "" : null,
            null,
            (0x200000 & flags) != 0 ? "" : null,
            null,
            (0x800000 & flags) != 0 ? "" : null,
            null,
            (0x2000000 & flags) != 0 ? "" : null,
            (0x4000000 & flags) != 0 ? "" : null,
            (0x8000000 & flags) != 0,
            (flags & 0x10000000) != 0,
            null,
            null,
            null,
            CurrencyDefaults.EMPTY,
            MeasureUnit.PIECES,
            false,
            false);
    }

    /**
     * Builds a new state field by field. A set bit keeps original's value and a clear bit takes
     * the matching argument. mask1 covers the first 32 fields in declaration order and mask2
     * covers the last four. For example, mask1 = -1 with mask2 = 14 (0b1110) keeps every value of
     * original except currency, which comes from the argument. original is read only where a bit
     * is set, so with both masks 0 every value comes from the arguments.
     */
    public static ProductFormState copy(
        ProductFormState original,
        boolean isLoading,
        ProductType productType,
        boolean isEditingMode,
        boolean showExitConfirmationDialog,
        boolean barcodesEnabled,
        ImmutableList parentCategoryWithSubcategories,
        ImmutableSet selectedCategories,
        boolean showCategoriesDropDown,
        String categorySearchQuery,
        boolean isRightsLoading,
        Boolean canSeeWelriZa,
        Boolean canEditProduct,
        Boolean canSeePurchasePrice,
        String model,
        InputError modelError,
        String amount,
        InputError amountError,
        String remainder,
        InputError remainderError,
        String perStack,
        InputError perStackError,
        String price,
        InputError priceError,
        String purchasePrice,
        InputError purchasePriceError,
        String oldPrice,
        String barcode,
        boolean isProductUniqueByBarcode,
        boolean isProductUniqueByModel,
        String productAlreadyExistsModel,
        String productAlreadyExistsPrice,
        String photoUri,
        Currency currency,
        MeasureUnit unit,
        boolean showUnitsDropDown,
        boolean isDiscountProhibited,
        int mask1,
        int mask2) {
        // mask1 bit 1 is isLoading, bit 2 productType, bit 4 isEditingMode, and so on by doubling,
        // up to photoUri on the sign bit.
        boolean isLoadingValue = (mask1 & 1) != 0 ? original.isLoading : isLoading;
        ProductType productTypeValue = (mask1 & 2) != 0 ? original.productType : productType;
        boolean isEditingModeValue = (mask1 & 4) != 0 ? original.isEditingMode : isEditingMode;
        boolean showExitConfirmationDialogValue = (mask1 & 8) != 0 ? original.showExitConfirmationDialog : showExitConfirmationDialog;
        boolean barcodesEnabledValue = (mask1 & 16) != 0 ? original.barcodesEnabled : barcodesEnabled;
        ImmutableList parentCategoryWithSubcategoriesValue = (mask1 & 32) != 0 ? original.parentCategoryWithSubcategories : parentCategoryWithSubcategories;
        ImmutableSet selectedCategoriesValue = (mask1 & 64) != 0 ? original.selectedCategories : selectedCategories;
        boolean showCategoriesDropDownValue = (mask1 & 128) != 0 ? original.showCategoriesDropDown : showCategoriesDropDown;
        String categorySearchQueryValue = (mask1 & 256) != 0 ? original.categorySearchQuery : categorySearchQuery;
        boolean isRightsLoadingValue = (mask1 & 512) != 0 ? original.isRightsLoading : isRightsLoading;
        Boolean canSeeWelriZaValue = (mask1 & 1024) != 0 ? original.canSeeWelriZa : canSeeWelriZa;
        Boolean canEditProductValue = (mask1 & 2048) != 0 ? original.canEditProduct : canEditProduct;
        Boolean canSeePurchasePriceValue = (mask1 & 4096) != 0 ? original.canSeePurchasePrice : canSeePurchasePrice;
        String modelValue = (mask1 & 8192) != 0 ? original.model : model;
        InputError modelErrorValue = (mask1 & 16384) != 0 ? original.modelError : modelError;
        String amountValue = (mask1 & 32768) != 0 ? original.amount : amount;
        InputError amountErrorValue = (65536 & mask1) != 0 ? original.amountError : amountError;
        String remainderValue = (131072 & mask1) != 0 ? original.remainder : remainder;
        InputError remainderErrorValue = (mask1 & 262144) != 0 ? original.remainderError : remainderError;
        String perStackValue = (524288 & mask1) != 0 ? original.perStack : perStack;
        InputError perStackErrorValue = (mask1 & 1048576) != 0 ? original.perStackError : perStackError;
        String priceValue = (mask1 & 2097152) != 0 ? original.price : price;
        InputError priceErrorValue = (4194304 & mask1) != 0 ? original.priceError : priceError;
        String purchasePriceValue = (8388608 & mask1) != 0 ? original.purchasePrice : purchasePrice;
        InputError purchasePriceErrorValue = (16777216 & mask1) != 0 ? original.purchasePriceError : purchasePriceError;
        String oldPriceValue = (33554432 & mask1) != 0 ? original.oldPrice : oldPrice;
        String barcodeValue = (67108864 & mask1) != 0 ? original.barcode : barcode;
        // The two uniqueness flags reuse their parameters instead of new locals. The rule is the
        // same: when the bit is set, the original's value replaces the argument.
        if ((134217728 & mask1) != 0) {
            isProductUniqueByBarcode = original.isProductUniqueByBarcode;
        }
        if ((268435456 & mask1) != 0) {
            isProductUniqueByModel = original.isProductUniqueByModel;
        }
        String productAlreadyExistsModelValue = (536870912 & mask1) != 0 ? original.productAlreadyExistsModel : productAlreadyExistsModel;
        String productAlreadyExistsPriceValue = (1073741824 & mask1) != 0 ? original.productAlreadyExistsPrice : productAlreadyExistsPrice;
        // Bit 31 is written as (int) 2147483648L, which is Integer.MIN_VALUE, the sign bit. The
        // test is therefore true exactly when mask1 is negative.
        String photoUriValue = (mask1 & ((int) 2147483648L)) != 0 ? original.photoUri : photoUri;
        // mask2 bits 1, 2, 4 and 8 select currency, unit, showUnitsDropDown and
        // isDiscountProhibited in that order.
        Currency currencyValue = (mask2 & 1) != 0 ? original.currency : currency;
        MeasureUnit unitValue = (mask2 & 2) != 0 ? original.unit : unit;
        if ((mask2 & 4) != 0) {
            showUnitsDropDown = original.showUnitsDropDown;
        }
        if ((mask2 & 8) != 0) {
            isDiscountProhibited = original.isDiscountProhibited;
        }
        // These checks run on the chosen values, so a null can come from either original or the
        // arguments. The check throws with the field's name before the constructor is reached.
        Intrinsics.checkNotNullParameter(productTypeValue, "productType");
        Intrinsics.checkNotNullParameter(parentCategoryWithSubcategoriesValue, "parentCategoryWithSubcategories");
        Intrinsics.checkNotNullParameter(selectedCategoriesValue, "selectedCategories");
        Intrinsics.checkNotNullParameter(modelValue, "model");
        Intrinsics.checkNotNullParameter(amountValue, "amount");
        Intrinsics.checkNotNullParameter(remainderValue, "remainder");
        Intrinsics.checkNotNullParameter(perStackValue, "perStack");
        Intrinsics.checkNotNullParameter(priceValue, "price");
        Intrinsics.checkNotNullParameter(purchasePriceValue, "purchasePrice");
        Intrinsics.checkNotNullParameter(oldPriceValue, "oldPrice");
        Intrinsics.checkNotNullParameter(barcodeValue, "barcode");
        Intrinsics.checkNotNullParameter(currencyValue, "currency");
        Intrinsics.checkNotNullParameter(unitValue, "unit");
        // The result gets a fresh requiredPermissions list from the constructor instead of the
        // original's.
        return new ProductFormState(
            isLoadingValue,
            productTypeValue,
            isEditingModeValue,
            showExitConfirmationDialogValue,
            barcodesEnabledValue,
            parentCategoryWithSubcategoriesValue,
            selectedCategoriesValue,
            showCategoriesDropDownValue,
            categorySearchQueryValue,
            isRightsLoadingValue,
            canSeeWelriZaValue,
            canEditProductValue,
            canSeePurchasePriceValue,
            modelValue,
            modelErrorValue,
            amountValue,
            amountErrorValue,
            remainderValue,
            remainderErrorValue,
            perStackValue,
            perStackErrorValue,
            priceValue,
            priceErrorValue,
            purchasePriceValue,
            purchasePriceErrorValue,
            oldPriceValue,
            barcodeValue,
            isProductUniqueByBarcode,
            isProductUniqueByModel,
            productAlreadyExistsModelValue,
            productAlreadyExistsPriceValue,
            photoUriValue,
            currencyValue,
            unitValue,
            showUnitsDropDown,
            isDiscountProhibited);
    }

    /**
     * Boxed and nullable, so a caller must handle null as well as true and false. Unboxing a null
     * here throws.
     */
    public final Boolean getCanEditProduct() {
        return canEditProduct;
    }

    /**
     * Returns the stored value as is, which may be null. No default URI is substituted.
     */
    public final String getPhotoUri() {
        return photoUri;
    }

    /**
     * Like the price getter below, this returns the nullable field unchanged.
     */
    public final String getProductAlreadyExistsModel() {
        return productAlreadyExistsModel;
    }

    public final String getProductAlreadyExistsPrice() {
        return productAlreadyExistsPrice;
    }

    /**
     * Compares all 36 form fields in declaration order and returns false at the first difference.
     * requiredPermissions is never compared.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductFormState)) {
            return false;
        }
        ProductFormState that = (ProductFormState) other;
        // Primitive and enum fields use != (identity for enums). Object fields go through
        // Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals.
        if (isLoading != that.isLoading) {
            return false;
        }
        if (productType != that.productType) {
            return false;
        }
        if (isEditingMode != that.isEditingMode) {
            return false;
        }
        if (showExitConfirmationDialog != that.showExitConfirmationDialog) {
            return false;
        }
        if (barcodesEnabled != that.barcodesEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(parentCategoryWithSubcategories, that.parentCategoryWithSubcategories)) {
            return false;
        }
        if (!Intrinsics.areEqual(selectedCategories, that.selectedCategories)) {
            return false;
        }
        if (showCategoriesDropDown != that.showCategoriesDropDown) {
            return false;
        }
        if (!Intrinsics.areEqual(categorySearchQuery, that.categorySearchQuery)) {
            return false;
        }
        if (isRightsLoading != that.isRightsLoading) {
            return false;
        }
        // A null permission flag never equals Boolean.FALSE, so an unresolved right and a denied
        // right give unequal states.
        if (!Intrinsics.areEqual(canSeeWelriZa, that.canSeeWelriZa)) {
            return false;
        }
        if (!Intrinsics.areEqual(canEditProduct, that.canEditProduct)) {
            return false;
        }
        if (!Intrinsics.areEqual(canSeePurchasePrice, that.canSeePurchasePrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(model, that.model)) {
            return false;
        }
        if (!Intrinsics.areEqual(modelError, that.modelError)) {
            return false;
        }
        if (!Intrinsics.areEqual(amount, that.amount)) {
            return false;
        }
        if (!Intrinsics.areEqual(amountError, that.amountError)) {
            return false;
        }
        if (!Intrinsics.areEqual(remainder, that.remainder)) {
            return false;
        }
        if (!Intrinsics.areEqual(remainderError, that.remainderError)) {
            return false;
        }
        if (!Intrinsics.areEqual(perStack, that.perStack)) {
            return false;
        }
        if (!Intrinsics.areEqual(perStackError, that.perStackError)) {
            return false;
        }
        if (!Intrinsics.areEqual(price, that.price)) {
            return false;
        }
        if (!Intrinsics.areEqual(priceError, that.priceError)) {
            return false;
        }
        if (!Intrinsics.areEqual(purchasePrice, that.purchasePrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(purchasePriceError, that.purchasePriceError)) {
            return false;
        }
        if (!Intrinsics.areEqual(oldPrice, that.oldPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(barcode, that.barcode)) {
            return false;
        }
        if (isProductUniqueByBarcode != that.isProductUniqueByBarcode) {
            return false;
        }
        if (isProductUniqueByModel != that.isProductUniqueByModel) {
            return false;
        }
        if (!Intrinsics.areEqual(productAlreadyExistsModel, that.productAlreadyExistsModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(productAlreadyExistsPrice, that.productAlreadyExistsPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(photoUri, that.photoUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(currency, that.currency)) {
            return false;
        }
        if (unit != that.unit) {
            return false;
        }
        if (showUnitsDropDown != that.showUnitsDropDown) {
            return false;
        }
        // The last field's result is returned directly instead of testing and returning true.
        return isDiscountProhibited == that.isDiscountProhibited;
    }

    // True when there are no categories while a search query is entered.
    public final boolean isFilterEmpty() {
        // parentCategoryWithSubcategories is never null after construction, so isEmpty is called
        // directly. The null test on the query must come before length(). Example: an empty list
        // with query "ab" gives true, and the same list with a null or "" query gives false.
        return parentCategoryWithSubcategories.isEmpty()
            && categorySearchQuery != null && categorySearchQuery.length() != 0;
    }

    /**
     * Plain getter for the primitive flag.
     */
    public final boolean isDiscountProhibited() {
        return isDiscountProhibited;
    }

    public final boolean isLoading() {
        return isLoading;
    }

    @Override
    public int hashCode() {
        // Starts from isLoading as 1 or 0. Each later field is folded in declaration order as
        // result * 31 + hash, with booleans counted as 1 or 0 and nulls as 0. int overflow simply
        // wraps. Example: isLoading true and type PIECE give 31 + PIECE.hashCode() after the
        // second step.
        int result = isLoading ? 1 : 0;
        // Fields the constructor declares non-null are hashed with no null check.
        result = result * 31 + productType.hashCode();
        result = result * 31 + (isEditingMode ? 1 : 0);
        result = result * 31 + (showExitConfirmationDialog ? 1 : 0);
        result = result * 31 + (barcodesEnabled ? 1 : 0);
        result = result * 31 + parentCategoryWithSubcategories.hashCode();
        result = result * 31 + selectedCategories.hashCode();
        result = result * 31 + (showCategoriesDropDown ? 1 : 0);
        result = result * 31 + (categorySearchQuery == null ? 0 : categorySearchQuery.hashCode());
        result = result * 31 + (isRightsLoading ? 1 : 0);
        result = result * 31 + (canSeeWelriZa == null ? 0 : canSeeWelriZa.hashCode());
        result = result * 31 + (canEditProduct == null ? 0 : canEditProduct.hashCode());
        result = result * 31 + (canSeePurchasePrice == null ? 0 : canSeePurchasePrice.hashCode());
        // These regrouped lines compute the same chain: (model + result * 31) * 31 + modelError
        // equals (result * 31 + model) * 31 + modelError.
        result = (model.hashCode() + result * 31) * 31;
        result = result + (modelError == null ? 0 : modelError.hashCode());
        result = (amount.hashCode() + result * 31) * 31;
        result = result + (amountError == null ? 0 : amountError.hashCode());
        result = (remainder.hashCode() + result * 31) * 31;
        result = result + (remainderError == null ? 0 : remainderError.hashCode());
        result = (perStack.hashCode() + result * 31) * 31;
        result = result + (perStackError == null ? 0 : perStackError.hashCode());
        result = (price.hashCode() + result * 31) * 31;
        result = result + (priceError == null ? 0 : priceError.hashCode());
        result = (purchasePrice.hashCode() + result * 31) * 31;
        result = result + (purchasePriceError == null ? 0 : purchasePriceError.hashCode());
        result = (oldPrice.hashCode() + result * 31) * 31;
        // Here result already carries the multiplier from the line above, so barcode is added
        // before the next multiply. The chain still matches equals field for field.
        result = (barcode.hashCode() + result) * 31;
        result = result + (isProductUniqueByBarcode ? 1 : 0);
        result = result * 31 + (isProductUniqueByModel ? 1 : 0);
        result = result * 31 + (productAlreadyExistsModel == null ? 0 : productAlreadyExistsModel.hashCode());
        result = result * 31 + (productAlreadyExistsPrice == null ? 0 : productAlreadyExistsPrice.hashCode());
        result = result * 31 + (photoUri == null ? 0 : photoUri.hashCode());
        result = result * 31 + currency.hashCode();
        result = result * 31 + unit.hashCode();
        result = result * 31 + (showUnitsDropDown ? 1 : 0);
        // Leaving requiredPermissions out here keeps hashCode consistent with equals.
        result = result * 31 + (isDiscountProhibited ? 1 : 0);
        return result;
    }

    /**
     * Exposes the primitive flag. isProductUniqueByModel has no getter in this class and is read
     * through its public field.
     */
    public final boolean isProductUniqueByBarcode() {
        return isProductUniqueByBarcode;
    }

    @Override
    public String toString() {
        // Prints each field as name=value in declaration order, and null fields print as "null".
        // requiredPermissions is omitted.
        return "ProductFormState(isLoading=" + isLoading + ", productType=" + productType + ", isEditingMode=" + isEditingMode + ", showExitConfirmationDialog=" + showExitConfirmationDialog + ", barcodesEnabled=" + barcodesEnabled + ", parentCategoryWithSubcategories=" + parentCategoryWithSubcategories + ", selectedCategories=" + selectedCategories + ", showCategoriesDropDown=" + showCategoriesDropDown + ", categorySearchQuery=" + categorySearchQuery + ", isRightsLoading=" + isRightsLoading + ", canSeeWelriZa=" + canSeeWelriZa + ", canEditProduct=" + canEditProduct + ", canSeePurchasePrice=" + canSeePurchasePrice + ", model=" + model + ", modelError=" + modelError + ", amount=" + amount + ", amountError=" + amountError + ", remainder=" + remainder + ", remainderError=" + remainderError + ", perStack=" + perStack + ", perStackError=" + perStackError + ", price=" + price + ", priceError=" + priceError + ", purchasePrice=" + purchasePrice + ", purchasePriceError=" + purchasePriceError + ", oldPrice=" + oldPrice + ", barcode=" + barcode + ", isProductUniqueByBarcode=" + isProductUniqueByBarcode + ", isProductUniqueByModel=" + isProductUniqueByModel + ", productAlreadyExistsModel=" + productAlreadyExistsModel + ", productAlreadyExistsPrice=" + productAlreadyExistsPrice + ", photoUri=" + photoUri + ", currency=" + currency + ", unit=" + unit + ", showUnitsDropDown=" + showUnitsDropDown + ", isDiscountProhibited=" + isDiscountProhibited + ")";
    }

    /**
     * Takes every form field in declaration order; this is the constructor the other two paths
     * call. Thirteen parameters must be non-null. The rest (the query, the three permission
     * Booleans, the error fields, the duplicate-product strings and photoUri) may be null.
     */
    public ProductFormState(
        boolean isLoading,
        ProductType productType,
        boolean isEditingMode,
        boolean showExitConfirmationDialog,
        boolean barcodesEnabled,
        ImmutableList parentCategoryWithSubcategories,
        ImmutableSet selectedCategories,
        boolean showCategoriesDropDown,
        String categorySearchQuery,
        boolean isRightsLoading,
        Boolean canSeeWelriZa,
        Boolean canEditProduct,
        Boolean canSeePurchasePrice,
        String model,
        InputError modelError,
        String amount,
        InputError amountError,
        String remainder,
        InputError remainderError,
        String perStack,
        InputError perStackError,
        String price,
        InputError priceError,
        String purchasePrice,
        InputError purchasePriceError,
        String oldPrice,
        String barcode,
        boolean isProductUniqueByBarcode,
        boolean isProductUniqueByModel,
        String productAlreadyExistsModel,
        String productAlreadyExistsPrice,
        String photoUri,
        Currency currency,
        MeasureUnit unit,
        boolean showUnitsDropDown,
        boolean isDiscountProhibited) {
        // All null checks run before any assignment, so a bad argument throws before a single
        // field is set.
        Intrinsics.checkNotNullParameter(productType, "productType");
        Intrinsics.checkNotNullParameter(parentCategoryWithSubcategories, "parentCategoryWithSubcategories");
        Intrinsics.checkNotNullParameter(selectedCategories, "selectedCategories");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(remainder, "remainder");
        Intrinsics.checkNotNullParameter(perStack, "perStack");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(purchasePrice, "purchasePrice");
        Intrinsics.checkNotNullParameter(oldPrice, "oldPrice");
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(unit, "unit");
        // Stores each argument as given. The immutable collections are kept by reference.
        this.isLoading = isLoading;
        this.productType = productType;
        this.isEditingMode = isEditingMode;
        this.showExitConfirmationDialog = showExitConfirmationDialog;
        this.barcodesEnabled = barcodesEnabled;
        this.parentCategoryWithSubcategories = parentCategoryWithSubcategories;
        this.selectedCategories = selectedCategories;
        this.showCategoriesDropDown = showCategoriesDropDown;
        this.categorySearchQuery = categorySearchQuery;
        this.isRightsLoading = isRightsLoading;
        this.canSeeWelriZa = canSeeWelriZa;
        this.canEditProduct = canEditProduct;
        this.canSeePurchasePrice = canSeePurchasePrice;
        this.model = model;
        this.modelError = modelError;
        this.amount = amount;
        this.amountError = amountError;
        this.remainder = remainder;
        this.remainderError = remainderError;
        this.perStack = perStack;
        this.perStackError = perStackError;
        this.price = price;
        this.priceError = priceError;
        this.purchasePrice = purchasePrice;
        this.purchasePriceError = purchasePriceError;
        this.oldPrice = oldPrice;
        this.barcode = barcode;
        this.isProductUniqueByBarcode = isProductUniqueByBarcode;
        this.isProductUniqueByModel = isProductUniqueByModel;
        this.productAlreadyExistsModel = productAlreadyExistsModel;
        this.productAlreadyExistsPrice = productAlreadyExistsPrice;
        this.photoUri = photoUri;
        this.currency = currency;
        this.unit = unit;
        this.showUnitsDropDown = showUnitsDropDown;
        this.isDiscountProhibited = isDiscountProhibited;
        // Built fresh on every call as a two-element persistent list of StringRes labels for
        // general info and product movement. Nothing passed in affects it.
        this.requiredPermissions = ExtensionsKt.persistentListOf(new StringRes[]{
            new StringRes(StringResources.productFormGeneralInfo),
            new StringRes(StringResources.productMovementProductMovement)});
    }
}
