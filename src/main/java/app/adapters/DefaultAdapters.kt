package app.adapters

import app.columns.ValueAdapter
import kotlinx.datetime.Instant
import java.util.UUID

/** The adapters the tables share: ids as UUID text, times as ISO-8601 text, and phone lists. */
object DefaultAdapters {
    @JvmField
    val idAdapter = ValueAdapter(UUID::fromString)

    @JvmField
    val timestampAdapter = ValueAdapter(Instant::parse)

    /** A customer's phone numbers, kept as one comma-separated text. */
    @JvmField
    val phonesAdapter = ValueAdapter<List<String>>(
        { text -> if (text.isEmpty()) emptyList() else text.split(",") },
        { phones -> phones.joinToString(",") },
    )
}
