package app.orders4

import kotlinx.datetime.Instant

/** Builds an entity from nine mapped column values; [kind] selects which entity. */
class RecordFactory(private val kind: Int) : Function9<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?,
    p4: Any?,
    p5: Any?,
    p6: Any?,
    p7: Any?,
    p8: Any?,
    p9: Any?
  ): Any = when (kind) {
    // The element type of the phone list is fixed by ContactEntity
    0 -> DebtDetails(p1 as String, p2 as String?, p3 as List<Nothing>, p4 as Instant?, p5 as Boolean, p6 as Double?, p7 as Double?, p8 as Double?, p9 as Double?)
    else -> SalesForPeriod(
        p1 as Instant,
        (p2 as Number).toDouble(),
        (p3 as Number).toDouble(),
        (p4 as Number).toDouble(),
        (p5 as Number).toLong(),
        p6 as Double?,
        p7 as Double?,
        p8 as Double?,
        p9 as Double?
    )
  }

  companion object {
    @JvmField
    val CONTACT = RecordFactory(0)

    @JvmField
    val MEASUREMENT = RecordFactory(1)
  }
}
