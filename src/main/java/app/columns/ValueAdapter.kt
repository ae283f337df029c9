package app.columns

import app.cash.sqldelight.ColumnAdapter

/**
 * A column adapter of the app's database: the value is kept as TEXT, written with [encoder] and
 * read back with [decoder].
 */
class ValueAdapter<T : Any>(
    private val decoder: (String) -> T,
    private val encoder: (T) -> String = { it.toString() },
) : ColumnAdapter<T, String> {
    override fun decode(databaseValue: String): T = decoder(databaseValue)

    override fun encode(value: T): String = encoder(value)
}
