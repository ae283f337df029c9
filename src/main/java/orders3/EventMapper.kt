/*
 * Turns one untyped callback argument into a typed event for `callback`, picking the event type by
 * the integer `kind` fixed at construction. `invoke` casts `p1` to the type that `kind` implies.
 * It then either builds the event itself or passes the value to `emitEvent`, `emitUuid`,
 * `emitFlag` or `emitString`, each of which switches on `kind` again to choose the event class or
 * wrapper. The `kind` and the runtime type of the argument must agree, because every branch casts
 * without checking.
 */
package orders3

import androidx.compose.ui.focus.FocusState
import app.account2.InvoiceActionEvent
import app.cart.AmountChanged
import app.cart.PriceChanged
import app.cart.ProductHintClicked
import app.cart.ProductItemAmountChanged
import app.cart.ProductModelChanged
import app.cart.ProductPhotoClicked
import app.conversation.CategoryFormNameChanged
import app.conversation.CategoryFormSingletonEvents
import app.conversation.CategoryFormValueChanged
import app.conversation.ModelChanged
import app.conversation.ParentCategoryDropDownExpandChanged
import app.listing.OnItemClicked
import app.listing.OnItemLongClicked
import app.listing.ProductEvent
import app.orders3.GetSortedOrders
import app.orders3.OnSelectionEvent
import app.product2.OnAmountChanged
import app.product2.OnDiscountProhibitedChanged
import app.product2.OnModelChanged
import app.product2.OnPriceChanged
import app.product2.OnProductPhotoClicked
import app.product2.OnProductPhotoSelected
import app.product2.OnRemoveSelectedCategoryClicked
import app.product2.OnProductTypeClicked
import app.product2.SimpleProductEvents
import app.product3.SelectionEventWrapper
import app.measure.ProductType
import categories.Category
import products.form.Product
import java.util.UUID

class EventMapper(
    private val callback: (Any) -> Unit,
    private val kind: Int,
) : Function1<Any?, Unit> {

    /**
     * Reached for kinds 0, 4–7, 9, 12, 15–17, 24–26, 28 and any kind `invoke` does not list. An
     * unlisted kind falls to `else`, so kind 29 with "5" emits `OnPriceChanged("5")`.
     */
    private fun emitString(value: String) {
        when (kind) {
            0 -> callback(GetSortedOrders(value))
            4 -> callback(ProductItemAmountChanged(value))
            5 -> callback(PriceChanged(value))
            6 -> callback(AmountChanged(value))
            7 -> callback(ProductModelChanged(value))
            9 -> callback(ProductPhotoClicked(value))
            12 -> callback(CategoryFormNameChanged(value))
            15 -> callback(ModelChanged(value))
            16, 17 -> callback(CategoryFormValueChanged(value))
            24 -> callback(OnProductPhotoSelected(value))
            25 -> callback(OnProductPhotoClicked(value))
            26 -> callback(OnModelChanged(value))
            28 -> callback(OnAmountChanged(value))
            else -> callback(OnPriceChanged(value))
        }
    }

    /**
     * Kinds 2 and 3 pass the raw `UUID` through unwrapped, 19 emits a click and 20 (the `else`
     * branch) a long click.
     */
    private fun emitUuid(id: UUID) {
        when (kind) {
            2, 3 -> callback(id)
            19 -> callback(SelectionEventWrapper(OnItemClicked(id)))
            else -> callback(SelectionEventWrapper(OnItemLongClicked(id)))
        }
    }

    /**
     * Kinds 10, 11 and 14 ignore `value` and send fixed events; only 13 and 23 forward the flag
     * itself.
     */
    private fun emitFlag(value: Boolean) {
        when (kind) {
            10 -> callback(InvoiceActionEvent.toggleContactsAndMarketName)
            11 -> callback(InvoiceActionEvent.toggleOrderStatus)
            13 -> callback(ParentCategoryDropDownExpandChanged(value))
            14 -> callback(CategoryFormSingletonEvents.third)
            else -> callback(OnDiscountProhibitedChanged(value))
        }
    }

    private fun emitEvent(event: ProductEvent) {
        when (kind) {
            // Only kind 1 wraps the event in OnSelectionEvent; kind 18 wraps it in
            // SelectionEventWrapper.
            1 -> callback(OnSelectionEvent(event))
            else -> callback(SelectionEventWrapper(event))
        }
    }

    /**
     * A null or wrongly typed `p1` makes the cast in its branch throw instead of emitting
     * anything.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            1, 18 -> emitEvent(p1 as ProductEvent)
            2, 3, 19, 20 -> emitUuid(p1 as UUID)
            8 -> callback(ProductHintClicked(p1 as Product))
            10, 11, 13, 14, 23 -> emitFlag(p1 as Boolean)
            21 -> {
                val focus = p1 as FocusState
                // Emits only when focus is lost; gaining focus sends nothing.
                if (!focus.isFocused) {
                    callback(SimpleProductEvents.seventh)
                }
            }
            22 -> callback(OnRemoveSelectedCategoryClicked(p1 as Category))
            // `p1` is an ordinal into `ProductType.values()`, truncated by `toInt`, so 1.9 selects
            // index 1; an index outside the array throws.
            27 -> callback(OnProductTypeClicked(ProductType.values()[(p1 as Number).toInt()]))
            else -> emitString(p1 as String)
        }
    }
}
