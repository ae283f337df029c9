package app.measure

import app.currency2.Currency
import app.flow6.InputError
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet

/** The Kotlin-form copy that the state's Kotlin callers use (the Java class holds only the masked copy). */
fun ProductFormState.copy(
    isLoading: Boolean = this.isLoading, productType: ProductType = this.productType,
    isEditingMode: Boolean = this.isEditingMode, showExitConfirmationDialog: Boolean = this.showExitConfirmationDialog,
    barcodesEnabled: Boolean = this.barcodesEnabled, parentCategoryWithSubcategories: ImmutableList<*> = this.parentCategoryWithSubcategories,
    selectedCategories: ImmutableSet<*> = this.selectedCategories, showCategoriesDropDown: Boolean = this.showCategoriesDropDown,
    categorySearchQuery: String? = this.categorySearchQuery, isRightsLoading: Boolean = this.isRightsLoading,
    canSeeWelriZa: Boolean? = this.canSeeWelriZa, canEditProduct: Boolean? = this.canEditProduct,
    canSeePurchasePrice: Boolean? = this.canSeePurchasePrice, model: String = this.model, modelError: InputError? = this.modelError,
    amount: String = this.amount, amountError: InputError? = this.amountError, remainder: String = this.remainder,
    remainderError: InputError? = this.remainderError, perStack: String = this.perStack, perStackError: InputError? = this.perStackError,
    price: String = this.price, priceError: InputError? = this.priceError, purchasePrice: String = this.purchasePrice,
    purchasePriceError: InputError? = this.purchasePriceError, oldPrice: String = this.oldPrice, barcode: String = this.barcode,
    isProductUniqueByBarcode: Boolean = this.isProductUniqueByBarcode, isProductUniqueByModel: Boolean = this.isProductUniqueByModel,
    productAlreadyExistsModel: String? = this.productAlreadyExistsModel, productAlreadyExistsPrice: String? = this.productAlreadyExistsPrice,
    photoUri: String? = this.photoUri, currency: Currency = this.currency, unit: MeasureUnit = this.unit,
    showUnitsDropDown: Boolean = this.showUnitsDropDown, isDiscountProhibited: Boolean = this.isDiscountProhibited,
): ProductFormState = ProductFormState(
    isLoading, productType, isEditingMode, showExitConfirmationDialog, barcodesEnabled, parentCategoryWithSubcategories,
    selectedCategories, showCategoriesDropDown, categorySearchQuery, isRightsLoading, canSeeWelriZa, canEditProduct,
    canSeePurchasePrice, model, modelError, amount, amountError, remainder, remainderError, perStack, perStackError, price,
    priceError, purchasePrice, purchasePriceError, oldPrice, barcode, isProductUniqueByBarcode, isProductUniqueByModel,
    productAlreadyExistsModel, productAlreadyExistsPrice, photoUri, currency, unit, showUnitsDropDown, isDiscountProhibited,
)
