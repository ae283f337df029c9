/*
 * Draws several unrelated Compose screen pieces from one three-argument callable, choosing the
 * body by the integer variant fixed at construction. invoke casts its three arguments and sends
 * variants 0, 1, 4 and any unlisted value to scaffoldContent, and 3 and 5 to lazyItemContent. It
 * draws variant 2, a card with a title, an icon row, a notice and two buttons, inline. The fields
 * first, second and third carry each variant's data and callbacks, and each is cast to its
 * expected type only inside the matching branch. Every body checks its changed flags first and may
 * return early, then builds its layout nodes with a fixed sequence of composer calls before
 * emitting children.
 */
package app.ui.compose

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.material3.s9_2
import androidx.compose.material3.u9_2
import androidx.compose.material3.v9_2
import androidx.compose.material3.y4_2
import app.customer.viewmodel.CustomersState
import app.invoice.CustomerListLambda
import app.ui.components.FormItemLambda
import ay.l_2
import ay.p_2
import common.SecondaryButtons
import debt.DebtNotebookState
import design.AppColors
import design.AppIcons
import design.Components
import design.Selectors
import design.StatusViews
import design.Strings
import details.DetailsState
import dimens.Dimens
import filter.FilterState
import images.Illustrations
import l1.x_2
import pagercontent.PageContentModel
import pagerdata.PageSource
import app.listing.SelectionState

/**
 * Compose lambda shared by several screens; [variant] selects which body [invoke] runs.
 */
class MultiSlotLambda : kotlin.jvm.internal.k_2, p_2 {
    /**
     * Fixed at construction and read by invoke, scaffoldContent and lazyItemContent to pick a
     * body. Values 0, 1, 4 and anything other than 2, 3 or 5 reach scaffoldContent. 3 and 5 reach
     * lazyItemContent, and 2 draws the card inside invoke.
     */
    @JvmField
    val variant: Int

    /**
     * Its type depends on variant: a z0.f0_2 pager state for 0 and 1, CustomersState for 4, ay.a_2
     * primary action for 2, an ay.o_2 header for 3, DetailsState for 5, and DebtNotebookState for
     * the default scaffold branch.
     */
    @JvmField
    val first: Any?

    @JvmField
    val parentChanged: Int

    /**
     * PageSource for 0, PageContentModel for 1, SelectionState for 4, the secondary-action ay.a_2
     * for 2, a possibly null ay.a_2 for 3, FilterState for 5, and an x0.b0_2 list state for the
     * default scaffold branch.
     */
    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(first: Any?, second: Any?, parentChanged: Int, third: Any?, variant: Int) : super(3) {
        // The argument order here is first, second, parentChanged, third, which differs from the
        // constructor below, so a call site must match the positions of the constructor it uses.
        this.variant = variant
        this.first = first
        // parentChanged is never tested as a whole. Its bit fields are shifted and masked into the
        // flag arguments of child calls, for example (parentChanged shr 6) and 0xe in variants 0
        // and 1.
        this.parentChanged = parentChanged
        this.second = second
        // third holds an l_2 callback for variants 0, 1, 4, 5 and the default scaffold branch, the
        // main-action ay.a_2 for 3, and the message String for 2.
        this.third = third
    }

    /**
     * Takes third as a nullable l_2 and puts parentChanged fourth. Both constructors pass 3 to the
     * superclass, which matches the count of invoke's parameters, and both fill the same five
     * fields.
     */
    constructor(first: Any?, second: Any?, third: l_2?, parentChanged: Int, variant: Int) : super(3) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.parentChanged = parentChanged
    }

    /** Scaffold body that receives the scaffold's padding. */
    fun scaffoldContent(paddingValues: w0.e1_2, composer: l1.k_2, changed: Int) {
        // Every modifier chain in this method starts from this base value, not from one supplied
        // by the caller.
        val modifier = w1.k_2.c
        when (variant) {
            0 -> {
                var flags = changed
                // When bits 1 to 3 of changed are all clear, the flags for paddingValues are
                // filled from g. If g returns true, changed 0 becomes 4; if it returns false,
                // changed 0 becomes 2.
                if ((flags and 0xe) == 0) {
                    flags = flags or (if ((composer as x_2).g(paddingValues)) 4 else 2)
                }
                // The mask 0x5b keeps bits 0, 1, 3, 4 and 6. For example, changed 16 with g false
                // gives flags 18, and 18 and 0x5b is 18, so I() is consulted and may end the call
                // through e0(). With g true the flags are 20, which masks to 16, so the body
                // always runs.
                if ((flags and 0x5b) == 18) {
                    val impl = composer as x_2
                    if (impl.I()) {
                        impl.e0()
                        return
                    }
                }
                // Variant 0 passes this value as the fourth argument, where variant 1 passes null.
                val pageSize = q7.b_2.C
                val pagerState = first as z0.f0_2
                // The padding bits move three places up in the flags for this call. For example,
                // flags 4 shl 6 is 256, and masked with 0x380 it stays 256. parentChanged 128 shr
                // 6 and 0xe gives 2, so the last flag argument is 2 or 0x6000c00 or 256.
                sl.zb_2.a(
                    pagerState, null, paddingValues, pageSize, 0, 0.0f, null, null, false, false, null, null,
                    kotlin.jvm.internal.i_2.l(
                        composer, -928874546,
                        PagerPageLambda(second as PageSource, third as l_2, parentChanged, pagerState, 0)
                    ),
                    composer,
                    ((parentChanged shr 6) and 0xe) or 0x6000c00 or ((flags shl 6) and 0x380), 384, 3826
                )
                return
            }
            1 -> {
                var flags = changed
                if ((flags and 0xe) == 0) {
                    flags = flags or (if ((composer as x_2).g(paddingValues)) 4 else 2)
                }
                if ((flags and 0x5b) == 18) {
                    val impl = composer as x_2
                    if (impl.I()) {
                        impl.e0()
                        return
                    }
                }
                // This branch differs from variant 0 only in the null fourth argument, the
                // PagerPageLambda constructor and key, 0x6000000 in place of 0x6000c00, and 3834
                // in place of 3826.
                val pagerState = first as z0.f0_2
                sl.zb_2.a(
                    pagerState, null, paddingValues, null, 0, 0.0f, null, null, false, false, null, null,
                    kotlin.jvm.internal.i_2.l(
                        composer, 1979005,
                        PagerPageLambda(pagerState, second as PageContentModel, third as l_2, parentChanged)
                    ),
                    composer,
                    ((parentChanged shr 6) and 0xe) or 0x6000000 or ((flags shl 6) and 0x380), 384, 3834
                )
                return
            }
            4 -> {
                var flags = changed
                if ((flags and 0xe) == 0) {
                    flags = flags or (if ((composer as x_2).g(paddingValues)) 4 else 2)
                }
                if ((flags and 0x5b) == 18) {
                    val impl = composer as x_2
                    if (impl.I()) {
                        impl.e0()
                        return
                    }
                }
                val state = first as CustomersState
                val impl: x_2
                // Only an explicit false shows loadError. Any other value of loadSucceeded falls
                // through to the isLoading check.
                if (state.loadSucceeded == false) {
                    impl = composer as x_2
                    // Each of the three branches calls k0 with its own key, so the single v(false)
                    // after the chain follows exactly one k0 whichever branch ran.
                    impl.k0(1177617999)
                    StatusViews.loadError(impl, 0)
                } else if (!state.isLoading) {
                    impl = composer as x_2
                    impl.k0(1177618073)
                    val contentModifier = androidx.compose.foundation.layout.a_2.r(modifier, paddingValues)
                    val selection = second as SelectionState
                    val onAction = third as l_2
                    // Passed unchanged into CustomerListLambda together with the state, selection
                    // and action callback.
                    val outerChanged = parentChanged
                    // Column layout node
                    impl.k0(-483455358)
                    // Column measure policy, built from w0.l_2.c and the q7.b_2.r alignment.
                    val measurePolicy = w0.z_2.a(w0.l_2.c, q7.b_2.r, impl)
                    impl.k0(-1323940314)
                    val keyHash = impl.N
                    val locals = impl.p()
                    val nodeFactory = q2.i_2.b
                    val materializer = androidx.compose.ui.layout.a_2.n(contentModifier)
                    // x00.c0_2.r() runs before n0 whenever impl.a is not an l1.e_2.
                    if (impl.a !is l1.e_2) {
                        x00.c0_2.r()
                    }
                    impl.n0()
                    // When impl.M is true a node is created through o(nodeFactory); otherwise A0()
                    // is called. In both cases D then writes the measure policy and locals into
                    // it.
                    if (impl.M) {
                        impl.o(nodeFactory)
                    } else {
                        impl.A0()
                    }
                    jl.a_2.D(impl, measurePolicy, q2.i_2.f)
                    jl.a_2.D(impl, locals, q2.i_2.e)
                    val setKeyHash = q2.i_2.i
                    // The key hash N is written again only when M is true or L() no longer equals
                    // the value read before the node was set up.
                    if (impl.M || impl.L() != keyHash) {
                        sl.g_2.m(keyHash, impl, keyHash, setKeyHash)
                    }
                    l5.o_2.w(impl, materializer, impl, 0, 2058660585)
                    val extraLarge = Dimens.extraLarge
                    val medium = Dimens.medium
                    val headerModifier = androidx.compose.foundation.layout.a_2.v(modifier, medium, extraLarge, 0.0f, 0.0f, 12)
                    // Header text is the localized label, a space and the list size. For example,
                    // three customers give the label followed by " 3".
                    s9_2.b(
                        sl.rb_2.B(Strings.customerCount, impl) + " " + state.customers.size, headerModifier, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (impl.m(v9_2.a) as u9_2).j, impl, 0, 0, 65532
                    )
                    // The empty and non-empty cases each call k0 with their own key before
                    // emitting either the illustration or the list.
                    if (state.isEmpty) {
                        impl.k0(-1253663509)
                        Components.emptyState(null, sl.rb_2.B(Strings.noCustomers, impl), Illustrations.emptyState, impl, 384, 1)
                    } else {
                        impl.k0(-1253663279)
                        jl.a_2.f(
                            androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, medium, 0.0f, 0.0f, 13), null, null,
                            false, null, null, null, false, CustomerListLambda(state, selection, onAction, outerChanged, 6),
                            impl, 0, 254
                        )
                    }
                    // Runs after either child, so the Column node is finished whichever of the two
                    // was emitted.
                    l5.o_2.x(impl, false, false, true, false)
                    impl.v(false)
                } else {
                    impl = composer as x_2
                    impl.k0(1177620494)
                }
                // Pairs with the branch key chosen at 135, 139 or 191, including the loading
                // branch, which draws nothing.
                impl.v(false)
                return
            }
            else -> {
                var flags = changed
                if ((flags and 0xe) == 0) {
                    flags = flags or (if ((composer as x_2).g(paddingValues)) 4 else 2)
                }
                if ((flags and 0x5b) == 18) {
                    val impl = composer as x_2
                    if (impl.I()) {
                        impl.e0()
                        return
                    }
                }
                val state = first as DebtNotebookState
                // While loading, only a box holding the progress indicator is drawn. The list
                // below is skipped, and so is its remembered content.
                if (state.isLoading) {
                    val impl = composer as x_2
                    impl.k0(-2015370445)
                    val boxModifier = androidx.compose.foundation.layout.d_2.d(modifier)
                    // Box layout node holding the progress indicator
                    val measurePolicy = l5.o_2.r(impl, 733328855, q7.b_2.j, false, impl, -1323940314)
                    val keyHash = impl.N
                    val locals = impl.p()
                    val nodeFactory = q2.i_2.b
                    val materializer = androidx.compose.ui.layout.a_2.n(boxModifier)
                    if (impl.a !is l1.e_2) {
                        x00.c0_2.r()
                    }
                    impl.n0()
                    if (impl.M) {
                        impl.o(nodeFactory)
                    } else {
                        impl.A0()
                    }
                    jl.a_2.D(impl, measurePolicy, q2.i_2.f)
                    jl.a_2.D(impl, locals, q2.i_2.e)
                    val setKeyHash = q2.i_2.i
                    if (impl.M || impl.L() != keyHash) {
                        sl.g_2.m(keyHash, impl, keyHash, setKeyHash)
                    }
                    l5.o_2.w(impl, materializer, impl, 0, 2058660585)
                    y4_2.a(0.0f, 0, 0, 31, 0L, 0L, impl, null)
                    l5.o_2.x(impl, false, true, false, false)
                    impl.v(false)
                } else {
                    val impl = composer as x_2
                    impl.k0(-2015370280)
                    // The helpers apply from the inside out: d_2.d, then horizontal medium padding
                    // through a_2.u, then extraLarge top padding through a_2.v, and a_2.o around
                    // all of them.
                    val listModifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.a_2.v(
                            androidx.compose.foundation.layout.a_2.u(
                                androidx.compose.foundation.layout.d_2.d(modifier), Dimens.medium, 0.0f, 2
                            ),
                            0.0f, Dimens.extraLarge, 0.0f, 0.0f, 13
                        )
                    )
                    val listState = second as x0.b0_2
                    val onAction = third as l_2
                    impl.k0(511388516)
                    // The non-short-circuit or makes both g calls run on every pass, even when the
                    // first already returns true.
                    val invalid = impl.g(state) or impl.g(onAction)
                    var content = impl.L()
                    // A new FormItemLambda is built and stored with y0 only when either check
                    // reported a change or L() returned the a7.c_2.s marker. Otherwise the object
                    // read from L() is passed on unchanged.
                    if (invalid || content === a7.c_2.s) {
                        content = FormItemLambda(state, onAction, parentChanged, 9)
                        impl.y0(content)
                    }
                    impl.v(false)
                    // Bits 4 to 6 of parentChanged pass through as they are, and the padding flags
                    // shift into bits 7 to 9.
                    jl.a_2.f(
                        listModifier, listState, paddingValues, false, null, null, null, false, content as l_2, impl,
                        (parentChanged and 0x70) or ((flags shl 6) and 0x380), 248
                    )
                    impl.v(false)
                }
                return
            }
        }
    }

    /** Body of a lazy list item. */
    fun lazyItemContent(itemScope: x0.c_2, composer: l1.k_2, changed: Int) {
        val modifier = w1.k_2.c
        when (variant) {
            3 -> {
                // The mask 0x51 keeps bits 0, 4 and 6. Changed 16 matches and reaches the I()
                // check, while 17 masks to 17, so the item is always drawn.
                if ((changed and 0x51) == 16) {
                    val impl = composer as x_2
                    if (impl.I()) {
                        impl.e0()
                        return
                    }
                }
                val start = q7.b_2.r
                val header = first as ay.o_2
                // When this value is null the optional button is omitted, and the spacing of the
                // secondary button changes to match.
                val onOptionalAction = second as ay.a_2?
                val onMainAction = third as ay.a_2
                val impl = composer as x_2
                // Column layout node
                impl.k0(-483455358)
                val measurePolicy = w0.z_2.a(w0.l_2.c, start, impl)
                impl.k0(-1323940314)
                val keyHash = impl.N
                val locals = impl.p()
                val nodeFactory = q2.i_2.b
                val materializer = androidx.compose.ui.layout.a_2.n(modifier)
                if (impl.a !is l1.e_2) {
                    x00.c0_2.r()
                }
                impl.n0()
                if (impl.M) {
                    impl.o(nodeFactory)
                } else {
                    impl.A0()
                }
                jl.a_2.D(impl, measurePolicy, q2.i_2.f)
                jl.a_2.D(impl, locals, q2.i_2.e)
                val setKeyHash = q2.i_2.i
                if (impl.M || impl.L() != keyHash) {
                    sl.g_2.m(keyHash, impl, keyHash, setKeyHash)
                }
                sl.g_2.n(0, materializer, l1.l2_2(impl), impl, 2058660585)
                val outerChanged = parentChanged
                // The header receives bits 16 to 18 of parentChanged as its own flags. For
                // example, 0x10000 shr 15 and 0xe gives 2.
                header.invoke(impl, (outerChanged shr 15) and 0xe)
                // The k0 and v(false) pair wraps the optional button whether or not it is drawn.
                impl.k0(1118068471)
                if (onOptionalAction != null) {
                    Components.primaryButton(
                        androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, Dimens.huge, 0.0f, 0.0f, 13),
                        sl.rb_2.B(Strings.headerOptionalAction, impl), false, null, onOptionalAction, false, false, 0L, 0L,
                        false, impl, ((outerChanged shl 3) and 0xe000) or 6, 1004
                    )
                }
                impl.v(false)
                // Top padding is huge when no optional button sits above it and medium when one
                // does, so the first button always keeps the larger gap from the header.
                SecondaryButtons.secondaryButton(
                    androidx.compose.foundation.layout.a_2.v(
                        modifier, 0.0f, if (onOptionalAction == null) Dimens.huge else Dimens.medium, 0.0f, 0.0f, 13
                    ),
                    sl.rb_2.B(Strings.headerMainAction, impl), false, null, false, null, 0L, onMainAction, impl,
                    (outerChanged shl 9) and 0x1c00000, 124
                )
                l5.o_2.x(impl, false, true, false, false)
                return
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as x_2
                    if (impl.I()) {
                        impl.e0()
                        return
                    }
                }
                val medium = Dimens.medium
                val titleModifier = androidx.compose.foundation.layout.a_2.s(modifier, medium)
                // The displayName of DetailsState is passed as the only format argument to the
                // detailsTitle string.
                val title = sl.rb_2.C(Strings.detailsTitle, arrayOf<Any?>((first as DetailsState).displayName), composer)
                val typography = v9_2.a
                val impl = composer as x_2
                val titleStyle = (impl.m(typography) as u9_2).j
                s9_2.b(
                    title, titleModifier, xv.a_2.q(AppColors.textPrimary, composer), 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65528
                )
                val selectorModifier = androidx.compose.foundation.layout.a_2.v(
                    androidx.compose.foundation.layout.a_2.u(modifier, medium, 0.0f, 2), 0.0f, 0.0f, 0.0f, medium, 7
                )
                // The order of these three labels defines segment indexes 0, 1 and 2.
                val options = sl.n2_2.u(
                    arrayOf(
                        sl.rb_2.B(Strings.firstFilterOption, composer),
                        sl.rb_2.B(Strings.secondFilterOption, composer),
                        sl.rb_2.B(Strings.thirdFilterOption, composer)
                    )
                )
                // Maps the filter mode to the selected segment index
                val selectedIndex = when (q.u_2.f((second as FilterState).mode)) {
                    // Any result of q.u_2.f other than 0, 1 or 2 throws w3.n_2 instead of
                    // selecting a segment.
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    else -> throw w3.n_2()
                }
                val onSelect = third as l_2
                impl.k0(1157296644)
                val invalid = impl.g(onSelect)
                val remembered = impl.L()
                // The callback from a0.h_2.i is rebuilt only when g(onSelect) reports a change or
                // L() returns the a7.c_2.s marker. Otherwise the stored value is reused.
                val callback = if (invalid || remembered === a7.c_2.s) a0.h_2.i(onSelect, 28, impl) else remembered
                impl.v(false)
                Selectors.segmentSelector(selectorModifier, options, selectedIndex, false, callback as l_2, composer, 6, 8)
                return
            }
        }
    }

    /**
     * Every branch casts p1 to the scope type its body expects, p2 to the composer and p3 to an
     * Int of changed flags, then returns the same unit value. A wrong argument type for the
     * variant fails at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val unit = nx.x_2.a
        when (variant) {
            0 -> {
                // Variants 0, 1 and 4 and the default branch differ only in scaffoldContent, which
                // switches on variant again.
                scaffoldContent(p1 as w0.e1_2, p2 as l1.k_2, (p3 as Number).toInt())
                return unit
            }
            1 -> {
                scaffoldContent(p1 as w0.e1_2, p2 as l1.k_2, (p3 as Number).toInt())
                return unit
            }
            2 -> {
                val columnScope = p1 as w0.a0_2
                val composer = p2 as l1.k_2
                val changed = (p3 as Number).toInt()
                // The same 0x51 skip rule as in lazyItemContent. For example, changed 16 may
                // return early, while 17 always draws.
                if ((changed and 0x51) == 16) {
                    val impl = composer as x_2
                    if (impl.I()) {
                        impl.e0()
                        return unit
                    }
                }
                val modifier = w1.k_2.c
                val fullWidth = androidx.compose.foundation.layout.d_2.e(modifier)
                val medium = Dimens.medium
                val paddedModifier = androidx.compose.foundation.layout.a_2.s(fullWidth, medium)
                // first, second and third are the primary action, the secondary action and the
                // message text.
                val onPrimaryAction = first as ay.a_2
                val onSecondaryAction = second as ay.a_2
                val message = third as String
                val impl = composer as x_2
                // Column layout node
                impl.k0(-483455358)
                val columnPolicy = w0.z_2.a(w0.l_2.c, q7.b_2.r, impl)
                impl.k0(-1323940314)
                val columnKeyHash = impl.N
                val columnLocals = impl.p()
                val nodeFactory = q2.i_2.b
                val columnMaterializer = androidx.compose.ui.layout.a_2.n(paddedModifier)
                // Computed once and reused for the row below, along with nodeFactory and the three
                // setters.
                val validApplier = impl.a is l1.e_2
                if (!validApplier) {
                    x00.c0_2.r()
                }
                impl.n0()
                if (impl.M) {
                    impl.o(nodeFactory)
                } else {
                    impl.A0()
                }
                val setMeasurePolicy = q2.i_2.f
                jl.a_2.D(impl, columnPolicy, setMeasurePolicy)
                val setLocals = q2.i_2.e
                jl.a_2.D(impl, columnLocals, setLocals)
                val setKeyHash = q2.i_2.i
                if (impl.M || impl.L() != columnKeyHash) {
                    sl.g_2.m(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                sl.g_2.n(0, columnMaterializer, l1.l2_2(impl), impl, 2058660585)
                val title = sl.rb_2.B(Strings.cardTitle, impl)
                val centerHorizontally = q7.b_2.s
                // HorizontalAlignElement with q7.b_2.s places the title in the center within the
                // column.
                val element = HorizontalAlignElement(centerHorizontally)
                val accent = AppColors.accent
                s9_2.b(
                    title, element, xv.a_2.q(accent, impl), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, impl, 0, 0, 131064
                )
                val centerVertically = q7.b_2.p
                val rowModifier = androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, medium, 0.0f, 0.0f, 13)
                // Row layout node with icon and message
                impl.k0(693286680)
                // The row uses w0.l_2.a arrangement and centerVertically alignment, so the icon
                // and message share one center line.
                val rowPolicy = w0.l1_2.a(w0.l_2.a, centerVertically, impl)
                impl.k0(-1323940314)
                val rowKeyHash = impl.N
                val rowLocals = impl.p()
                val rowMaterializer = androidx.compose.ui.layout.a_2.n(rowModifier)
                if (!validApplier) {
                    x00.c0_2.r()
                }
                impl.n0()
                if (impl.M) {
                    impl.o(nodeFactory)
                } else {
                    impl.A0()
                }
                jl.a_2.D(impl, rowPolicy, setMeasurePolicy)
                jl.a_2.D(impl, rowLocals, setLocals)
                if (impl.M || impl.L() != rowKeyHash) {
                    sl.g_2.m(rowKeyHash, impl, rowKeyHash, setKeyHash)
                }
                // The row's materializer is invoked directly here and k0 is called separately,
                // while the column at 435 uses sl.g_2.n.
                rowMaterializer.invoke(l1.l2_2(impl), impl, 0)
                impl.k0(2058660585)
                g1.x0_2.b(AppIcons.cardIcon(), null, xv.a_2.q(accent, impl), impl, 48, 4)
                val small = Dimens.small
                val messageModifier = androidx.compose.foundation.layout.a_2.v(modifier, small, 0.0f, 0.0f, 0.0f, 14)
                val textPrimary = AppColors.textPrimary
                val messageColor = xv.a_2.q(textPrimary, impl)
                val outerChanged = parentChanged
                // The message flags take bits 4 to 6 of parentChanged, shifted down into 1 to 3,
                // and add 0x30. For example, 0x10 gives 2 or 0x30, which is 0x32.
                s9_2.b(
                    message, messageModifier, messageColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, impl, ((outerChanged shr 3) and 0xe) or 0x30, 0, 131064
                )
                // Finishes the row before the notice, so the notice and both buttons are laid out
                // beneath it in the column.
                l5.o_2.x(impl, false, true, false, false)
                // The notice spans the full width with medium top spacing, the noticeBackground
                // fill and extraSmall vertical padding, and is passed the h3.l_2(3) value.
                s9_2.b(
                    sl.rb_2.B(Strings.cardNotice, impl),
                    androidx.compose.foundation.layout.a_2.u(
                        androidx.compose.foundation.a_2.e(
                            androidx.compose.foundation.layout.a_2.v(
                                androidx.compose.foundation.layout.d_2.e(modifier), 0.0f, medium, 0.0f, 0.0f, 13
                            ),
                            xv.a_2.q(AppColors.noticeBackground, impl)
                        ),
                        0.0f, Dimens.extraSmall, 1
                    ),
                    xv.a_2.q(textPrimary, impl), 0L, null, null, null, 0L, null, h3.l_2(3), 0L, 0, false, 0, 0, null,
                    (impl.m(v9_2.a) as u9_2).l, impl, 0, 0, 65016
                )
                // Bits 6 to 8 of parentChanged shift up into bits 12 to 14 of the button flags,
                // the slot the header button at 315 fills from bits 9 to 11.
                Components.primaryButton(
                    androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, Dimens.large, 0.0f, 0.0f, 13),
                    sl.rb_2.B(Strings.cardPrimaryAction, impl), false, null, onPrimaryAction, false, false, 0L, 0L, false,
                    impl, ((outerChanged shl 6) and 0xe000) or 6, 1004
                )
                // Bits 10 to 12 of parentChanged shift into bits 22 to 24 through shl 12 and
                // 0x1c00000, and the constant 6 is added.
                SecondaryButtons.secondaryButton(
                    androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, small, 0.0f, 0.0f, 13),
                    sl.rb_2.B(Strings.cardSecondaryAction, impl), false, null, false, null, 0L, onSecondaryAction, impl,
                    ((outerChanged shl 12) and 0x1c00000) or 6, 124
                )
                // Finishes the outer card column opened at 410, after both buttons.
                l5.o_2.x(impl, false, true, false, false)
                return unit
            }
            3 -> {
                lazyItemContent(p1 as x0.c_2, p2 as l1.k_2, (p3 as Number).toInt())
                return unit
            }
            4 -> {
                scaffoldContent(p1 as w0.e1_2, p2 as l1.k_2, (p3 as Number).toInt())
                return unit
            }
            5 -> {
                lazyItemContent(p1 as x0.c_2, p2 as l1.k_2, (p3 as Number).toInt())
                return unit
            }
            else -> {
                scaffoldContent(p1 as w0.e1_2, p2 as l1.k_2, (p3 as Number).toInt())
                return unit
            }
        }
    }
}
