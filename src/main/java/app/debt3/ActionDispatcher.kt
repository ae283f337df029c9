/*
 * Turns a small integer kind, fixed when the instance is built, into one predefined action or
 * event object and passes it to a handler. Each invocation does this again. Implementing () ->
 * Unit lets an instance stand in directly as a click or dismiss callback.
 */
package app.debt3

import app.debt.details.CalbeBexAction
import app.debt.details.OnBackPressed
import app.flow3.Placeholder
import app.expenses2.NoArgEvents
import app.expenses2.OnCancelEvent
import app.expenses2.OnSubmitEvent
import app.expenses2.OnTimePeriodEvent
import app.debt2.NoArgFormAction

/**
 * handler receives every object this class sends; kind picks which one and never changes for the
 * instance.
 */
class ActionDispatcher(
    private val handler: (Any) -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The NoArgEvents, CalbeBexAction, NoArgFormAction and MenuEventsA values are shared
            // objects, so repeated calls pass the same instance.
            0 -> handler(NoArgEvents.third)
            1 -> handler(CalbeBexAction.dismiss)
            2 -> handler(CalbeBexAction.remove)
            3 -> handler(CalbeBexAction.finish)
            4 -> handler(CalbeBexAction.clear)
            5 -> handler(CalbeBexAction.confirmRate)
            6 -> handler(CalbeBexAction.acknowledge)
            7 -> handler(OnBackPressed.INSTANCE)
            8 -> handler(Placeholder)
            9 -> handler(CalbeBexAction.reset)
            10 -> handler(CalbeBexAction.refresh)
            11 -> handler(CalbeBexAction.remind)
            12 -> handler(CalbeBexAction.openPhoto)
            13 -> handler(CalbeBexAction.toggleEnabled)
            14 -> handler(CalbeBexAction.delete)
            15 -> handler(CalbeBexAction.submit)
            // Kind 16 sends the same Placeholder as kind 8.
            16 -> handler(Placeholder)
            17 -> handler(NoArgFormAction.fourth)
            18 -> handler(NoArgFormAction.second)
            19 -> handler(NoArgFormAction.third)
            20 -> handler(NoArgFormAction.first)
            21 -> handler(NoArgEvents.second)
            // A new OnTimePeriodEvent wrapping SimpleEvent.first is built on each call; kind 26
            // does the same with SimpleEvent.second.
            22 -> handler(OnTimePeriodEvent(app.period2.SimpleEvent.first))
            23 -> handler(NoArgEvents.first)
            24 -> handler(OnSubmitEvent.instance)
            25 -> handler(OnCancelEvent.instance)
            26 -> handler(OnTimePeriodEvent(app.period2.SimpleEvent.second))
            27 -> handler(app.account.MenuEventsA.ObjectEventJ)
            // Any kind outside 0..28, including negatives, falls through to MenuEventsA.ObjectEventN,
            // so it never throws.
            28 -> handler(app.account.MenuEventsA.ObjectEventL)
            else -> handler(app.account.MenuEventsA.ObjectEventN)
        }
    }
}
