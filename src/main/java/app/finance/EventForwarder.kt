/*
 * Turns a raw callback argument into a typed screen event and passes it on, choosing the
 * conversion by a caseIndex fixed at construction. One class serves many call sites: each instance
 * casts its input to the one type its index expects and wraps it in the matching event class. Some
 * cases send two events in a row, some forward a bare value without a wrapper, and one drops null
 * input. A wrong input type ends in a ClassCastException before anything is sent.
 */
package app.finance

import android.net.Uri
import android.util.Range
import app.account.OnChooseExportFormatBottomSheetExportClicked
import app.account.OnExportEntitySelectionBottomSheetExportClicked
import app.account.OnImportOrExportSelectionBottomSheetActionSelected
import app.dataexport.ExportType
import app.expenses2.NoArgEvents
import app.expenses2.OnAmountChanged
import app.expenses2.OnDescriptionChanged
import app.expenses2.OnTimePeriodEvent as ExpensesTimePeriodEvent
import app.listing.OnItemClicked
import app.orderdetails.ui.OnProductPhotoClicked as OrderDetailsProductPhotoClicked
import app.orderdetails.ui.OnReceiptPhotoSelected
import app.orders3.GetSortedOrders
import app.orders3.OnSelectionEvent
import app.orders3.OnTimePeriodEvent
import app.payment.PaymentTerms
import app.payment.ValueType
import app.period.CustomPeriod
import app.period.DatePeriod
import app.period2.OnTimePeriodSelected
import kotlinx.datetime.toKotlinLocalDate
import app.transfer.TransferDirection
import checkout.ProductItem
import checkout.OnCommentChanged
import checkout.OnCommissionChanged
import checkout.OnCreateProductClicked
import checkout.OnCustomerClicked
import checkout.OnCustomerTextFieldFocusChanged
import checkout.OnDecreaseButtonClicked
import checkout.OnDeleteModelClicked
import checkout.OnDeliveryChanged
import checkout.OnDiscountChanged
import checkout.OnDiscountTypeClicked
import checkout.OnFullNameChanged
import checkout.OnIncreaseButtonClicked
import checkout.OnOrderTypeClicked
import checkout.OnProductPhotoClicked
import checkout.OnProductsDropDownDismissRequest
import checkout.OnRateValueChanged
import customers.Customer
import androidx.compose.ui.focus.FocusState
import java.util.UUID

/**
 * callback receives every value this instance produces. caseIndex never changes, so one instance
 * always expects the same input type.
 */
class EventForwarder(
    private val callback: (Any?) -> Unit,
    private val caseIndex: Int
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        // Any index not listed below, negative ones included, falls to the final branch and must
        // carry a DatePeriod.
        when (caseIndex) {
            0, 28 -> {
                // Selection/date range
                val range = input as Range<*>
                // Both bounds must be the calendar's LocalDate. Any other bound type fails the cast before any
                // event is sent.
                val lower = (range.lower as java.time.LocalDate).toKotlinLocalDate()
                val upper = (range.upper as java.time.LocalDate).toKotlinLocalDate()
                val customPeriod = CustomPeriod(lower, upper)
                val selectedEvent = OnTimePeriodSelected(customPeriod)

                when (caseIndex) {
                    0 -> {
                        val periodChangedEvent = ExpensesTimePeriodEvent(selectedEvent)
                        callback(periodChangedEvent)
                        // The argument-free follow-up event is sent only after the expenses period
                        // change.
                        callback(NoArgEvents.second)
                    }
                    else -> {
                        val orderTimePeriodEvent = OnTimePeriodEvent(selectedEvent)
                        callback(orderTimePeriodEvent)
                        // After the orders period event comes a GetSortedOrders request with a
                        // null argument.
                        callback(GetSortedOrders(null))
                    }
                }
            }

            // Text inputs: each index wraps the string unchanged, with no check for empty text.
            // Index 24, the only one left, reaches the closing else and becomes a rate value
            // event.
            1, 2, 6, 7, 8, 13, 14, 15, 16, 19, 20, 24 -> {
                val stringValue = input as String

                when (caseIndex) {
                    1 -> callback(OnDescriptionChanged(stringValue))
                    2 -> callback(OnAmountChanged(stringValue))
                    // Indexes 6 and 7 build the same order-details photo event, so the receiver
                    // cannot tell which one fired.
                    6, 7 -> callback(OrderDetailsProductPhotoClicked(stringValue))
                    8 -> callback(OnReceiptPhotoSelected(stringValue))
                    13 -> callback(OnProductPhotoClicked(stringValue))
                    14 -> callback(OnDiscountChanged(stringValue))
                    15 -> callback(OnDeliveryChanged(stringValue))
                    16 -> callback(OnCommissionChanged(stringValue))
                    19 -> callback(OnFullNameChanged(stringValue))
                    20 -> callback(OnCommentChanged(stringValue))
                    else -> callback(OnRateValueChanged(stringValue))
                }
            }

            // Cart row actions. Index 23 reaches the closing else and yields the delete event.
            9, 10, 11, 12, 23 -> {
                val cartItem = input as ProductItem
                when (caseIndex) {
                    9 -> callback(OnCreateProductClicked(cartItem))
                    10 -> callback(OnDecreaseButtonClicked(cartItem))
                    11 -> callback(OnIncreaseButtonClicked(cartItem))
                    12 -> callback(OnProductsDropDownDismissRequest(cartItem))
                    else -> callback(OnDeleteModelClicked(cartItem))
                }
            }

            17 -> {
                val valueType = input as ValueType
                callback(OnDiscountTypeClicked(valueType))
            }

            18 -> {
                val customer = input as Customer
                callback(OnCustomerClicked(customer))
            }

            21 -> {
                val paymentTerms = input as PaymentTerms
                callback(OnOrderTypeClicked(paymentTerms))
            }

            22 -> {
                val isFocused = input as Boolean
                callback(OnCustomerTextFieldFocusChanged(isFocused))
            }

            // Unlike the other cases, this forwards the bare Boolean from FocusState rather than
            // an event object, so the callback must accept a plain value.
            25 -> {
                val focusState = input as FocusState
                callback(focusState.isFocused)
            }

            26 -> {
                val index = (input as Number).toInt()
                // toInt truncates any Number, so 1.9 picks index 1. A value outside the constant
                // count throws ArrayIndexOutOfBoundsException. The chosen constant is forwarded
                // without a wrapper.
                val selectedTerm = PaymentTerms.values()[index]
                callback(selectedTerm)
            }

            27 -> {
                // The UUID is wrapped twice: first as an item click, then as a selection event.
                callback(OnSelectionEvent(OnItemClicked(input as UUID)))
            }

            3 -> {
                val transferDirection = input as TransferDirection
                callback(OnImportOrExportSelectionBottomSheetActionSelected(transferDirection))
            }

            4 -> {
                val exportType = input as ExportType
                callback(OnExportEntitySelectionBottomSheetExportClicked(exportType))
            }

            5 -> {
                // A null Uri sends nothing at all. Otherwise the event carries the Uri's string
                // form.
                val uri = input as Uri?
                if (uri != null) {
                    callback(OnChooseExportFormatBottomSheetExportClicked(uri.toString()))
                }
            }

            else -> {
                // Period selection (fallback)
                val selectedPeriod = input as DatePeriod
                // Wrapped like case 28's orders event, but from a ready DatePeriod instead of a
                // built CustomPeriod, and with no follow-up sort request.
                callback(OnTimePeriodEvent(OnTimePeriodSelected(selectedPeriod)))
            }
        }
    }
}
