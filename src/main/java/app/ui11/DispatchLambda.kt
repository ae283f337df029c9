package app.ui11

import app.barcode2.BarcodeAnalyzer
import app.barcode2.QrCodeAnalyzer
import android.content.Context
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.material3.p5_2
import androidx.compose.material3.q5_2
import app.ui.screens.IndexedItemContent
import camera.CameraReadyAction
import categories.CategoriesContent
import com.dalsadex.android.orders.form.OrderFormEventSender
import com.dalsadex.android.orders.form.OrderFormLaunchAction
import database.OrderQueries
import formactions.FormAction
import formcallbacks.FormCallback
import formsections.BasicInformationSection
import formsections.DetailsSection
import formsections.FormSectionSingletons
import formsections.ProductItemSection
import itemlambdas.ItemLambdas
import java.util.UUID
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.max
import l1.k3_2
import lambdas.ForwardingLambda
import lambdas.ListIndexLambda
import lambdas.ValueContentLambda
import app.rules.f7_2
import app.rules.i3_2
import app.rules.ih_2
import app.rules.t8_2
import app.rules.ud_2
import app.rules.yi_2
import checkout.OrderFormState
import scanning.ScanType
import sectioncontent.FlagSectionContent
import app.util.i2_2
import app.util.xa_2
import app.ui9.n9_2
import app.ui9.ta_2
import app.ui9.w9_2

/**
 * Single-argument lambda shared by several call sites; [variant] selects which body runs
 * and the six captured values are interpreted by that body.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val variant: Int
) : Lambda<Any>(1), (Any?) -> Any {

    /**
     * Each branch casts arg and the six captured values to the types its body expects, so a value
     * of another type fails at its cast with ClassCastException. Variants 3 and 5 return the view
     * they create; every other branch returns Unit, either directly or through the final return.
     */
    override fun invoke(arg: Any?): Any {
        // Variants 0 through 9 each have their own branch. Any other value, including a negative
        // one, runs the statement-binding body in the else branch.
        when (variant) {
            0 -> {
                // Places every child of the box according to its alignment.
                val placementScope = arg as o2.x0_2
                // Placeables and measurables are paired by position: the i-th placeable is placed
                // with the i-th measurable. The list must therefore hold at least as many entries
                // as the array, or measurables[index] throws IndexOutOfBoundsException.
                val placeables = first as Array<o2.y0_2?>
                val measurables = second as List<*>
                val measureScope: o2.p_2 = third as o2.m0
                // Width and height are read through IntRef.element when this lambda runs, not when
                // it is constructed. Whatever is stored in the refs at placement time is the size
                // the alignment is computed against.
                val boxWidth = fourth as Ref.IntRef
                val boxHeight = fifth as Ref.IntRef
                val alignment = sixth as w1.c_2
                var index = 0
                // The array type allows null entries, but each entry is cast to non-null before
                // placing. Every slot must therefore be filled by the time this branch runs.
                for (placeable in placeables) {
                    w0.t_2.b(
                        placementScope,
                        placeable as o2.y0_2,
                        measurables[index] as o2.i0_2,
                        measureScope.layoutDirection,
                        boxWidth.element,
                        boxHeight.element,
                        alignment
                    )
                    // The index advances in step with the array loop so that the next placeable
                    // picks up the matching measurable.
                    index++
                }
                return Unit
            }
            1 -> {
                // Draws the checkbox box and the animated check mark.
                val drawScope = arg as d2.f_2
                // The value from g0 is floored to a whole number, so a result of 2.75 becomes a
                // stroke width of 2.0. Every later inset and outline size is derived from this
                // floored width.
                val strokeWidthPx = floor(drawScope.g0(androidx.compose.material3.r0_2.c))
                // boxColor is a var because, in the bordered case, it is replaced by the border
                // color before the shared draw call.
                var boxColor = ((first as k3_2<*>).value as b2.q_2).a
                val borderColor = ((second as k3_2<*>).value as b2.q_2).a
                val radius = drawScope.g0(androidx.compose.material3.r0_2.d)
                // A stroke is centered on its outline, so the outline is inset by half the stroke
                // width. This keeps the whole stroke inside the checkbox square.
                val halfStrokeWidth = strokeWidthPx / 2.0f
                val stroke = d2.j_2(strokeWidthPx, 0.0f, 0, 0, 30)
                val checkboxSize = a2.f_2.d(drawScope.k())
                var style: d2.g_2 = d2.i_2.a
                val mask: Int
                val size: Long
                val cornerRadius: Long
                val topLeft: Long
                // When b2.q_2.c holds for the box and border colors, one filled rounded square
                // covering the full size is drawn. Otherwise the fill is drawn inset by the stroke
                // width, and a stroked outline in the border color is drawn over it.
                if (b2.q_2.c(boxColor, borderColor)) {
                    size = kotlin.jvm.internal.i_2.g(checkboxSize, checkboxSize)
                    cornerRadius = jl.a_2.c(radius, radius)
                    mask = 226
                    topLeft = 0L
                } else {
                    // Worked example with checkboxSize 20, stroke 2 and radius 4: the inner fill
                    // starts at (2,2) with side 16 and radius 2. The outline then starts at (1,1)
                    // with side 18 and radius 3, so the 2-wide stroke spans from 0 to 20.
                    val innerOffset = ta_2.c(strokeWidthPx, strokeWidthPx)
                    val innerSide = checkboxSize - 2 * strokeWidthPx
                    val innerSize = kotlin.jvm.internal.i_2.g(innerSide, innerSide)
                    // max keeps the inner corner radius from going negative when the corner radius
                    // is smaller than the stroke width. With radius 1 and stroke 2, the inner
                    // radius is 0.
                    val innerRadius = max(0.0f, radius - strokeWidthPx)
                    d2.f_2.u(drawScope, boxColor, innerOffset, innerSize, jl.a_2.c(innerRadius, innerRadius), style, 224)
                    topLeft = ta_2.c(halfStrokeWidth, halfStrokeWidth)
                    val outerSide = checkboxSize - strokeWidthPx
                    size = kotlin.jvm.internal.i_2.g(outerSide, outerSide)
                    val outerRadius = radius - halfStrokeWidth
                    cornerRadius = jl.a_2.c(outerRadius, outerRadius)
                    mask = 224
                    boxColor = borderColor
                    style = stroke
                }
                // One draw call serves both cases. The variables set in the branch decide whether
                // it fills the full square or strokes the inset outline in the border color.
                d2.f_2.u(drawScope, boxColor, topLeft, size, cornerRadius, style, mask)
                val checkColor = ((third as k3_2<*>).value as b2.q_2).a
                val checkFraction = ((fourth as k3_2<*>).value as Number).toFloat()
                val crossCenterGravitation = ((fifth as k3_2<*>).value as Number).toFloat()
                val drawingCache = sixth as androidx.compose.material3.n0_2
                val checkStroke = d2.j_2(strokeWidthPx, 0.0f, 2, 0, 26)
                val width = a2.f_2.d(drawScope.k())
                // Each of the four check coordinates comes from x00.c0_2.t with a fixed first
                // value, 0.5 and crossCenterGravitation. They are fractions of the width and are
                // multiplied by it below.
                val checkCrossX = x00.c0_2.t(0.4f, 0.5f, crossCenterGravitation)
                val checkCrossY = x00.c0_2.t(0.7f, 0.5f, crossCenterGravitation)
                val leftY = x00.c0_2.t(0.5f, 0.5f, crossCenterGravitation)
                val rightY = x00.c0_2.t(0.3f, 0.5f, crossCenterGravitation)
                (drawingCache.a as b2.g_2).c()
                val checkPath = drawingCache.a
                val androidCheckPath = checkPath as b2.g_2
                // The check mark is a three-point polyline in width-relative coordinates: it
                // starts at x 0.2, bends at checkCrossX and ends at x 0.8. With width 20, the ends
                // sit at x 4 and x 16.
                androidCheckPath.a.moveTo(0.2f * width, leftY * width)
                androidCheckPath.a.lineTo(checkCrossX * width, checkCrossY * width)
                androidCheckPath.a.lineTo(0.8f * width, width * rightY)
                val pathMeasure = drawingCache.b
                val androidPath: Path?
                if (checkPath != null) {
                    if (checkPath !is b2.g_2) {
                        throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
                    }
                    androidPath = checkPath.a
                } else {
                    androidPath = null
                }
                // forceClosed is false, so the measured length covers only the open polyline and
                // not a closing segment back to the start.
                pathMeasure.a.setPath(androidPath, false)
                val pathToDraw = drawingCache.c
                (pathToDraw as b2.g_2).c()
                // The extracted segment runs from 0 to length × checkFraction. For a length of 30
                // and a fraction of 0.5, that is 0 to 15. A fraction of 0 yields an empty segment
                // and 1 yields the whole mark, so the check grows with the animated fraction.
                pathMeasure.a(0.0f, pathMeasure.a.length * checkFraction, pathToDraw)
                // drawingCache.c, which was filled by the extraction above, is drawn rather than
                // the full path.
                d2.f_2.f0(drawScope, drawingCache.c, checkColor, checkStroke)
            }
            2 -> {
                // Accessibility actions of the modal bottom sheet.
                val semantics = arg as u2.t_2
                val sheetState = first as p5_2
                val dismissLabel = second as String?
                val expandLabel = third as String?
                val collapseLabel = fourth as String?
                val onDismissRequest = fifth as () -> Unit
                val scope = sixth as x00.b0_2
                // The dismiss action is always registered with dismissLabel. Expand and collapse
                // actions depend on the sheet's current value.
                u2.r_2.b(semantics, dismissLabel, androidx.compose.material3.q1_2(1, onDismissRequest))
                val currentValue = sheetState.c.f() as q5_2
                val partiallyExpanded = q5_2.PartiallyExpanded
                // A sheet at PartiallyExpanded offers only an expand action. In any other state, a
                // collapse action is offered only when the map from sheetState.c.e() contains
                // PartiallyExpanded. A sheet without that key gets only the dismiss action.
                if (currentValue == partiallyExpanded) {
                    val expandAction = s0.x1_2(sheetState, scope, sheetState, 4)
                    (semantics as u2.j_2).d(u2.i_2.n, u2.a_2(expandLabel, expandAction))
                } else if (sheetState.c.e().containsKey(partiallyExpanded)) {
                    val collapseAction = q0.l_2(sheetState, 9, scope)
                    (semantics as u2.j_2).d(u2.i_2.o, u2.a_2(collapseLabel, collapseAction))
                }
                return Unit
            }
            3 -> {
                // Creates the camera preview and binds preview and analysis to the lifecycle.
                val context = arg as Context
                // The preview view is created before any camera work and is returned at the end
                // even when binding throws.
                val previewView = i0.k_2(context)
                val cameraProvider = (first as dm.k_2<*>).get() as androidx.camera.lifecycle.c_2
                val analysisBuilder = w.u_2(1)
                analysisBuilder.b.m(y.i0_2.c, 0)
                val analysisOptions = analysisBuilder.b
                // The catch turns an IllegalArgumentException from f into null, so an option that
                // is absent counts as unset. A target aspect ratio combined with a target
                // resolution is rejected with IllegalArgumentException before the analysis use
                // case is built.
                val targetAspectRatio = try {
                    analysisOptions.f(y.m0.r2)
                } catch (e: IllegalArgumentException) {
                    null
                }
                if (targetAspectRatio != null) {
                    val targetResolution = try {
                        analysisBuilder.b.f(y.m0.u2)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                    if (targetResolution != null) {
                        throw IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.")
                    }
                }
                val imageAnalysis = w.g0_2(y.i0_2(y.w0_2.i(analysisBuilder.b)))
                val executor = p3.i_2.b(context)
                // Ordinal 0 selects BarcodeAnalyzer and ordinal 1 selects QrCodeAnalyzer; any
                // other ordinal throws NoWhenBranchMatchedException. Both analyzers forward their
                // results to the callback captured in fifth, each wrapped with a different
                // ForwardingLambda variant.
                val scanType = (second as ScanType).ordinal
                val analyzer: w.c_2
                if (scanType != 0) {
                    if (scanType != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    analyzer = QrCodeAnalyzer(ForwardingLambda(fifth as (Any?) -> Unit, 28))
                } else {
                    analyzer = BarcodeAnalyzer(ForwardingLambda(fifth as (Any?) -> Unit, 27))
                }
                // The delegate and executor are written together under analysisJob.s, inside the
                // lock on imageAnalysis.k. Code holding that lock therefore never sees one updated
                // without the other.
                synchronized(imageAnalysis.k) {
                    val analysisJob = imageAnalysis.j
                    val delegate = w.c_2(analyzer::a)
                    synchronized(analysisJob.s) {
                        analysisJob.b = delegate
                        analysisJob.h = executor
                    }
                    // This step runs only while field l is still null, which is the first time an
                    // analyzer is set on this instance. c is set to 1 and l() is called before the
                    // new analyzer is recorded.
                    if (imageAnalysis.l == null) {
                        imageAnalysis.c = 1
                        imageAnalysis.l()
                    }
                    imageAnalysis.l = analyzer
                }
                try {
                    // cameraProvider.b() is called before the selector and use cases are built and
                    // bound.
                    cameraProvider.b()
                    val lifecycleOwner = third as androidx.lifecycle.t_2
                    val selectorBuilder = w.g1_2()
                    (selectorBuilder.c as LinkedHashSet<Any?>).add(y.q0_2(1))
                    val cameraSelector = w.q_2(selectorBuilder.c as LinkedHashSet<*>)
                    val preview = w.u_2(3).a()
                    preview.z(previewView.surfaceProvider)
                    // Preview and analysis are bound in a single call against the lifecycle owner
                    // captured in third.
                    val useCases = arrayOf<w.u1_2>(preview, imageAnalysis)
                    val boundCamera = cameraProvider.a(lifecycleOwner, cameraSelector, useCases)
                    // CameraReadyAction is launched on the scope from fourth with the bound
                    // camera. It is reached only when binding succeeds.
                    xa_2.v(fourth as x00.b0_2, null, 0, CameraReadyAction(sixth as tv.b_2, boundCamera, null), 3)
                } catch (e: Exception) {
                    // Any exception from binding is printed and then swallowed, so the caller
                    // still receives the preview view.
                    e.printStackTrace()
                }
                return previewView
            }
            4 -> {
                // Builds the sections of the order form list.
                val lazyListScope = arg as x0.w_2
                // fullName is read from the holder in second while this list is built, not from
                // state. rateText below is read the same way from fourth.
                val fullName = (second as l1.g1_2<*>).value as String
                val state = first as OrderFormState
                val comment = state.comment
                val commentError = state.commentError
                val date = state.date
                val isEditable = state.isEditable
                val isCustomerSelectable = state.isCustomerSelectable
                val orderType = state.orderType
                val customersTips = state.customersTips
                val isCustomerLoading = state.isCustomerLoading
                val onEvent = third as (Any?) -> Unit
                // Each callback wraps the same onEvent with a different second argument. That
                // number is interpreted by OrderFormEventSender, FormCallback or FormAction
                // respectively.
                val onDateClick = OrderFormEventSender(onEvent, 4)
                val onCustomerClick = FormCallback(onEvent, 18)
                val onCustomerClear = OrderFormEventSender(onEvent, 8)
                val onCustomerTipClick = FormCallback(onEvent, 19)
                val onCommentChange = FormCallback(onEvent, 20)
                val onOrderTypeChange = FormCallback(onEvent, 21)
                val onFullNameChange = FormCallback(onEvent, 22)
                // Items are added in this order: basic information, products title, divider,
                // sticky category header, one row per product, model error, sum section, and
                // details. The list shows them in the same order. The divider is the only item
                // here added without a string key.
                x0.w_2.a(
                    lazyListScope,
                    "basic_information_section",
                    kotlin.jvm.internal.i_2.m(
                        BasicInformationSection(
                            date, isEditable, fullName, commentError, customersTips, isCustomerSelectable,
                            onCustomerClick, onCustomerTipClick, onCustomerClear, onDateClick, onFullNameChange,
                            comment, onCommentChange, orderType, onOrderTypeChange, isCustomerLoading
                        ),
                        true,
                        -563080215
                    ),
                    2
                )
                val parentCategories = state.parentCategories
                val subcategories = state.subcategories
                val selectedParentCategoryId = state.selectedParentCategoryId
                val selectedSubcategoryId = state.selectedSubcategoryId
                val productItems = state.productItems
                val productsTips = state.productsTips
                val currency = state.currency
                val modelError = state.modelError
                val canAddProducts = state.canAddProducts
                // The sum section receives true only when orderedProducts() returns a non-empty
                // collection.
                val hasOrderedProducts = !state.orderedProducts().isEmpty()
                val onProductClick = FormCallback(onEvent, 23)
                val onQuantityIncrease = FormAction(onEvent, 6)
                val onQuantityDecrease = FormAction(onEvent, 1)
                val onPriceChange = FormCallback(onEvent, 9)
                val onQuantityChange = FormCallback(onEvent, 10)
                val onItemDiscountChange = FormCallback(onEvent, 11)
                val onItemRemove = FormAction(onEvent, 2)
                val onProductTipClick = FormCallback(onEvent, 12)
                val onItemExpand = FormAction(onEvent, 3)
                val onItemCollapse = FormAction(onEvent, 4)
                val onItemCommentChange = FormCallback(onEvent, 13)
                val onAddProduct = OrderFormEventSender(onEvent, 3)
                val onCategorySelect = FormAction(onEvent, 5)
                x0.w_2.a(
                    lazyListScope,
                    "products_title",
                    kotlin.jvm.internal.i_2.m(FlagSectionContent(canAddProducts, onAddProduct, 1), true, 1885551231),
                    2
                )
                x0.w_2.a(lazyListScope, null, FormSectionSingletons.productsDivider, 3)
                val categoriesHeader = kotlin.jvm.internal.i_2.m(
                    CategoriesContent(
                        parentCategories, subcategories, selectedParentCategoryId, selectedSubcategoryId,
                        onCategorySelect, 1
                    ),
                    true,
                    1830932060
                )
                // Sticky header: remember the header's interval index, then add it as an item.
                val intervalContent = lazyListScope as x0.i_2
                var headerIndexes = intervalContent.b
                // The header index list is created on first use and stored back on
                // intervalContent. The index is recorded before p() adds the header, so the two
                // calls must stay in this order.
                if (headerIndexes == null) {
                    headerIndexes = ArrayList()
                    intervalContent.b = headerIndexes
                }
                headerIndexes.add(intervalContent.a.b)
                intervalContent.p(null, null, categoriesHeader)
                val productKey = ItemLambdas.productKey
                // One row is added per productItems element. An empty list adds no product rows,
                // while the sticky category header above remains.
                intervalContent.q(
                    productItems.size,
                    IndexedItemContent(3, productItems, productKey),
                    ListIndexLambda(productItems, 13),
                    kotlin.jvm.internal.i_2.m(
                        ProductItemSection(
                            productItems, productsTips, currency, onProductClick, onProductTipClick,
                            onQuantityIncrease, onPriceChange, onQuantityChange, onItemDiscountChange, onItemRemove,
                            onQuantityDecrease, onItemExpand, onItemCollapse, onItemCommentChange
                        ),
                        true,
                        -1091073711
                    )
                )
                x0.w_2.a(
                    lazyListScope,
                    "model_error",
                    kotlin.jvm.internal.i_2.m(ValueContentLambda(6, modelError), true, 1248233543),
                    2
                )
                x0.w_2.a(
                    lazyListScope,
                    "sum_section",
                    kotlin.jvm.internal.i_2.m(FlagSectionContent(hasOrderedProducts, productItems, 2), true, -144699866),
                    2
                )
                val discount = state.discount
                val discountError = state.discountError
                val isDiscountEnabled = state.isDiscountEnabled()
                val delivery = state.delivery
                val commission = state.commission
                val isCommissionEnabled = state.isCommissionEnabled
                val exchangeRate = state.exchangeRate()
                val isDetailsEditable = state.isEditable
                val detailsCurrency = state.currency
                // The details section mixes values from state with rateText from the holder in
                // fourth.
                val rateText = (fourth as l1.g1_2<*>).value as String
                val showRate = state.showRate
                val onDiscountChange = FormCallback(onEvent, 14)
                val onDeliveryChange = FormCallback(onEvent, 15)
                val onCommissionChange = FormCallback(onEvent, 16)
                val onRateToggle = OrderFormEventSender(onEvent, 5)
                val onRateChange = FormCallback(onEvent, 17)
                // scrollToField is built from the scope in fifth and the value in sixth, so the
                // details section can trigger work on that scope.
                val scrollToField = OrderFormLaunchAction(fifth as x00.b0_2, sixth as x0.b0_2)
                val onSaveClick = OrderFormEventSender(onEvent, 6)
                val onCancelClick = OrderFormEventSender(onEvent, 7)
                x0.w_2.a(
                    lazyListScope,
                    "details_section",
                    kotlin.jvm.internal.i_2.m(
                        DetailsSection(
                            delivery, onDeliveryChange, scrollToField, commission, onCommissionChange,
                            isCommissionEnabled, isDiscountEnabled, discount, onDiscountChange, discountError,
                            showRate, onRateToggle, rateText, onRateChange, detailsCurrency, exchangeRate,
                            onCancelClick, isDetailsEditable, onSaveClick
                        ),
                        true,
                        324632626
                    ),
                    2
                )
            }
            5 -> {
                // Creates and configures the web view.
                val context = arg as Context
                val factory = first as ((Context) -> Any?)?
                val view = factory?.invoke(context) as WebView? ?: WebView(context)
                val onCreated = second as (Any?) -> Unit
                val layoutParams = third as FrameLayout.LayoutParams?
                val chromeClient = fourth as cr.a_2?
                val webViewClient = fifth as cr.b_2?
                val webViewState = sixth as cr.b0_2
                // onCreated sees the view before its layout params, clients and settings are
                // applied.
                onCreated(view)
                view.layoutParams = layoutParams
                view.webChromeClient = chromeClient
                view.webViewClient = webViewClient
                val settings = view.settings
                // JavaScript support follows the current state value. A null user agent makes
                // WebSettings use the system default.
                settings.javaScriptEnabled = (webViewState.f.value as ar.b_2).a
                settings.userAgentString = null
                val webSettings = (webViewState.f.value as ar.b_2).b
                val sdkInt = Build.VERSION.SDK_INT
                // setSafeBrowsingEnabled exists from API 26 and setAlgorithmicDarkeningAllowed
                // from API 33. The SDK checks keep older devices from calling methods they lack.
                if (sdkInt >= 26) {
                    settings.setSafeBrowsingEnabled(webSettings.n)
                }
                if (sdkInt >= 33) {
                    settings.setAlgorithmicDarkeningAllowed(webSettings.m)
                }
                settings.setSupportZoom(webSettings.f)
                settings.allowFileAccess = webSettings.g
                settings.textZoom = webSettings.h
                settings.useWideViewPort = webSettings.i
                settings.standardFontFamily = webSettings.j
                settings.defaultFontSize = webSettings.k
                settings.loadsImagesAutomatically = webSettings.l
                settings.domStorageEnabled = webSettings.o
                // The view is stored into webViewState.g only after every setting is applied, so a
                // reader of that value gets a configured view.
                webViewState.g.value = cr.h_2(view)
                return view
            }
            6 -> {
                // Applies a visibility change, animating it when a transition applies.
                val visibility = arg as yi_2
                val gone = yi_2.GONE
                if (visibility != gone) {
                    // For any visibility other than GONE, i2_2.p runs with the view, resolver and
                    // div before the visibility is changed.
                    i2_2.p(first as View, third as ev.g_2, second as i3_2)
                }
                val view = first as View
                val div = second as i3_2
                val divView = fifth as qt.m_2
                val resolver = third as ev.g_2
                val firstBinding = sixth as Ref.BooleanRef
                val isFirstBinding = firstBinding.element
                val transitionHandler = divView.`getDivTransitionHandler$div_release`()
                // Ordinals 0, 1 and 2 become the View visibility values 0 (VISIBLE), 4 (INVISIBLE)
                // and 8 (GONE).
                val newVisibility = when (visibility.ordinal) {
                    0 -> 0
                    1 -> 4
                    2 -> 8
                    else -> throw NoWhenBranchMatchedException()
                }
                // Any visibility other than VISIBLE clears the view's running animation before the
                // change.
                if (visibility != yi_2.VISIBLE) {
                    view.clearAnimation()
                }
                var currentVisibility = view.visibility
                val transitionTriggers = div.k()
                val transition: l5.s_2?
                if (transitionTriggers == null || transitionTriggers.contains(ih_2.VISIBILITY_CHANGE)) {
                    // A pending change found for this view in transitionHandler.b, or failing that
                    // in .c, supplies the starting visibility. A new transition is then compared
                    // against the queued target rather than the view's present value.
                    var pendingChange = ox.r_2.h1(rt.c_2.b(view, transitionHandler.b)) as rt.a_2?
                    if (pendingChange == null) {
                        pendingChange = ox.r_2.h1(rt.c_2.b(view, transitionHandler.c)) as rt.a_2?
                    }
                    if (pendingChange != null) {
                        currentVisibility = pendingChange.a
                    }
                    val transitionBuilder = (divView.`getViewComponent$div_release`() as ws.b_2).c.get() as qt.v_2
                    // Going from 4 or 8 to 0 uses the appearance transition from div.s(). Going
                    // from 0 to 4 or 8 uses div.v(), but not on the first binding. For example, a
                    // view at 0 bound as GONE for the first time is hidden without animation.
                    if ((currentVisibility == 4 || currentVisibility == 8) && newVisibility == 0) {
                        val appearance = div.s()
                        transition = if (appearance != null) transitionBuilder.b(appearance, 1, resolver) else null
                    } else if ((newVisibility == 4 || newVisibility == 8) && currentVisibility == 0 && !isFirstBinding) {
                        val disappearance = div.v()
                        transition = if (disappearance != null) transitionBuilder.b(disappearance, 2, resolver) else null
                    } else {
                        if (pendingChange != null) {
                            l5.v_2.b(divView)
                        }
                        transition = null
                    }
                    if (transition != null) {
                        transition.c(view)
                    }
                } else {
                    transition = null
                }
                // With a transition, the view's visibility is not set here. A record carrying the
                // target visibility is queued in transitionHandler.b. Flag d ensures that only one
                // runnable is posted while records are waiting.
                if (transition != null) {
                    val targetVisibility = rt.a_2(newVisibility)
                    transitionHandler.b.add(
                        rt.b_2(transition, view, w9_2.n(arrayOf(targetVisibility)), ArrayList<Any?>())
                    )
                    if (!transitionHandler.d) {
                        transitionHandler.d = true
                        val runTransitions = com.qonversion.android.sdk.internal.a_2(4, transitionHandler)
                        transitionHandler.a.post(runTransitions)
                    }
                } else {
                    view.visibility = newVisibility
                }
                // divView.C() runs after either path, and the first-binding flag is then cleared
                // so that later calls can animate a disappearance.
                divView.C()
                firstBinding.element = false
            }
            7 -> {
                // Reloads the gif when its url changes.
                arg as Uri
                val binder = first as tt.w0_2
                val view = second as wt.l_2
                val divView = third as qt.m_2
                val resolver = fourth as ev.g_2
                val div = fifth as f7_2
                val errorCollector = sixth as yt.d_2
                val uri = div.r.a(resolver) as Uri
                // When the evaluated uri equals the stored gif url, nothing is done, so repeated
                // notifications for the same url do not reload.
                if (uri != view.`getGifUrl$div_release`()) {
                    view.n()
                    val previousReference = view.`getLoadReference$div_release`()
                    // Any earlier load reference is cancelled before the placeholder and the new
                    // load start.
                    previousReference?.cancel()
                    val placeholderLoader = binder.c
                    val preview = div.z
                    // The preview string is null when div.z is absent. The int passed comes from
                    // evaluating div.x.
                    placeholderLoader.a(
                        view,
                        errorCollector,
                        if (preview != null) preview.a(resolver) as String? else null,
                        (div.x.a(resolver) as Number).toInt(),
                        false,
                        tt.v0_2(view, 0),
                        tt.v0_2(view, 1)
                    )
                    // The url is stored before the load starts, so a second notification with the
                    // same url during loading is skipped by the check above.
                    view.`setGifUrl$div_release`(uri)
                    val url = uri.toString()
                    val callback = tt.u_2(divView, binder, view, 1)
                    val reference = binder.b.loadImageBytes(url, callback)
                    // The new reference is registered with divView and kept on the view, where the
                    // next url change finds it to cancel.
                    divView.b(reference, view)
                    view.`setLoadReference$div_release`(reference)
                }
                return Unit
            }
            8 -> {
                // Tints the drawable and rebinds the background.
                val color = (arg as Number).toInt()
                val binder = first as tt.j1_2
                val view = second as wt.q_2
                val div = third as t8_2
                val divView = fourth as qt.m_2
                val resolver = fifth as ev.g_2
                val drawable = sixth as Drawable
                // The tint is applied to the drawable before it is handed to the background
                // binding, so the rebound background uses the new color.
                drawable.setTint(color)
                val baseBinder = binder.a
                val backgrounds = div.e
                // A focus background is optional. Its a value is passed when present, otherwise
                // null.
                val focusBackground = div.j
                baseBinder.h(
                    view,
                    divView,
                    backgrounds,
                    focusBackground?.a,
                    resolver,
                    n9_2.k(view),
                    drawable
                )
                // After the background is rebound, i2_2.o runs with div.A and the resolver.
                i2_2.o(view, div.A, resolver)
            }
            9 -> {
                // Recomputes the size values for the new unit.
                val unit = arg as ud_2
                val view: View = first as wt.y_2
                val widthExpression = second as ev.d_2<*>?
                val heightExpression = third as ev.d_2<*>?
                val size = fourth as av.d_2
                val resolver = fifth as ev.g_2
                val metrics = sixth as DisplayMetrics
                // Each dimension is recomputed only when its expression exists; an absent
                // expression leaves that field of size unchanged.
                if (widthExpression != null) {
                    // The expression's value is converted with Number.toLong, then combined with
                    // the new unit and display metrics to produce the stored size.
                    val value = (widthExpression.a(resolver) as Number).toLong()
                    size.c = n7.d_2.g(value, unit, metrics)
                }
                if (heightExpression != null) {
                    val value = (heightExpression.a(resolver) as Number).toLong()
                    size.d = n7.d_2.g(value, unit, metrics)
                }
                // requestLayout makes the view measure again with the new size, and invalidate
                // makes it redraw.
                view.requestLayout()
                view.invalidate()
            }
            else -> {
                // Binds the statement's parameters.
                val statement = arg as g6.f_2
                // Parameters are bound by zero-based index in this order: first, parentId,
                // createdAt, updatedAt, id. The order must match the statement's placeholders.
                statement.a(0, first as String?)
                val parentId = second as UUID?
                val queries = third as OrderQueries
                // A null parentId binds null. Otherwise it is encoded through the adapter and cast
                // to String.
                statement.a(1, if (parentId != null) queries.adapter.parentIdAdapter.m(parentId) as String? else null)
                // createdAt and id are cast to non-null types, so a null in fourth or sixth fails
                // before binding, while a null updatedAt binds null.
                statement.a(2, queries.adapter.createdAtAdapter.m(fourth as i10.s_2) as String?)
                val updatedAt = fifth as i10.s_2?
                statement.a(3, if (updatedAt != null) queries.adapter.updatedAtAdapter().m(updatedAt) as String? else null)
                statement.a(4, queries.adapter.idAdapter.m(sixth as UUID) as String?)
            }
        }
        // Variants 1, 4, 6, 8, 9 and the else branch reach this return; the others return from
        // inside their branch.
        return Unit
    }
}
