package app.adapters

import app.columns.ValueAdapter
import kotlinx.datetime.Instant
import java.util.UUID

/** The adapters every table shares: ids as UUID text, times as ISO-8601 text. */
object DefaultAdapters {
    @JvmField
    val idAdapter = ValueAdapter(UUID::fromString)

    @JvmField
    val timestampAdapter = ValueAdapter(Instant::parse)
}
