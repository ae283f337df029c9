/*
 * Turns untyped values from UI callbacks into screen events and passes each result to the wrapped
 * callback. The fixed kind given at construction decides how a value is converted. The untyped
 * invoke casts the value, then sends text kinds to the String overload and index kinds to the Int
 * overload. Each overload switches on kind again, so a kind must be handled the same way in both
 * places. A value of the wrong type makes its cast throw ClassCastException.
 */
package app.barcode

import android.net.Uri
import app.checkout.PhotoClicked
import app.customer.viewmodel.LoadCustomerEvent
import app.debt.details.OnAmountChanged
import app.debt.details.OnCloseDebtRateChanged
import app.debt.details.OnPhotoClicked
import app.debt.details.OnPhotoSelected
import app.debt.details.OnRateValueChanged
import app.debt.details.OnRemindDateChanged
import checkout.OnCommentChanged
import app.debt2.OnCustomerTextFieldFocusChanged
import app.debt2.OnCustomerTipClicked
import app.debt2.OnDateSelected
import app.expenses2.OnDescriptionChanged
import app.debt2.OnPaymentOptionClicked
import app.debt2.OnSumChanged
import app.expenses2.OnTimePeriodEvent
import app.login2.OnCityChanged
import app.login2.OnFullNameChanged
import app.login2.OnNoteChanged
import app.login2.OnPersonalDiscountChanged
import app.login2.OnViewAppeared
import app.period.DatePeriod
import app.period2.OnTimePeriodSelected
import app.sync6.OnSearchQueryChanged
import app.time.DateValue
import customers.Customer
import debt.OnDebtSoringTypeClicked
import debt.SearchForDebtors
import java.time.LocalDate
import java.util.UUID
import androidx.compose.ui.focus.FocusState
import kotlinx.datetime.toKotlinLocalDate

/**
 * Объединённые обработчики `(T) -> Unit`: по [kind] преобразует значение
 * в событие и передаёт его в [callback].
 */
class BarcodeCallbackMapper(
    private val kind: Int,
    private val callback: Function1<Any?, Unit>,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        // Kind 27 reaches the String overload's else branch and becomes OnDescriptionChanged. Any
        // kind not listed here, including negative kinds and kinds above 28, is cast to
        // DatePeriod.
        when (kind) {
            0 -> invoke(value as String)
            // Kind 1 forwards the bare Boolean focus flag, while kind 24 wraps its Boolean in an
            // event.
            1 -> callback((value as FocusState).isFocused)
            2 -> callback(DateValue(date = value as LocalDate))
            3 -> invoke(value as String)
            4 -> {
                // A null Uri forwards nothing; otherwise the callback gets the Uri's string form
                // rather than an event.
                val uri = value as Uri?
                if (uri != null) callback(uri.toString())
            }
            5 -> invoke(value as String)
            6 -> invoke(value as String)
            7 -> invoke(value as String)
            8 -> invoke(value as String)
            // The first argument of OnViewAppeared is always null here; only the UUID comes from
            // the value.
            9 -> callback(OnViewAppeared(null, value as UUID))
            // Для 10 и 11 значение может быть null
            10 -> invoke(value as String?)
            11 -> invoke(value as String?)
            12 -> invoke(value as String)
            13 -> invoke(value as String)
            14 -> invoke(value as String)
            15 -> invoke(value as String)
            16 -> invoke(value as String)
            17 -> invoke(value as String)
            18 -> invoke(value as String)
            19 -> invoke(value as String)
            // The DateValue's java.time date is converted to a kotlinx.datetime LocalDate before
            // it is wrapped in the event.
            20 -> callback(OnDateSelected((value as DateValue).value.toKotlinLocalDate()))
            21 -> invoke(value as String)
            22 -> callback(OnCustomerTipClicked(value as Customer))
            23 -> invoke(value as String)
            24 -> callback(OnCustomerTextFieldFocusChanged(value as Boolean))
            25 -> invoke(value as String)
            // Kinds 26 and 28 truncate the Number to an Int and use it as the chosen index.
            26 -> invoke((value as Number).toInt())
            27 -> invoke(value as String)
            28 -> invoke((value as Number).toInt())
            else -> callback(OnTimePeriodEvent(OnTimePeriodSelected(value as DatePeriod)))
        }
    }

    /**
     * Kind 26 takes the index as the payment option, and every other kind as the debt sorting type:
     * each numbered from 1, its index plus one.
     */
    operator fun invoke(index: Int) =
        when (kind) {
            // Example: a value of 2.9 for kind 26 truncates to 2 and yields
            // OnPaymentOptionClicked(3); the same value for kind 28 yields
            // OnDebtSoringTypeClicked(3).
            26 -> callback(OnPaymentOptionClicked(index + 1))
            else -> callback(OnDebtSoringTypeClicked(index + 1))
        }

    /**
     * Only kinds 10 and 11 accept null; every other branch asserts non-null with !!, so a null
     * there throws NullPointerException. Kinds 16 and 18 both give OnPhotoClicked, and kinds 12
     * and 19 both give OnAmountChanged.
     */
    operator fun invoke(value: String?) =
        when (kind) {
            0 -> callback(PhotoClicked(value!!))
            3 -> callback(OnSearchQueryChanged(value!!))
            5 -> callback(OnFullNameChanged(value!!))
            6 -> callback(OnCityChanged(value!!))
            7 -> callback(OnPersonalDiscountChanged(value!!))
            8 -> callback(OnNoteChanged(value!!))
            10 -> callback(LoadCustomerEvent(value))
            11 -> callback(SearchForDebtors(value))
            12 -> callback(OnAmountChanged(value!!))
            13 -> callback(OnRateValueChanged(value!!))
            14 -> callback(OnRemindDateChanged(value!!))
            15 -> callback(OnCloseDebtRateChanged(value!!))
            16 -> callback(OnPhotoClicked(value!!))
            17 -> callback(OnPhotoSelected(value!!))
            18 -> callback(OnPhotoClicked(value!!))
            19 -> callback(OnAmountChanged(value!!))
            // This is the debt2 OnFullNameChanged, a different type from the login2 one that kind
            // 5 uses.
            21 -> callback(app.debt2.OnFullNameChanged(value!!))
            23 -> callback(OnCommentChanged(value!!))
            25 -> callback(OnSumChanged(value!!))
            else -> callback(OnDescriptionChanged(value!!))
        }
}
