package app.notify

import app.dashboard.PlainEventA
import app.dashboard.PlainEventO
import app.dashboard.PlainEventP
import app.flow3.Placeholder
import app.payment.ValueType
import app.product3.ProductListNoArgIntent
import promo.PromoCodeActions
import ui.OnTimePeriodEvent
import ui.SimpleEvent

// Sends the event chosen by index to the callback
class ActionCallback(
    private val callback: (Any?) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        dispatch()
    }

    /**
     * Indices 5 and 7 build a new OnTimePeriodEvent on every invocation.
     */
    private fun dispatch() {
        val toggleRights = SimpleEvent.toggleRights
        val firstPeriod = app.period2.SimpleEvent.first
        val secondPeriod = app.period2.SimpleEvent.second

        // Index is fixed at construction. Any value outside 0–28, negatives included, falls to
        // else and sends firstPeriod, like 26. Several indices send the same value: 10 and 12 send
        // toggleRights, 24 and 27 send secondPeriod. The reports' export button uses 19, 20 and 22,
        // the sales page's reload 28.
        when (index) {
            0 -> callback(ProductListNoArgIntent.THIRTEENTH_INSTANCE)
            1 -> callback(ProductListNoArgIntent.FIFTEENTH_INSTANCE)
            2 -> callback(ProductListNoArgIntent.ELEVENTH_INSTANCE)
            3 -> callback(ValueType.CURRENCY)
            4 -> callback(ValueType.PERCENT)
            5 -> callback(OnTimePeriodEvent(secondPeriod))
            6 -> callback(SimpleEvent.load)
            7 -> callback(OnTimePeriodEvent(firstPeriod))
            8 -> callback(SimpleEvent.toggleFilterDropDown)
            9 -> callback(SimpleEvent.toggleAdDialog)
            10 -> callback(toggleRights)
            11 -> callback(SimpleEvent.save)
            12 -> callback(toggleRights)
            13 -> callback(PromoCodeActions.INSTANCE_D)
            14 -> callback(PromoCodeActions.INSTANCE_C)
            15 -> callback(PromoCodeActions.INSTANCE_A)
            16 -> callback(Placeholder)
            17 -> callback(PromoCodeActions.INSTANCE_B)
            18 -> callback(PlainEventA.eventG)
            19 -> callback(PlainEventA.eventJ)
            20 -> callback(PlainEventP.INSTANCE)
            21 -> callback(PlainEventA.eventF)
            22 -> callback(PlainEventO.INSTANCE)
            23 -> callback(false)
            24 -> callback(secondPeriod)
            25 -> callback(PlainEventA.eventA)
            26 -> callback(firstPeriod)
            27 -> callback(secondPeriod)
            28 -> callback(PlainEventA.eventB)
            else -> callback(firstPeriod)
        }
    }
}
