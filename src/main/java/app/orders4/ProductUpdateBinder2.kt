package app.orders4

import kotlinx.datetime.Instant
import app.value.BindingSink
import java.util.UUID

class ProductUpdateBinder2(
    val model: String,
    val price: Double,
    val brand: Instant?,
    val supplier: Instant?,
    val converters: CustomerAdapters,
    val productId: UUID
) : (BindingSink) -> Unit {
    /**
     * Indexes 0 to 4 follow the statement's placeholder order, so productId is bound last.
     */
    override fun invoke(sink: BindingSink) = sink.run {
        bindString(index = 0, value = model)
        bindDouble(index = 1, value = price)
        // A null timestamp binds as null without calling the adapter.
        bindString(index = 2, value = brand?.let(converters.mapper.secondTimestampAdapter::encode))
        bindString(index = 3, value = supplier?.let(converters.mapper.thirdTimestampAdapter::encode))
        bindString(index = 4, value = converters.mapper.idAdapter.encode(productId))
    }
}
