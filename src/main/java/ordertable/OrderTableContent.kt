package ordertable

import ay.l_2
import itemselectors.LazyItemSelectors
import kotlin.jvm.internal.k_2
import lazyitems.IndexedSelector
import app.cart.OrderPreviewState
import tablefooter.FooterContent

/** Lazy list content of the order table: header row, one row per item, footer. */
class OrderTableContent(
    actionWeight: Float,
    nameWeight: Float,
    photoWeight: Float,
    amountWeight: Float,
    priceWeight: Float,
    totalWeight: Float,
    changedFlags: Int,
    state: OrderPreviewState,
    onEvent: l_2,
) : k_2(1), l_2 {

    @JvmField
    val state: OrderPreviewState = state

    @JvmField
    val actionWeight: Float = actionWeight

    @JvmField
    val nameWeight: Float = nameWeight

    @JvmField
    val photoWeight: Float = photoWeight

    @JvmField
    val amountWeight: Float = amountWeight

    @JvmField
    val priceWeight: Float = priceWeight

    @JvmField
    val totalWeight: Float = totalWeight

    @JvmField
    val onEvent: l_2 = onEvent

    @JvmField
    val changedFlags: Int = changedFlags

    /**
     * The order of these calls sets the list order: the header, then one row per item, then the
     * footer.
     */
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as x0.w_2
        // The header and footer items are added with a null key.
        x0.w_2.a(
            scope,
            null,
            kotlin.jvm.internal.i_2.m(
                HeaderRowLambda(actionWeight, nameWeight, photoWeight, amountWeight, priceWeight, totalWeight),
                true,
                -409008112,
            ),
            3,
        )
        // The same items reference goes to the keys, the content types and the rows, so all of
        // them see one list and one size.
        val items: r00.b_2 = state.items
        val size = items.size
        // Keys let rows keep their state when items move. A duplicate key among the items would
        // break that mapping.
        val key = IndexedSelector(LazyItemSelectors.itemKey, items, 7)
        val contentType = IndexedSelector(LazyItemSelectors.itemContentType, items, 8)
        val itemContent: s1.i_2 = kotlin.jvm.internal.i_2.m(
            ItemRowLambda(items, actionWeight, nameWeight, onEvent, changedFlags, amountWeight, priceWeight, totalWeight),
            true,
            -632812321,
        )
        (scope as x0.i_2).q(size, key, contentType, itemContent)
        x0.w_2.a(
            scope,
            null,
            kotlin.jvm.internal.i_2.m(FooterContent(changedFlags, 3, onEvent), true, -923230777),
            3,
        )
        return nx.x_2.a
    }
}
