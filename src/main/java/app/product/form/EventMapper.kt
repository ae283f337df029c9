/*
 * Adapts single-argument UI callbacks such as text edits, focus changes, id-carrying clicks and
 * selections into product-form, listing, period and movement events, choosing the conversion by
 * the kind fixed at construction. Each call casts the value to the type its kind expects, wraps it
 * or passes it through, and sends the result to callback; a value of the wrong type throws at the
 * cast.
 */
package app.product.form

import android.util.Range
import androidx.compose.ui.focus.FocusState
import app.measure.MeasureUnit
import app.listing.OnItemClicked
import app.listing.OnItemLongClicked
import app.payment.ValueType
import app.period.CustomPeriod
import app.period.DatePeriod
import app.period2.OnTimePeriodSelected
import app.product2.OnBarcodeChanged
import app.product2.OnBarcodeTextFieldFocusChanged
import app.product2.OnCategorySearchQueryChanged
import app.product2.OnPerStackChanged
import app.product2.OnPriceTextFieldFocusChanged
import app.product2.OnPurchasePriceChanged
import app.product2.OnRemainderChanged
import app.product2.OnUnitClicked
import app.product2.OnUnitDropDownExpandChanged
import app.product3.EditProductClicked
import app.product3.MarkupChanged
import app.product3.OpenWelriZaClicked
import app.product3.PriceAdjustmentClicked
import app.product3.ProductPhotoClicked
import app.product3.RateTypeDropDownItemClicked
import app.product3.SearchProducts
import app.product3.SortingTypeSelected
import app.product3.SubcategorySelected
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toKotlinLocalDate
import categories.Category
import products.form.PriceAction
import products.form.ProductSortOrder
import ui.OnDateSelected
import ui.OnMovementAmountChanged
import ui.OnNoteChanged
import ui.OnTimePeriodEvent
import ui.SimpleEvent
import java.util.UUID

/**
 * As an (Any?) -> Unit, one instance can be passed where a (String) -> Unit, (UUID) -> Unit or
 * similar typed lambda is expected.
 */
internal class EventMapper(
    private val kind: Int,
    private val callback: (Any) -> Unit,
) : (Any?) -> Unit {
    /**
     * Unlisted kinds, including negative ones, fall through to OnDateSelected. A wrong kind then
     * fails only when value isn't a LocalDate.
     */
    override fun invoke(value: Any?) = when (kind) {
        21 -> callback(RateTypeDropDownItemClicked(value as ValueType))
        // The only branch that accepts null, through the String? cast; elsewhere a null value
        // fails its non-null cast.
        11 -> callback(SearchProducts(value as String?))
        // Kinds 9, 10 and 22 send the value itself, not an event wrapper.
        9 -> callback(value as Category)
        18 -> callback(SubcategorySelected(value as Category))
        20 -> callback(PriceAdjustmentClicked(value as PriceAction))
        19 -> callback(MarkupChanged(value as String))
        // The number is used as an ordinal: 0 picks the first declared PriceAction, 1.9 is
        // truncated to 1, and an index outside the entries throws.
        22 -> callback(PriceAction.values()[(value as Number).toInt()])
        12 -> callback(SortingTypeSelected(value as ProductSortOrder))
        6 -> callback(OnPerStackChanged(value as String))
        7 -> callback(OnPriceTextFieldFocusChanged((value as FocusState).isFocused))
        23 -> {
            val range = value as Range<*>
            // The range's lower and upper bounds become from and to, and both must be the calendar's LocalDate.
            val period = CustomPeriod((range.lower as java.time.LocalDate).toKotlinLocalDate(), (range.upper as java.time.LocalDate).toKotlinLocalDate())
            // The period is sent before SimpleEvent.load, so a receiver handling events in order
            // sees the new period before the load request.
            callback(OnTimePeriodEvent(OnTimePeriodSelected(period)))
            callback(SimpleEvent.load)
        }
        // Unlike 23, a ready DatePeriod is wrapped and no load event follows.
        24 -> callback(OnTimePeriodEvent(OnTimePeriodSelected(value as DatePeriod)))
        17 -> callback(OpenWelriZaClicked(value as UUID))
        13 -> callback(EditProductClicked(value as UUID))
        15 -> callback(ProductPhotoClicked(value as String))
        10 -> callback(value as String)
        // 25-28 and the date: the movement dialog's fields in its state's order (amount, remainder,
        // purchase price, note, date).
        25 -> callback(OnMovementAmountChanged(value as String))
        // The ui. prefix separates these movement events from the app.product2 OnRemainderChanged
        // and OnPurchasePriceChanged used by kinds 5 and 0.
        26 -> callback(ui.OnRemainderChanged(value as String))
        27 -> callback(ui.OnPurchasePriceChanged(value as String))
        14 -> callback(OnItemClicked(value as UUID))
        16 -> callback(OnItemLongClicked(value as UUID))
        5 -> callback(OnRemainderChanged(value as String))
        3 -> callback(OnUnitClicked(value as MeasureUnit))
        8 -> callback(OnCategorySearchQueryChanged(value as String))
        4 -> callback(OnUnitDropDownExpandChanged(value as Boolean))
        2 -> callback(OnBarcodeChanged(value as String))
        // Like kind 7, only the focused flag of the FocusState is kept.
        1 -> callback(OnBarcodeTextFieldFocusChanged((value as FocusState).isFocused))
        28 -> callback(OnNoteChanged(value as String))
        0 -> callback(OnPurchasePriceChanged(value as String))
        else -> callback(OnDateSelected(value as LocalDate))
    }
}
