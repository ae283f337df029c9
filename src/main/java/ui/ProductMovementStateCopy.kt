package ui

import app.enums.MovementFilter
import app.flow6.InputError
import app.measure.MeasureUnit
import app.measure.ProductType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.datetime.LocalDate

/** The Kotlin-form copy that the state's Kotlin callers use (the Java class holds only the masked copy). */
fun ProductMovementState.copy(
    shouldShowAd: Boolean? = this.shouldShowAd, welriZa: ImmutableList<*> = this.welriZa, productType: ProductType? = this.productType,
    perStack: Long = this.perStack, isRightsLoading: Boolean = this.isRightsLoading, canSeePurchasePrice: Boolean? = this.canSeePurchasePrice,
    filterType: MovementFilter = this.filterType, showFilterDropDown: Boolean = this.showFilterDropDown, model: String = this.model,
    amount: String = this.amount, amountError: InputError? = this.amountError, remainder: String = this.remainder,
    remainderError: InputError? = this.remainderError, purchasePrice: String? = this.purchasePrice, note: String = this.note,
    date: LocalDate = this.date, showProductArrivalDialog: Boolean = this.showProductArrivalDialog, unit: MeasureUnit = this.unit,
): ProductMovementState = ProductMovementState(
    shouldShowAd, welriZa, productType, perStack, isRightsLoading, canSeePurchasePrice, filterType, showFilterDropDown, model,
    amount, amountError, remainder, remainderError, purchasePrice, note, date, showProductArrivalDialog, unit,
)
