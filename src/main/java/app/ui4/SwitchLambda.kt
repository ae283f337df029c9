/*
 * Packs many unrelated one-argument callbacks into one function object: the caseId fixed at
 * construction decides which body invoke runs, and the four slots first, second, third and fourth
 * hold the captured values that body casts them to. The bodies cover frame-driven value updates,
 * child placement, saveable-value registration, navigation, lazy-list building for order details
 * and grouped entries, date-picker taps, typed variable assignment with error reporting, masked
 * text input, view alignment, insets and line-height bindings, and binding SQL statement
 * parameters. invoke either handles a case inline or forwards to a helper (disposableEffect,
 * executeStatement, onExpressionChanged, onAnimationFrame, buildLazyColumn, invoke(Int)), and each
 * helper switches on caseId again. Because slot meanings differ per case, the constructor that
 * fills the slots and the body that reads them must agree on slot order.
 */
package app.ui4

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.util.DisplayMetrics
import android.view.View
import app.datepicker.DatePickerState
import app.datepicker.DateRangeSelection
import app.datepicker.DateSelection
import app.datepicker.PickerAction
import app.datepicker.PickerCallbacks
import app.datepicker.Selection
import app.datepicker.SelectionChangeJob
import app.calendar.SingleDateSelection
import app.datepicker.anchorDate
import app.datepicker.startDate
import app.db.RecordQueries
import app.orderdetails.ui.ActionRowContent
import app.orderdetails.ui.EntryGroup
import app.orderdetails.ui.EntryItemContent
import app.orderdetails.ui.EntrySettings
import app.orderdetails.ui.EventAction
import app.orderdetails.ui.EventHandler
import app.orderdetails.ui.GroupFooterContent
import app.orderdetails.ui.GroupItemContent
import app.orderdetails.ui.GroupItemLambda
import app.orderdetails.ui.GroupKeys
import app.orderdetails.ui.GroupedEntries
import app.orderdetails.ui.HeaderContent
import app.orderdetails.ui.ItemContentType
import app.orderdetails.ui.ItemKey
import app.orderdetails.ui.ItemKeys
import app.orderdetails.ui.ListComposables
import app.orderdetails.ui.MessageContent
import app.orderdetails.ui.OrderDetailsState
import app.orderdetails.ui.OrderItemContent
import app.orderdetails.ui.SectionContent
import app.orderdetails.ui.SummaryContent
import app.orderdetails.ui.ToggleRowContent
import app.util.formatDecimals
import java.time.LocalDate
import java.util.Locale
import java.util.UUID
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import l1.k3_2
import l1.n3_2
import app.rules.c8_2
import app.rules.e4_2
import app.rules.i3_2
import app.rules.ig_2
import app.rules.l4_2
import app.rules.lc_2
import app.rules.m4_2
import app.rules.mc_2
import app.rules.q5_2
import app.rules.ud_2
import app.rules.ye_2
import org.json.JSONArray
import org.json.JSONObject
import app.util.xa_2
import app.ui9.i9_2
import app.ui9.n9_2
import app.obberel.x2_2

// Bodies of several one-argument lambdas; caseId selects which one runs.
class SwitchLambda : Lambda<Any?>, (Any?) -> Any? {

    /**
     * Each helper treats every caseId it does not name as its else branch, so a helper must only
     * be reached through invoke with a caseId routed to it. For example, disposableEffect runs the
     * saveable-registry branch for any caseId other than 4, which in practice is case 5.
     */
    val caseId: Int
    /**
     * The slots are untyped; a value of the wrong type for the chosen case fails with
     * ClassCastException only when the lambda is invoked, not when it is constructed.
     */
    val first: Any?
    val second: Any?
    val fourth: Any?
    val third: Any?

    constructor(
        state: OrderDetailsState,
        message: String?,
        currency: String?,
        onEvent: (Any?) -> Any?
    ) : super(1) {
        // The slot order here matches what buildLazyColumn case 7 reads back: state in first,
        // message in second, onEvent in third, currency in fourth.
        this.caseId = 7
        this.first = state
        this.second = message
        this.fourth = currency
        this.third = onEvent
    }

    /**
     * Handles cases 4 and 5. Case 4 returns d1.w_2(0) on every path. Case 5 returns the
     * registration result wrapped by c.c_2, and throws before registering anything if the current
     * value is rejected.
     */
    fun disposableEffect(scope: l1.q0_2): l1.p0_2 {
        when (caseId) {
            4 -> {
                // With a null first slot, or when fieldState.b() is false, case 4 does no work
                // beyond building its return value.
                val inputService = first as c3.e0_2?
                if (inputService != null) {
                    val fieldState = second as d1.g2_2
                    if (fieldState.b()) {
                        fieldState.d = hn.e_2.L0(
                            inputService,
                            third as c3.d0_2,
                            fieldState.c,
                            fourth as c3.l_2,
                            fieldState.r,
                            fieldState.s
                        )
                    }
                }
                return d1.w_2(0)
            }
            else -> {
                // Case 5 builds a value provider from the two k3_2 states and the registry, and
                // invokes it once so the current value can be checked before the provider is
                // registered.
                val saverState = third as k3_2
                val valueState = fourth as k3_2
                val registry = first as t1.k_2
                val valueProvider = t1.c_2(saverState, valueState, registry)
                val value = valueProvider.invoke()
                // A null value skips the check entirely; a non-null value that registry.a rejects
                // aborts with an explanatory IllegalArgumentException.
                if (value != null && !registry.a(value)) {
                    val message: String
                    if (value is u1.q_2) {
                        // When the value's f() is none of the three listed objects, the message
                        // points at a custom mutation policy; otherwise it names the wrapped
                        // value.
                        if (value.f() != l1.h1.a && value.f() != n3_2.a && value.f() != l1.h2_2.a) {
                            message = "If you use a custom SnapshotMutationPolicy for your MutableState you have to write a custom Saver"
                        } else {
                            message = "MutableState containing " + value.getValue() +
                                " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it as a stateSaver parameter to rememberSaveable()."
                        }
                    } else {
                        message = value.toString() +
                            " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
                    }
                    throw IllegalArgumentException(message)
                }
                // The registration key is the String in the second slot; a non-String there fails
                // the cast before registration.
                val entry = registry.d(second as String, valueProvider)
                return c.c_2(7, entry)
            }
        }
    }

    /**
     * Binds three parameters, at zero-based indices 0, 1 and 2, to the statement. Case 28 binds a
     * nullable Double at index 0; every other caseId routed here binds a start date there. Both
     * paths bind the end date at 1 and the id at 2. Dates go through the RecordQueries adapters,
     * and a null date is bound as null rather than converted.
     */
    fun executeStatement(statement: g6.f_2) {
        when (caseId) {
            28 -> {
                statement.e(0, first as Double?)
                val endDate = second as i10.s_2?
                statement.a(
                    1,
                    if (endDate != null) (third as RecordQueries).adapter.endDateAdapter.m(endDate) as String? else null
                )
                // The id in the fourth slot must be a non-null UUID; it is converted through
                // idAdapter before binding.
                statement.a(2, (third as RecordQueries).adapter.idAdapter().m(fourth as UUID) as String?)
            }
            else -> {
                // Else branch: the start date takes the place that case 28 uses for its Double,
                // and is converted through startDateAdapter.
                val startDate = first as i10.s_2?
                statement.a(
                    0,
                    if (startDate != null) (third as RecordQueries).adapter.startDateAdapter.m(startDate) as String? else null
                )
                val endDate = second as i10.s_2?
                statement.a(
                    1,
                    if (endDate != null) (third as RecordQueries).adapter.endDateAdapter.m(endDate) as String? else null
                )
                statement.a(2, (third as RecordQueries).adapter.idAdapter().m(fourth as UUID) as String?)
            }
        }
    }

    /**
     * Reapplies one view property from expressions resolved against an ev.g_2 resolver. Cases 14,
     * 15, 17, 18, 19 and 23 to 26 are named; 27 falls to the else branch.
     */
    fun onExpressionChanged(value: Any?) {
        when (caseId) {
            // Case 14: each axis is resolved on its own, and an axis whose expression is null is
            // passed to sl.i2_2.c as null.
            14 -> {
                val view = first as View
                val horizontalExpression = second as ev.d_2?
                val horizontal = if (horizontalExpression != null) {
                    horizontalExpression.a(third as ev.g_2) as nv.a2_2?
                } else {
                    null
                }
                val verticalExpression = fourth as ev.d_2?
                sl.i2_2.c(
                    view,
                    horizontal,
                    if (verticalExpression != null) verticalExpression.a(third as ev.g_2) as nv.b2_2? else null
                )
            }
            // Case 15: the div's own expressions take precedence. When an axis has none, the
            // image's content alignment is used instead unless sl.i2_2.L(image, resolver) is true,
            // in which case that axis stays null.
            15 -> {
                val div = first as i3_2
                val horizontalExpression = div.n()
                val horizontal: nv.a2_2?
                if (horizontalExpression != null) {
                    horizontal = horizontalExpression.a(second as ev.g_2) as nv.a2_2?
                } else {
                    val image = third as e4_2
                    val resolver = second as ev.g_2
                    if (sl.i2_2.L(image, resolver)) {
                        horizontal = null
                    } else {
                        val contentAlignment = image.l.a(resolver) as l4_2
                        // Ordinals map positionally: ordinal 1 gives CENTER, and any ordinal past
                        // 2 falls back to LEFT.
                        horizontal = when (contentAlignment.ordinal) {
                            0 -> nv.a2_2.LEFT
                            1 -> nv.a2_2.CENTER
                            2 -> nv.a2_2.RIGHT
                            else -> nv.a2_2.LEFT
                        }
                    }
                }
                // Starts as null, so vertical remains null when there is no expression and
                // sl.i2_2.L returns true.
                var vertical: nv.b2_2? = null
                val verticalExpression = div.r()
                if (verticalExpression != null) {
                    vertical = verticalExpression.a(second as ev.g_2) as nv.b2_2?
                } else {
                    val image = third as e4_2
                    val resolver = second as ev.g_2
                    if (!sl.i2_2.L(image, resolver)) {
                        val contentAlignment = image.m.a(resolver) as m4_2
                        // Four vertical values are mapped: ordinal 3 gives BASELINE, and any
                        // higher ordinal falls back to TOP.
                        vertical = when (contentAlignment.ordinal) {
                            0 -> nv.b2_2.TOP
                            1 -> nv.b2_2.CENTER
                            2 -> nv.b2_2.BOTTOM
                            3 -> nv.b2_2.BASELINE
                            else -> nv.b2_2.TOP
                        }
                    }
                }
                // The target view for case 15 is in the fourth slot, whereas case 14 reads it from
                // the first.
                sl.i2_2.c(fourth as View, horizontal, vertical)
            }
            // Case 17 delegates entirely to tt.x0_2.a with the view, resolver and div.
            17 -> {
                val view = second as View
                val resolver = third as ev.g_2
                val div = fourth as i3_2
                tt.x0_2.a(view, resolver, div)
            }
            // Case 18: both expressions are cast as non-null, so this case needs both present. The
            // two resolved values are combined into a single gravity value by sl.i2_2.z.
            18 -> {
                val view: vu.h_2 = first as wt.m_2
                val horizontalExpression = second as ev.d_2
                val resolver = third as ev.g_2
                view.setGravity(
                    sl.i2_2.z(
                        horizontalExpression.a(resolver) as nv.a2_2,
                        (fourth as ev.d_2).a(resolver) as nv.b2_2
                    )
                )
            }
            19 -> (first as tt.c1_2).a(second as wt.t_2, third as ev.g_2, fourth as c8_2)
            23 -> {
                val expression = first as ev.d_2
                val resolver = second as ev.g_2
                // Case 23: the line height is resolved as any Number and narrowed to Long.
                // sl.i2_2.h0 converts it with the view's display metrics and the resolved unit,
                // then sl.i2_2.i is also given the unconverted value and unit.
                val lineHeight = (expression.a(resolver) as Number).toLong()
                val unit = (third as mc_2).m.a(resolver) as ud_2
                val view = fourth as wt.w_2
                val displayMetrics = view.resources.displayMetrics
                view.setLineHeight(sl.i2_2.h0(lineHeight, displayMetrics, unit))
                sl.i2_2.i(view, lineHeight, unit)
            }
            // Cases 24 to 26 forward their slots to external binders; the slot order differs
            // between them, so check each cast when constructing.
            24 -> (first as tt.y1_2).a(second as wt.w_2, third as mc_2, fourth as ev.g_2)
            25 -> (first as x2_2).i(second as wt.r_2, third as ev.g_2, fourth as ig_2)
            // Case 26 binds against the title layout obtained from the wt.b0_2 view, not the view
            // itself.
            26 -> {
                val titleLayout = (second as wt.b0_2).getTitleLayout()
                val resolver = third as ev.g_2
                val div = fourth as ye_2
                vt.g_2.a(titleLayout, resolver, div)
            }
            else -> {
                // Else branch (case 27): top comes from f and bottom from a in both paths. Start
                // and end use e and b when either is present, and c and d otherwise.
                val insets = first as q5_2
                val startExpression = insets.e
                val bottomExpression = insets.a
                val topExpression = insets.f
                val endExpression = insets.b
                // With neither start nor end expression, c and d supply the left and right values;
                // both are resolved unconditionally here.
                if (startExpression == null && endExpression == null) {
                    val view = second as cv.i0_2
                    val resolver = third as ev.g_2
                    val left = insets.c.a(resolver) as Long?
                    val metrics = fourth as DisplayMetrics
                    val start = sl.i2_2.v(left, metrics)
                    val top = sl.i2_2.v(topExpression.a(resolver) as Long?, metrics)
                    val end = sl.i2_2.v(insets.d.a(resolver) as Long?, metrics)
                    val bottom = sl.i2_2.v(bottomExpression.a(resolver) as Long?, metrics)
                    a4.n0_2.k(view, start, top, end, bottom)
                } else {
                    val view = second as cv.i0_2
                    // In this path a side whose expression is null passes null into sl.i2_2.v
                    // rather than falling back to c or d.
                    val startValue = if (startExpression != null) startExpression.a(third as ev.g_2) as Long? else null
                    val metrics = fourth as DisplayMetrics
                    val start = sl.i2_2.v(startValue, metrics)
                    val resolver = third as ev.g_2
                    val top = sl.i2_2.v(topExpression.a(resolver) as Long?, metrics)
                    val end = sl.i2_2.v(if (endExpression != null) endExpression.a(resolver) as Long? else null, metrics)
                    val bottom = sl.i2_2.v(bottomExpression.a(resolver) as Long?, metrics)
                    a4.n0_2.k(view, start, top, end, bottom)
                }
            }
        }
    }

    /**
     * Handles case 0 and, through its else branch, case 2. Both read the current value from
     * scope.b() and may end the frame loop through scope.a().
     */
    fun onAnimationFrame(scope: o0.k_2) {
        when (caseId) {
            0 -> {
                // Case 0: i9_2.A is given the scope and animatable.c, then animatable.b(scope.b())
                // is compared with the raw frame value.
                val animatable = first as o0.d_2
                i9_2.A(scope, animatable.c)
                val clamped = animatable.b(scope.b())
                // When b changes the value, the changed value is written into both states, the
                // optional block runs, scope.a() is called, and the BooleanRef in the fourth slot
                // records that this happened. When b leaves it unchanged, only the block runs.
                if (clamped != scope.b()) {
                    animatable.c.c.setValue(clamped)
                    (second as o0.m_2).c.setValue(clamped)
                    val block = third as ((Any?) -> Any?)?
                    if (block != null) {
                        block.invoke(animatable)
                    }
                    scope.a()
                    (fourth as Ref.BooleanRef).element = true
                } else {
                    val block = third as ((Any?) -> Any?)?
                    if (block != null) {
                        block.invoke(animatable)
                    }
                }
            }
            else -> {
                // Example: last value 10 and current 25 give delta 15. If the consumer reports 14
                // consumed, the gap of 1 exceeds 0.5 and scope.a() is called.
                val value = (scope.b() as Number).toFloat()
                val lastValue = first as Ref.FloatRef
                val delta = value - lastValue.element
                val consumed = (second as t0.r1_2).a(delta)
                // The last value is updated before the stop check, so the stored value reflects
                // this frame even on the frame that stops. The third slot receives scope.c() on
                // every frame.
                lastValue.element = (scope.b() as Number).toFloat()
                (third as Ref.FloatRef).element = (scope.c() as Number).toFloat()
                // Stop the fling once the scroll no longer consumes the delta.
                if (Math.abs(delta - consumed) > 0.5f) {
                    scope.a()
                }
            }
        }
    }

    /**
     * Adds items to a lazy list scope. Case 7 builds the order-details screen, case 8 a flat entry
     * list, and any other caseId (9) a list grouped into sections. The order of the x0.w_2.a and q
     * calls is the order of items on screen.
     */
    fun buildLazyColumn(scope: x0.w_2) {
        // Boxed 0 used as the displayed number when there is no summary; for example, currency
        // "USD" with no summary gives totalText "0 USD".
        val zero: Any = 0
        when (caseId) {
            7 -> {
                val state = first as OrderDetailsState
                val headerSummary = state.summary
                val header = if (headerSummary != null) headerSummary.header else null
                val date = if (headerSummary != null) headerSummary.date else null
                // The header item is always added first; without a summary, both its date and
                // header are null.
                x0.w_2.a(scope, null, kotlin.jvm.internal.i_2.m(HeaderContent(date, 4, header), true, 1549665464), 3)
                val items = state.items
                val size = items.size
                val currency = fourth as String?
                val summary = state.summary
                val totalValue: Any = if (summary != null) summary.total.formatDecimals(2) else zero
                val totalText = "$totalValue $currency"
                val amountText: String
                if (summary != null) {
                    val isPercent = summary.isPercent
                    val amount = summary.amount
                    // In percent mode the text reads percent, then %, then the amount and currency
                    // in parentheses. Otherwise it is just the amount and currency.
                    if (isPercent) {
                        amountText = summary.percent.formatDecimals(2) + "%" +
                            " (" + amount.formatDecimals(2) + " " + currency + ")"
                    } else {
                        amountText = amount.formatDecimals(2) + " " + currency
                    }
                } else {
                    // Without a summary the amount text is a bare "0" with no currency, unlike the
                    // total and extra texts.
                    amountText = "0"
                }
                val extraText = "${if (summary != null) summary.extraAmount.formatDecimals(2) else zero} $currency"
                val enabled = if (summary != null) summary.enabled else false
                val rateBuilder = StringBuilder()
                rateBuilder.append(if (summary != null) summary.rate.formatDecimals(2) else zero)
                rateBuilder.append("%")
                // The parenthesised amount is appended only when rateAmount is non-null and
                // non-zero; a 0.0 result leaves just the percentage.
                val rateAmount: Double? = if (summary != null) summary.rateAmount(items) else null
                if (rateAmount != null && rateAmount != 0.0) {
                    rateBuilder.append(" (" + rateAmount.formatDecimals(2))
                    rateBuilder.append(" " + currency + ")")
                }
                val rateText = rateBuilder.toString()
                val highlighted = if (summary != null) summary.highlighted else false
                x0.w_2.a(
                    scope,
                    null,
                    kotlin.jvm.internal.i_2.m(
                        SummaryContent(size, amountText, totalText, rateText, enabled, highlighted, extraText, 1),
                        true,
                        1528077813
                    ),
                    3
                )
                // The message item is skipped for both null and empty strings.
                val message = second as String?
                if (!message.isNullOrEmpty()) {
                    x0.w_2.a(scope, null, kotlin.jvm.internal.i_2.m(MessageContent(message, 4), true, 2063534100), 3)
                }
                // The toggle row and the action row are each optional, controlled by flags on the
                // state. The note section that follows is always added.
                if (state.showToggles) {
                    val toggleEnabled = if (summary != null) summary.enabled else false
                    val onEvent = third as (Any?) -> Any?
                    val toggleAction = EventAction(onEvent, 26)
                    val toggleSecondaryAction = EventAction(onEvent, 27)
                    x0.w_2.a(
                        scope,
                        null,
                        kotlin.jvm.internal.i_2.m(
                            ToggleRowContent(toggleSecondaryAction, toggleAction, toggleEnabled),
                            true,
                            1513652854
                        ),
                        3
                    )
                }
                if (state.showAction) {
                    val action = EventAction(third as (Any?) -> Any?, 28)
                    x0.w_2.a(scope, null, kotlin.jvm.internal.i_2.m(ActionRowContent(1, action), true, -396244258), 3)
                }
                val note = state.note
                // The same onEvent function backs every handler and action below; only the integer
                // given with it differs.
                val onEvent = third as (Any?) -> Any?
                val noteChangeHandler = EventHandler(onEvent, 8)
                val noteAction = EventAction(onEvent, 29)
                val noteSecondaryHandler = EventHandler(onEvent, 6)
                x0.w_2.a(
                    scope,
                    null,
                    kotlin.jvm.internal.i_2.m(
                        SectionContent(note, noteChangeHandler, noteSecondaryHandler, noteAction, 6),
                        true,
                        1779158267
                    ),
                    3
                )
                val itemHandler = EventHandler(onEvent, 7)
                // The fixed top and bottom composables bracket the item range, so the final order
                // is: header, summary, optional message, optional toggles, optional action, note,
                // top, items, bottom.
                x0.w_2.a(scope, null, ListComposables.top, 3)
                val itemKey = ItemKeys.item
                val count = items.size
                val keyFactory = ItemKey(2, items, itemKey)
                val contentType = ItemContentType(items, 12)
                val content = kotlin.jvm.internal.i_2.m(
                    OrderItemContent(items, state.selection, itemHandler, 1),
                    true,
                    -1091073711
                )
                // q needs the x0.i_2 view of the scope; a scope that is not an x0.i_2 fails this
                // cast.
                val intervals = scope as x0.i_2
                intervals.q(count, keyFactory, contentType, content)
                x0.w_2.a(intervals, null, ListComposables.bottom, 3)
            }
            // Case 8: one item per list element, keyed through ItemKey with ItemKeys.entry; the
            // click and long-click handlers are passed to each item's content.
            8 -> {
                val list = first as r00.b_2
                val entryKey = ItemKeys.entry
                val settings = second as r00.f_2
                val onClick = third as (Any?) -> Any?
                val onLongClick = fourth as (Any?) -> Any?
                val size = list.size
                val keyFactory = ItemKey(5, list, entryKey)
                val contentType = ItemContentType(list, 15)
                val content = kotlin.jvm.internal.i_2.m(
                    EntryItemContent(list, settings, onClick, onLongClick, list, 0),
                    true,
                    -1091073711
                )
                (scope as x0.i_2).q(size, keyFactory, contentType, content)
            }
            else -> {
                // Case 9: for each group, a section item is added, then the group's entries via q,
                // then a footer item that receives the group index and the whole GroupedEntries.
                // An empty group still gets its section and footer items, with q called with size
                // 0.
                val grouped = first as GroupedEntries
                val groups = grouped.groups
                val settings = second as EntrySettings
                val onClick = third as (Any?) -> Any?
                val onLongClick = fourth as (Any?) -> Any?
                groups.forEachIndexed { index, element ->
                    val group = element as EntryGroup
                    x0.w_2.a(
                        scope,
                        null,
                        kotlin.jvm.internal.i_2.m(SectionContent(settings, group, onClick, onLongClick, 7), true, -1144729667),
                        3
                    )
                    val entries = group.entries
                    val groupKey = GroupKeys.key
                    val groupContentType = GroupKeys.contentType
                    val size = entries.size
                    val keyFactory = GroupItemLambda(groupKey, entries, 10)
                    val contentTypeFactory = GroupItemLambda(groupContentType, entries, 11)
                    val content = kotlin.jvm.internal.i_2.m(
                        GroupItemContent(entries, settings, onClick, onLongClick),
                        true,
                        -632812321
                    )
                    (scope as x0.i_2).q(size, keyFactory, contentTypeFactory, content)
                    x0.w_2.a(
                        scope,
                        null,
                        kotlin.jvm.internal.i_2.m(GroupFooterContent(index, grouped), true, 1906098470),
                        3
                    )
                }
            }
        }
    }

    /**
     * Returns Unit in every case except 4 and 5, which return the disposableEffect result, and 11
     * and 12, which return the variable they were given.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                onAnimationFrame(p1 as o0.k_2)
                return Unit
            }
            1 -> {
                // Case 1: p1 is the frame time. When the state in the first slot holds a k3_2, its
                // value is used as the play time; otherwise the frame time itself is used.
                val frameTime = (p1 as Number).toLong()
                val playTimeState = (first as l1.g1_2).getValue() as k3_2?
                val playTime = if (playTimeState != null) (playTimeState.getValue() as Number).toLong() else frameTime
                val transition = second as o0.m0
                val startTime = transition.c
                val animations = transition.a
                val durationScale = third as Ref.FloatRef
                val coroutineScope = fourth as CoroutineScope
                // Long.MIN_VALUE marks an unset start. On that, or whenever the context's duration
                // scale differs from the cached one, the start moves to this frame, every
                // animation is flagged h to rebase, and the new scale is cached.
                if (startTime == Long.MIN_VALUE || durationScale.element != i9_2.r(coroutineScope.coroutineContext)) {
                    transition.c = frameTime
                    val size = animations.d
                    if (size > 0) {
                        val content = animations.b
                        var index = 0
                        do {
                            (content[index] as o0.h0_2).h = true
                            index++
                        } while (index < size)
                    }
                    durationScale.element = i9_2.r(coroutineScope.coroutineContext)
                }
                val scale = durationScale.element
                if (scale == 0.0f) {
                    // Zero duration scale: jump every animation to its target.
                    val size = animations.d
                    if (size > 0) {
                        val content = animations.b
                        var index = 0
                        do {
                            val animation = content[index] as o0.h0_2
                            val target = animation.f.d
                            animation.e.setValue(target)
                            animation.h = true
                            index++
                        } while (index < size)
                    }
                } else {
                    // Example: start 1000, play time 3000 and scale 2 give 1000. The division is
                    // done in Float and then truncated to Long.
                    val playTimeNanos = ((playTime - transition.c) / scale).toLong()
                    var allFinished = true
                    val size = animations.d
                    if (size > 0) {
                        val content = animations.b
                        var index = 0
                        do {
                            val animation = content[index] as o0.h0_2
                            if (!animation.g) {
                                animation.j.b.setValue(false)
                                // A rebase flag sets the animation's own start i to now, so its
                                // elapsed time restarts at 0 on this frame.
                                if (animation.h) {
                                    animation.h = false
                                    animation.i = playTimeNanos
                                }
                                val elapsed = playTimeNanos - animation.i
                                val animatedValue = animation.f.f(elapsed)
                                animation.e.setValue(animatedValue)
                                // g marks the animation as finished. Finished animations are not
                                // advanced on later frames, but they are still counted when
                                // deciding allFinished.
                                animation.g = animation.f.e(elapsed)
                            }
                            if (!animation.g) {
                                allFinished = false
                            }
                            index++
                        } while (index < size)
                    }
                    val running = !allFinished
                    // The transition's d state is true while at least one animation is unfinished.
                    transition.d.setValue(running)
                }
                return Unit
            }
            2 -> {
                onAnimationFrame(p1 as o0.k_2)
                return Unit
            }
            // Case 3: placeable i is placed at positions[i], so the positions array must be at
            // least as long as the placeable count d. The layout direction comes from the measure
            // scope.
            3 -> {
                val placementScope = p1 as o2.x0_2
                val placeables = (first as w0.k0_2).d as m1.g_2
                val arrangement = second as w0.j1_2
                val positions = third as IntArray
                val measureScope: o2.p_2 = fourth as o2.m0
                val size = placeables.d
                if (size > 0) {
                    val content = placeables.b
                    var index = 0
                    do {
                        arrangement.d(placementScope, content[index] as w0.i1, positions[index], measureScope.getLayoutDirection())
                        index++
                    } while (index < size)
                }
                return Unit
            }
            4 -> return disposableEffect(p1 as l1.q0_2)
            5 -> return disposableEffect(p1 as l1.q0_2)
            // Case 6: the flag in the fourth slot is set before the navigation call, so it is
            // already true even if that call throws.
            6 -> {
                val entry = p1 as u4.k_2
                (fourth as Ref.BooleanRef).element = true
                (first as u4.o_2).a(second as u4.w_2, third as Bundle?, entry, ox.t_2.b)
                return Unit
            }
            7 -> {
                buildLazyColumn(p1 as x0.w_2)
                return Unit
            }
            8 -> {
                buildLazyColumn(p1 as x0.w_2)
                return Unit
            }
            9 -> {
                buildLazyColumn(p1 as x0.w_2)
                return Unit
            }
            // Case 10 handles a tap on a day. In single mode the day becomes the selection. In
            // range mode the day completes the range as its end only when the range is not yet
            // complete, the day is not before the start, and no disabled day lies between the
            // anchor and it. Otherwise the day restarts the range as its start and clears the end;
            // for example, tapping a day earlier than the start restarts the range.
            10 -> {
                val date = p1 as LocalDate
                val pickerState = first as DatePickerState
                val mode = pickerState.mode
                if (mode is SingleDateSelection) {
                    pickerState.selectedDate.setValue(date)
                } else if (mode is DateRangeSelection) {
                    val selectedDates = pickerState.selectedDates
                    val start = selectedDates.startDate()
                    val beforeStart = if (start != null) date.isBefore(start) else false
                    val anchor = selectedDates.anchorDate()
                    val crossesDisabled: Boolean
                    if (anchor != null) {
                        val disabledDates = pickerState.config.disabledDates
                        val containsDisabled: Boolean?
                        if (disabledDates != null) {
                            // Only days strictly between the anchor and the tapped day count; a
                            // disabled day equal to either end does not block completion. A null
                            // disabled list never blocks.
                            containsDisabled = (disabledDates as Iterable<*>).any {
                                val day = it as LocalDate
                                day.isAfter(anchor) && day.isBefore(date)
                            }
                        } else {
                            containsDisabled = null
                        }
                        if (containsDisabled != null) {
                            crossesDisabled = containsDisabled
                        } else {
                            crossesDisabled = false
                        }
                    } else {
                        crossesDisabled = false
                    }
                    val rangeComplete = pickerState.isRangeComplete
                    val completed: Boolean
                    if (!(rangeComplete.getValue() as Boolean) && !beforeStart && !crossesDisabled) {
                        selectedDates.set(1, date)
                        completed = true
                    } else {
                        selectedDates.set(0, date)
                        selectedDates.set(1, null)
                        completed = false
                    }
                    rangeComplete.setValue(completed)
                }
                // confirmEnabled is recomputed on every tap, whatever the selection mode.
                val canConfirm = pickerState.canConfirm()
                pickerState.confirmEnabled.setValue(canConfirm)
                val stateAction = PickerAction(7, pickerState)
                val callbackAction = PickerAction(8, second as PickerCallbacks?)
                val refreshAction = PickerAction(9, pickerState)
                val coroutine = third as CoroutineScope
                val selection: Selection = fourth as DateSelection
                // The selection-change job is launched in the third slot's scope only when the
                // DateSelection in the fourth slot is non-empty.
                if (!selection.isEmpty()) {
                    xa_2.v(coroutine, null, 0, SelectionChangeJob(refreshAction, stateAction, callbackAction, null), 3)
                }
                return Unit
            }
            // Case 11: a null requested index defaults to us.a_2.d(variable). Any index from 0 to
            // d(variable) inclusive goes to us.a_2.c with a q0.t_2 built from the index and the
            // fourth slot; anything else goes to us.a_2.b with the div view. For example, with d
            // equal to 3, index 5 or -1 takes the us.a_2.b path.
            11 -> {
                val variable = p1 as eu.j_2
                val requestedIndex = first as Int?
                val mutator = second as us.a_2
                val divView = third as qt.m_2
                val index: Int
                if (requestedIndex != null) {
                    index = requestedIndex
                } else {
                    index = us.a_2.d(variable)
                }
                var inRange = false
                if (index >= 0) {
                    if (index <= us.a_2.d(variable)) {
                        inRange = true
                    }
                }
                if (inRange) {
                    us.a_2.c(mutator, variable, q0.t_2(index, fourth, 8))
                } else {
                    us.a_2.b(mutator, variable, index, divView)
                }
                return variable
            }
            // Case 12 assigns the second slot to the variable only when its runtime type matches
            // the variable kind. A mismatch reports an error through n9_2.l and leaves the
            // variable unchanged, and a variable of an unlisted kind is returned untouched.
            12 -> {
                val variable = p1 as eu.r_2
                val divView = third as qt.m_2
                val name = fourth as String?
                if (variable is eu.j_2) {
                    val array = second as? JSONArray
                    if (array == null) {
                        n9_2.l(divView, invalidTypeError(second, name))
                    }
                    if (array != null) {
                        variable.f(array)
                    }
                } else if (variable is eu.k_2) {
                    val bool = second as? Boolean
                    if (bool == null) {
                        n9_2.l(divView, invalidTypeError(second, name))
                    }
                    if (bool != null) {
                        // Boolean, color and Long variables store the value and call
                        // variable.c(variable) only when it differs, so assigning the current
                        // value triggers no notification.
                        if (variable.c != bool) {
                            variable.c = bool
                            variable.c(variable)
                        }
                    }
                } else if (variable is eu.l_2) {
                    // The color kind accepts an Int and converts it through xq.e_2.C. A null
                    // result from that conversion throws eu.t_2 rather than reporting the error.
                    val number = second as? Int
                    if (number == null) {
                        n9_2.l(divView, invalidTypeError(second, name))
                    }
                    if (number != null) {
                        val color = xq.e_2.C.invoke(iu.a_2(number)) as Int?
                        if (color == null) {
                            throw eu.t_2("Wrong value format for color variable: '" + iu.a_2.a(number) + "'", null, 2)
                        }
                        if (variable.c != color) {
                            variable.c = color
                            variable.c(variable)
                        }
                    }
                } else if (variable is eu.m_2) {
                    val json = second as? JSONObject
                    if (json == null) {
                        n9_2.l(divView, invalidTypeError(second, name))
                    }
                    if (json != null) {
                        variable.f(json)
                    }
                } else if (variable is eu.n_2) {
                    // The match is on the exact boxed type, so an Int or Long given to this kind
                    // is reported as an invalid type rather than widened to Double.
                    val number = second as? Double
                    if (number == null) {
                        n9_2.l(divView, invalidTypeError(second, name))
                    }
                    if (number != null) {
                        variable.f(number.toDouble())
                    }
                } else if (variable is eu.o_2) {
                    val number = second as? Long
                    if (number == null) {
                        n9_2.l(divView, invalidTypeError(second, name))
                    }
                    if (number != null) {
                        val longValue = number.toLong()
                        if (variable.c != longValue) {
                            variable.c = longValue
                            variable.c(variable)
                        }
                    }
                } else if (variable is eu.p_2) {
                    val text = second as? String
                    if (text == null) {
                        n9_2.l(divView, invalidTypeError(second, name))
                    }
                    if (text != null) {
                        variable.d(text)
                    }
                } else if (variable is eu.q_2) {
                    val uri = second as? Uri
                    if (uri == null) {
                        n9_2.l(divView, invalidTypeError(second, name))
                    }
                    if (uri != null) {
                        variable.f(uri)
                    }
                }
                return variable
            }
            // Case 13: binder.d.b binds the div to the view, and then sl.h2_2.k is applied with
            // the qt.o_2 from the fourth slot.
            13 -> {
                val div = p1 as nv.m0
                val binder = first as tt.k0_2
                val view = second as View
                val divView = third as qt.m_2
                binder.d.b(view, divView, div)
                sl.h2_2.k(fourth as qt.o_2, view)
                return Unit
            }
            14, 15, 17, 18, 19 -> {
                onExpressionChanged(p1)
                return Unit
            }
            // Case 20: when a mask exists and its k() text differs from the edited text, the mask
            // is reapplied to the field's current text and cursor, the result is written back, the
            // cursor moves to mask.d, and the fourth callback gets the masked text. Because of the
            // equality check, a later call whose text equals the text just written does not
            // reapply the mask.
            20 -> {
                val editable = p1 as Editable?
                var currentText = ""
                val text = editable?.toString() ?: ""
                val maskRef = first as Ref.ObjectRef<*>
                val mask = maskRef.element as nt.f_2?
                if (mask != null) {
                    val inputView = second as wt.q_2
                    val onMaskedValueChange = fourth as (Any?) -> Any?
                    if (mask.k() != text) {
                        val inputText = inputView.text
                        if (inputText != null) {
                            val value = inputText.toString()
                            if (value != null) {
                                currentText = value
                            }
                        }
                        mask.a(currentText, inputView.selectionStart)
                        inputView.setText(mask.k())
                        inputView.setSelection(mask.d)
                        onMaskedValueChange.invoke(mask.k())
                    }
                }
                // The value passed on is the mask's j() with commas turned into dots (for example
                // "1,5" becomes "1.5"), or the raw text when there is no mask.
                val currentMask = maskRef.element as nt.f_2?
                val rawValue = if (currentMask != null) currentMask.j().replace(',', '.') else text
                (third as (Any?) -> Any?).invoke(rawValue)
                return Unit
            }
            // Cases 21 and 22 narrow the argument to Int and run the index overload below.
            21 -> {
                invoke((p1 as Number).toInt())
                return Unit
            }
            22 -> {
                invoke((p1 as Number).toInt())
                return Unit
            }
            23, 24, 25, 26, 27 -> {
                onExpressionChanged(p1)
                return Unit
            }
            // Case 28 and the else branch both bind statement parameters; executeStatement tells
            // them apart by caseId.
            28 -> {
                executeStatement(p1 as g6.f_2)
                return Unit
            }
            else -> {
                executeStatement(p1 as g6.f_2)
                return Unit
            }
        }
    }

    /**
     * The general constructor takes the slots in order followed by caseId. The named constructors
     * instead fix caseId and may place arguments into slots out of order.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, caseId: Int) : super(1) {
        this.caseId = caseId
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Fixes case 6: the flag goes to fourth, the controller to first, the destination to second,
     * and the arguments Bundle to third.
     */
    constructor(navigated: Ref.BooleanRef, controller: u4.o_2, destination: u4.w_2, args: Bundle?) : super(1) {
        this.caseId = 6
        this.fourth = navigated
        this.first = controller
        this.second = destination
        this.third = args
    }

    /**
     * Fixes case 20: the field is stored in second and the value callback in third, which case 20
     * invokes with the normalised value.
     */
    constructor(
        maskRef: Ref.ObjectRef<*>,
        onValueChange: c.d_2,
        inputView: wt.q_2,
        onMaskedValueChange: (Any?) -> Any?
    ) : super(1) {
        this.caseId = 20
        this.first = maskRef
        this.third = onValueChange
        this.second = inputView
        this.fourth = onMaskedValueChange
    }

    /**
     * Case 21 runs the action at the given index from the list in the second slot, using the
     * field's current text. Otherwise (case 22) the view text becomes the list item at that index
     * and, when a value updater is set, the updater receives the resolved value of the same index
     * in mc_2.v. The index must be valid for every list it reads.
     */
    fun invoke(index: Int) {
        when (caseId) {
            21 -> {
                val binder = first as tt.j1_2
                val action = (second as List<*>)[index] as pt.b_2
                val inputView = third as wt.q_2
                tt.j1_2.a(binder, action, inputView.text.toString(), inputView, fourth as qt.m_2)
            }
            else -> {
                val view = first as wt.w_2
                view.setText((second as List<*>)[index] as CharSequence?)
                val valueUpdater = view.getValueUpdater()
                if (valueUpdater != null) {
                    valueUpdater.invoke(((third as mc_2).v.get(index) as lc_2).b.a(fourth as ev.g_2))
                }
            }
        }
    }

    /**
     * Maps the offered value's runtime type to a name for the message. Int and Double both give
     * "number", JSONObject gives "dict", JSONArray gives "array", and any other type gives its
     * lower-cased simple class name, such as "string" or "long".
     */
    private fun invalidTypeError(value: Any?, name: String?): IllegalArgumentException {
        val typeName = if (value is Int || value is Double) {
            "number"
        } else if (value is JSONObject) {
            "dict"
        } else if (value is JSONArray) {
            "array"
        } else {
            value!!.javaClass.simpleName.lowercase(Locale.ROOT)
        }
        return IllegalArgumentException("Trying to set value with invalid type ($typeName) to variable $name")
    }
}
