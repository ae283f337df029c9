/*
 * Draws either a button or a list row inside a four-argument composable slot, with the variant
 * fixed at construction choosing which. Variants 0, 1, 3 and 4 go through renderAnimatedContent,
 * where a boolean picks between an indicator path and a button whose label, click handler and
 * styling come from data and callback. Every other variant goes through renderItem, which turns an
 * index into a message row or a year item. The casts of data, callback and the invoke arguments
 * all depend on variant, so constructor values and caller arguments must match it.
 */
package app.session2

import androidx.compose.material3.y4_2
import app.colors.ColorResolver
import app.compose.ComposeOutlines
import app.factories.ActionFactories
import promo.PromoCodesState
import app.groups.GroupEnds
import app.items.BoundItemAction
import app.messages.MessageItem
import app.listing.SelectionState2
import app.profile.SellerFormState
import app.ui9.AppColors
import app.ui9.CollectionUtils
import app.ui9.GeometryUtils
import app.ui9.GradientButtons
import app.ui9.StringResources
import app.ui9.UiHelpers2
import app.util.DisplayItems
import app.util.NodeHelpers
import app.util.StringResolver
import app.util.UiHelpers
import app.years.OnYearSelected
import com.dalsadex.R
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h4_2
import dev.icerock.moko.resources.StringResource
import java.time.LocalDate
import kotlin.jvm.internal.Lambda

/**
 * Composable slot lambda. Variants 0, 1, 3 and 4 render animated-content buttons (a progress
 * indicator while loading); variants 2 and 5 render lazy-list items.
 */
@Suppress("UNCHECKED_CAST")
class ComposeSectionLambda(
    flags: Int,
    variant: Int,
    data: Any?,
    callback: Function<*>?
) : Lambda<Unit>(4), (Any?, Any?, l1.k_2, Int) -> Unit {

    /**
     * Selects both the branch in invoke and the branch inside the chosen renderer. Values 0, 1, 3
     * and 4 reach renderAnimatedContent, and every other value reaches renderItem.
     */
    private val variant = variant
    /**
     * Read in only two places: by variant 1 to derive the button flag argument, and by the year
     * branch of renderItem, where it is compared with a year.
     */
    private val flags = flags
    /**
     * Its expected type depends on variant: w0.a0_2 for 0, String for 1, a List of MessageItem for
     * 2, PromoCodesState for 3, SellerFormState for 4 and a ClosedRange of Int otherwise. A
     * mismatch fails with ClassCastException at the cast.
     */
    private val data = data
    /**
     * Cast at use to a zero-argument function for variant 1 and to a one-argument function in
     * every other branch that reads it. A null value fails at the cast on any such path.
     */
    private val callback = callback

    /**
     * Builds variant 3, storing the promo state as data and the function as callback.
     */
    constructor(callback: Function1<*, *>, flags: Int, state: PromoCodesState) : this(flags, 3, state, callback)

    /**
     * Builds variant 5. The range becomes data and onYearSelected becomes the callback, which
     * renderItem later casts to a one-argument function.
     */
    constructor(range: ClosedRange<Int>, flags: Int, onYearSelected: OnYearSelected) : this(flags, 5, range, onYearSelected)

    override fun invoke(
        firstArg: Any?,
        secondArg: Any?,
        thirdComposer: l1.k_2,
        mask: Int
    ) {
        // The first two arguments are cast by variant: 0, 1, 3 and 4 expect an n0.r_2 and a
        // Boolean, while the others expect an x0.c_2 and a Number used as an int index. The mask
        // is forwarded only to renderItem.
        when (variant) {
            3, 4, 1, 0 -> renderAnimatedContent(
                firstArg as n0.r_2,
                secondArg as Boolean,
                thirdComposer
            )

            else -> renderItem(firstArg as x0.c_2, (secondArg as Number).toInt(), thirdComposer, mask)
        }
    }

    /**
     * The boolean decides the path in every variant: true draws the indicator, false the button.
     * Variant 4 and any other value fall into the last branch, which reads data as
     * SellerFormState.
     */
    fun renderAnimatedContent(state: n0.r_2, keepDialogWhenPressingBack: Boolean, composer: l1.k_2) {
        val centerAlignment = q7.b_2.j
        // Compared by identity with what L returns. A match, like a true result from g, makes a
        // branch build a fresh action instead of reusing the object L returned.
        val emptyMarker = a7.c_2.s
        val zeroKey = 0
        val baseModifier = w1.k_2.c
        val animatedVisibilityModifier = data
        // Only variant 1 reads this value.
        val createFilledCircleColor = flags
        when (variant) {
            0 -> {
                val composerImpl = composer as l1.x_2
                // On this path data is cast first to w0.a0_2 and then to w0.b0_2, so for variant 0
                // it must implement both. The indicator call receives the modifier returned by b.
                if (keepDialogWhenPressingBack) {
                    composerImpl.k0(-1840459378)
                    val columnScope = animatedVisibilityModifier as w0.a0_2
                    val indicatorAlignment = q7.b_2.s
                    y4_2.a(0.0f, 0, 0, 30, 0L, 0L, composerImpl, (columnScope as w0.b0_2).b(baseModifier, indicatorAlignment))
                } else {
                    composerImpl.k0(-1840459172)
                    // The label comes from loginSubmitButtonText, resolved through StringResolver
                    // with this composer.
                    val label = StringResolver.resolve(StringResources.loginSubmitButtonText, composerImpl)
                    val onEvent = callback as (Any?) -> Unit
                    composerImpl.k0(1157296644)
                    val changed = composerImpl.g(onEvent)
                    val remembered = composerImpl.L()
                    // A new action from rememberEventAction with code 6 is made only when g
                    // returned true or L returned the marker. Otherwise the object from L is
                    // reused and cast to a zero-argument function, so it must be one.
                    val onClick = if (changed || remembered === emptyMarker) ComposeOutlines.rememberEventAction(onEvent, 6, composerImpl) else remembered
                    composerImpl.v(false)
                    UiHelpers2.showTextButton(
                        null,
                        label,
                        false,
                        null,
                        onClick as () -> Unit,
                        false,
                        false,
                        0L,
                        0L,
                        false,
                        composerImpl,
                        0,
                        1005
                    )
                }
                // Runs after either path, giving the indicator path one k0 and one v(false) and
                // the button path two of each.
                composerImpl.v(false)
            }

            1 -> {
                val composerImpl = composer as l1.x_2
                if (keepDialogWhenPressingBack) {
                    // These indicator steps repeat, call for call, those in variant 3 and in the
                    // last branch. They differ only in the first k0 key and, for the last branch,
                    // the closing helper, so change all three together.
                    composerImpl.k0(1933236660)
                    // Progress indicator centered in a full-size box
                    val boxModifier = androidx.compose.foundation.layout.d_2.e(baseModifier)
                    composerImpl.k0(733328855)
                    // The measure policy is built from centerAlignment with false, and the box
                    // modifier from baseModifier through d_2.e, before any node step runs.
                    val measurePolicy = w0.t_2.c(centerAlignment, false, composerImpl)
                    composerImpl.k0(-1323940314)
                    val keyHash = composerImpl.N
                    val localMap = composerImpl.p()
                    val nodeFactory = q2.i_2.b
                    val materializer = androidx.compose.ui.layout.a_2.n(boxModifier)
                    if (composerImpl.a !is l1.e_2) {
                        x00.c0_2.r()
                    }
                    composerImpl.n0()
                    // Flag M picks the node step: o with the node factory when M is true, A0
                    // otherwise. The same flag further down forces the updateKeyHash call.
                    if (composerImpl.M) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.A0()
                    }
                    jl.a_2.D(composerImpl, measurePolicy, q2.i_2.f)
                    jl.a_2.D(composerImpl, localMap, q2.i_2.e)
                    val setKeyHash = q2.i_2.i
                    // updateKeyHash runs when M is true or when L returns something unequal to
                    // keyHash, the value read from N before the node steps.
                    if (composerImpl.M || composerImpl.L() != keyHash) {
                        NodeHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposeOutlines.materializeAndStartGroup(composerImpl, materializer, composerImpl, zeroKey, 2058660585)
                    // Unlike variant 0, the indicator here receives null for its last argument and
                    // 31 instead of 30 as its fourth integer.
                    y4_2.a(0.0f, 0, 0, 31, 0L, 0L, composerImpl, null)
                    ComposeOutlines.endBoxGroups(composerImpl, false, true, false, false)
                } else {
                    composerImpl.k0(1933236826)
                    // Variant 1 takes its label straight from data as a String and its handler
                    // from callback as a zero-argument function, with no g/L check around it.
                    val label = animatedVisibilityModifier as String
                    val onClick = callback as () -> Unit
                    // The flag argument keeps bits 4 to 6 of flags in place and moves bits 7 to 9
                    // up to bits 13 to 15. For example, flags 0x90 gives 0x10 or 0x2000, which is
                    // 0x2010.
                    UiHelpers2.showTextButton(
                        null,
                        label,
                        false,
                        null,
                        onClick,
                        false,
                        false,
                        0L,
                        0L,
                        false,
                        composerImpl,
                        (createFilledCircleColor and 0x70) or ((createFilledCircleColor shl 6) and 0xe000),
                        1005
                    )
                }
                // Runs after either path, as in variant 0.
                composerImpl.v(false)
            }

            3 -> {
                val composerImpl = composer as l1.x_2
                if (keepDialogWhenPressingBack) {
                    composerImpl.k0(1666469642)
                    // Progress indicator centered in a full-size box
                    val boxModifier = androidx.compose.foundation.layout.d_2.e(baseModifier)
                    composerImpl.k0(733328855)
                    val measurePolicy = w0.t_2.c(centerAlignment, false, composerImpl)
                    composerImpl.k0(-1323940314)
                    val keyHash = composerImpl.N
                    val localMap = composerImpl.p()
                    val nodeFactory = q2.i_2.b
                    val materializer = androidx.compose.ui.layout.a_2.n(boxModifier)
                    if (composerImpl.a !is l1.e_2) {
                        x00.c0_2.r()
                    }
                    composerImpl.n0()
                    if (composerImpl.M) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.A0()
                    }
                    jl.a_2.D(composerImpl, measurePolicy, q2.i_2.f)
                    jl.a_2.D(composerImpl, localMap, q2.i_2.e)
                    val setKeyHash = q2.i_2.i
                    if (composerImpl.M || composerImpl.L() != keyHash) {
                        NodeHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposeOutlines.materializeAndStartGroup(composerImpl, materializer, composerImpl, zeroKey, 2058660585)
                    y4_2.a(0.0f, 0, 0, 31, 0L, 0L, composerImpl, null)
                    ComposeOutlines.endBoxGroups(composerImpl, false, true, false, false)
                } else {
                    composerImpl.k0(1666469840)
                    // The label comes from promoSubmitButtonText. The action comes from
                    // rememberStateAction with code 17, under the same g/L rule as variant 0.
                    val label = StringResolver.resolve(StringResources.promoSubmitButtonText, composerImpl)
                    val onEvent = callback as (Any?) -> Unit
                    composerImpl.k0(1157296644)
                    val changed = composerImpl.g(onEvent)
                    val remembered = composerImpl.L()
                    val onClick = if (changed || remembered === emptyMarker) ComposeOutlines.rememberStateAction(onEvent, 17, composerImpl) else remembered
                    composerImpl.v(false)
                    // The seventh argument is true exactly when the promo state in data lacks
                    // premium permission. The last integer is 941 here, where the other text
                    // buttons pass 1005.
                    UiHelpers2.showTextButton(
                        null,
                        label,
                        false,
                        null,
                        onClick as () -> Unit,
                        false,
                        !(animatedVisibilityModifier as PromoCodesState).hasPremiumPermission,
                        0L,
                        0L,
                        false,
                        composerImpl,
                        0,
                        941
                    )
                }
                composerImpl.v(false)
            }

            else -> {
                val composerImpl = composer as l1.x_2
                if (keepDialogWhenPressingBack) {
                    composerImpl.k0(627857890)
                    // Progress indicator centered in a full-size box
                    val boxModifier = androidx.compose.foundation.layout.d_2.e(baseModifier)
                    composerImpl.k0(733328855)
                    val measurePolicy = w0.t_2.c(centerAlignment, false, composerImpl)
                    composerImpl.k0(-1323940314)
                    val keyHash = composerImpl.N
                    val localMap = composerImpl.p()
                    val nodeFactory = q2.i_2.b
                    val materializer = androidx.compose.ui.layout.a_2.n(boxModifier)
                    if (composerImpl.a !is l1.e_2) {
                        x00.c0_2.r()
                    }
                    composerImpl.n0()
                    if (composerImpl.M) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.A0()
                    }
                    jl.a_2.D(composerImpl, measurePolicy, q2.i_2.f)
                    jl.a_2.D(composerImpl, localMap, q2.i_2.e)
                    val setKeyHash = q2.i_2.i
                    if (composerImpl.M || composerImpl.L() != keyHash) {
                        NodeHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposeOutlines.materializeAndStartGroup(composerImpl, materializer, composerImpl, zeroKey, 2058660585)
                    y4_2.a(0.0f, 0, 0, 31, 0L, 0L, composerImpl, null)
                    // This path ends with GroupEnds.endGroups taking three flags, where variants 1
                    // and 3 call ComposeOutlines.endBoxGroups with four. The pair of v(false)
                    // calls after the branch applies here too.
                    GroupEnds.endGroups(composerImpl, false, true, false)
                } else {
                    composerImpl.k0(627858088)
                    val sellerFormState = animatedVisibilityModifier as SellerFormState
                    // isEditing picks a plain text button; otherwise a gradient button with the
                    // uppercased label is drawn.
                    val isEditing = sellerFormState.isEditing
                    val saveText: StringResource = StringResources.save
                    val createText: StringResource = StringResources.financeCreate
                    val hasPermission = sellerFormState.hasPremiumPermission
                    if (isEditing) {
                        composerImpl.k0(627858142)
                        // Both buttons show financeCreate when the seller lacks premium permission
                        // and save when it has it, so permission, not the editing state, decides
                        // the text.
                        val contentDescription = StringResolver.resolve(if (!hasPermission) createText else saveText, composerImpl)
                        val onEvent = callback as (Any?) -> Unit
                        composerImpl.k0(1157296644)
                        val changed = composerImpl.g(onEvent)
                        val remembered = composerImpl.L()
                        // This branch passes 10 to rememberFormAction and the gradient branch
                        // passes 11. Each action is rebuilt only when g returns true or L returns
                        // the marker.
                        val onClick = if (changed || remembered === emptyMarker) ActionFactories.rememberFormAction(onEvent, 10, composerImpl) else remembered
                        composerImpl.v(false)
                        UiHelpers2.showTextButton(
                            null,
                            contentDescription,
                            false,
                            null,
                            onClick as () -> Unit,
                            false,
                            false,
                            0L,
                            0L,
                            false,
                            composerImpl,
                            0,
                            1005
                        )
                    } else {
                        composerImpl.k0(627858644)
                        val uppercaseText = StringResolver.resolve(if (!hasPermission) createText else saveText, composerImpl).uppercase()
                        val tileMode = b2.m_2.a
                        // The gradient has two stops: index 0 is resolved from
                        // AppColors.gradientStart, and index 1 comes from a fixed Long constant.
                        val gradientColors = arrayOfNulls<b2.q_2>(2)
                        val startColor = ColorResolver.resolveColor(AppColors.gradientStart, composerImpl)
                        gradientColors[0] = b2.q_2(startColor)
                        val endColor = androidx.compose.ui.graphics.a_2.c(4285279731L)
                        gradientColors[1] = b2.q_2(endColor)
                        val colorList = CollectionUtils.listOf(gradientColors)
                        val startOffset = GeometryUtils.offsetOf(0.0f, 0.0f)
                        // The end point has an infinite x and the same zero y as the start, so the
                        // two points differ only along x.
                        val endOffset = GeometryUtils.offsetOf(Float.POSITIVE_INFINITY, 0.0f)
                        val gradient = b2.z_2(colorList, null, startOffset, endOffset, 0)
                        val onEvent = callback as (Any?) -> Unit
                        composerImpl.k0(1157296644)
                        val changed = composerImpl.g(onEvent)
                        val remembered = composerImpl.L()
                        val onClick = if (changed || remembered === emptyMarker) ActionFactories.rememberFormAction(onEvent, 11, composerImpl) else remembered
                        composerImpl.v(false)
                        GradientButtons.GradientButton(null, uppercaseText, gradient, onClick as () -> Unit, composerImpl, 0, 1)
                    }
                }
                // These two v(false) calls, together with the one after the remember step, match
                // the three k0 calls made on either button path.
                composerImpl.v(false)
                composerImpl.v(false)
            }
        }
    }

    /**
     * Builds a bit value from changed, may return early, then draws one item. The int argument is
     * the item index, used as a list position for variant 2 and as an offset from the range start
     * otherwise.
     */
    fun renderItem(state: x0.c_2, keepDialogWhenPressingBack: Int, contentProvider: l1.k_2, changed: Int) {
        val changedSlot = 32
        val dayHeaderContent = callback
        val momentsList = data
        when (variant) {
            2 -> {
                var dirty: Int
                // Bits 1 to 3 of changed are filled in only when all three are zero: 4 if g(state)
                // is true, else 2. Bits 4 to 6 are then filled the same way, with 32 or 16 taken
                // from e(index).
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if ((contentProvider as l1.x_2).g(state)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (!(contentProvider as l1.x_2).e(keepDialogWhenPressingBack)) 16 else changedSlot)
                }
                // Take changed 128 with g and e both false: dirty is 146, the mask keeps 146, and
                // if I() is true, e0 runs and nothing is drawn. With g true, dirty is 148, which
                // masks to 144, so the row is drawn.
                if ((dirty and 0x2db) == 146) {
                    val composerImpl = contentProvider as l1.x_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // The index must lie inside the list, and the element found there must be a
                // MessageItem.
                val item = (momentsList as List<*>)[keepDialogWhenPressingBack]
                val stateBits = dirty and 0xe
                val message = item as MessageItem
                val selection = SelectionState2.NOTHING_SELECTED
                val composerImpl = contentProvider as l1.x_2
                composerImpl.k0(1157296644)
                val onSelect = dayHeaderContent as (Any?) -> Unit
                val callbackChanged = composerImpl.g(onSelect)
                val remembered = composerImpl.L()
                val emptyMarker = a7.c_2.s
                // The select handler comes from h4_2.p with code 17. It is rebuilt only when
                // g(onSelect) is true or L returns the marker.
                val rememberedSelect = if (callbackChanged || remembered === emptyMarker) h4_2.p(onSelect, 17, composerImpl) else remembered
                composerImpl.v(false)
                val onItemSelect = rememberedSelect as (Any?) -> Unit
                composerImpl.k0(511388516)
                // Kotlin's Boolean or evaluates both sides, so g is called for onSelect and for
                // message on every pass. A short-circuit || would skip the second call whenever
                // the first is true.
                val inputsChanged = composerImpl.g(onSelect) or composerImpl.g(message)
                var onDelete = composerImpl.L()
                if (inputsChanged || onDelete === emptyMarker) {
                    // The new BoundItemAction binds the callback and this message and is passed to
                    // y0. When neither g call is true and L is not the marker, the object from L
                    // is used instead.
                    onDelete = BoundItemAction(onSelect, message, 0)
                    composerImpl.y0(onDelete)
                }
                composerImpl.v(false)
                // The row shows the message with nothing selected, false for both boolean
                // arguments, the trash drawable and the delete action.
                UiHelpers.SelectableItem(
                    message,
                    selection,
                    false,
                    false,
                    onItemSelect,
                    R.drawable.ic_trash,
                    onDelete as () -> Unit,
                    null,
                    null,
                    null,
                    contentProvider,
                    ((stateBits shr 3) and 0xe) or 0xdb0,
                    896
                )
            }

            else -> {
                // The year branch fills only bits 4 to 6, from e(index): 16 when e is false, 32
                // when it is true. Bits 1 to 3 of changed are left as given.
                val dirty = if ((changed and 0x70) == 0) {
                    changed or (if (!(contentProvider as l1.x_2).e(keepDialogWhenPressingBack)) 16 else changedSlot)
                } else {
                    changed
                }
                // Take changed 128 with e false: dirty is 144, the mask 0x2d1 keeps 144, and if
                // I() is true, e0 runs and nothing is drawn. With e true, dirty is 160, which
                // masks to 128, so the item is drawn.
                if ((dirty and 0x2d1) == 144) {
                    val composerImpl = contentProvider as l1.x_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // The year is the range start plus the index, so start 10 and index 3 give 13.
                // Only the start of the range is read.
                val year = (momentsList as ClosedRange<Int>).start + keepDialogWhenPressingBack
                // The item counts as selected when flags equals that year, so in this branch flags
                // holds a year value.
                val isSelected = flags == year
                // The second argument is true when the year equals the current year from
                // LocalDate.now(), which reads the system clock in the default time zone.
                DisplayItems.showDisplayItem(
                    year,
                    year == LocalDate.now().year,
                    isSelected,
                    dayHeaderContent as (Any?) -> Unit,
                    contentProvider,
                    0
                )
            }
        }
    }
}
