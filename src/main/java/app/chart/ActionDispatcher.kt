/*
 * Looks up one event by the index fixed at construction and passes it to the callback each time
 * the instance is invoked. Because it implements Function0, it can be handed anywhere a () -> Unit
 * is expected. Unlisted indices, including negatives and anything above 28, fall back to the
 * placeholder.
 */
package app.chart

import app.sellers.SellersEventType
import app.sync3.SellersEventConstants as events
import app.flow3.Placeholder
import app.changepassword.PasswordDismissal
import app.dashboard.PlainEventA as generalEvents
import app.profile.OnClickAction as actions
import app.viewmodel.ScannerTypeEvent
import app.sync3.CommonSignal
import app.period2.SimpleEvent as homeEvents
import app.period2.SimpleEvent as settingsEvents

/**
 * Passes the event selected by [index] to [callback].
 */
class ActionDispatcher(
    private val callback: (Any) -> Unit,
    private val index: Int
) : Function0<Unit> {

    /** Invokes the dispatcher. */
    override fun invoke() {
        // The same placeholder value is delivered for indices 9, 17, 20, 24 and 26, and for every
        // unmatched index.
        val eventPlaceholder = Placeholder
        // homeEvents and settingsEvents both alias SimpleEvent, so index 0 and index 3 deliver the
        // same value, and index 2 and index 5 do too.
        when (index) {
            0 -> callback(homeEvents.second)
            1 -> callback(generalEvents.eventC)
            2 -> callback(homeEvents.first)
            3 -> callback(settingsEvents.second)
            4 -> callback(generalEvents.eventD)
            5 -> callback(settingsEvents.first)
            6 -> callback(actions.submit)
            7 -> callback(actions.next)
            8 -> callback(actions.back)
            9 -> callback(eventPlaceholder)
            10 -> callback(actions.cancel)
            // Indices 10 and 11 both deliver actions.cancel.
            11 -> callback(actions.cancel)
            12 -> callback(SellersEventType.LOADING)
            13 -> callback(events.dismissLoading)
            // Indices 13 and 14 both deliver events.dismissLoading.
            14 -> callback(events.dismissLoading)
            15 -> callback(events.restorePurchases)
            16 -> callback(events.toggleNetworkError)
            17 -> callback(eventPlaceholder)
            18 -> callback(SellersEventType.LOADED)
            19 -> callback(events.purchase)
            20 -> callback(eventPlaceholder)
            21 -> callback(CommonSignal.first)
            22 -> callback(CommonSignal.second)
            23 -> callback(CommonSignal.third)
            24 -> callback(eventPlaceholder)
            25 -> callback(ScannerTypeEvent.secondOption)
            26 -> callback(eventPlaceholder)
            27 -> callback(PasswordDismissal.second)
            28 -> callback(PasswordDismissal.first)
            else -> callback(eventPlaceholder)
        }
    }
}
