/*
 * Gathers Compose UI pieces and plain helpers: a row of action buttons, a chart host with a
 * scrollable, pinch-zoomable canvas, and a builder for calendar grid items. It also has helpers
 * that run an engine request under a call Job tied to its caller, read list labels, parse an
 * overflow query parameter and count combinations with a binomial. ActionButtons hands each style
 * to ActionButton, which picks the button variant. ChartView registers a ChartLambda holder with
 * ChartModelProducer and passes the holder's model to ScrollableChart. ScrollableChart shares one
 * ChartScrollState between the scrollable modifier, the zoom handler and drawChart.
 */
package app.util

import android.graphics.RectF
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.actions.ActionStep
import app.ui2.DeferredAction
import app.calendar.CalendarData
import app.calendar.CalendarParams
import app.calendar.CalendarSelection
import app.chart.ChartData
import app.chart.defaults.ChartDefaults
import app.chart.gesture.ScrollListener
import app.chart.layout.VirtualLayout
import app.chart.model.ChartModel
import app.chart.model.ChartModelProducer
import app.chart.scale.AutoScaleUp
import app.chart.scroll.ChartScrollSpec
import app.chart.scroll.ChartScrollState
import app.chart.state.ChartLambda
import app.engine.CallContextElement
import app.engine.ClientEngine
import app.engine.EngineContext
import app.geom.ScrollState
import app.items.ButtonItem
import app.items.DividerItem
import app.items.IconItem
import app.items.ImageItem
import app.items.LinkItem
import app.items.ListItem
import app.items.NavSource
import app.items.SwitchItem
import app.items.TextItem
import app.items.ToggleItem
import app.range.DateRange
import app.request.RequestData
import app.scroll.GridSpan
import app.scroll.ScrollBehavior
import app.selection.SelectedDates
import app.ui6.Orientation
import app.state.Selection
import app.ui6.ToggleState
import app.views.ScrollableView
import com.dalsadex.R
import java.time.LocalDate
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import androidx.compose.foundation.gestures.Orientation as GestureOrientation

/**
 * Selection composables and helpers.
 */

@Composable
fun ActionButtons(
    state: ToggleState,
    orientation: Orientation,
    selection: BundleSafety,
    onPositive: () -> Unit,
    onNegative: () -> Unit,
    enabled: Boolean = true,
) {
    // When enabled is false, a click on the positive button does nothing and leaves state
    // unchanged.
    val action = {
        if (enabled) {
            onPositive()
            state.value = false
        }
    }
    // The negative action runs and closes state whether or not enabled is set.
    val neutral = {
        onNegative()
        state.value = false
    }
    // Vertical rows use scd_small_100 and horizontal rows use scd_normal_150. The chosen dimension
    // is then applied on every side.
    val spacing =
        when (orientation) {
            Orientation.Vertical -> R.dimen.scd_small_100
            Orientation.Horizontal -> R.dimen.scd_normal_150
        }
    val padding =
        Modifier
            .padding(top = dimensionResource(spacing))
            .padding(bottom = dimensionResource(spacing))
            .padding(horizontal = dimensionResource(spacing))

    // From left to right the row holds the optional extra button, a spacer, the optional negative
    // button and the positive button, which is always shown.
    Row(padding) {
        // A null primaryStyle leaves out the extra button. Its click calls onExtraButtonClick only
        // and does not change state.
        selection.primaryStyle()?.let {
            ActionButton(
                Modifier.wrapContentWidth(),
                it,
                { selection.onExtraButtonClick() },
                tag = "button_extra",
            )
        }

        // The weighted spacer takes the leftover width, which pushes the negative and positive
        // buttons to the end of the row.
        Spacer(Modifier.weight(1f))

        // A null secondaryStyle leaves out the negative button. When shown, it gets extra
        // horizontal padding of scd_normal_100.
        selection.secondaryStyle()?.let {
            ActionButton(
                Modifier
                    .wrapContentWidth()
                    .padding(horizontal = dimensionResource(R.dimen.scd_normal_100)),
                it,
                neutral,
                tag = "button_negative",
            )
        }

        // The click handler is recreated only when the positive action changes.
        val onPositiveClick = remember(action) { { action() } }
        // enabled goes to the button as well as to the action guard, so a disabled positive button
        // is also rendered as disabled.
        ActionButton(
            Modifier.wrapContentWidth(),
            selection.textStyle(),
            onPositiveClick,
            enabled,
            "button_positive",
        )
    }
}

/**
 * Connects one chart to a model producer for as long as this composable is in the composition, and
 * draws only once a model has arrived.
 */
@Composable
fun ChartView(
    chart: ChartData,
    chartModelProducer: ChartModelProducer,
    modifier: Modifier = Modifier,
    chartScrollSpec: ChartScrollSpec = rememberChartScrollSpec(),
    isZoomEnabled: Boolean = true,
    diffAnimationSpec: AnimationSpec<Float> = ChartDefaults.diffAnimationSpec,
    runInitialAnimation: Boolean = true,
    autoScaleUp: AutoScaleUp = AutoScaleUp.Full,
    chartScrollState: ChartScrollState = rememberChartScrollState(),
) {
    // A new chart or producer gives a fresh holder, so a new chart starts with no model and no
    // previous model.
    val holder =
        remember(chart, chartModelProducer) {
            ChartLambda()
        }

    val scope = rememberCoroutineScope()

    // When chart or producer changes, Compose runs the old onDispose first, so the old chart is
    // unregistered before the new one registers with this holder and scope.
    DisposableEffect(chart, chartModelProducer) {
        chartModelProducer.registerForUpdates(
            chart,
            diffAnimationSpec,
            holder,
            runInitialAnimation,
            scope,
        )
        onDispose { chartModelProducer.unregisterFromUpdates(chart) }
    }

    ContentBox(modifier) {
        // Nothing is drawn until the producer has set holder.model. previousModel becomes oldModel
        // for the auto-scroll step.
        holder.model?.let { model ->
            ScrollableChart(
                chart,
                model,
                chartScrollSpec,
                isZoomEnabled,
                holder.previousModel,
                autoScaleUp,
                chartScrollState,
            )
        }
    }
}

/**
 * Appends a fixed 200.dp size after the caller's modifier and places content inside a Box.
 */
@Composable
fun ContentBox(
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(modifier.size(200.dp)) {
        content()
    }
}

/**
 * Draws a chart on a Canvas that scrolls horizontally through chartScrollState and turns
 * multi-pointer gestures into zoom. Per-frame objects are remembered once and refreshed on each
 * recomposition.
 */
@Composable
fun ScrollableChart(
    chart: ChartData,
    model: ChartModel,
    chartScrollSpec: ChartScrollSpec,
    isZoomEnabled: Boolean,
    oldModel: ChartModel? = null,
    autoScaleUp: AutoScaleUp,
    chartScrollState: ChartScrollState = rememberChartScrollState(),
) {
    // scrollState and canvasBounds are remembered without keys, so the same instances are handed
    // to drawChart on every frame.
    val scrollState =
        remember {
            ScrollState()
        }
    val canvasBounds =
        remember {
            RectF()
        }
    val touchPoint = remember { mutableStateOf<Offset?>(null) }
    val zoomLevel = remember { mutableStateOf(1f) }

    val zoom = zoomLevel.value
    // GridSpan is built once with the first zoom value. The apply block refreshes density, the
    // scaled density (density times fontScale), direction, auto and zoom on each recomposition.
    val gridSpec =
        remember {
            GridSpan(
                canvasBounds,
                chartScrollSpec.auto,
                zoom,
            )
        }.apply {
            density = LocalDensity.current.density
            scaled = LocalDensity.current.density * LocalDensity.current.fontScale
            ltr = LocalLayoutDirection.current == LayoutDirection.Ltr
            auto = chartScrollSpec.auto
            this.zoom = zoom
        }
    val interactionSource = remember { MutableInteractionSource() }
    // Collecting the interactions starts from null until the scrollable emits its first
    // interaction.
    val interaction = interactionSource.interactions.collectAsState(null)
    val scrollListener =
        remember {
            ScrollListener(
                touchPoint = touchPoint,
                interaction = interaction,
            )
        }
    val markerEntries = remember { mutableStateOf(emptyList<Any>()) }

    // These scrollState fields are cleared on each recomposition, before drawChart runs.
    scrollState.owner = null
    scrollState.range = null
    scrollState.offset = null
    scrollState.max = null

    // Register the listener once and report the current scroll position to it.
    if (chartScrollState.scrollListeners.add(scrollListener)) {
        // The old and new values passed here are both the current scroll value, so the listener
        // starts from the present position.
        scrollListener.onValueChanged(chartScrollState.value, chartScrollState.value)
        chartScrollState.maxValue
        chartScrollState.maxValue
    }
    // Leaving the composition, or a change of either key, removes the listener. A later
    // recomposition can then add it again and report the position again.
    DisposableEffect(chartScrollState, scrollListener) {
        onDispose { chartScrollState.scrollListeners.remove(scrollListener) }
    }

    val virtualLayout = remember { VirtualLayout(scrollState) }
    val textColor = ChartTheme.current().color.toArgb()
    val (markerVisible, setMarkerVisible) = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    val getScroll = { chartScrollState.value }
    // The scroll runs in a launched coroutine, so the zoom handler returns without waiting for it.
    val scrollByAmount = { delta: Float -> scope.launch { chartScrollState.scrollBy(delta) } }
    val chartBounds = chart.bounds
    // Keeps the content point under the pinch centroid fixed. With scroll 100, centroid.x 60 and
    // chartBounds.left 10, axisX is 150; a zoomChange of 2 moves it to 300, so the chart scrolls
    // by 150. The lambda is recreated when chartBounds, the scroll state or scope changes.
    val zoomHandler: (Offset, Float) -> Unit =
        remember(chartBounds, chartScrollState, scope) {
            { centroid, zoomChange ->
                val axisX = getScroll() + centroid.x - chartBounds.left
                val zoomedAxisX = axisX * zoomChange
                // The zoom level is multiplied on each event, so successive pinches build on each
                // other. The new value reaches gridSpec.zoom on the next recomposition.
                zoomLevel.value *= zoomChange
                scrollByAmount(zoomedAxisX - axisX)
            }
        }

    // Auto-scroll runs again each time a model with a new id arrives, and it receives the previous
    // model to compare against.
    LaunchedEffect(model.id) {
        chartScrollSpec.performAutoScroll(model, oldModel, chartScrollState)
    }

    val onTouchPoint: ((Offset?) -> Unit)? =
        remember(null) {
            touchPoint.component2()
            null
        }
    // Drag scrolling is enabled only while chartScrollSpec.auto is true.
    val isScrollEnabled = chartScrollSpec.auto
    // With zoom disabled, multi-pointer events fall through to the single-pointer branch.
    val onZoom = if (!isZoomEnabled) null else zoomHandler

    // reverseDirection makes a leftward drag increase the scroll value.
    Canvas(
        Modifier
            .fillMaxSize()
            .scrollable(
                state = chartScrollState,
                orientation = GestureOrientation.Horizontal,
                enabled = isScrollEnabled,
                reverseDirection = true,
                interactionSource = interactionSource,
            ).pointerInput(chartScrollState, onTouchPoint, onZoom) {
                // The pointer loop restarts whenever the scroll state or either handler changes,
                // because they are the keys of pointerInput.
                awaitPointerEventScope {
                    while (true) {
                        val event = awaitPointerEvent()
                        // Zoom handles an event only when more than one pointer is down. Otherwise
                        // only the first pointer's position is used, and it is reported as null
                        // once released.
                        if (onZoom != null && event.changes.size > 1) {
                            onZoom(event.calculateCentroid(), event.calculateZoom())
                        } else {
                            val change = event.changes.first()
                            onTouchPoint?.invoke(if (change.pressed) change.position else null)
                        }
                    }
                }
            },
    ) {
        // drawChart gets the shared bounds, layout, scroll and marker state, so it reads the
        // values refreshed above on every frame.
        drawChart(
            canvasBounds,
            chart,
            gridSpec,
            model,
            virtualLayout,
            chartScrollState,
            chartScrollSpec,
            textColor,
            touchPoint,
            autoScaleUp,
            scrollState,
            markerVisible,
            setMarkerVisible,
            markerEntries,
        )
    }
}

/**
 * Kind ordinal 0 gives a text button, 1 an elevated button, 2 a filled Button and 3 an outlined
 * button. Any other ordinal renders nothing. Every variant gets the tag through testTags and its
 * content from ButtonContent.
 */
@Composable
fun ActionButton(
    modifier: Modifier,
    style: Selection,
    onClick: () -> Unit,
    enabled: Boolean = true,
    tag: String,
) {
    val content: @Composable RowScope.() -> Unit = {
        ButtonContent(style, tag)
    }
    when (style.kind.ordinal) {
        0 -> {
            TextButton(
                onClick = onClick,
                modifier = modifier.testTags(tag),
                enabled = enabled,
                content = content,
            )
        }

        1 -> {
            ElevatedButton(
                onClick = onClick,
                modifier = modifier.testTags(tag),
                enabled = enabled,
                content = content,
            )
        }

        2 -> {
            Button(
                onClick = onClick,
                modifier = modifier.testTags(tag),
                enabled = enabled,
                content = content,
            )
        }

        3 -> {
            OutlinedButton(
                onClick = onClick,
                modifier = modifier.testTags(tag),
                enabled = enabled,
                content = content,
            )
        }
    }
}

/**
 * invokeOnCompletion with onCancelling is an internal coroutines API, which is why the opt-in is
 * required.
 */
@OptIn(InternalCoroutinesApi::class)
suspend fun executeWithinCallContext(
    engine: ClientEngine,
    requestData: RequestData,
): Any? {
    // The call Job is a child of the request's execution context, so cancelling that context also
    // cancels the call.
    val callJob = Job(requestData.executionContext)
    val callContext = engine.coroutineContext + callJob + EngineContext.callCoroutineName
    // With no Job in the caller's context, the call is linked only to the request's execution
    // context.
    val userJob = coroutineContext[Job]
    if (userJob != null) {
        // Cancel the call job when the calling coroutine is cancelled.
        val cleanupHandler =
            userJob.invokeOnCompletion(onCancelling = true) { cause ->
                if (cause != null) callJob.cancel(CancellationException(cause.message))
            }
        // Disposing the handler when the call ends stops the caller's Job from holding on to a
        // finished call.
        callJob.invokeOnCompletion { cleanupHandler.dispose() }
    }
    val context = callContext + CallContextElement(callContext)
    // The Job in context replaces the engine's own Job, so the async is a child of callJob. A
    // failure or cancellation is rethrown from await.
    return engine.async(context) { engine.execute(requestData) }.await()
}

/**
 * Returns value.text for the eight listed item types. Any other ListItem subtype throws
 * NoWhenBranchMatchedException.
 */
val ListItem.label: String
    get() =
        when (this) {
            is TextItem -> value.text
            is IconItem -> value.text
            is ImageItem -> value.text
            is LinkItem -> value.text
            is ButtonItem -> value.text
            is ToggleItem -> value.text
            is SwitchItem -> value.text
            is DividerItem -> value.text
            else -> throw NoWhenBranchMatchedException()
        }

/**
 * "ring" gives mode 1. "clamp", a missing parameter and any other value all give mode 0.
 */
fun parseOverflow(
    uri: Uri,
    start: Int,
    end: Int,
): ScrollBehavior =
    when (uri.getQueryParameter("overflow")) {
        "clamp",
        null,
        -> ScrollBehavior(start, end, 0)
        "ring" -> ScrollBehavior(start, end, 1)
        else -> ScrollBehavior(start, end, 0)
    }

fun NavSource.getEntries(): List<*> {
    return entries
}

/**
 * Multiplies n down to max(k, n - k) + 1 and divides by 1 up to min(k, n - k) along the way, so
 * each step stays an exact integer. For n 5 and k 2: 5/1 is 5, then 20/2 is 10.
 */
fun binomial(n: Int, k: Int): Int {
    var n = n
    var m1 = n - k
    var m2 = k

    // Swap if necessary.
    if (m1 > m2) {
        m1 = m2
        m2 = n - k
    }

    var result = 1
    var i = 1
    while (n > m2) {
        result *= n
        if (i <= m1) {
            result /= i
            i += 1
        }
        n -= 1
    }
    while (i <= m1)
        result /= i++
    return result
}

/**
 * Each set except the last is tried with every take j from 1 to its size minus 1. For each take,
 * it counts ways to split the rest, subtracts ways over limit and sums. With sizes [2, 1], limit 5
 * and flag false: total 3, only j 1 runs, nextTotal 2, setsLeft 2, binomial(1, 0) gives 1, result
 * 1.
 */
fun countCombinations(limit: Int, flag: Boolean, sizes: IntArray): Int {
    var total = 0
    for (n in sizes) total += n
    var result = 0

    // Bit mask of the set currently being processed.
    var zeroedOut = 0
    var i = 0
    while (i < sizes.size - 1) {
        val selectedBit = 1 shl i
        zeroedOut = zeroedOut or selectedBit
        var j = 1
        while (j < sizes[i]) {
            // Remaining sum after taking j from the current set.
            val nextTotal = total - j
            // Number of sets not yet processed, including the current one.
            val setsLeft = sizes.size - i

            // binomial(nextTotal - 1, setsLeft - 2) is the number of ways to write nextTotal as an
            // ordered sum of setsLeft - 1 positive parts.
            var resultj =
                binomial(
                    nextTotal - 1,
                    setsLeft - 2,
                )

            // At j 1 the mask still holds the current bit, so this branch applies only from j 2.
            // It also needs no earlier bit left set; a set of size 1 or less never clears its bit.
            if (flag &&
                zeroedOut == 0 &&
                nextTotal - (setsLeft - 1) >= (setsLeft - 1)
            ) {
                resultj -= binomial(
                    nextTotal - setsLeft,
                    setsLeft - 2,
                )
            }

            // Remove the combinations that exceed the limit.
            if (setsLeft - 1 > 1) {
                var tmp = 0
                val newNextTotal: Int = nextTotal - (setsLeft - 2)
                var k: Int = newNextTotal
                while (k > limit) {
                    tmp +=
                        binomial(
                            nextTotal - k - 1,
                            setsLeft - 3,
                        )
                    --k
                }

                resultj -=
                    tmp * (sizes.size - 1 - i)
            } else if (nextTotal > limit) resultj -= 1
            result += resultj
            j++

            zeroedOut = zeroedOut and selectedBit.inv()
        }
        // j ends at the set's size, or at 1 when the size is 1 or less, so that amount leaves
        // total.
        total -= j

        i++
    }
    return result
}

/**
 * Walks up only through consecutive ScrollableView ancestors and is true as soon as one is
 * scrolling. A view that is not a ScrollableView gives false, even if an ancestor is scrolling.
 */
val View.isInScrollable: Boolean
    get() {
        if (this is ScrollableView) {
            if (isScrolling) return true
            return (parent as? ViewGroup)?.isInScrollable ?: false
        }
        return false
    }

/**
 * Reads list in order and passes each step to this DeferredAction's add.
 */
fun DeferredAction.addAllTo(list: java.util.ArrayList<ActionStep>) {
    list.forEach {
        add(it)
    }
}

/**
 * The order of emission fixes grid positions: one title per label in the map's value order, a
 * divider spanning index columns, an empty cell for each offset, then one DateItem per day.
 */
fun LazyGridScope.DayOfWeekHeader(
    dayOfWeekLabels: Map<Int, String>,
    index: Int,
    orientation: Orientation?,
    config: CalendarParams,
    selection: CalendarSelection,
    data: CalendarData,
    date: LocalDate?,
    onSelect: (LocalDate) -> Unit,
    selectedDate: LocalDate?,
    selectedDates: SelectedDates?,
    selectedRange: DateRange?,
) {
    items(dayOfWeekLabels.values.toList()) {
        TitleText(title = it)
    }
    item(
        span = { GridItemSpan(index) },
    ) {
        HeaderDivider()
    }

    items(data.offsets) {
        EmptyDayItem(
            orientation = orientation,
            selection = selection,
        )
    }

    items(data.days) { item ->
        DateItem(
            item = item,
            params = config,
            data = data,
            date = date,
            selection = selection,
            selectedDate = selectedDate,
            selectedDates = selectedDates,
            selectedRange = selectedRange,
            orientation = orientation,
            onSelect = onSelect,
        )
    }
}

/**
 * Gives true for the same reference, including both null, and false when only a is null. Otherwise
 * the result is a.equals(b).
 */
fun equalsNullable(
    a: Any?,
    b: Any?,
): Boolean = if (a !== b) a?.equals(b) ?: false else true
