/*
 * Runs as a four-argument callback whose job depends on kind. Kind 0 composes one row of an order
 * list, and any other kind adds one data point to a chart series path. The constructor fields mean
 * different things in each role. For a row, data is the item list, state the selection map, scope
 * and pathHolder the click and long-click handlers, and options the DetailGroup. For a point, data
 * is the SeriesPath, state the SeriesState, scope and pathHolder FloatRefs holding the previous
 * point, and options the ChartConfig. Points must arrive in drawing order, because each call reads
 * the previous point and then overwrites it.
 */
package app.chart2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.ui.screens.ItemClickAction
import app.chartconfig.ChartConfig
import app.entries.DataPoint
import app.groups.DetailGroup
import app.invoice.InvoiceDivider
import app.linechart.SeriesPath
import app.linechart.SeriesState
import app.listing.SelectionState2
import app.markers.PointEntry
import app.ui9.ChartMath
import app.ui9.ListFactory
import orders2.OrderListItem
import app.ui9.OrderListRow
import app.util.CodecUiUtils
import com.google.android.gms.internal.ads.eh1
import kotlin.jvm.internal.Ref

/**
 * All fields are untyped and cast where they are used, so a value that does not fit the kind
 * throws ClassCastException inside invoke.
 */
class ChartRenderer(
    private val data: Any?,
    private val state: Any?,
    private val scope: Any?,
    private val pathHolder: Any?,
    private val options: Any?,
    private val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                // List item: p1 is the item scope, p2 the index, p3 the composer, p4 the changed flags
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                // When the caller has not said whether p1 changed (bits 0xe clear), the composer
                // is asked, giving 4 for changed and 2 for unchanged. Bits 0x70 work the same way
                // for the index, with 32 and 16.
                if ((changed and 0xe) == 0) {
                    dirty = (if (composer.changed(p1)) 4 else 2) or changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                // Worked case: changed = 128 with an unchanged item and index gives dirty = 128 or
                // 2 or 16 = 146, so while the composer is skipping, the row keeps its last
                // composition.
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The index must lie within the list and the element must be an OrderListItem, or
                // this throws.
                val item = (data as List<*>)[index] as OrderListItem
                val itemFlags = (dirty and 0x70) or (dirty and 0xe)

                composer.startReplaceableGroup(1157296644)
                val selections = state as Map<Any?, Any?>
                val selectionsChanged = composer.changed(selections)
                // The selection State is rebuilt only when the map changes or nothing is
                // remembered yet. It is seeded from the map by orderId, or with NOTHING_SELECTED
                // when that id is absent.
                var selectionHolder = composer.rememberedValue()
                if (selectionsChanged || selectionHolder === Composer.Empty) {
                    selectionHolder = mutableStateOf(
                        selections.getOrDefault(item.orderId, SelectionState2.NOTHING_SELECTED)
                    )
                    composer.updateRememberedValue(selectionHolder)
                }
                composer.endReplaceableGroup()
                val selectionState = (selectionHolder as State<*>).value as SelectionState2

                composer.startReplaceableGroup(511388516)
                val selectHandler = scope as (OrderListItem) -> Unit
                val selectChanged = composer.changed(selectHandler) or composer.changed(item)
                // Both click actions are cached per handler and item, so the row receives the same
                // instances across recompositions while neither changes.
                var onSelect = composer.rememberedValue()
                if (selectChanged || onSelect === Composer.Empty) {
                    onSelect = ItemClickAction(selectHandler, item, 2)
                    composer.updateRememberedValue(onSelect)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(511388516)
                val longClickHandler = pathHolder as (OrderListItem) -> Unit
                val longClickChanged = composer.changed(longClickHandler) or composer.changed(item)
                var onLongClick = composer.rememberedValue()
                if (longClickChanged || onLongClick === Composer.Empty) {
                    onLongClick = ItemClickAction(longClickHandler, item, 3)
                    composer.updateRememberedValue(onLongClick)
                }
                composer.endReplaceableGroup()

                OrderListRow(
                    item,
                    selectionState,
                    onSelect as () -> Unit,
                    onLongClick as () -> Unit,
                    composer,
                    (itemFlags shr 6) and 0xe
                )

                // A divider follows the row only while index is below the last index ListFactory
                // reports for the group, so the final row gets none.
                if (index < ListFactory.lastIndex(options as DetailGroup)) {
                    InvoiceDivider.draw(null, 0f, 0L, composer, 0, 7)
                }
                return Unit
            }
            else -> {
                val index = (p1 as Number).toInt()
                val entry = p2 as DataPoint
                val x = (p3 as Number).toFloat()
                val y = (p4 as Number).toFloat()

                val seriesPath = data as SeriesPath
                val seriesState = state as SeriesState
                val lastX = scope as Ref.FloatRef
                val lastY = pathHolder as Ref.FloatRef
                val bounds = seriesPath.bounds

                // Extend the line path
                if (seriesPath.linePath.isEmpty()) {
                    // The first point moves the pen without drawing. The fill outline starts on
                    // bounds.bottom directly below the point and rises to it.
                    seriesPath.linePath.moveTo(x, y)
                    if (seriesState.fill != null) {
                        seriesPath.fillPath.moveTo(x, bounds.bottom)
                        seriesPath.fillPath.lineTo(x, y)
                    }
                } else {
                    // Later points join the saved previous point to this one through the series'
                    // pointConnector. The same segment is added to the fill path when fill is set.
                    val renderer = seriesState.pointConnector as eh1
                    val config = options as ChartConfig

                    renderer.b(
                        seriesPath.linePath,
                        lastX.element,
                        lastY.element,
                        x, y, config.drawContext, bounds
                    )

                    if (seriesState.fill != null) {
                        (seriesState.pointConnector as eh1).b(
                            seriesPath.fillPath,
                            lastX.element,
                            lastY.element,
                            x, y, config.drawContext, bounds
                        )
                    }
                }

                // These are saved only after both segments are drawn, because the segments read
                // the previous point from these refs.
                lastX.element = x
                lastY.element = y

                // Only points with x inside left to right, both ends included, are recorded.
                // Points outside still extend the paths.
                if (x >= bounds.left && x <= bounds.right) {
                    // y goes through ChartMath.clampToRange with the top and bottom bounds before
                    // it is packed with x.
                    val clampedY = ChartMath.clampToRange(y, bounds.top, bounds.bottom)
                    val color = seriesState.linePaint.color

                    // Points with the same x collect in one list, which is created empty on first
                    // use.
                    seriesPath.pointsByX.getOrPut(x) { ArrayList(0) }.add(
                        PointEntry(CodecUiUtils.packFloats(x, clampedY), entry, color, index)
                    )
                }
                return Unit
            }
        }
    }
}
