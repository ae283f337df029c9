/*
 * Fills the five positional parameters of a product update statement, binding the product id last
 * at index 4.
 */
package app.orders4

import kotlinx.datetime.Instant
import app.value.BindingSink
import java.util.UUID

class ProductUpdateBinder2(
    val model: String?,
    val price: Double,
    val brand: Instant?,
    val supplier: Instant?,
    val converters: ExpenseQueries,
    val productId: UUID
) : (BindingSink) -> Unit {
    override fun invoke(sink: BindingSink) = sink.run {
        bindString(0, model)
        bindDouble(1, price)
        // Index 2 gets brand and index 3 gets supplier, each encoded only when non-null; a null
        // binds a null string.
        bindString(2, brand?.let(converters.adapters.updatedAtAdapter::encode))
        bindString(3, supplier?.let(converters.adapters.deletedAtAdapter::encode))
        bindString(4, converters.adapters.expenseIdAdapter.encode(productId))
    }
}
