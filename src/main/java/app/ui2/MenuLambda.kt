/*
 * Renders one of five menu or sheet bodies through a single three-argument function object, chosen
 * by kind, which is fixed by whichever of the five constructors built it. invoke sends kinds 0 and
 * 2 to renderPadded and every other kind to renderSheet, after casting its three arguments to the
 * types those methods expect. The fields state, label, callback, onClick and onDismiss hold
 * different things per kind, and each branch casts them back to what it needs, so a field only has
 * a meaning together with kind. menuFlags is either passed on unchanged (kinds 0 and 2) or
 * reshaped by shifts and masks into the flag integers of the widgets each branch calls.
 */
package app.ui2

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.material3.s9_2
import androidx.compose.material3.u9_2
import androidx.compose.material3.v9_2
import callbacks.RememberedCallbacks
import common.ColorResources
import common.Dropdowns
import common.SelectionLists
import app.ui9.StringResources
import common.UiKit
import content.ButtonContents
import formatting.AmountFormat
import forms.FormState
import groups.GroupHelpers
import kotlin.jvm.internal.Lambda
import l1.k3_2
import l1.l2_2
import menus.EntrySelectAction
import models.Entry
import app.period.AllTimePeriod
import app.period.CustomPeriod
import periods.MonthPeriod
import periods.Period
import periods.QuarterPeriod
import app.period.TodayPeriod
import periods.WeekPeriod
import periods.YearPeriod
import resources.Colors
import theme.Dimens
import widgets.Buttons
import widgets.ChoiceItems
import widgets.MenuRows
import widgets.NodeUpdates
import widgets.Resources

// Several composable lambdas share this class; kind selects which body runs.
@Suppress("UNCHECKED_CAST")
class MenuLambda : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set by the constructor to a value from 0 to 4 and read by invoke, renderPadded and
     * renderSheet to pick a branch; being a val, it never changes afterwards.
     */
    val kind: Int
    /**
     * Meaning depends on kind: a title String for 0, the period selection callback for 1, a
     * FormState for 2, and an r00.b_2 for 3 and 4, which kind 3 iterates as Entry values.
     */
    val state: Any?
    val label: Any?
    val onClick: Any?
    val onDismiss: Any?
    val menuFlags: Int
    /**
     * A two-argument content lambda for kinds 0 and 4, the custom-period action for kind 1, an
     * l1.g1_2 for kind 2, and the action shared by every row for kind 3.
     */
    val callback: Any?

    constructor(menuFlags: Int, state: String, label: String, onClick: () -> Unit, onDismiss: () -> Unit, callback: (Any?, Any?) -> Unit) : super(3) {
        this.kind = 0
        this.state = state
        this.label = label
        this.callback = callback
        this.onClick = onClick
        this.onDismiss = onDismiss
        this.menuFlags = menuFlags
    }

    /**
     * Kind 1: state receives the selection callback, label the Period currently chosen (used to
     * mark the selected row) and callback the custom-period action.
     */
    constructor(onClick: () -> Unit, onDismiss: () -> Unit, menuFlags: Int, state: (Any?) -> Unit, label: Period, callback: () -> Unit) : super(3) {
        this.kind = 1
        this.onClick = onClick
        this.onDismiss = onDismiss
        this.menuFlags = menuFlags
        this.state = state
        this.label = label
        this.callback = callback
    }

    /**
     * Kind 2: renderPadded hands the form state and the four handlers to a new ScreenContentLambda
     * on each pass.
     */
    constructor(state: FormState, label: (Any?) -> Unit, menuFlags: Int, callback: l1.g1_2, onClick: k3_2, onDismiss: l1.g1_2) : super(3) {
        this.kind = 2
        this.state = state
        this.label = label
        this.menuFlags = menuFlags
        this.callback = callback
        this.onClick = onClick
        this.onDismiss = onDismiss
    }

    /**
     * Kind 3: state is the entry list, label the amount format, callback the action given to every
     * row, onDismiss the handler wrapped per entry, and onClick the action of the empty-list
     * placeholder.
     */
    constructor(state: r00.b_2, onClick: () -> Unit, menuFlags: Int, label: AmountFormat, callback: (Any?) -> Unit, onDismiss: (Any?) -> Unit) : super(3) {
        this.kind = 3
        this.state = state
        this.onClick = onClick
        this.menuFlags = menuFlags
        this.label = label
        this.callback = callback
        this.onDismiss = onDismiss
    }

    /**
     * Kind 4: state is the item list, label the selection handed to SelectionList, callback the
     * toggle handler, onClick the add action and onDismiss the close action.
     */
    constructor(state: r00.b_2, label: r00.c_2, callback: (Any?, Any?) -> Unit, menuFlags: Int, onClick: () -> Unit, onDismiss: () -> Unit) : super(3) {
        this.kind = 4
        this.state = state
        this.label = label
        this.callback = callback
        this.menuFlags = menuFlags
        this.onClick = onClick
        this.onDismiss = onDismiss
    }

    /**
     * p3 must be a Number, and p1 and p2 must match the casts of the chosen branch, or a
     * ClassCastException is thrown. Kinds 0 and 2 expect a w0.e1_2 and 1, 3 and every other kind
     * expect a w0.a0_2. The return value is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.kind) {
            0 -> renderPadded(p1 as w0.e1_2, p2 as l1.k_2, (p3 as Number).toInt())
            1 -> renderSheet(p1 as w0.a0_2, p2 as l1.k_2, (p3 as Number).toInt())
            2 -> renderPadded(p1 as w0.e1_2, p2 as l1.k_2, (p3 as Number).toInt())
            3 -> renderSheet(p1 as w0.a0_2, p2 as l1.k_2, (p3 as Number).toInt())
            else -> renderSheet(p1 as w0.a0_2, p2 as l1.k_2, (p3 as Number).toInt())
        }
        return Unit
    }

    /**
     * Draws kind 0 and, through its else branch, any other kind that reaches it, which from invoke
     * can only be kind 2. Both branches run the same skip test, then call jl.a_2.f with a modifier
     * that applies values last and a ScreenContentLambda as the content.
     */
    fun renderPadded(values: w0.e1_2, composer: l1.k_2, flags: Int) {
        val modifierCompanion = w1.k_2.c
        when (this.kind) {
            0 -> {
                // When none of the bits in 0xe are set in flags, 2 or 4 is added depending on
                // g(values), and the result masked with 0x5b must equal 18 to reach the skip path.
                // Example: flags = 16 with g false gives 18, and 18 and 0x5b = 18, so I() is
                // consulted. With g true it gives 20, and 20 and 0x5b = 16, so the body runs.
                if (((if ((flags and 0xe) == 0) flags or (if (!(composer as l1.x_2).g(values)) 2 else 4) else flags) and 0x5b) == 18) {
                    val skippingComposer = composer as l1.x_2
                    // Only when I() also returns true is e0() called and the body left early;
                    // otherwise rendering goes on even though the flag test matched.
                    if (skippingComposer.I()) {
                        skippingComposer.e0()
                        return
                    }
                }
                // Built from the inside out: d_2.e on the companion, then a_2.v with 40f as its
                // second value, then a_2.u with screenPadding, and finally a_2.r with values.
                val modifier = androidx.compose.foundation.layout.a_2.r(
                    androidx.compose.foundation.layout.a_2.u(
                        androidx.compose.foundation.layout.a_2.v(androidx.compose.foundation.layout.d_2.e(modifierCompanion), 0.0f, 40.0f, 0.0f, 0.0f, 13),
                        Dimens.screenPadding, 0.0f, 2
                    ),
                    values
                )
                val alignment = q7.b_2.s
                // The five captured values serve as keys, so the remembered content lambda is
                // rebuilt when any one of them changes.
                val keys = arrayOfNulls<Any>(5)
                val title = this.state as String
                keys[0] = title
                val subtitle = this.label as String
                keys[1] = subtitle
                val content = this.callback as (Any?, Any?) -> Unit
                keys[2] = content
                val onClick = this.onClick as () -> Unit
                keys[3] = onClick
                val onDismiss = this.onDismiss as () -> Unit
                keys[4] = onDismiss
                val menuFlags = this.menuFlags
                val composerImpl = composer as l1.x_2
                composerImpl.k0(-568225417)
                var changed = false
                // Kotlin's Boolean or does not short-circuit, so g is called on all five keys even
                // after one has already reported a change.
                for (index in 0 until 5) {
                    changed = changed or composerImpl.g(keys[index])
                }
                var remembered = composerImpl.L()
                // A new ScreenContentLambda is built and stored through y0 when any key changed or
                // when L returned the sentinel a7.c_2.s; otherwise the stored instance is reused.
                if (changed || remembered === a7.c_2.s) {
                    remembered = ScreenContentLambda(menuFlags, title, subtitle, onClick, onDismiss, content)
                    composerImpl.y0(remembered)
                }
                composerImpl.v(false)
                jl.a_2.f(modifier, null, null, false, null, alignment, null, false, remembered as (Any?) -> Unit, composerImpl, 196608, 222)
            }

            else -> {
                if (((if ((flags and 0xe) == 0) flags or (if (!(composer as l1.x_2).g(values)) 2 else 4) else flags) and 0x5b) == 18) {
                    val skippingComposer = composer as l1.x_2
                    if (skippingComposer.I()) {
                        skippingComposer.e0()
                        return
                    }
                }
                // Unlike kind 0, this ScreenContentLambda is created anew on each pass without any
                // keys, and the modifier is d_2.d on the companion followed by a_2.r with values.
                jl.a_2.f(
                    androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.d_2.d(modifierCompanion), values),
                    null, null, false, null, null, null, false,
                    ScreenContentLambda(this.state as FormState, this.label as (Any?) -> Unit, this.menuFlags, this.callback as l1.g1_2, this.onClick as k3_2, this.onDismiss as k3_2),
                    composer, 0, 254
                )
            }
        }
    }

    /**
     * Draws kind 1 (the period choices), kind 3 (the entry rows) and, through else, every other
     * kind, which from invoke means kind 4. empty is the sentinel compared with L in each remember
     * step, and start is the alignment given to the column measure policies.
     */
    fun renderSheet(scope: w0.a0_2, composer: l1.k_2, flags: Int) {
        val empty = a7.c_2.s
        val start = q7.b_2.r
        val modifierCompanion = w1.k_2.c
        when (this.kind) {
            1 -> {
                // Skip test for this signature: flags masked with 0x51 must equal exactly 16.
                // Example: flags = 16 qualifies, while 17 gives 17 and 80 gives 80, so in those
                // cases the body runs.
                if ((flags and 0x51) == 16) {
                    val skippingComposer = composer as l1.x_2
                    if (skippingComposer.I()) {
                        skippingComposer.e0()
                        return
                    }
                }
                // Outer column: sheetPadding applied through a_2.u, arranged with w0.l_2.c and
                // aligned to start.
                val sheetModifier = androidx.compose.foundation.layout.a_2.u(modifierCompanion, Dimens.sheetPadding, 0.0f, 2)
                val onClick = this.onClick as () -> Unit
                val onDismiss = this.onDismiss as () -> Unit
                val onSelect = this.state as (Any?) -> Unit
                val period = this.label as Period
                val onCustomPeriod = this.callback as () -> Unit
                val composerImpl = composer as l1.x_2
                composerImpl.k0(-483455358)
                val topArrangement = w0.l_2.a
                val measurePolicy = w0.z_2.a(w0.l_2.c, start, composerImpl)
                composerImpl.k0(-1323940314)
                val keyHash = composerImpl.N
                val localMap = composerImpl.p()
                val nodeConstructor = q2.i_2.b
                val materializer = androidx.compose.ui.layout.a_2.n(sheetModifier)
                // The result of this check is kept and reused for the inner list column further
                // down.
                val hasValidApplier = composerImpl.a is l1.e_2
                if (!hasValidApplier) {
                    x00.c0_2.r()
                }
                composerImpl.n0()
                if (composerImpl.M) {
                    composerImpl.o(nodeConstructor)
                } else {
                    composerImpl.A0()
                }
                val setMeasurePolicy = q2.i_2.f
                // jl.a_2.D is called for the measure policy and the local map on every pass,
                // whereas the key hash below is written only when M is set or the value from L
                // differs from keyHash.
                jl.a_2.D(composerImpl, measurePolicy, setMeasurePolicy)
                val setLocalMap = q2.i_2.e
                jl.a_2.D(composerImpl, localMap, setLocalMap)
                val setKeyHash = q2.i_2.i
                if (composerImpl.M || composerImpl.L() != keyHash) {
                    NodeUpdates.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                GroupHelpers.materializeAndStartGroup(composerImpl, materializer, composerImpl, 0, 2058660585)
                s9_2.b(
                    Resources.stringResource(StringResources.periodSheetTitle, composerImpl), null,
                    Colors.colorResource(ColorResources.titleColor, composerImpl), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, (composerImpl.m(v9_2.a) as u9_2).h, composerImpl, 0, 0, 65530
                )
                val sectionPadding = Dimens.sectionPadding
                // The list column sits sectionPadding below the title and spaces its rows by
                // itemSpacing. It repeats the node setup above with its own policy, key hash,
                // local map and materializer, and reuses the same nodeConstructor and setters.
                val listModifier = androidx.compose.foundation.layout.a_2.v(modifierCompanion, 0.0f, sectionPadding, 0.0f, 0.0f, 13)
                val itemSpacing = Dimens.itemSpacing
                val spacedArrangement = w0.l_2.g(itemSpacing)
                composerImpl.k0(-483455358)
                val listMeasurePolicy = w0.z_2.a(spacedArrangement, start, composerImpl)
                composerImpl.k0(-1323940314)
                val listKeyHash = composerImpl.N
                val listLocalMap = composerImpl.p()
                val listMaterializer = androidx.compose.ui.layout.a_2.n(listModifier)
                if (!hasValidApplier) {
                    x00.c0_2.r()
                }
                composerImpl.n0()
                if (composerImpl.M) {
                    composerImpl.o(nodeConstructor)
                } else {
                    composerImpl.A0()
                }
                jl.a_2.D(composerImpl, listMeasurePolicy, setMeasurePolicy)
                jl.a_2.D(composerImpl, listLocalMap, setLocalMap)
                if (composerImpl.M || composerImpl.L() != listKeyHash) {
                    NodeUpdates.updateCompositeKeyHash(listKeyHash, composerImpl, listKeyHash, setKeyHash)
                }
                // Unlike the outer column, this materializer is invoked directly with an l2_2
                // wrapper, and k0(2058660585) follows.
                listMaterializer.invoke(l2_2(composerImpl), composerImpl, 0)
                composerImpl.k0(2058660585)

                // The six preset rows share one pattern. Each gets a localized label and a click
                // handler from rememberSelection, called with onSelect and a distinct number from
                // 9 to 14, and the ChoiceItem is marked selected when period is an instance of the
                // matching class. A new handler is fetched only when g(onSelect) reports a change
                // or L returns the sentinel.
                val todayText = zb.w_2(StringResources.periodToday)
                UiKit.dateProvider().today()
                UiKit.dateProvider().today()
                val todayLabel = UiKit.localized(todayText, composerImpl)
                composerImpl.k0(1157296644)
                val todayChanged = composerImpl.g(onSelect)
                val todayRemembered = composerImpl.L()
                val onTodayClick = if (todayChanged || todayRemembered === empty) RememberedCallbacks.rememberSelection(onSelect, 9, composerImpl) else todayRemembered
                composerImpl.v(false)
                ChoiceItems.ChoiceItem(todayLabel, null, onTodayClick as () -> Unit, period is TodayPeriod, composerImpl, 0, 2)

                val weekText = zb.w_2(StringResources.periodWeek)
                val weekDate = UiKit.dateProvider().today()
                i10.v_2.a(weekDate, 1, i10.o_2.b)
                UiKit.dateProvider().today()
                val weekLabel = UiKit.localized(weekText, composerImpl)
                composerImpl.k0(1157296644)
                val weekChanged = composerImpl.g(onSelect)
                val weekRemembered = composerImpl.L()
                val onWeekClick = if (weekChanged || weekRemembered === empty) RememberedCallbacks.rememberSelection(onSelect, 10, composerImpl) else weekRemembered
                composerImpl.v(false)
                ChoiceItems.ChoiceItem(weekLabel, null, onWeekClick as () -> Unit, period is WeekPeriod, composerImpl, 0, 2)

                val monthText = zb.w_2(StringResources.periodMonth)
                val monthDate = UiKit.dateProvider().today()
                val monthUnit = i10.o_2.c
                i10.v_2.a(monthDate, 1, monthUnit)
                UiKit.dateProvider().today()
                val monthLabel = UiKit.localized(monthText, composerImpl)
                composerImpl.k0(1157296644)
                val monthChanged = composerImpl.g(onSelect)
                val monthRemembered = composerImpl.L()
                val onMonthClick = if (monthChanged || monthRemembered === empty) RememberedCallbacks.rememberSelection(onSelect, 11, composerImpl) else monthRemembered
                composerImpl.v(false)
                ChoiceItems.ChoiceItem(monthLabel, null, onMonthClick as () -> Unit, period is MonthPeriod, composerImpl, 0, 2)

                val quarterText = zb.w_2(StringResources.periodQuarter)
                i10.v_2.a(UiKit.dateProvider().today(), 3, monthUnit)
                UiKit.dateProvider().today()
                val quarterLabel = UiKit.localized(quarterText, composerImpl)
                composerImpl.k0(1157296644)
                val quarterChanged = composerImpl.g(onSelect)
                val quarterRemembered = composerImpl.L()
                val onQuarterClick = if (quarterChanged || quarterRemembered === empty) RememberedCallbacks.rememberSelection(onSelect, 12, composerImpl) else quarterRemembered
                composerImpl.v(false)
                ChoiceItems.ChoiceItem(quarterLabel, null, onQuarterClick as () -> Unit, period is QuarterPeriod, composerImpl, 0, 2)

                val yearText = zb.w_2(StringResources.periodYear)
                i10.v_2.a(UiKit.dateProvider().today(), 1, i10.o_2.d)
                UiKit.dateProvider().today()
                val yearLabel = UiKit.localized(yearText, composerImpl)
                composerImpl.k0(1157296644)
                val yearChanged = composerImpl.g(onSelect)
                val yearRemembered = composerImpl.L()
                val onYearClick = if (yearChanged || yearRemembered === empty) RememberedCallbacks.rememberSelection(onSelect, 13, composerImpl) else yearRemembered
                composerImpl.v(false)
                ChoiceItems.ChoiceItem(yearLabel, null, onYearClick as () -> Unit, period is YearPeriod, composerImpl, 0, 2)

                // This label comes from the label of a fresh AllTimePeriod rather than from a
                // string resource like the other rows.
                val allTimeLabel = UiKit.localized(AllTimePeriod().label, composerImpl)
                composerImpl.k0(1157296644)
                val allTimeChanged = composerImpl.g(onSelect)
                val allTimeRemembered = composerImpl.L()
                val onAllTimeClick = if (allTimeChanged || allTimeRemembered === empty) RememberedCallbacks.rememberSelection(onSelect, 14, composerImpl) else allTimeRemembered
                composerImpl.v(false)
                ChoiceItems.ChoiceItem(allTimeLabel, null, onAllTimeClick as () -> Unit, period is AllTimePeriod, composerImpl, 0, 2)

                // The custom row is keyed on both onCustomPeriod and onDismiss, so its
                // CombinedAction with tag 1 is rebuilt and stored through y0 when either changes.
                // The row is marked selected for a CustomPeriod.
                val customLabel = Resources.stringResource(StringResources.periodCustom, composerImpl)
                composerImpl.k0(511388516)
                val customChanged = composerImpl.g(onCustomPeriod) or composerImpl.g(onDismiss)
                var onCustomClick = composerImpl.L()
                if (customChanged || onCustomClick === empty) {
                    onCustomClick = CombinedAction(1, onCustomPeriod, onDismiss)
                    composerImpl.y0(onCustomClick)
                }
                composerImpl.v(false)
                ChoiceItems.ChoiceItem(customLabel, null, onCustomClick as () -> Unit, period is CustomPeriod, composerImpl, 0, 2)
                GroupHelpers.endGroups(composerImpl, false, true, false, false)

                val applyModifier = androidx.compose.foundation.layout.a_2.v(modifierCompanion, 0.0f, sectionPadding, 0.0f, 0.0f, 13)
                val applyText = Resources.stringResource(StringResources.applyLabel, composerImpl)
                composerImpl.k0(511388516)
                // Apply is keyed on onClick and onDismiss and uses a CombinedAction with tag 2,
                // whereas Cancel below receives onDismiss directly.
                val applyChanged = composerImpl.g(onClick) or composerImpl.g(onDismiss)
                var onApplyClick = composerImpl.L()
                if (applyChanged || onApplyClick === empty) {
                    onApplyClick = CombinedAction(2, onClick, onDismiss)
                    composerImpl.y0(onApplyClick)
                }
                composerImpl.v(false)
                UiKit.PrimaryButton(applyModifier, applyText, false, null, onApplyClick as () -> Unit, false, false, 0L, 0L, false, composerImpl, 6, 1004)
                // (menuFlags shl 21) and 0x1c00000 moves bits 1 to 3 of menuFlags to bits 22 to
                // 24. Example: menuFlags = 2 gives 0x400000, while menuFlags = 1 gives 0 because
                // bit 0 lands on bit 21, outside the mask.
                Buttons.SecondaryButton(
                    androidx.compose.foundation.layout.a_2.v(modifierCompanion, 0.0f, itemSpacing, 0.0f, Dimens.bottomPadding, 5),
                    Resources.stringResource(StringResources.cancelLabel, composerImpl),
                    false, null, false, null, 0L, onDismiss, composerImpl, (this.menuFlags shl 21) and 0x1c00000, 124
                )
                GroupHelpers.endGroups(composerImpl, false, true, false, false)
            }

            3 -> {
                if ((flags and 0x51) == 16) {
                    val skippingComposer = composer as l1.x_2
                    if (skippingComposer.I()) {
                        skippingComposer.e0()
                        return
                    }
                }
                val composerImpl = composer as l1.x_2
                // Opened before the loop; the v(false) that follows the last row comes after it.
                composerImpl.k0(-663856781)
                val entries = this.state as r00.b_2
                val format = this.label as AmountFormat
                val onEntryAction = this.callback as (Any?) -> Unit
                val onEntrySelect = this.onDismiss as (Any?) -> Unit
                // state must iterate as Entry values. Each row gets its own name, amount and
                // details together with the shared format and onEntryAction.
                for (entry in entries as Iterable<Entry>) {
                    val name = entry.name
                    val amount = entry.amount
                    val details = entry.details
                    composerImpl.k0(511388516)
                    // The click handler is keyed on onEntrySelect and on the entry itself, so one
                    // EntrySelectAction (third argument 0) is stored per entry and rebuilt when
                    // either changes.
                    val changed = composerImpl.g(onEntrySelect) or composerImpl.g(entry)
                    var onEntryClick = composerImpl.L()
                    if (changed || onEntryClick === empty) {
                        onEntryClick = EntrySelectAction(onEntrySelect, entry, 0)
                        composerImpl.y0(onEntryClick)
                    }
                    composerImpl.v(false)
                    // This flag moves menuFlags bits 7 to 9 to 13 to 15 and bits 19 to 21 to 16 to
                    // 18. Example: menuFlags = 0x80 gives 0x2000 from the first term and 0 from
                    // the second.
                    MenuRows.EntryMenuRow(
                        null, name, amount, details, format, onEntryAction, onEntryClick as () -> Unit, composerImpl,
                        ((this.menuFlags shl 6) and 0xe000) or ((this.menuFlags shr 3) and 0x70000), 1
                    )
                }
                composerImpl.v(false)
                // The placeholder appears only when the list has no entries, so no rows were
                // drawn. Its action is onClick, and its flag takes menuFlags bits 13 to 15 into
                // bits 7 to 9.
                if (entries.isEmpty()) {
                    val emptyTitle = Resources.stringResource(StringResources.emptyListTitle, composerImpl)
                    val emptyAction = Resources.stringResource(StringResources.emptyListAction, composerImpl)
                    Dropdowns.EmptyDropdownItem(null, emptyTitle, this.onClick as () -> Unit, emptyAction, composerImpl, (this.menuFlags shr 6) and 0x380, 1)
                }
            }

            else -> {
                if ((flags and 0x51) == 16) {
                    val skippingComposer = composer as l1.x_2
                    if (skippingComposer.I()) {
                        skippingComposer.e0()
                        return
                    }
                }
                // Horizontal sectionPadding through a_2.u, then itemSpacing as the fourth a_2.v
                // value on top of it.
                val paddedModifier = androidx.compose.foundation.layout.a_2.u(modifierCompanion, Dimens.sectionPadding, 0.0f, 2)
                val itemSpacing = Dimens.itemSpacing
                val sheetModifier = androidx.compose.foundation.layout.a_2.v(paddedModifier, 0.0f, 0.0f, 0.0f, itemSpacing, 7)
                val items = this.state as r00.b_2
                val selected = this.label as r00.c_2
                val onToggle = this.callback as (Any?, Any?) -> Unit
                val onAdd = this.onClick as () -> Unit
                val onClose = this.onDismiss as () -> Unit
                val composerImpl = composer as l1.x_2
                composerImpl.k0(-483455358)
                val measurePolicy = w0.z_2.a(w0.l_2.c, start, composerImpl)
                composerImpl.k0(-1323940314)
                val keyHash = composerImpl.N
                val localMap = composerImpl.p()
                val nodeConstructor = q2.i_2.b
                val materializer = androidx.compose.ui.layout.a_2.n(sheetModifier)
                if (composerImpl.a !is l1.e_2) {
                    x00.c0_2.r()
                }
                composerImpl.n0()
                if (composerImpl.M) {
                    composerImpl.o(nodeConstructor)
                } else {
                    composerImpl.A0()
                }
                jl.a_2.D(composerImpl, measurePolicy, q2.i_2.f)
                jl.a_2.D(composerImpl, localMap, q2.i_2.e)
                val setKeyHash = q2.i_2.i
                if (composerImpl.M || composerImpl.L() != keyHash) {
                    NodeUpdates.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                GroupHelpers.materializeAndStartGroup(composerImpl, materializer, composerImpl, 0, 2058660585)
                s9_2.b(
                    Resources.stringResource(StringResources.selectionTitle, composerImpl),
                    androidx.compose.foundation.layout.a_2.v(modifierCompanion, 0.0f, 0.0f, 0.0f, Dimens.sheetPadding, 7), 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.m(v9_2.a) as u9_2).j, composerImpl, 48, 0,
                    65532
                )
                val listModifier = w0.a0_2.a(modifierCompanion, 1.0f)
                val shiftedFlags = this.menuFlags shl 6
                // This flag moves menuFlags bits 1 to 3 to 7 to 9 and bits 4 to 6 to 10 to 12, and
                // keeps bits 13 to 15. Example: menuFlags = 0x12 gives 0x80 or 0x400 = 0x480.
                SelectionLists.SelectionList(
                    listModifier, false, items, selected, onToggle, composerImpl,
                    (shiftedFlags and 0x1c00) or (shiftedFlags and 0x380) or (this.menuFlags and 0xe000), 2
                )
                val addModifier = androidx.compose.foundation.layout.a_2.v(modifierCompanion, 0.0f, itemSpacing, 0.0f, 0.0f, 13)
                val centerAlignment = q7.b_2.s
                // The add button is centred with HorizontalAlignElement using q7.b_2.s, the same
                // alignment kind 0 gives its content.
                val alignedAddModifier = addModifier.n(HorizontalAlignElement(centerAlignment))
                val contentPadding = androidx.compose.material3.c0_2.a
                // The add button calls onAdd, and its flag takes menuFlags bits 10 to 12 into bits
                // 1 to 3 plus 0x30000000. Example: menuFlags = 0x400 gives 0x30000002.
                z.p_2.e(
                    onAdd, alignedAddModifier, false, null,
                    androidx.compose.material3.c0_2.c(Colors.colorResource(ColorResources.accentColor, composerImpl), composerImpl, 13), null,
                    null, null, null, ButtonContents.textButtonContent, composerImpl, ((this.menuFlags shr 9) and 0xe) or 0x30000000, 492
                )
                // Close calls onClose, and its flag moves menuFlags bits 16 to 18 to bits 13 to 15
                // and adds 6.
                UiKit.PrimaryButton(
                    androidx.compose.foundation.layout.a_2.v(modifierCompanion, 0.0f, itemSpacing, 0.0f, 0.0f, 13),
                    Resources.stringResource(StringResources.closeLabel, composerImpl),
                    false, null, onClose, false, false, 0L, 0L, false, composerImpl, ((this.menuFlags shr 3) and 0xe000) or 6, 1004
                )
                GroupHelpers.endGroups(composerImpl, false, true, false, false)
            }
        }
    }
}
