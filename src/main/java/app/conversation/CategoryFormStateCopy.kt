package app.conversation

import app.currency2.Currency
import app.flow6.InputError
import categories.Category
import kotlinx.collections.immutable.ImmutableList

/** The Kotlin-form copy that the state's Kotlin callers use (the Java class holds only the masked copy). */
fun CategoryFormState.copy(
    isEditing: Boolean = this.isEditing, categoryName: String = this.categoryName,
    categoryNameError: InputError? = this.categoryNameError, parentCategoriesTips: ImmutableList<*> = this.parentCategoriesTips,
    parentCategory: Category? = this.parentCategory, showParentCategoryDropDown: Boolean = this.showParentCategoryDropDown,
    productsTips: ImmutableList<*> = this.productsTips, selectedProducts: ImmutableList<*> = this.selectedProducts,
    showProductTips: Boolean = this.showProductTips, model: String = this.model, currency: Currency = this.currency,
): CategoryFormState = CategoryFormState(
    isEditing, categoryName, categoryNameError, parentCategoriesTips, parentCategory, showParentCategoryDropDown,
    productsTips, selectedProducts, showProductTips, model, currency,
)
