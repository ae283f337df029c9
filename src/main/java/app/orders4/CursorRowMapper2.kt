/*
 * Turns the current row of a `Cursor2` into an `OrderWrapper?` by reading 19 columns, indices 0
 * through 18, and passing them in that order as positional arguments to `factory`. Some columns
 * are decoded through the adapters held in `adapters.orderAdapter`. The `kind` value picks which
 * branch does the reading, and every branch walks the same column list. An instance is itself the
 * mapping function, so it can be handed to any caller that expects a `(Cursor2) -> OrderWrapper?`.
 */
package app.orders4

import app.database.migration.Cursor2
import y.StringFormatter

/**
 * `kind` is fixed when the mapper is built, so every row mapped by one instance goes through the
 * same branch; values other than 0 to 3 fall to the `else` branch.
 */
class CursorRowMapper2(
    val factory: OrderEntityFactory,
    val adapters: RecordAdapters,
    val kind: Int,
) : (Cursor2) -> OrderWrapper? {

    /**
     * The result is whatever `factory` returns for the row. Columns read with `!!` (2–5 and 9–16)
     * throw NullPointerException when the cursor yields null there. Columns 6 and 7 pass through
     * as nullable strings. Columns 1, 8, 17 and 18 go through their adapter only when non-null, so
     * a null column becomes a null argument.
     */
    override fun invoke(cursor: Cursor2): OrderWrapper? = when (kind) {
        // Only this branch reads column 16 with `getString(16)!!` and hands the string straight to
        // `orderVariantAdapter`. A null in column 16 therefore throws here, while the other
        // branches route that column through `StringFormatter.readColumn`.
        0 -> factory(
            StringFormatter.readColumn(cursor, 0,  adapters.orderAdapter.zeroOption),
            cursor.getLong(1)?.let {    adapters.orderAdapter.firstOption(it).toInt() },
            cursor.getDouble(2)!!,
            cursor.getDouble(3)!!,
            cursor.getBoolean(4)!!,
            cursor.getDouble(5)!!,
            cursor.getString(6),
            cursor.getString(7),
            cursor.getString(8)?.let {    adapters.orderAdapter.select()(it) },
            cursor.getDouble(9)!!,
            cursor.getLong(10)!!,
            cursor.getString(11)!!,
            cursor.getDouble(12)!!,
            cursor.getBoolean(13)!!,
            cursor.getBoolean(14)!!,
            StringFormatter.readColumn(cursor, 15, adapters.orderAdapter.variantAdapter),
            adapters.orderAdapter.orderVariantAdapter(cursor.getString(16)!!),
            cursor.getString(17)?.let {    adapters.orderAdapter.timestampConverter(it) },
            cursor.getString(18)?.let {     adapters.orderAdapter.deliveryConverter(it) },
        )
        // Column 1 is read as a Long, converted by `firstOption` and narrowed with `toInt()`. A
        // converted value outside the Int range keeps only its low 32 bits.
        1 -> factory(
            StringFormatter.readColumn<     Long>(cursor, 0,  adapters.orderAdapter.zeroOption),
            cursor.getLong(1)?.let {    adapters.orderAdapter.firstOption(it).toInt() },
            cursor.getDouble(2)!!,
            cursor.getDouble(3)!!,
            cursor.getBoolean(4)!!,
            cursor.getDouble(5)!!,
            cursor.getString(6),
            cursor.getString(7),
            cursor.getString(8)?.let {    adapters.orderAdapter.select()(it) },
            cursor.getDouble(9)!!,
            cursor.getLong(10)!!,
            cursor.getString(11)!!,
            cursor.getDouble(12)!!,
            cursor.getBoolean(13)!!,
            cursor.getBoolean(14)!!,
            StringFormatter.readColumn<Long>(cursor, 15, adapters.orderAdapter.variantAdapter),
            StringFormatter.readColumn<Long>(cursor, 16, adapters.orderAdapter.orderVariantAdapter),
            cursor.getString(17)?.let {    adapters.orderAdapter.timestampConverter(it) },
            cursor.getString(18)?.let {     adapters.orderAdapter.deliveryConverter(it) },
        )

        // This branch has the same column-to-argument mapping as kind 1, including the explicit
        // `Long` type argument on each `readColumn` call.
        2 -> factory(
            StringFormatter.readColumn<Long>(cursor, 0,  adapters.orderAdapter.zeroOption),
            cursor.getLong(1)?.let {    adapters.orderAdapter.firstOption(it).toInt() },
            cursor.getDouble(2)!!,
            cursor.getDouble(3)!!,
            cursor.getBoolean(4)!!,
            cursor.getDouble(5)!!,
            cursor.getString(6),
            cursor.getString(7),
            cursor.getString(8)?.let {    adapters.orderAdapter.select()(it) },
            cursor.getDouble(9)!!,
            cursor.getLong(10)!!,
            cursor.getString(11)!!,
            cursor.getDouble(12)!!,
            cursor.getBoolean(13)!!,
            cursor.getBoolean(14)!!,
            StringFormatter.readColumn<Long>(cursor, 15, adapters.orderAdapter.variantAdapter),
            StringFormatter.readColumn<Long>(cursor, 16, adapters.orderAdapter.orderVariantAdapter),
            cursor.getString(17)?.let {    adapters.orderAdapter.timestampConverter(it) },
            cursor.getString(18)?.let {     adapters.orderAdapter.deliveryConverter(it) },
        )

        // This branch is the same as kinds 1 and 2, and the `else` branch below matches it except
        // that the type argument of `readColumn` is inferred.
        3 -> factory(
            StringFormatter.readColumn<Long>(cursor, 0,  adapters.orderAdapter.zeroOption),
            cursor.getLong(1)?.let {    adapters.orderAdapter.firstOption(it).toInt() },
            cursor.getDouble(2)!!,
            cursor.getDouble(3)!!,
            cursor.getBoolean(4)!!,
            cursor.getDouble(5)!!,
            cursor.getString(6),
            cursor.getString(7),
            cursor.getString(8)?.let {    adapters.orderAdapter.select()(it) },
            cursor.getDouble(9)!!,
            cursor.getLong(10)!!,
            cursor.getString(11)!!,
            cursor.getDouble(12)!!,
            cursor.getBoolean(13)!!,
            cursor.getBoolean(14)!!,
            StringFormatter.readColumn<Long>(cursor, 15, adapters.orderAdapter.variantAdapter),
            StringFormatter.readColumn<Long>(cursor, 16, adapters.orderAdapter.orderVariantAdapter),
            cursor.getString(17)?.let {    adapters.orderAdapter.timestampConverter(it) },
            cursor.getString(18)?.let {     adapters.orderAdapter.deliveryConverter(it) },
        )

         else -> factory(
             StringFormatter.readColumn(cursor, 0,  adapters.orderAdapter.zeroOption),
                cursor.getLong(1)?.let {    adapters.orderAdapter.firstOption(it).toInt() },
            cursor.getDouble(2)!!,
                cursor.getDouble(3)!!,
                cursor.getBoolean(4)!!,
                    cursor.getDouble(5)!!,
                cursor.getString(6),
                cursor.getString(7),
                cursor.getString(8)?.let {    adapters.orderAdapter.select()(it) },
                    cursor.getDouble(9)!!,
                    cursor.getLong(10)!!,
                cursor.getString(11)!!,
                    cursor.getDouble(12)!!,
                    cursor.getBoolean(13)!!,
                        cursor.getBoolean(14)!!,
                    StringFormatter.readColumn(cursor, 15, adapters.orderAdapter.variantAdapter),
                        StringFormatter.readColumn(cursor, 16, adapters.orderAdapter.orderVariantAdapter),
                        cursor.getString(17)?.let {    adapters.orderAdapter.timestampConverter(it) },
              cursor.getString(18)?.let {     adapters.orderAdapter.deliveryConverter(it) },
         )

    }
}
