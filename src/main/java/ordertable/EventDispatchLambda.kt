/*
 * Sends one preset event to the stored onEvent callback, with the event chosen by an index fixed
 * at construction. invoke runs dispatch and then returns a fixed value, so each call sends the
 * same event again and nothing is kept between calls. Most indexes send a shared action object.
 * The export indexes build a new ExportRequest on each call, index 25 builds a new ProductStep(1),
 * and index 21 sends the Boolean false.
 */
package ordertable

import ay.a_2
import ay.l_2
import commonevents.CommonAction
import exportevents.ExportActions
import exportevents.ExportRequest
import exporttargets.ExportTarget
import kotlin.jvm.internal.k_2
import listevents.ListActions
import orderpreview.OrderPreviewActions
import productevents.ProductAction
import productevents.ProductActions
import productevents.ProductStep
import screenevents.ScreenAction

/** Sends a fixed event, chosen by [index], to [onEvent]. */
class EventDispatchLambda(
    onEvent: l_2,
    index: Int,
) : k_2(0), a_2 {

    /**
     * Chooses the branch in dispatch and never changes after construction, so a given instance
     * always sends the same event.
     */
    @JvmField
    val index: Int = index

    /**
     * Receives values of several unrelated types across the branches below, including a plain
     * Boolean.
     */
    @JvmField
    val onEvent: l_2 = onEvent

    /**
     * Calls dispatch only for its side effect; the returned value is fixed and carries nothing
     * from the dispatch.
     */
    override fun invoke(): Any? {
        dispatch()
        return nx.x_2.a
    }

    fun dispatch() {
        val onEvent = this.onEvent
        // Indexes 0 to 28 each name a branch. Any other value, including a negative one, falls to
        // else and sends ProductActions.confirm, the same event as 26 and 28.
        when (index) {
            0 -> onEvent.invoke(CommonAction)
            1 -> onEvent.invoke(OrderPreviewActions.back)
            2 -> onEvent.invoke(OrderPreviewActions.edit)
            3 -> onEvent.invoke(OrderPreviewActions.copy)
            4 -> onEvent.invoke(OrderPreviewActions.send)
            5 -> onEvent.invoke(OrderPreviewActions.cancel)
            6 -> onEvent.invoke(OrderPreviewActions.retry)
            7 -> onEvent.invoke(OrderPreviewActions.close)
            8 -> onEvent.invoke(ExportActions.open)
            9 -> onEvent.invoke(ExportActions.close)
            10 -> onEvent.invoke(ExportActions.settings)
            11 -> onEvent.invoke(ExportRequest(ExportTarget.PDF))
            12 -> onEvent.invoke(ExportRequest(ExportTarget.PRINTER))
            13 -> onEvent.invoke(ExportRequest(ExportTarget.PRINTER))
            14 -> onEvent.invoke(ExportActions.share)
            15 -> onEvent.invoke(ExportRequest(ExportTarget.EXCEL))
            16 -> onEvent.invoke(ExportRequest(ExportTarget.EXCEL))
            17 -> onEvent.invoke(ExportRequest(ExportTarget.PDF))
            18 -> onEvent.invoke(CommonAction)
            19 -> onEvent.invoke(ListActions.refresh)
            20 -> onEvent.invoke(ListActions.clear)
            // The only branch that passes a Boolean instead of an action or request object.
            21 -> onEvent.invoke(false)
            22 -> onEvent.invoke(CommonAction)
            23 -> onEvent.invoke(ScreenAction)
            24 -> onEvent.invoke(ProductAction)
            // A new ProductStep with value 1 is built on every call, so two dispatches never share
            // one instance.
            25 -> onEvent.invoke(ProductStep(1))
            26 -> onEvent.invoke(ProductActions.confirm)
            27 -> onEvent.invoke(ProductActions.cancel)
            28 -> onEvent.invoke(ProductActions.confirm)
            else -> onEvent.invoke(ProductActions.confirm)
        }
    }
}
