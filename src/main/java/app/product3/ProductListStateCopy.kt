package app.product3

import app.categories.CategoryWithSubcategories
import app.currency2.Currency
import app.flow6.InputError
import app.payment.ValueType
import categories.Category
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import products.form.PriceAction
import products.form.ProductSortOrder
import summary.ProductsWithSummary

/** The Kotlin-form copy that the state's Kotlin callers use (the Java class holds only the masked copy). */
fun ProductListState.copy(
    productsWithSummary: ProductsWithSummary = this.productsWithSummary,
    parentCategoryWithSubcategories: ImmutableList<CategoryWithSubcategories?> = this.parentCategoryWithSubcategories as ImmutableList<CategoryWithSubcategories?>,
    selectedParentCategory: Category? = this.selectedParentCategory, selectedSubcategory: Category? = this.selectedSubcategory,
    isRightsLoading: Boolean = this.isRightsLoading, canSeeProductList: Boolean? = this.canSeeProductList,
    canAddProducts: Boolean? = this.canAddProducts, canRecalculatePrices: Boolean? = this.canRecalculatePrices,
    canSeeProductsSummary: Boolean? = this.canSeeProductsSummary, canSeeWelriZa: Boolean? = this.canSeeWelriZa,
    canDeleteProducts: Boolean? = this.canDeleteProducts, canSeePurchasePrice: Boolean? = this.canSeePurchasePrice,
    shouldShowEmptyListContent: Boolean = this.shouldShowEmptyListContent, selectedSortingType: ProductSortOrder = this.selectedSortingType,
    showSortingDropDown: Boolean = this.showSortingDropDown, showTopAppBarMenu: Boolean = this.showTopAppBarMenu,
    showRecalculatePricesDialog: Boolean = this.showRecalculatePricesDialog,
    showRecalculatePricesConfirmationDialog: Boolean = this.showRecalculatePricesConfirmationDialog,
    showRateTypeDropDownMenu: Boolean = this.showRateTypeDropDownMenu, currency: Currency = this.currency,
    rateType: ValueType = this.rateType, markup: String = this.markup, markupError: InputError? = this.markupError,
    priceAdjustment: PriceAction = this.priceAdjustment, barcodesEnabled: Boolean = this.barcodesEnabled,
    showAddToCategoryBottomSheet: Boolean = this.showAddToCategoryBottomSheet,
    selectedCategories: ImmutableSet<*> = this.selectedCategories,
): ProductListState = ProductListState(
    productsWithSummary, parentCategoryWithSubcategories, selectedParentCategory, selectedSubcategory, isRightsLoading,
    canSeeProductList, canAddProducts, canRecalculatePrices, canSeeProductsSummary, canSeeWelriZa, canDeleteProducts,
    canSeePurchasePrice, shouldShowEmptyListContent, selectedSortingType, showSortingDropDown, showTopAppBarMenu,
    showRecalculatePricesDialog, showRecalculatePricesConfirmationDialog, showRateTypeDropDownMenu, currency, rateType,
    markup, markupError, priceAdjustment, barcodesEnabled, showAddToCategoryBottomSheet, selectedCategories,
)
