/*
 * Binds one optional instant and a collection of UUIDs into a `BindingSink` as string parameters.
 * Both values are encoded through the adapters of `adapters.mapper`. `kind` selects the layout:
 * either the instant fills two slots before the ids, or it fills one.
 */
package app.orders4

import kotlinx.datetime.Instant
import app.value.BindingSink
import java.util.UUID

/**
 * Because the binder is a `(BindingSink) -> Unit`, it can be passed where a parameter-binding
 * callback is expected. Any `kind` other than 0 uses the single-slot layout.
 */
class StatementBinder(
    val value: Instant?,
    val uuids: Collection<UUID>,
    val adapters: CustomerQueries,
    val kind: Int,
    ) : (BindingSink) -> Unit {
    override fun invoke(sink: BindingSink) {
        when (kind) {
            0 ->  dateBinder(sink, value, uuids, adapters.mapper)
            else -> stringBinder(sink, value, uuids, adapters.mapper)
        }
    }

}
/**
 * A null `start` binds null at indices 0 and 1. Each UUID is encoded with `keyAdapter` and bound
 * from index 2 upward, so three ids land at 2, 3 and 4.
 */
private fun dateBinder(binder: BindingSink,
                      start: Instant?,
                      uuids: Collection<UUID>,
                      adapter: QueryBinding
) {
    // The timestamp fills the first two parameters; the ids follow.
    val startString = start?.let { adapter.deletedAtAdapter.encode(it) as String }
    binder.bindString(0, startString)
    binder.bindString(1, startString)
    uuids.forEachIndexed { idx, uuid ->
        binder.bindString(idx + 2, adapter.keyAdapter.encode(uuid) as String)
    }
}

/**
 * The instant is encoded with `syncedAtAdapter` into slot 0 alone, and the ids start at index 1.
 * With two ids, the binding ends at index 2.
 */
private fun stringBinder(
    binder: BindingSink, term: Instant?,
    uuids: Collection<UUID>, adapter: QueryBinding
) {

    binder.bindString(0, term?.let { adapter.syncedAtAdapter.encode(term) as String })
    uuids.forEachIndexed { idx, uuid ->
        binder.bindString(idx + 1, adapter.keyAdapter.encode(uuid) as String)
    }
}
