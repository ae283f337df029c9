/*
 * Packs many one-argument callbacks into one class: the five untyped slots hold captured values,
 * and mode decides which body invoke runs and how each slot is cast, so a caller must fill the
 * slots in the layout its mode expects. The bodies set up disposable effects, draw a text cursor
 * and a slider track, restore navigation back-stack entries, pick animated navigation transitions
 * with z-indices, and re-bind views when an observed value changes. Modes 6 to 8 and 10 upward
 * forward to onValueChanged, which switches on mode again. Mode 3 reuses OnDispose, where it takes
 * the popup branch.
 */
package app.render

import android.graphics.Bitmap
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.text.DefaultCursorThickness
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.material3.k6_2
import androidx.compose.material3.l6_2
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.lerp
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.ComposeNavigator

import binder.ContainerBinder
import binder.ImageBinder

import bindings.ElementBinder

import callback.PaddingCallback

import com.dalsadex.R

import controller.VariableController

import converter.ValueConverter

import expression.Expression
import expression.ExpressionResolver

import host.HostView

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import model.EdgeInsets
import model.ElementData
import model.HorizontalAlignment
import model.ImageModel
import model.SizeUnit
import model.VerticalAlignment

import util.LayoutUtils

import variable.Variable

import view.ContainerView
import view.ElementView
import view.GravityLayout
import view.ImageElementView

/** Several one-argument lambdas sharing one class; [mode] selects the body. */
class MultiLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val mode: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Takes the String in the fourth parameter position and stores it in third, so third and
     * fourth are swapped relative to the primary constructor.
     */
    constructor(first: Any?, second: Any?, fourth: Any?, third: String, fifth: Any?, mode: Int) :
        this(first, second, third, fourth, fifth, mode)

    /**
     * Places the slider colors where mode 2 reads them: state in first, active track in second,
     * inactive and active ticks in third and fourth, and inactive track in fifth.
     */
    constructor(
        inactiveTrackColor: MutableState<Color>,
        sliderState: l6_2,
        activeTrackColor: MutableState<Color>,
        inactiveTickColor: MutableState<Color>,
        activeTickColor: MutableState<Color>
    ) : this(sliderState, activeTrackColor, inactiveTickColor, activeTickColor, inactiveTrackColor, 2)

    /**
     * Builds the effect cleanup for modes 0 and 3: mode 0 registers a result launcher, and every
     * other mode treats the slots as a popup setup.
     */
    fun OnDispose(scope: DisposableEffectScope): DisposableEffectResult {
        return when (mode) {
            0 -> {
                val holder = first as LauncherHolder
                val registry = second as ActivityResultRegistry
                val key = third as String
                @Suppress("UNCHECKED_CAST")
                val contract = fourth as ActivityResultContract<Any?, Any?>
                val currentOnResult = fifth as State<*>
                // The callback gets the State object itself rather than a value read now; the
                // launcher is kept on the holder, and the returned DisposeAction over that holder
                // is the effect's cleanup.
                holder.launcher = registry.register(key, contract, ResultCallback(0, currentOnResult))
                DisposeAction(0, holder)
            }

            else -> {
                val popup = first as PopupLayout
                val params = popup.params
                // Attaches the popup window with its current params, then pushes the dismiss
                // callback, properties, the string in third and the layout direction into it.
                popup.windowManager.addView(popup, params)
                @Suppress("UNCHECKED_CAST")
                popup.updateParameters(
                    second as () -> Unit,
                    fourth as PopupProperties,
                    third as String,
                    fifth as LayoutDirection
                )
                DisposeAction(12, popup)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun onValueChanged(value: Any?) {
        when (mode) {
            6 -> {
                val lastValue = first as Ref.ObjectRef<Any?>
                // A value equal to the last one seen is ignored. The variable is looked up by the
                // name in third only while the cached ref is null, so a failed lookup is retried
                // on the next new value, and nothing is set until one is found.
                if (lastValue.element != value) {
                    lastValue.element = value
                    val variableRef = second as Ref.ObjectRef<Variable?>
                    var variable = variableRef.element
                    if (variable == null) {
                        variable = (fourth as VariableController).findVariable(third as String)
                        variableRef.element = variable
                    }
                    variable?.set((fifth as ValueConverter).convert(value))
                }
            }

            7 -> {
                val insets = first as EdgeInsets
                val resolver = second as ExpressionResolver
                // Every side is converted to pixels with this same evaluated unit and the display
                // metrics in fourth.
                val unit = insets.unit.evaluate(resolver) as SizeUnit
                val end = insets.end
                val start = insets.start
                val metrics = fourth as DisplayMetrics
                val left: Int
                var rightValue: Long?
                if (start == null && end == null) {
                    left = LayoutUtils.toPx(insets.left.evaluate(resolver) as Long?, metrics, unit)
                    rightValue = insets.right.evaluate(resolver) as Long?
                } else {
                    // Once start or end is set, the absolute left and right values are ignored:
                    // LTR uses start for left and end for right, and RTL the reverse. Example:
                    // start 8 with no end under RTL gives left from a null end and right from 8.
                    val layoutDirection = (third as View).resources.configuration.layoutDirection
                    rightValue = null
                    // 0 is View.LAYOUT_DIRECTION_LTR: start maps to the left edge
                    if (layoutDirection == 0) {
                        left = LayoutUtils.toPx(start?.evaluate(resolver) as Long?, metrics, unit)
                        if (end != null) {
                            rightValue = end.evaluate(resolver) as Long?
                        }
                    } else {
                        left = LayoutUtils.toPx(end?.evaluate(resolver) as Long?, metrics, unit)
                        if (start != null) {
                            rightValue = start.evaluate(resolver) as Long?
                        }
                    }
                }
                val right = LayoutUtils.toPx(rightValue, metrics, unit)
                val top = LayoutUtils.toPx(insets.top.evaluate(resolver) as Long?, metrics, unit)
                val bottom = LayoutUtils.toPx(insets.bottom.evaluate(resolver) as Long?, metrics, unit)
                (fifth as PaddingCallback).setPadding(left, top, right, bottom)
            }

            8 -> {
                // First is not read in this mode; both alignments are re-evaluated on each change
                // and combined into one gravity.
                val layout = second as GravityLayout
                val resolver = third as ExpressionResolver
                val horizontal = fourth as Expression<*>
                val vertical = fifth as Expression<*>
                layout.setGravity(
                    LayoutUtils.toGravity(
                        horizontal.evaluate(resolver) as HorizontalAlignment,
                        vertical.evaluate(resolver) as VerticalAlignment
                    )
                )
            }

            // Reapplies the filter list captured in third rather than one read from a model.
            10 -> ImageBinder.applyFilters(
                first as ImageBinder,
                second as ImageElementView,
                third as List<*>,
                fourth as HostView,
                fifth as ExpressionResolver
            )

            // The size is re-evaluated on each change and may be null when the expression yields
            // no value.
            11 -> {
                val view = second as ContainerView
                val size = (third as Expression<*>).evaluate(fourth as ExpressionResolver) as Long?
                val unit = fifth as SizeUnit
                ContainerBinder.applySize(view, size, unit)
            }

            // Both alignments are evaluated with the same resolver before the container is
            // updated; modes above 12 fall to the element binder below.
            12 -> {
                val view = second as ContainerView
                val horizontalExpression = third as Expression<*>
                val resolver = fourth as ExpressionResolver
                val horizontal = horizontalExpression.evaluate(resolver) as HorizontalAlignment
                val vertical = (fifth as Expression<*>).evaluate(resolver) as VerticalAlignment
                ContainerBinder.applyAlignment(view, horizontal, vertical)
            }

            else -> (first as ElementBinder).bind(
                second as ElementView,
                third as ElementData,
                fourth as HostView,
                fifth as ExpressionResolver
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> OnDispose(p1 as DisposableEffectScope)

        1 -> {
            // Draws the field content first so the cursor line lies on top of it.
            val scope = p1 as ContentDrawScope
            scope.drawContent()
            // Clamps the animated alpha into 0 to 1; at exactly 0 nothing is drawn and the layout
            // lookups are skipped.
            val cursorAlpha = (first as Animatable<Float, *>).value.coerceIn(0f, 1f)
            if (cursorAlpha != 0f) {
                val offsetMapping = second as OffsetMapping
                val selectionStart = (third as TextFieldValue).selection.start
                // Maps the selection start through the offset mapping before asking the layout for
                // the cursor rectangle; with no layout result yet, an empty rectangle at the
                // origin is used.
                val transformedOffset = offsetMapping.originalToTransformed(selectionStart)
                val cursorRect = (fourth as LegacyTextFieldState).layoutResult?.value
                    ?.getCursorRect(transformedOffset)
                    ?: Rect(0f, 0f, 0f, 0f)
                val cursorWidth = with(scope) { DefaultCursorThickness.toPx() }
                val halfWidth = cursorWidth / 2
                // Centres the line on the cursor's left edge and keeps its right half inside the
                // draw area. Example: width 100 px and thickness 2 px give half 1; a cursor left
                // of 99.5 yields 100.5, which is clamped to 99.
                var cursorX = cursorRect.left + halfWidth
                val maxX = scope.size.width - halfWidth
                if (cursorX > maxX) {
                    cursorX = maxX
                }
                val top = Offset(cursorX, cursorRect.top)
                val bottom = Offset(cursorX, cursorRect.bottom)
                scope.drawLine(
                    fifth as Brush,
                    top,
                    bottom,
                    strokeWidth = cursorWidth,
                    alpha = cursorAlpha
                )
            }
            Unit
        }

        2 -> {
            val scope = p1 as DrawScope
            // In RTL the track runs from the right edge to the left, so start and end swap.
            val isRtl = scope.layoutDirection == LayoutDirection.Rtl
            val sliderLeft = Offset(0f, scope.center.y)
            val sliderRight = Offset(scope.size.width, scope.center.y)
            val sliderStart = if (isRtl) sliderRight else sliderLeft
            val sliderEnd = if (isRtl) sliderLeft else sliderRight
            val tickSize = with(scope) { k6_2.e.toPx() }
            val trackStrokeWidth = with(scope) { k6_2.f.toPx() }
            // Draws the whole track in the color from fifth first, then the segment in second's
            // color on top of it.
            scope.drawLine(
                (fifth as State<Color>).value,
                sliderStart,
                sliderEnd,
                trackStrokeWidth,
                StrokeCap.Round
            )
            val sliderState = first as l6_2
            // Slider fractions are scaled onto the span from start to end. Example: width 200 with
            // fractions 0.25 and 0.75 gives x 50 to 150 in LTR; in RTL start is 200 and the span
            // is −200, so the same fractions give 150 and 50.
            val sliderValueEnd = Offset(
                sliderState.a().endInclusive * (sliderEnd.x - sliderStart.x) + sliderStart.x,
                scope.center.y
            )
            val sliderValueStart = Offset(
                sliderState.a().start * (sliderEnd.x - sliderStart.x) + sliderStart.x,
                scope.center.y
            )
            scope.drawLine(
                (second as State<Color>).value,
                sliderValueStart,
                sliderValueEnd,
                trackStrokeWidth,
                StrokeCap.Round
            )
            // A tick exactly on either bound counts as inside. Each group is drawn in one
            // drawPoints call, using third's color for outside ticks and fourth's for inside
            // ticks.
            val tickFractions = sliderState.b.value as FloatArray
            // true: tick lies outside the active range
            val ticksByOutside = tickFractions.groupBy {
                it > sliderState.a().endInclusive || it < sliderState.a().start
            }
            val inactiveTickColor = third as State<Color>
            val activeTickColor = fourth as State<Color>
            for ((outside, fractions) in ticksByOutside) {
                val points = fractions.map {
                    Offset(lerp(sliderStart, sliderEnd, it).x, scope.center.y)
                }
                val color = (if (outside) inactiveTickColor else activeTickColor).value
                scope.drawPoints(points, PointMode.Points, color, tickSize, StrokeCap.Round)
            }
            Unit
        }

        3 -> OnDispose(p1 as DisposableEffectScope)

        4 -> {
            // Sets the flag in first before anything else, so it is set even when the entry is not
            // in the list.
            val entry = p1 as NavBackStackEntry
            (first as Ref.BooleanRef).element = true
            val entries = second as List<NavBackStackEntry>
            val index = entries.indexOf(entry)
            // Passes the entries from the last recorded index through this one inclusive, then
            // moves the index past it, so successive calls pass consecutive slices. Example: a
            // stored index of 0 and an entry at position 2 pass entries 0 to 2 and store 3. An
            // entry that is not found passes an empty list and leaves the index unchanged.
            val restoredEntries = if (index != -1) {
                val lastNavigatedIndex = third as Ref.IntRef
                val from = lastNavigatedIndex.element
                val to = index + 1
                val restored = entries.subList(from, to)
                lastNavigatedIndex.element = to
                restored
            } else {
                emptyList()
            }
            (fourth as NavController).addEntryToBackStack(
                entry.destination,
                fifth as Bundle?,
                entry,
                restoredEntries
            )
            Unit
        }

        5 -> {
            val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
            // Animates only while the target entry is still in the back-stack list in fifth;
            // otherwise there is no transition. Example: a stored z-index of 2 becomes 3 on a
            // forward move and 1 on a pop.
            if ((fifth as State<List<NavBackStackEntry>>).value.contains(scope.targetState)) {
                val zIndices = first as MutableMap<String, Float>
                var zIndex = 0f
                // An unseen initial entry starts at 0 and is recorded.
                val stored = zIndices[scope.initialState.id]
                if (stored != null) {
                    zIndex = stored
                } else {
                    zIndices[scope.initialState.id] = 0f
                }
                // A pop lowers the z-index by 1 and any other change raises it by 1. The same
                // entry keeps its value, which is then stored under the target entry's id.
                if (scope.initialState.id != scope.targetState.id) {
                    if ((second as ComposeNavigator).isPop.value) {
                        zIndex -= 1f
                    } else {
                        zIndex += 1f
                    }
                }
                zIndices[scope.targetState.id] = zIndex
                // The enter and exit transitions come from the lambdas in third and fourth, called
                // with this scope; the z-index orders the incoming content against the outgoing
                // content.
                ContentTransform(
                    (third as (Any?) -> Any?).invoke(scope) as EnterTransition,
                    (fourth as (Any?) -> Any?).invoke(scope) as ExitTransition,
                    zIndex
                )
            } else {
                EnterTransition.None togetherWith ExitTransition.None
            }
        }

        // Modes 6, 7, 8, 10, 11 and 12, and any unlisted mode, go through onValueChanged and
        // return Unit.
        6 -> {
            onValueChanged(p1)
            Unit
        }

        7 -> {
            onValueChanged(p1)
            Unit
        }

        8 -> {
            onValueChanged(p1)
            Unit
        }

        9 -> {
            val bitmap = p1 as Bitmap
            val imageView = first as ImageElementView
            // A view that already reports a loaded image ignores the bitmap. Otherwise the bitmap
            // is stored as the unfiltered source, the model's filters are applied, the loaded-flag
            // tag is set to false, and the model's tint is applied last.
            if (!imageView.isImageLoaded()) {
                imageView.currentBitmapWithoutFilters = bitmap
                val binder = second as ImageBinder
                val model = third as ImageModel
                val filters = model.filters
                val host = fourth as HostView
                val resolver = fifth as ExpressionResolver
                ImageBinder.applyFilters(binder, imageView, filters, host, resolver)
                imageView.setTag(R.id.image_loaded_flag, false)
                ImageBinder.applyTint(imageView, resolver, model.tintColor, model.tintMode)
            }
            Unit
        }

        10 -> {
            onValueChanged(p1)
            Unit
        }

        11 -> {
            onValueChanged(p1)
            Unit
        }

        12 -> {
            onValueChanged(p1)
            Unit
        }

        else -> {
            onValueChanged(p1)
            Unit
        }
    }
}
