package app.product.form

import app.productform.ProductTabIndex
import app.product2.SimpleProductEvents
import app.product3.ProductListNoArgIntent

/**
 * Each kind sends one fixed value to callback. Several kinds share a value: 1, 3, 4, 5 and 6 send
 * second, 19 and 20 send singletonIntent17, and 11 and 13 send false. Any unlisted kind sends
 * singletonIntent14.
 */
internal class EventEmitter(
    private val kind: Int,
    private val callback: (Any) -> Unit,
) : () -> Unit {
    override fun invoke() = when (kind) {
        5 -> callback(SimpleProductEvents.second)
        15 -> callback(ProductListNoArgIntent.singletonIntent3)
        // Kind 8 builds a new ProductTabIndex for index 1 on every call.
        8 -> callback(ProductTabIndex(index = 1))
        26 -> callback(ProductListNoArgIntent.singletonIntent4)
        24 -> callback(ProductListNoArgIntent.singletonIntent2)
        6, 4, 3 -> callback(SimpleProductEvents.second)
        22 -> callback(ProductListNoArgIntent.singletonIntent6)
        28 -> callback(ProductListNoArgIntent.singletonIntent9)
        12 -> callback(true)
        13 -> callback(false)
        2 -> callback(SimpleProductEvents.third)
        11 -> callback(false)
        25 -> callback(ProductListNoArgIntent.singletonIntent16)
        23 -> callback(ProductListNoArgIntent.singletonIntent1)
        1 -> callback(SimpleProductEvents.second)
        0 -> callback(SimpleProductEvents.eighth)
        9 -> callback(SimpleProductEvents.fifth)
        7 -> callback(SimpleProductEvents.sixth)
        21 -> callback(ProductListNoArgIntent.singletonIntent10)
        17 -> callback(ProductListNoArgIntent.singletonIntent8)
        10 -> callback(SimpleProductEvents.first)
        18 -> callback(ProductListNoArgIntent.singletonIntent12)
        27 -> callback(ProductListNoArgIntent.singletonIntent5)
        16 -> callback(ProductListNoArgIntent.singletonIntent7)
        14 -> callback(ProductListNoArgIntent.singletonIntent15)
        19, 20 -> callback(ProductListNoArgIntent.singletonIntent17)
        else -> callback(ProductListNoArgIntent.singletonIntent14)
    }
}
