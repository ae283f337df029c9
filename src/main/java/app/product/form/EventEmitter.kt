/*
 * Turns a bare invocation into one fixed product-screen event, chosen by the kind given at
 * construction, and passes it to callback; being a () -> Unit itself, an instance can serve
 * directly as a click handler.
 */
package app.product.form

import app.productform.ProductTabIndex
import app.product2.SimpleProductEvents
import app.product3.ProductListNoArgIntent

/**
 * Each kind sends one fixed value to callback. Several kinds share a value: 1, 3, 4, 5 and 6 send
 * second, 19 and 20 send SEVENTEENTH_INSTANCE, and 11 and 13 send false. Any unlisted kind sends
 * FOURTEENTH_INSTANCE.
 */
internal class EventEmitter(
    private val kind: Int,
    private val callback: (Any) -> Unit,
) : () -> Unit {
    /**
     * Branch order has no effect because the kinds are distinct constants, so each call sends
     * exactly one value.
     */
    override fun invoke() = when (kind) {
        5 -> callback(SimpleProductEvents.second)
        15 -> callback(ProductListNoArgIntent.THIRD_INSTANCE)
        // The only branch that builds its value from an argument: ProductTabIndex with index 1.
        8 -> callback(ProductTabIndex(index = 1))
        26 -> callback(ProductListNoArgIntent.FOURTH_INSTANCE)
        24 -> callback(ProductListNoArgIntent.SECOND_INSTANCE)
        6, 4, 3 -> callback(SimpleProductEvents.second)
        22 -> callback(ProductListNoArgIntent.SIXTH_INSTANCE)
        28 -> callback(ProductListNoArgIntent.NINTH_INSTANCE)
        // Kinds 11, 12 and 13 send plain Booleans, with 12 the only one sending true, so callback
        // must accept them alongside event objects.
        12 -> callback(true)
        13 -> callback(false)
        2 -> callback(SimpleProductEvents.third)
        11 -> callback(false)
        25 -> callback(ProductListNoArgIntent.SIXTEENTH_INSTANCE)
        23 -> callback(ProductListNoArgIntent.INSTANCE)
        1 -> callback(SimpleProductEvents.second)
        0 -> callback(SimpleProductEvents.eighth)
        9 -> callback(SimpleProductEvents.fifth)
        7 -> callback(SimpleProductEvents.sixth)
        21 -> callback(ProductListNoArgIntent.TENTH_INSTANCE)
        17 -> callback(ProductListNoArgIntent.EIGHTH_INSTANCE)
        10 -> callback(SimpleProductEvents.first)
        18 -> callback(ProductListNoArgIntent.TWELFTH_INSTANCE)
        27 -> callback(ProductListNoArgIntent.FIFTH_INSTANCE)
        16 -> callback(ProductListNoArgIntent.SEVENTH_INSTANCE)
        14 -> callback(ProductListNoArgIntent.FIFTEENTH_INSTANCE)
        19, 20 -> callback(ProductListNoArgIntent.SEVENTEENTH_INSTANCE)
        else -> callback(ProductListNoArgIntent.FOURTEENTH_INSTANCE)
    }
}
