package dispatch

import app.cash.sqldelight.ColumnAdapter
import app.payment2.PaymentType
import kotlinx.datetime.Instant
import java.util.UUID

/** The column adapters of paymentEntity that the payment queries' statements bind with. */
class Dispatcher(
    val paymentIdAdapter: ColumnAdapter<UUID, String>,
    val customerIdAdapter: ColumnAdapter<UUID, String>,
    val orderIdAdapter: ColumnAdapter<UUID, String>,
    val typeAdapter: ColumnAdapter<PaymentType, String>,
    val createdAtAdapter: ColumnAdapter<Instant, String>,
    val updatedAtAdapter: ColumnAdapter<Instant, String>,
    val deletedAtAdapter: ColumnAdapter<Instant, String>,
)
