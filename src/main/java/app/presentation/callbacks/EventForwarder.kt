/*
 * Adapts one callback, target, into a one-argument function whose kind number chooses the UI event
 * that wraps each incoming value. invoke(Any?) casts the argument to the type its kind expects and
 * then either builds the event itself or hands off to forwardEvent, forwardFlag, forwardState or
 * the String overload. Each of these switches on kind again. Kind and argument type must agree, or
 * the cast throws ClassCastException.
 */
package app.presentation.callbacks

import app.sellers.update.SellerType
import app.permissions.CheckBoxState
import customers.Customer
import app.dashboard.PlainEventA
import app.dashboard.OnCustomerTipClickedEvent
import app.dashboard.OnCustomersPeriodEvent
import app.dashboard.OnCustomersSearchQueryChangedEvent
import app.dashboard.OnProductPhotoClickedEvent
import app.dashboard.OnProductsPeriodEvent
import app.dashboard.OnProfitsAndLoosesPeriodEvent
import app.dashboard.OnSalesPeriodEvent
import app.dashboard.OnTipsDropDownExpandChangedEvent
import app.dashboard.SearchProductsEvent
import app.dashboard.PlainEventF
import app.period.DatePeriod
import app.listing.ProductEvent
import promo.OnPromoCodeChanged
import app.profile.OnCheckBoxStateChanged
import app.profile.OnCountryPhoneCodeSelected
import app.profile.OnEmailChanged
import app.profile.OnPasswordChanged
import app.profile.OnPasswordConfirmationChanged
import app.profile.OnPhoneChanged
import app.profile.OnSellerTypeChanged
import app.viewmodel.ScannerTypeEvent
import app.sellers.OnSelectionEvent
import app.sellers.SearchForSellers
import app.signals.CommonSignal
import app.sync3.SliderPositionChanged
import app.period2.OnTimePeriodSelected
import app.period2.ProductState
import kotlin.jvm.internal.Lambda

/**
 * kind is fixed at construction and decides every dispatch, and target receives each event that is
 * built.
 */
internal class EventForwarder(
    val target: (Any?) -> Unit,
    val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * Kinds 9, 10, 13 and 14 all end here and produce the same OnTimePeriodSelected, since this
     * method ignores kind.
     */
    fun forwardEvent(period: DatePeriod) {
        target.invoke(OnTimePeriodSelected(period))
    }

    /**
     * Kinds 4, 11, 15, 16, 27 and 28, plus any unlisted kind, reach this method. Only kind 4 uses
     * the flag value; the others send a fixed event whether it is true or false, and the fallback
     * is secondOption.
     */
    fun forwardFlag(flag: Boolean) {
        when (kind) {
            4 -> target.invoke(OnTipsDropDownExpandChangedEvent(flag))
            11 -> target.invoke(PlainEventF.INSTANCE)
            15 -> target.invoke(PlainEventA.eventE)
            16 -> target.invoke(PlainEventA.eventF)
            27 -> target.invoke(CommonSignal.TOGGLED)
            28 -> target.invoke(ScannerTypeEvent.firstOption)
            else -> target.invoke(ScannerTypeEvent.secondOption)
        }
    }

    /**
     * Kinds 5, 6 and 7 each get their own period event, while kind 8 and any other kind fall
     * through to OnProfitsAndLoosesPeriodEvent.
     */
    fun forwardState(state: ProductState) {
        when (kind) {
            5 -> target.invoke(OnSalesPeriodEvent(state))
            6 -> target.invoke(OnProductsPeriodEvent(state))
            7 -> target.invoke(OnCustomersPeriodEvent(state))
            else -> target.invoke(OnProfitsAndLoosesPeriodEvent(state))
        }
    }

    /**
     * Kind 24, or any kind not listed, goes through the else branch and yields SearchForSellers
     * with the text.
     */
    operator fun invoke(text: String) {
        when (kind) {
            0 -> target.invoke(OnPromoCodeChanged(text))
            2 -> target.invoke(OnCustomersSearchQueryChangedEvent(text))
            3 -> target.invoke(SearchProductsEvent(text))
            12 -> target.invoke(OnProductPhotoClickedEvent(text))
            18 -> target.invoke(OnPhoneChanged(text))
            19 -> target.invoke(OnCountryPhoneCodeSelected(text))
            20 -> target.invoke(OnEmailChanged(text))
            21 -> target.invoke(OnPasswordChanged(text))
            22 -> target.invoke(OnPasswordConfirmationChanged(text))
            else -> target.invoke(SearchForSellers(text))
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            // Kinds 0, 2, 3, 12, 18 to 22 and 24 all go through the String overload, which
            // switches on kind a second time.
            0 -> invoke(p1 as String)
            1 -> {
                val customer = p1 as Customer
                target.invoke(OnCustomerTipClickedEvent(customer))
            }
            2 -> invoke(p1 as String)
            3 -> invoke(p1 as String)
            4 -> forwardFlag(p1 as Boolean)
            5 -> forwardState(p1 as ProductState)
            6 -> forwardState(p1 as ProductState)
            7 -> forwardState(p1 as ProductState)
            8 -> forwardState(p1 as ProductState)
            9 -> forwardEvent(p1 as DatePeriod)
            10 -> forwardEvent(p1 as DatePeriod)
            11 -> forwardFlag(p1 as Boolean)
            12 -> invoke(p1 as String)
            13 -> forwardEvent(p1 as DatePeriod)
            14 -> forwardEvent(p1 as DatePeriod)
            15 -> forwardFlag(p1 as Boolean)
            16 -> forwardFlag(p1 as Boolean)
            17 -> {
                val checkBoxState = p1 as CheckBoxState
                target.invoke(OnCheckBoxStateChanged(checkBoxState))
            }
            18 -> invoke(p1 as String)
            19 -> invoke(p1 as String)
            20 -> invoke(p1 as String)
            21 -> invoke(p1 as String)
            22 -> invoke(p1 as String)
            23 -> {
                // The number indexes SellerType.values() by ordinal, so 1 selects the second
                // declared constant. A value outside 0 until the enum's size throws
                // ArrayIndexOutOfBoundsException.
                val intValue = (p1 as Number).toInt()
                target.invoke(OnSellerTypeChanged(SellerType.values()[intValue]))
            }
            24 -> invoke(p1 as String)
            25 -> {
                val productEvent = p1 as ProductEvent
                target.invoke(OnSelectionEvent(productEvent))
            }
            26 -> {
                // Any Number type is accepted and narrowed, so an Int 3 becomes 3.0f.
                val floatValue = (p1 as Number).toFloat()
                target.invoke(SliderPositionChanged(floatValue))
            }
            27 -> forwardFlag(p1 as Boolean)
            // Kind 28 and any unlisted kind both go to forwardFlag, where 28 gives firstOption and
            // the rest give secondOption.
            28 -> forwardFlag(p1 as Boolean)
            else -> forwardFlag(p1 as Boolean)
        }
    }
}
