/*
 * Binds a nullable encoded Instant followed by one string per UUID, with kind choosing the leading
 * layout.
 */
package app.orders4

import kotlinx.datetime.Instant
import app.value.BindingSink
import java.util.UUID
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class UuidBinder(
    @JvmField val value: Instant?,
    @JvmField val uuids: Collection<UUID>,
    @JvmField val context: StoreQueries,
    @JvmField val kind: Int,
) : Lambda<Unit>(1), Function1<BindingSink, Unit> {
    /**
     * Slots follow the collection's iteration order. With kind 0 and three UUIDs they land at 2, 3
     * and 4; with any other kind they land at 1, 2 and 3. An empty collection binds only the
     * leading value.
     */
    override fun invoke(binder: BindingSink) {
        when (kind) {
            0 -> {
                // The same encoded value fills both leading placeholders.
                val strategy = value?.let { context.statementSelector.selectPrimary().encode(it) as String }
                binder.bindString(0, strategy)
                binder.bindString(1, strategy)
                var index = 0
                uuids.forEach { id ->
                    val slot = index++
                    binder.bindString(2 + slot, context.statementSelector.primaryStatement.encode(id) as String)
                }
            }
            else -> {
                // A null value binds null without calling selectSecondary(). The as String casts
                // throw ClassCastException if an encoder returns another type.
                binder.bindString(0, value?.let { context.statementSelector.selectSecondary().encode(it) as String })
                var index = 0
                uuids.forEach { id ->
                    binder.bindString(1 + index++, context.statementSelector.primaryStatement.encode(id) as String)
                }
            }
        }
    }
}
