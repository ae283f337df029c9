/*
 * Holds an immutable snapshot of the product list screen: the product summary, the category tree
 * and selection, permission flags, sort and menu visibility flags, price recalculation inputs and
 * chosen categories. A change is made by building a new instance, usually through copy with a bit
 * mask that says which fields to carry over. getProducts and getCategories derive lists from
 * parentCategoryWithSubcategories on every call. equals, hashCode and toString all cover the same
 * 27 fields in declaration order, so two states that compare equal also hash alike.
 */
package app.product3;

import java.util.ArrayList;

import categories.Category;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableSet;
import app.currency2.Currency;
import app.currency2.CurrencyDefaults;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.payment.ValueType;
import products.form.PriceAction;
import products.form.ProductSortOrder;
import app.categories.CategoryWithSubcategories;
import summary.ProductsWithSummary;
import app.flow6.InputError;

public final class ProductListState {
    public final ProductsWithSummary productsWithSummary;
    /**
     * Raw list whose elements getProducts casts to CategoryWithSubcategories. The default
     * constructor fills it with a single null element rather than leaving it empty.
     */
    public final ImmutableList parentCategoryWithSubcategories;
    public final Category selectedParentCategory;
    public final Category selectedSubcategory;
    /**
     * Starts as true in the default constructor, while every permission Boolean below starts as
     * null.
     */
    public final boolean isRightsLoading;
    /**
     * This and the next six flags are nullable Boolean objects, so each can be true, false or
     * null. equals compares them with areEqual, which treats two nulls as equal, and hashCode
     * counts a null as 0.
     */
    public final Boolean canSeeProductList;
    public final Boolean canAddProducts;
    public final Boolean canRecalculatePrices;
    public final Boolean canSeeProductsSummary;
    public final Boolean canSeeWelriZa;
    public final Boolean canDeleteProducts;
    public final Boolean canSeePurchasePrice;
    public final boolean shouldShowEmptyListContent;
    public final ProductSortOrder selectedSortingType;
    public final boolean showSortingDropDown;
    public final boolean showTopAppBarMenu;
    public final boolean showRecalculatePricesDialog;
    public final boolean showRecalculatePricesConfirmationDialog;
    public final boolean showRateTypeDropDownMenu;
    public final Currency currency;
    public final ValueType rateType;
    public final String markup;
    /**
     * Nullable. The default state has no markup error.
     */
    public final InputError markupError;
    public final PriceAction priceAdjustment;
    public final boolean barcodesEnabled;
    public final boolean showAddToCategoryBottomSheet;
    /**
     * Raw set, non-null, empty in the default state.
     */
    public final ImmutableSet selectedCategories;

    /**
     * Builds the starting state: a summary whose four text values are "0" and whose list is empty,
     * a category list with one null element, rights loading true, all permissions null, sorting by
     * creation time, every show flag false, CurrencyDefaults.EMPTY, ValueType.CURRENCY, no markup
     * error, RISE_PRICES, barcodes off and no selected categories.
     */
    public ProductListState() {
        this(new ProductsWithSummary("0", "0", "0", "0", ExtensionsKt.persistentListOf()), ExtensionsKt.persistentListOf(new Void[]{null}), null, null, true, null, null, null, null, null, null, null, false, ProductSortOrder.BY_CREATED_AT, false, false, false, false, false, CurrencyDefaults.EMPTY, ValueType.CURRENCY, "", null, PriceAction.RISE_PRICES, false, false, ExtensionsKt.persistentSetOf());
    }

    /**
     * Checks eight reference parameters and throws if any is null; the other reference parameters
     * may be null. Every argument is stored without further change.
     */
    public ProductListState(ProductsWithSummary productsWithSummary, ImmutableList parentCategoryWithSubcategories, Category selectedParentCategory, Category selectedSubcategory, boolean isRightsLoading, Boolean canSeeProductList, Boolean canAddProducts, Boolean canRecalculatePrices, Boolean canSeeProductsSummary, Boolean canSeeWelriZa, Boolean canDeleteProducts, Boolean canSeePurchasePrice, boolean shouldShowEmptyListContent, ProductSortOrder selectedSortingType, boolean showSortingDropDown, boolean showTopAppBarMenu, boolean showRecalculatePricesDialog, boolean showRecalculatePricesConfirmationDialog, boolean showRateTypeDropDownMenu, Currency currency, ValueType rateType, String markup, InputError markupError, PriceAction priceAdjustment, boolean barcodesEnabled, boolean showAddToCategoryBottomSheet, ImmutableSet selectedCategories) {
        super();
        Intrinsics.checkNotNullParameter(productsWithSummary, "productsWithSummary");
        Intrinsics.checkNotNullParameter(parentCategoryWithSubcategories, "parentCategoryWithSubcategories");
        Intrinsics.checkNotNullParameter(selectedSortingType, "selectedSortingType");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(rateType, "rateType");
        Intrinsics.checkNotNullParameter(markup, "markup");
        Intrinsics.checkNotNullParameter(priceAdjustment, "priceAdjustment");
        Intrinsics.checkNotNullParameter(selectedCategories, "selectedCategories");
        this.productsWithSummary = productsWithSummary;
        this.parentCategoryWithSubcategories = parentCategoryWithSubcategories;
        this.selectedParentCategory = selectedParentCategory;
        this.selectedSubcategory = selectedSubcategory;
        this.isRightsLoading = isRightsLoading;
        this.canSeeProductList = canSeeProductList;
        this.canAddProducts = canAddProducts;
        this.canRecalculatePrices = canRecalculatePrices;
        this.canSeeProductsSummary = canSeeProductsSummary;
        this.canSeeWelriZa = canSeeWelriZa;
        this.canDeleteProducts = canDeleteProducts;
        this.canSeePurchasePrice = canSeePurchasePrice;
        this.shouldShowEmptyListContent = shouldShowEmptyListContent;
        this.selectedSortingType = selectedSortingType;
        this.showSortingDropDown = showSortingDropDown;
        this.showTopAppBarMenu = showTopAppBarMenu;
        this.showRecalculatePricesDialog = showRecalculatePricesDialog;
        this.showRecalculatePricesConfirmationDialog = showRecalculatePricesConfirmationDialog;
        this.showRateTypeDropDownMenu = showRateTypeDropDownMenu;
        this.currency = currency;
        this.rateType = rateType;
        this.markup = markup;
        this.markupError = markupError;
        this.priceAdjustment = priceAdjustment;
        this.barcodesEnabled = barcodesEnabled;
        this.showAddToCategoryBottomSheet = showAddToCategoryBottomSheet;
        this.selectedCategories = selectedCategories;
    }

    // Each set bit of mask takes the matching value from state instead of the argument.
    public static ProductListState copy(
            ProductListState state,
            ProductsWithSummary productsWithSummary,
            ImmutableList parentCategoryWithSubcategories,
            Category selectedParentCategory,
            Category selectedSubcategory,
            boolean isRightsLoading,
            Boolean canSeeProductList,
            Boolean canAddProducts,
            Boolean canRecalculatePrices,
            Boolean canSeeProductsSummary,
            Boolean canSeeWelriZa,
            Boolean canDeleteProducts,
            Boolean canSeePurchasePrice,
            boolean shouldShowEmptyListContent,
            ProductSortOrder selectedSortingType,
            boolean showSortingDropDown,
            boolean showTopAppBarMenu,
            boolean showRecalculatePricesDialog,
            boolean showRecalculatePricesConfirmationDialog,
            boolean showRateTypeDropDownMenu,
            Currency currency,
            ValueType rateType,
            String markup,
            InputError markupError,
            PriceAction priceAdjustment,
            boolean barcodesEnabled,
            boolean showAddToCategoryBottomSheet,
            ImmutableSet selectedCategories,
            int mask) {
        // Bits follow constructor parameter order, from 1 for productsWithSummary up to 0x4000000
        // for selectedCategories, 27 bits in all. Example: to change only markup, pass mask
        // 0x7FFFFFF with bit 0x200000 cleared, which is 0x7DFFFFF. Every field then comes from
        // state except markup, which takes the argument.
        ProductsWithSummary newProductsWithSummary = (mask & 1) != 0 ? state.productsWithSummary : productsWithSummary;
        ImmutableList newParentCategoryWithSubcategories = (mask & 2) != 0 ? state.parentCategoryWithSubcategories : parentCategoryWithSubcategories;
        Category newSelectedParentCategory = (mask & 4) != 0 ? state.selectedParentCategory : selectedParentCategory;
        Category newSelectedSubcategory = (mask & 8) != 0 ? state.selectedSubcategory : selectedSubcategory;
        boolean newIsRightsLoading = (mask & 0x10) != 0 ? state.isRightsLoading : isRightsLoading;
        Boolean newCanSeeProductList = (mask & 0x20) != 0 ? state.canSeeProductList : canSeeProductList;
        Boolean newCanAddProducts = (mask & 0x40) != 0 ? state.canAddProducts : canAddProducts;
        Boolean newCanRecalculatePrices = (mask & 0x80) != 0 ? state.canRecalculatePrices : canRecalculatePrices;
        Boolean newCanSeeProductsSummary = (mask & 0x100) != 0 ? state.canSeeProductsSummary : canSeeProductsSummary;
        Boolean newCanSeeWelriZa = (mask & 0x200) != 0 ? state.canSeeWelriZa : canSeeWelriZa;
        Boolean newCanDeleteProducts = (mask & 0x400) != 0 ? state.canDeleteProducts : canDeleteProducts;
        Boolean newCanSeePurchasePrice = (mask & 0x800) != 0 ? state.canSeePurchasePrice : canSeePurchasePrice;
        boolean newShouldShowEmptyListContent = (mask & 0x1000) != 0 ? state.shouldShowEmptyListContent : shouldShowEmptyListContent;
        ProductSortOrder newSelectedSortingType = (mask & 0x2000) != 0 ? state.selectedSortingType : selectedSortingType;
        boolean newShowSortingDropDown = (mask & 0x4000) != 0 ? state.showSortingDropDown : showSortingDropDown;
        boolean newShowTopAppBarMenu = (mask & 0x8000) != 0 ? state.showTopAppBarMenu : showTopAppBarMenu;
        boolean newShowRecalculatePricesDialog = (mask & 0x10000) != 0 ? state.showRecalculatePricesDialog : showRecalculatePricesDialog;
        boolean newShowRecalculatePricesConfirmationDialog = (mask & 0x20000) != 0 ? state.showRecalculatePricesConfirmationDialog : showRecalculatePricesConfirmationDialog;
        boolean newShowRateTypeDropDownMenu = (mask & 0x40000) != 0 ? state.showRateTypeDropDownMenu : showRateTypeDropDownMenu;
        Currency newCurrency = (mask & 0x80000) != 0 ? state.currency : currency;
        ValueType newRateType = (mask & 0x100000) != 0 ? state.rateType : rateType;
        String newMarkup = (mask & 0x200000) != 0 ? state.markup : markup;
        InputError newMarkupError = (mask & 0x400000) != 0 ? state.markupError : markupError;
        PriceAction newPriceAdjustment = (mask & 0x800000) != 0 ? state.priceAdjustment : priceAdjustment;
        boolean newBarcodesEnabled = (mask & 0x1000000) != 0 ? state.barcodesEnabled : barcodesEnabled;
        boolean newShowAddToCategoryBottomSheet = (mask & 0x2000000) != 0 ? state.showAddToCategoryBottomSheet : showAddToCategoryBottomSheet;
        ImmutableSet newSelectedCategories = (mask & 0x4000000) != 0 ? state.selectedCategories : selectedCategories;
        // These checks run after merging, so a null argument for a non-null field is accepted when
        // its mask bit is set, because the value from state replaces it. With the bit clear, the
        // null throws here before any object is built.
        Intrinsics.checkNotNullParameter(newProductsWithSummary, "productsWithSummary");
        Intrinsics.checkNotNullParameter(newParentCategoryWithSubcategories, "parentCategoryWithSubcategories");
        Intrinsics.checkNotNullParameter(newSelectedSortingType, "selectedSortingType");
        Intrinsics.checkNotNullParameter(newCurrency, "currency");
        Intrinsics.checkNotNullParameter(newRateType, "rateType");
        Intrinsics.checkNotNullParameter(newMarkup, "markup");
        Intrinsics.checkNotNullParameter(newPriceAdjustment, "priceAdjustment");
        Intrinsics.checkNotNullParameter(newSelectedCategories, "selectedCategories");
        // The constructor repeats the same eight null checks on values that have already passed
        // them.
        return new ProductListState(newProductsWithSummary, newParentCategoryWithSubcategories, newSelectedParentCategory, newSelectedSubcategory, newIsRightsLoading, newCanSeeProductList, newCanAddProducts, newCanRecalculatePrices, newCanSeeProductsSummary, newCanSeeWelriZa, newCanDeleteProducts, newCanSeePurchasePrice, newShouldShowEmptyListContent, newSelectedSortingType, newShowSortingDropDown, newShowTopAppBarMenu, newShowRecalculatePricesDialog, newShowRecalculatePricesConfirmationDialog, newShowRateTypeDropDownMenu, newCurrency, newRateType, newMarkup, newMarkupError, newPriceAdjustment, newBarcodesEnabled, newShowAddToCategoryBottomSheet, newSelectedCategories);
    }

    /**
     * Returns, in list order, the category of each CategoryWithSubcategories in
     * parentCategoryWithSubcategories, with null kept for a null element. Despite the name, the
     * result holds Category objects. For the default state's one-element list [null], it returns
     * [null].
     */
    public final ImmutableList getProducts() {
        Iterable iterable = this.parentCategoryWithSubcategories;
        // collectionSizeOrDefault presizes the buffer to the list's size, using 10 only when the
        // iterable is not a collection.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // Every element must be a CategoryWithSubcategories, or null. Any other element type throws
        // ClassCastException here.
        for (CategoryWithSubcategories item : (Iterable<CategoryWithSubcategories>) iterable) {
            arrayList.add(item != null ? item.getCategory() : null);
        }
        // The result is a fresh immutable list on each call, so callers cannot alter this state
        // through it.
        return ExtensionsKt.toImmutableList(arrayList);
    }

    /**
     * Calls getProducts and maps each category to its name field, keeping null for a null
     * category. Each call rebuilds both the category list and the name list. With the default
     * state it returns [null].
     */
    public final ImmutableList getCategories() {
        Iterable iterable = getProducts();
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Category category : (Iterable<Category>) iterable) {
            arrayList.add(category != null ? category.name : null);
        }
        return ExtensionsKt.toImmutableList(arrayList);
    }

    /**
     * Compares all 27 fields in declaration order and stops at the first mismatch. Nullable
     * objects and Booleans go through areEqual, primitive booleans through !=, and
     * selectedSortingType, rateType and priceAdjustment by reference.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductListState)) {
            return false;
        }
        ProductListState that = (ProductListState) other;
        if (!Intrinsics.areEqual(this.productsWithSummary, that.productsWithSummary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentCategoryWithSubcategories, that.parentCategoryWithSubcategories)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedParentCategory, that.selectedParentCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedSubcategory, that.selectedSubcategory)) {
            return false;
        }
        if (this.isRightsLoading != that.isRightsLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.canSeeProductList, that.canSeeProductList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.canAddProducts, that.canAddProducts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.canRecalculatePrices, that.canRecalculatePrices)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.canSeeProductsSummary, that.canSeeProductsSummary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.canSeeWelriZa, that.canSeeWelriZa)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.canDeleteProducts, that.canDeleteProducts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.canSeePurchasePrice, that.canSeePurchasePrice)) {
            return false;
        }
        if (this.shouldShowEmptyListContent != that.shouldShowEmptyListContent) {
            return false;
        }
        if (this.selectedSortingType != that.selectedSortingType) {
            return false;
        }
        if (this.showSortingDropDown != that.showSortingDropDown) {
            return false;
        }
        if (this.showTopAppBarMenu != that.showTopAppBarMenu) {
            return false;
        }
        if (this.showRecalculatePricesDialog != that.showRecalculatePricesDialog) {
            return false;
        }
        if (this.showRecalculatePricesConfirmationDialog != that.showRecalculatePricesConfirmationDialog) {
            return false;
        }
        if (this.showRateTypeDropDownMenu != that.showRateTypeDropDownMenu) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, that.currency)) {
            return false;
        }
        if (this.rateType != that.rateType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.markup, that.markup)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.markupError, that.markupError)) {
            return false;
        }
        if (this.priceAdjustment != that.priceAdjustment) {
            return false;
        }
        if (this.barcodesEnabled != that.barcodesEnabled) {
            return false;
        }
        if (this.showAddToCategoryBottomSheet != that.showAddToCategoryBottomSheet) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedCategories, that.selectedCategories)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the usual fold: multiply the running value by 31, then add the next field's hash. A
     * null counts as 0, true as 1 and false as 0. Overflow wraps silently in int arithmetic, which
     * does not harm hashing.
     */
    @Override
    public int hashCode() {
        // Fields that the constructor checked for null are hashed directly, with no null guard.
        int i = this.productsWithSummary.hashCode() * 31;
        int i2 = (this.parentCategoryWithSubcategories.hashCode() + i) * 31;
        int i3 = (i2 + (this.selectedParentCategory == null ? 0 : this.selectedParentCategory.hashCode())) * 31;
        int i4 = (i3 + (this.selectedSubcategory == null ? 0 : this.selectedSubcategory.hashCode())) * 31;
        int i5 = (i4 + (this.isRightsLoading ? 1 : 0)) * 31;
        int i6 = (i5 + (this.canSeeProductList == null ? 0 : this.canSeeProductList.hashCode())) * 31;
        int i7 = (i6 + (this.canAddProducts == null ? 0 : this.canAddProducts.hashCode())) * 31;
        int i8 = (i7 + (this.canRecalculatePrices == null ? 0 : this.canRecalculatePrices.hashCode())) * 31;
        int i9 = (i8 + (this.canSeeProductsSummary == null ? 0 : this.canSeeProductsSummary.hashCode())) * 31;
        int i10 = (i9 + (this.canSeeWelriZa == null ? 0 : this.canSeeWelriZa.hashCode())) * 31;
        int i11 = (i10 + (this.canDeleteProducts == null ? 0 : this.canDeleteProducts.hashCode())) * 31;
        int i12 = (i11 + (this.canSeePurchasePrice == null ? 0 : this.canSeePurchasePrice.hashCode())) * 31;
        int i13 = (i12 + (this.shouldShowEmptyListContent ? 1 : 0)) * 31;
        int i14 = (this.selectedSortingType.hashCode() + i13) * 31;
        int i15 = (i14 + (this.showSortingDropDown ? 1 : 0)) * 31;
        int i16 = (i15 + (this.showTopAppBarMenu ? 1 : 0)) * 31;
        int i17 = (i16 + (this.showRecalculatePricesDialog ? 1 : 0)) * 31;
        int i18 = (i17 + (this.showRecalculatePricesConfirmationDialog ? 1 : 0)) * 31;
        int i19 = (i18 + (this.showRateTypeDropDownMenu ? 1 : 0)) * 31;
        int i20 = (this.currency.hashCode() + i19) * 31;
        int i21 = (this.rateType.hashCode() + i20) * 31;
        int i22 = (this.markup.hashCode() + i21) * 31;
        int i23 = (i22 + (this.markupError != null ? this.markupError.hashCode() : 0)) * 31;
        int i24 = (this.priceAdjustment.hashCode() + i23) * 31;
        int i25 = (i24 + (this.barcodesEnabled ? 1 : 0)) * 31;
        int i26 = (i25 + (this.showAddToCategoryBottomSheet ? 1 : 0)) * 31;
        // The last field is added without a final multiply, which matches the fold's usual
        // pattern.
        return this.selectedCategories.hashCode() + i26;
    }

    @Override
    public String toString() {
        // Lists every field by name in declaration order. Nested objects are printed through their
        // own toString.
        return new StringBuilder().append("ProductListState(productsWithSummary=").append(this.productsWithSummary).append(", parentCategoryWithSubcategories=").append(this.parentCategoryWithSubcategories).append(", selectedParentCategory=").append(this.selectedParentCategory).append(", selectedSubcategory=").append(this.selectedSubcategory).append(", isRightsLoading=").append(this.isRightsLoading).append(", canSeeProductList=").append(this.canSeeProductList).append(", canAddProducts=").append(this.canAddProducts).append(", canRecalculatePrices=").append(this.canRecalculatePrices).append(", canSeeProductsSummary=").append(this.canSeeProductsSummary).append(", canSeeWelriZa=").append(this.canSeeWelriZa).append(", canDeleteProducts=").append(this.canDeleteProducts).append(", canSeePurchasePrice=").append(this.canSeePurchasePrice).append(", shouldShowEmptyListContent=").append(this.shouldShowEmptyListContent).append(", selectedSortingType=").append(this.selectedSortingType).append(", showSortingDropDown=").append(this.showSortingDropDown).append(", showTopAppBarMenu=").append(this.showTopAppBarMenu).append(", showRecalculatePricesDialog=").append(this.showRecalculatePricesDialog).append(", showRecalculatePricesConfirmationDialog=").append(this.showRecalculatePricesConfirmationDialog).append(", showRateTypeDropDownMenu=").append(this.showRateTypeDropDownMenu).append(", currency=").append(this.currency).append(", rateType=").append(this.rateType).append(", markup=").append(this.markup).append(", markupError=").append(this.markupError).append(", priceAdjustment=").append(this.priceAdjustment).append(", barcodesEnabled=").append(this.barcodesEnabled).append(", showAddToCategoryBottomSheet=").append(this.showAddToCategoryBottomSheet).append(", selectedCategories=").append(this.selectedCategories).append(')').toString();
    }
}
