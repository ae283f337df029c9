package app.orders4

import app.adapters.DefaultAdapters.idAdapter
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import java.util.UUID

/** The queries of orderProducts.sq over orderProductEntity that the app's callers run. */
class OrderProductQueries(driver: SqlDriver) : TransacterImpl(driver) {
    /** The order's lines with their products, by model; lines whose product row is gone are left out. */
    @Suppress("UNCHECKED_CAST")
    fun createOrderQuery(orderId: UUID): Query<OrderProductView> =
        OrderProductsQuery(owner, orderId, PaymentQueryLambda(ProductOrderFactory.INSTANCE, 9, owner), 0) as Query<OrderProductView>

    /** The order's stored lines, as they were saved. */
    @Suppress("UNCHECKED_CAST")
    fun orderProducts(orderId: UUID): Query<OrderProduct> =
        OrderProductsQuery(owner, orderId, PaymentQueryLambda({ productId: Any?, lineOrderId: Any?, amount: Any?, price: Any?, purchasePrice: Any? ->
            OrderProduct(amount as Double, price as Double, purchasePrice as Double?, productId as UUID, lineOrderId as UUID)
        }, 10, owner), 1) as Query<OrderProduct>

    /** The R8-merged group that the order's lines' select ([OrderProductsQuery]) names as its owner, over the same driver. */
    private val owner = StoreQueries(driver)

    /** Removes the order's lines of the given products; the order's other lines stay. */
    fun deleteOrderProducts(productIds: Collection<UUID>, orderId: UUID) {
        val sql = ("\n        |DELETE FROM orderProductEntity\n        |WHERE order_id = ?\n        |AND product_id IN " +
            createArguments(productIds.size) + "\n        ").trimMargin()
        driver.execute(null, sql, 1 + productIds.size) {
            bindString(0, idAdapter.encode(orderId))
            productIds.forEachIndexed { index, id -> bindString(1 + index, idAdapter.encode(id)) }
        }
        notifyQueries(1035745339) { emit -> emit("orderProductEntity") }
    }

    fun deleteAllOrderProducts() {
        driver.execute(-641770263, "DELETE FROM orderProductEntity", 0)
        notifyQueries(-641770263) { emit -> emit("orderProductEntity") }
    }
}
