/*
 * Packs many small one-argument callbacks into one class: the mode chosen at construction picks
 * the branch invoke runs, and the untyped fields owner, payload and consumer are cast to whatever
 * that branch expects. Layout branches restyle views from expressions evaluated through an
 * ExpressionResolver. Mode 12 and modes 13 to 22 read cursor rows or fill statement parameters
 * through encoding adapters, mode 23 reads into a byte buffer, and mode 24 and other unlisted
 * modes report an undelivered element. The helpers bindStatement, applyStyle, applyOrientation and
 * the Throwable overload of invoke switch on the same mode again, so mode and field types must
 * agree or a cast fails.
 */
package app.obberel

import android.view.View
import android.view.ViewGroup
import app.channels.BufferedQueue
import app.channels.ChannelSymbols
import app.codec.CodecSet
import app.context.ExecutionContext
import app.data.DataObject
import app.db.ValueAdapter
import app.expr.ExpressionResolver
import app.expr.ValueExpressionList
import app.failures.TimeoutErrors
import app.host.HostView
import app.io.ReadableSource
import app.mapping.EntryAdapters
import app.net.RequestData
import app.orders4.PaymentQueries
import app.orders4.RecordAdapters
import app.orders4.StoreQueries
import app.orders4.SyncQueries
import app.rows.CursorRow
import app.rows.RowStore
import app.rules.BorderModel
import app.rules.ContainerModel
import app.rules.CustomModel
import app.rules.FlagOptions
import app.rules.InputModel
import app.rules.OrientationMode
import app.rules.SizeUnit
import app.rules.SizeValue
import app.rules.TabTitleStyle
import app.rules.TabsModel
import app.rules.TextModel
import app.schema.SchemaAdapters
import app.select.SelectProcess
import app.sql.CursorResult
import kotlinx.datetime.Instant
import app.util.UndeliveredCallbacks
import app.util.ViewStyling
import app.value.BindingSink
import app.views.TabTitleContainer
import app.views.TabTitleTextView
import app.widgets.BorderDrawer
import app.widgets.InputTextView
import app.widgets.LabelTextView
import app.widgets.LinearContainerView
import app.widgets.TabsView
import app.widgets.WrapContainerView
import com.google.android.gms.internal.measurement.x_2
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.util.UUID
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * The fields have no fixed roles. In mode 13, owner is the StoreQueries, payload the Instant and
 * consumer the UUID, while in mode 16 consumer holds the queries and payload the id collection. A
 * wrong pairing shows up as a ClassCastException when the callback runs, not when it is built.
 */
@Suppress("UNCHECKED_CAST")
class DeferredBinder(
    val owner: Any?,
    val payload: Any?,
    val consumer: Any?,
    val mode: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Swaps the last two arguments so the resolver lands in consumer and the value in payload, the
     * positions the branches cast them from.
     */
    constructor(source: DataObject, resolver: ExpressionResolver, value: Any?, mode: Int) :
        this(source, value, resolver, mode)

    /**
     * Casts p1 to the type the mode expects and either handles it inline or hands it to a helper
     * that switches on the same mode.
     */
    override operator fun invoke(p1: Any?) {
        when (mode) {
            0 -> applyOrientation(p1 as OrientationMode)
            1 -> applyOrientation(p1 as OrientationMode)
            2 -> {
                // Converts the size to pixels with the container's display metrics and passes the
                // result to the callback stored in owner.
                val size = p1 as SizeValue
                val callback = owner as (Any?) -> Any?
                val displayMetrics = (payload as ViewGroup).resources.displayMetrics
                callback(ViewStyling.toPixels(size, displayMetrics, consumer as ExpressionResolver))
            }
            3 -> applyStyle(p1)
            4 -> {
                // Binds the nested view through the CustomBinder's adapter, using the custom model
                // and the host view.
                val nestedView = p1 as View
                (owner as CustomBinder).adapter.bindView(nestedView, payload as CustomModel, consumer as HostView)
            }
            5 -> applyStyle(p1)
            6 -> {
                // Applies the new line height in the unit that the text model's fontSizeUnit
                // currently evaluates to.
                val lineHeight = (p1 as Number).toLong()
                ViewStyling.applyLineHeight(
                    owner as LabelTextView,
                    lineHeight,
                    (payload as TextModel).fontSizeUnit.evaluate(consumer as ExpressionResolver) as SizeUnit,
                )
            }
            7 -> {
                val nonSwipeable = p1 as Boolean
                val tabsAdapter = (owner as TabsView).divTabsAdapter
                if (tabsAdapter != null) {
                    // With three tabs lastIndex is 2, so a false flag disables pages 0, 1 and 2,
                    // and a true flag passes an empty set. With no tabs the range 0..-1 is empty.
                    // Nothing happens while the view has no tabs adapter.
                    val lastIndex = (consumer as TabsModel).items.size - 1
                    val disabledPages: Set<Int> =
                        if (nonSwipeable) LinkedHashSet() else (0..lastIndex).toMutableSet()
                    tabsAdapter.pager.setDisabledScrollPages(disabledPages)
                }
            }
            8 -> applyStyle(p1)
            9 -> applyStyle(p1)
            10 -> applyStyle(p1)
            11 -> applyStyle(p1)
            12 -> {
                val filter = payload as (Any?) -> Any?
                val accumulator = consumer as MutableSet<Any?>
                val cursor = (p1 as CursorResult).cursor()
                // An empty cursor skips the loop. Otherwise each row is wrapped in a CursorRow
                // over the RowStore, and its key is collected when filter returns true. Each row
                // is marked consumed whether or not it matched.
                if (cursor.getCount() != 0 && cursor.moveToFirst()) {
                    do {
                        val item = CursorRow(owner as RowStore, cursor)
                        if (filter(item) as Boolean) {
                            accumulator.add(item.key)
                        }
                        item.consumed = true
                    } while (cursor.moveToNext())
                }
            }
            13 -> bindStatement(p1 as BindingSink)
            14 -> bindStatement(p1 as BindingSink)
            15 -> bindStatement(p1 as BindingSink)
            16 -> bindStatement(p1 as BindingSink)
            17 -> bindStatement(p1 as BindingSink)
            18 -> bindStatement(p1 as BindingSink)
            19 -> bindStatement(p1 as BindingSink)
            20 -> bindStatement(p1 as BindingSink)
            21 -> bindStatement(p1 as BindingSink)
            22 -> bindStatement(p1 as BindingSink)
            23 -> {
                val buffer = p1 as ByteBuffer
                val totalBytesReadRef = owner as Ref.IntRef
                // Only a SocketTimeoutException is turned into a timeout error that carries the
                // request data; every other throwable is rethrown as is. The IntRef receives the
                // count from this single read, replacing any earlier value, and is not set if read
                // throws.
                val read = try {
                    (payload as ReadableSource).read(buffer)
                } catch (error: Throwable) {
                    throw if (error is SocketTimeoutException) {
                        TimeoutErrors.socketTimeout(consumer as RequestData, error)
                    } else {
                        error
                    }
                }
                totalBytesReadRef.element = read
            }
            // Routes to the Throwable overload, which does the reporting.
            24 -> invoke(p1 as Throwable?)
            else -> invoke(p1 as Throwable?)
        }
    }

    /**
     * Binds one query's parameters, with positions starting at 0, choosing the adapters by mode.
     * Each value is encoded to a String through its adapter before binding. In the modes that
     * accept a nullable Instant or parent id, a null binds null instead of being encoded.
     */
    fun bindStatement(statement: BindingSink) {
        when (mode) {
            13 -> {
                val queries = owner as StoreQueries
                statement.bindString(0, queries.adapter.timeAdapter.encode(payload as Instant) as String?)
                statement.bindString(1, queries.adapter.idAdapter.encode(consumer as UUID) as String?)
            }
            14 -> {
                val timestamp = owner as Instant?
                val queries = payload as SyncQueries
                statement.bindString(
                    0,
                    if (timestamp != null) (queries.adapter as RecordAdapters).timeAdapter.encode(timestamp) as String? else null,
                )
                statement.bindString(1, (queries.adapter as RecordAdapters).keyAdapter().encode(consumer as UUID) as String?)
            }
            15 -> {
                val timestamp = owner as Instant?
                val queries = payload as SyncQueries
                var timestampId: String? = null
                if (timestamp != null) {
                    timestampId = ((queries.adapter as EntryAdapters).timeAdapter as ValueAdapter).encode(timestamp) as String?
                }
                // The same encoded timestamp, or null, fills both position 0 and position 1.
                statement.bindString(0, timestampId)
                statement.bindString(1, timestampId)
                statement.bindString(
                    2,
                    ((queries.adapter as EntryAdapters).idAdapter as ValueAdapter).encode(consumer as UUID) as String?,
                )
            }
            // The timestamp goes to position 0 and each id to its index plus one, so ids a, b, c
            // fill positions 1, 2 and 3. An empty collection binds only position 0.
            16 -> {
                val timestamp = owner as Instant?
                val queries = consumer as SyncQueries
                statement.bindString(
                    0,
                    if (timestamp != null) {
                        ((queries.adapter as EntryAdapters).batchTimeAdapter as ValueAdapter).encode(timestamp) as String?
                    } else {
                        null
                    },
                )
                (payload as Collection<UUID>).forEachIndexed { index, id ->
                    statement.bindString(
                        index + 1,
                        ((queries.adapter as EntryAdapters).idAdapter as ValueAdapter).encode(id) as String?,
                    )
                }
            }
            // Same layout as mode 16, but the adapters come from a CodecSet.
            17 -> {
                val timestamp = owner as Instant?
                val queries = consumer as SyncQueries
                statement.bindString(
                    0,
                    if (timestamp != null) {
                        ((queries.adapter as CodecSet).timeAdapter as ValueAdapter).encode(timestamp) as String?
                    } else {
                        null
                    },
                )
                (payload as Collection<UUID>).forEachIndexed { index, id ->
                    statement.bindString(
                        index + 1,
                        ((queries.adapter as CodecSet).idAdapter as ValueAdapter).encode(id) as String?,
                    )
                }
            }
            18 -> {
                val ids = owner as Collection<UUID>
                val queries = payload as StoreQueries
                // Here the ids start at position 0, so two ids take positions 0 and 1, and the
                // consumer UUID goes to position ids.size, which is 2 in that case.
                ids.forEachIndexed { index, id ->
                    statement.bindString(index, ((queries.batchAdapter as x_2).c as ValueAdapter).encode(id) as String?)
                }
                statement.bindString(
                    ids.size,
                    ((queries.batchAdapter as x_2).d as ValueAdapter).encode(consumer as UUID) as String?,
                )
            }
            // Same layout as mode 16, with adapters from PaymentQueries.
            19 -> {
                val timestamp = owner as Instant?
                val queries = consumer as PaymentQueries
                statement.bindString(
                    0,
                    if (timestamp != null) (queries.adapter.timeAdapter as ValueAdapter).encode(timestamp) as String? else null,
                )
                (payload as Collection<UUID>).forEachIndexed { index, id ->
                    statement.bindString(index + 1, (queries.adapter.idAdapter as ValueAdapter).encode(id) as String?)
                }
            }
            20 -> {
                val timestamp = owner as Instant?
                val queries = consumer as SyncQueries
                val timestampId: String?
                if (timestamp != null) {
                    timestampId = ((queries.adapter as SchemaAdapters).timeAdapter as ValueAdapter).encode(timestamp) as String?
                } else {
                    timestampId = null
                }
                // Positions 0 and 1 both get the encoded timestamp; position 2 gets the parent id,
                // or null.
                statement.bindString(0, timestampId)
                statement.bindString(1, timestampId)
                val parentId = payload as UUID?
                statement.bindString(
                    2,
                    if (parentId != null) {
                        ((queries.adapter as SchemaAdapters).parentIdAdapter as ValueAdapter).encode(parentId) as String?
                    } else {
                        null
                    },
                )
            }
            // Same layout as mode 16, using the SchemaAdapters batch time adapter for the
            // timestamp.
            21 -> {
                val timestamp = owner as Instant?
                val queries = consumer as SyncQueries
                statement.bindString(
                    0,
                    if (timestamp != null) {
                        ((queries.adapter as SchemaAdapters).batchTimeAdapter as ValueAdapter).encode(timestamp) as String?
                    } else {
                        null
                    },
                )
                (payload as Collection<UUID>).forEachIndexed { index, id ->
                    statement.bindString(
                        index + 1,
                        ((queries.adapter as SchemaAdapters).idAdapter as ValueAdapter).encode(id) as String?,
                    )
                }
            }
            else -> {
                // Same layout as mode 16, through RecordAdapters.
                val timestamp = owner as Instant?
                val queries = consumer as SyncQueries
                statement.bindString(
                    0,
                    if (timestamp != null) (queries.adapter as RecordAdapters).batchTimeAdapter.encode(timestamp) as String? else null,
                )
                (payload as Collection<UUID>).forEachIndexed { index, id ->
                    statement.bindString(index + 1, (queries.adapter as RecordAdapters).idAdapter.encode(id) as String?)
                }
            }
        }
    }

    /**
     * Each branch reads all its expressions again through the resolver in consumer rather than
     * using resolvedValue, then writes the result to a view or a callback.
     */
    fun applyStyle(resolvedValue: Any?) {
        when (mode) {
            3 -> {
                val options = owner as FlagOptions
                val resolver = consumer as ExpressionResolver
                // Combines three flags into bits 1, 2 and 4. With the first and third flags true,
                // the callback in payload receives 5.
                var bitmask = if (options.flagBit1.evaluate(resolver) as Boolean) 1 else 0
                if (options.flagBit2.evaluate(resolver) as Boolean) {
                    bitmask = bitmask or 2
                }
                if (options.flagBit4.evaluate(resolver) as Boolean) {
                    bitmask = bitmask or 4
                }
                (payload as (Any?) -> Any?)(bitmask)
            }
            5 -> {
                val input = owner as InputModel
                val resolver = consumer as ExpressionResolver
                val fontSizeValue = (input.fontSize.evaluate(resolver) as Number).toLong()
                // Clamps the font size to the Int range.
                val high = fontSizeValue shr 31
                // A Long fits in an Int exactly when shifting it right by 31 leaves 0 or -1. For
                // example, 3,000,000,000 shifts to 1 and so becomes Int.MAX_VALUE.
                val fontSize = if (high == 0L || high == -1L) {
                    fontSizeValue.toInt()
                } else if (fontSizeValue > 0L) {
                    Int.MAX_VALUE
                } else {
                    Int.MIN_VALUE
                }
                val view = payload as InputTextView
                ViewStyling.applyFontSize(view, fontSize, input.fontSizeUnit.evaluate(resolver) as SizeUnit)
                // Letter spacing is set relative to the font size: a spacing of 1.6 with a font
                // size of 16 sets 0.1.
                view.letterSpacing = (input.letterSpacing.evaluate(resolver) as Number).toDouble().toFloat() / fontSize
            }
            8 -> {
                val tabs = owner as TabsModel
                val style = tabs.tabTitleStyle
                val stylePaddings = style.paddings
                val lineHeight = style.lineHeight
                val resolver = consumer as ExpressionResolver
                // Without an explicit line height, the text height is the font size times 1.3,
                // truncated, so size 12 gives 15. Adding style paddings of 4 and 4 and title
                // paddings of 6 and 6 makes 35 before the conversion to pixels.
                val textHeight = if (lineHeight != null) {
                    (lineHeight.evaluate(resolver) as Number).toLong()
                } else {
                    ((style.fontSize.evaluate(resolver) as Number).toFloat() * 1.3f).toLong()
                }
                var height = (stylePaddings.top.evaluate(resolver) as Number).toLong() + textHeight
                height = (stylePaddings.bottom.evaluate(resolver) as Number).toLong() + height
                val titlePaddings = tabs.titlePaddings
                height = (titlePaddings.top.evaluate(resolver) as Number).toLong() + height
                height = (titlePaddings.bottom.evaluate(resolver) as Number).toLong() + height
                val view = payload as TabTitleContainer
                val displayMetrics = view.resources.displayMetrics
                val layoutParams = view.layoutParams
                layoutParams.height = ViewStyling.sizeToPx(height, displayMetrics)
            }
            9 -> {
                val style = owner as TabTitleStyle
                val resolver = consumer as ExpressionResolver
                val fontSizeValue = (style.fontSize.evaluate(resolver) as Number).toLong()
                // Clamps the font size to the Int range.
                val high = fontSizeValue shr 31
                val fontSize = if (high == 0L || high == -1L) {
                    fontSizeValue.toInt()
                } else if (fontSizeValue > 0L) {
                    Int.MAX_VALUE
                } else {
                    Int.MIN_VALUE
                }
                val view = payload as TabTitleTextView
                val fontSizeUnit = style.fontSizeUnit
                ViewStyling.applyFontSize(view, fontSize, fontSizeUnit.evaluate(resolver) as SizeUnit)
                view.letterSpacing = (style.letterSpacing.evaluate(resolver) as Number).toDouble().toFloat() / fontSize
                val lineHeight = style.lineHeight
                // The line height, if present, is applied in the same unit as the font size; a
                // missing line height passes null.
                ViewStyling.applyLineHeight(
                    view,
                    if (lineHeight != null) lineHeight.evaluate(resolver) as Long? else null,
                    fontSizeUnit.evaluate(resolver) as SizeUnit,
                )
            }
            10 -> {
                val drawer = owner as BorderDrawer
                drawer.applyBorder(consumer as ExpressionResolver, payload as BorderModel)
                // Invalidates after applying the border so the view redraws with it.
                drawer.view.invalidate()
            }
            else -> {
                (owner as (Any?) -> Any?)((payload as ValueExpressionList).evaluate(consumer as ExpressionResolver))
            }
        }
    }

    /**
     * Writes 0 for a horizontal container and 1 otherwise. Mode 0 writes to the linear container's
     * orientation, and other modes write to the wrap container's wrapDirection.
     */
    fun applyOrientation(value: OrientationMode) {
        when (mode) {
            0 -> (owner as LinearContainerView).orientation =
                if (!ViewStyling.isHorizontal(payload as ContainerModel, consumer as ExpressionResolver)) 1 else 0
            else -> (owner as WrapContainerView).wrapDirection =
                if (!ViewStyling.isHorizontal(payload as ContainerModel, consumer as ExpressionResolver)) 1 else 0
        }
    }

    /**
     * Reports an undelivered element through UndeliveredCallbacks. In mode 24 the element in owner
     * goes to the queue's onUndelivered handler with the select process context, and nothing is
     * reported when owner is ChannelSymbols.noElement. Other modes pass owner as the handler and
     * payload as the element.
     */
    fun invoke(cause: Throwable?) {
        when (mode) {
            24 -> if (owner !== ChannelSymbols.noElement) {
                UndeliveredCallbacks.notifyUndelivered(
                    (payload as BufferedQueue).onUndelivered,
                    owner,
                    (consumer as SelectProcess).context,
                )
            }
            else -> UndeliveredCallbacks.notifyUndelivered(owner as (Any?) -> Any?, payload, consumer as ExecutionContext)
        }
    }
}
