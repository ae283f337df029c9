/*
 * Collects unrelated top-level helpers: byte-array and ByteBuffer xor and concatenation, a 33-bit
 * value extraction from a packet buffer, flag-gated ad event and failure reporting, a package
 * ownership and signature check, logging and StrictMode wrappers, and a set of composable screens.
 * Most composable functions follow one protocol: cast the ComposeContext to ComposerState, open a
 * restart group, fold per-argument change bits into a dirty mask to decide whether to skip, cache
 * lambdas and derived values in remembered slots keyed by their inputs, and on exit give the
 * restart scope an update block built from their arguments. The *Screen entry points resolve a
 * view model from the current owner, observe its state and flows, and pass event sinks down to a
 * content function that never touches the view model. Groups opened with beginGroup must be closed
 * by the matching endGroup or closeGroups calls in the same order on every path.
 */
package app.util

import alignvalues.AlignmentValues
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.StrictMode
import android.util.Log
import android.util.Pair
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.lazy.layout.i0_2
import androidx.compose.material3.e4_2
import androidx.compose.material3.e5_2
import androidx.compose.material3.j5_2
import androidx.compose.material3.k5
import androidx.compose.material3.n_2
import androidx.compose.material3.q0_2
import androidx.compose.material3.s9_2
import androidx.compose.material3.u9_2
import androidx.compose.material3.v6_2
import androidx.compose.material3.v9_2
import androidx.compose.material3.x5_2
import androidx.compose.ui.platform.f1_2
import androidx.compose.ui.platform.n0_2
import bodylambdas.BodySlot
import bodylambdas.SimpleRestart
import bridge.BridgeFns
import bridge.CardSurface
import callbacks.EventLambdas
import cardlambdas.ProductCardBody
import cardlambdas.ProductCardRestart
import cardstyle.CardStyles
import categories.Category
import colorvalues.BaseColors
import com.google.android.gms.ads.internal.client.zzl
import com.google.android.gms.internal.ads.aa0
import com.google.android.gms.internal.ads.af_2
import com.google.android.gms.internal.ads.b01
import com.google.android.gms.internal.ads.br0
import com.google.android.gms.internal.ads.cp0
import com.google.android.gms.internal.ads.dr_2
import com.google.android.gms.internal.ads.fa0
import com.google.android.gms.internal.ads.fr0
import com.google.android.gms.internal.ads.ge_2
import com.google.android.gms.internal.ads.l8_2
import com.google.android.gms.internal.ads.ms_2
import com.google.android.gms.internal.ads.rp_2
import com.google.android.gms.internal.ads.rq0
import com.google.android.gms.internal.ads.uv0
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h4_2
import common.Numbers
import common.UiError
import composeutil.ComposeCalls
import composeutil.ContextWrappers
import dealslambdas.DealsActionCollector
import dealslambdas.DealsEventSink
import dealslambdas.LoadDealsEffect
import deals.DealsState
import deals.DealsViewModel
import destinations.FinanceDestination
import destinations.MenuDestination
import destinations.OrdersDestination
import destinations.ProductListDestination
import destinations.ReportsDestination
import destinations.TopDestination
import dimens.Spacing
import dismisslambdas.DismissError
import customers.Customer
import expensebody.ExpensesBody
import expenselambdas.ExpensesActionCollector
import expenselambdas.ExpensesEventSink
import expenserestarts.ExpensesRestart
import expenses.ExpensesViewModel
import expensestate.ExpensesState
import feedback.SelectionStatus
import feedback.StatusInfo
import focus.FocusController
import focus.FocusTarget
import futures.PendingFuture
import adevents.AdEventTask
import adsconfig.AdsConfigHolder
import gestures.PointerInput
import glue.GlueFns
import injection.DependencyScope
import itemedit.AmountSyncEffect
import itemedit.DialogIcons
import itemedit.EditSheetContent
import itemedit.EditSheetRestart
import kotlin.jvm.internal.i_2
import layoutcore.Arrangements
import layoutcore.ColumnPolicies
import layoutcore.RowContentScope
import layoutcore.RowPolicies
import money.CurrencyInfo
import motion.Easings
import motion.SnackbarSlot
import nav.BackStackItem
import nav.NavigatorController
import navrestarts.NavRestart
import orderlambdas.OrderActionCollector
import orderlambdas.OrderDefaults
import orderlambdas.OrderEventSink
import orderlambdas.OrderSlots
import orderlambdas.ScreenRestart
import orders.OrdersState
import orders.OrdersViewModel
import owners.OwnerLocals
import pager.PagerHandle
import pager.PagerStates
import palette.ChipColorBuilder
import persistent.ImmutableSequence
import presentation.BaseViewModel
import productlist.ProductListState
import productlist.ProductListViewModel
import productlistlambdas.LoadItemsEffect
import productlistlambdas.ProductListActionCollector
import productlistlambdas.ProductListBody
import productlistlambdas.ProductListEventSink
import remote.CustomerRecord
import reportmodel.ProductReportItem
import restartlambdas.ProductListLambda
import richtext.AnnotatedBuilder
import richtext.TextSpanStyle
import runtime.ComposeContext
import runtime.ComposerState
import runtime.NodeUpdater
import runtime.TreeApplier
import runtimehelpers.RuntimeHelpers
import scopelocal.ScopeLocals
import screenlambdas.BottomBarSlot
import screenlambdas.DealsRestart
import screenlambdas.DestinationSlot
import screenlambdas.FocusClearGesture
import screenlambdas.SellerRowRestart
import screenlambdas.SubcategoryClick
import screenlambdas.ViewModelEventSink
import sellerlambdas.SellerClick
import sellerlambdas.SellerDefaults
import app.sellers.update.Seller
import shared.DialogHost
import shared.FailureReportCallback
import signature.DebugCertPolicy
import signature.SignatureVerifier
import slotlambdas.IndexedSlot
import slots.SlotMarkers
import sync.SyncState
import sync.SyncViewModel
import syncicon.SyncIcon
import syncrestart.SyncRestart
import themecolors.ColorResolver
import typeweights.TextWeight
import uikit.Animations
import uikit.AppColors
import uikit.Effects
import uikit.FlowEffects
import uikit.NumberFormatting
import uikit.PickerSheets
import uikit.ResourceText
import uikit.ScreenParts
import app.ui9.StringResources
import uimodifier.BaseModifier
import uimodifier.UiModifier
import uinode.EventForwarder
import uinode.NodeOps
import units.UnitOfMeasure
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException

/**
 * Maps a requester type name to its numeric code.
 *
 * Returns "unspecified" for a null or empty value and the value itself when it is not a known type.
 */
fun mapRequesterType(requesterType: String?): String =
    if (requesterType.isNullOrEmpty()) {
        "unspecified"
    } else when (requesterType) {
        "requester_type_0" -> "0"
        "requester_type_1" -> "1"
        "requester_type_2" -> "2"
        "requester_type_3" -> "3"
        "requester_type_4" -> "4"
        "requester_type_5" -> "5"
        "requester_type_6" -> "6"
        "requester_type_7" -> "7"
        "requester_type_8" -> "8"
        else -> requesterType
    }

/**
 * Wraps payload in rp_2 with a second argument of 0 and registers it on context through
 * InternalUtils.addConsumerListener, passing dr_2.f as the third argument; whatever that call
 * returns is returned unchanged.
 */
fun enqueueWithString(
    context: PendingFuture,
    payload: String,
) = InternalUtils.addConsumerListener(context, rp_2(payload, 0), dr_2.f)

/**
 * Writes the xor of the next [length] bytes of [x] and [y] into [output].
 *
 * All three buffers are advanced by [length].
 *
 * @throws IllegalArgumentException when [length] is negative or exceeds what any buffer has remaining
 */
fun xorBuffers(
    output: ByteBuffer,
    x: ByteBuffer,
    y: ByteBuffer,
    length: Int,
) {
    // All four bounds are checked before the loop, so a short buffer makes the call fail with no
    // position moved; without this, a relative get on an exhausted buffer would throw partway
    // through and leave output holding only some of the bytes. For example, length 3 with
    // x.remaining() of 2 throws here and leaves every buffer untouched. A length of 0 passes and
    // writes nothing.
    if (length < 0 ||
        x.remaining() < length ||
        y.remaining() < length ||
        output.remaining() < length
    ) {
        throw IllegalArgumentException(
            "That combination of buffers, offsets and length to xor result in out-of-bond accesses.",
        )
    }

    // Each pass uses relative get and put, so x, y and output each advance by one byte; bytes are
    // paired by their order from each buffer's current position, not by absolute index.
    for (i in 0 until length) {
        // Widening to Int sign-extends both bytes, but toByte keeps only the low 8 bits, so the
        // result equals the plain byte xor: 0xF0 xor 0x0F gives 0xFF, stored as -1.
        output.put((x.get().toInt() xor y.get().toInt()).toByte())
    }
}

/**
 * Reads the 33-bit clock value from the adaptation field of the packet at [sizeFieldLength].
 *
 * Returns -9223372036854775807 when the packet does not match [pesExtensionFlag] or carries no such value.
 */
fun parseHeaderValue(
    buffer: rq0,
    sizeFieldLength: Int,
    pesExtensionFlag: Int,
): Long {
    buffer.e(sizeFieldLength)
    // Nothing is read unless the difference between the buffer's c and b fields is at least 5;
    // with less, control drops to the sentinel return.
    if (buffer.c - buffer.b >= 5) {
        val headerValue = buffer.i()
        // headerValue must pass three bit tests: bit 0x800000 clear, the 13 bits at positions 8 to
        // 20 equal to pesExtensionFlag, and bit 0x20 set. For example 0x00012130 passes with
        // pesExtensionFlag 0x121: bit 23 is clear, (0x00012130 shr 8) and 0x1fff is 0x121, and
        // 0x30 includes 0x20. The remaining tests call n() twice, need at least 7 from the first
        // call and from the c minus b difference, and need bit 0x10 in the second call's result.
        if ((0x800000 and headerValue) == 0 &&
            (headerValue shr 8 and 0x1fff) == pesExtensionFlag &&
            (headerValue and 0x20) != 0 &&
            buffer.n() >= 7 &&
            buffer.c - buffer.b >= 7 &&
            (buffer.n() and 0x10) == 16
        ) {
            // Six bytes are copied out, but only the first five feed the result.
            val bytesData = ByteArray(6)
            buffer.a(0, 6, bytesData)
            val first = bytesData[0].toLong()
            val second = bytesData[1].toLong()
            val third = bytesData[2].toLong()
            val fourth = bytesData[3].toLong()
            val lowestBit = (bytesData[4].toLong() and 0xffL) shr 7
            val fourthMasked = fourth and 0xffL
            // The 33-bit value is assembled big-endian from 8+8+8+8+1 bits: bytes 0 to 2 land at
            // bits 25, 17 and 9, byte 3 is added to itself (the same as a shift by one) into bits
            // 1 to 8, and the top bit of byte 4 becomes bit 0. Each byte is masked with 0xff first
            // so sign extension cannot set high bits. Example: bytes 00 00 00 01 80 give 2 or 1 =
            // 3; five 0xff bytes give 2^33 - 1.
            return ((first and 0xffL) shl 25) or
                ((second and 0xffL) shl 17) or
                ((third and 0xffL) shl 9) or
                (fourthMasked + fourthMasked) or
                lowestBit
        }
    }
    // The sentinel equals Long.MIN_VALUE + 1; a parsed value always lies between 0 and 2^33 - 1,
    // so callers can tell the two apart by sign.
    return -9223372036854775807L
}

/**
 * Extracts the `query_info_type` value from the extras of the given [request].
 *
 * @return the stored value, or `"unspecified"` when the request or its extras are missing
 */
fun getQueryInfoType(request: zzl?): String? {
    // A null request and a request whose d field is null both fall through to the "unspecified"
    // default; only a present d reaches the lookup, whose own result is returned as is, which the
    // nullable return type allows for.
    if (request != null) {
        val extras = request.d
        if (extras != null) {
            return extras.getString("query_info_type")
        }
    }
    return "unspecified"
}

/**
 * Throws the error created from [errMsg] when [condition] is false.
 */
@Throws(ms_2::class)
fun ensureCondition(
    errMsg: String,
    condition: Boolean,
) {
    // Lets a caller state a precondition in one call: when condition is true nothing happens,
    // otherwise the throwable returned by ms_2.a with errMsg and null as its second argument is
    // thrown.
    if (!condition) {
        throw ms_2.a(errMsg, null)
    }
}

/**
 * Concatenate a variable number of byte arrays.
 */
@Throws(GeneralSecurityException::class)
fun concatByteArrays(vararg arrays: ByteArray): ByteArray {
    var length = 0
    arrays.forEach {
        // The first pass only sums sizes. The guard compares against Int.MAX_VALUE minus the next
        // size instead of adding first, so the running total cannot overflow into a negative
        // value. For example, two arrays of 2^30 bytes: after the first, length is 2^30; for the
        // second, 2^30 > 2^31 - 1 - 2^30 = 2^30 - 1, so the call throws before anything is
        // allocated.
        if (length > Int.MAX_VALUE - it.size) {
            throw GeneralSecurityException("exceeded size limit")
        }
        length += it.size
    }

    // With no arguments, or only empty arrays, length stays 0 and an empty array is returned.
    val concat = ByteArray(length)
    var pos = 0
    // Arrays are copied in argument order, each starting where the previous one ended; pos ends
    // equal to length because the same sizes were summed above.
    for (array in arrays) {
        System.arraycopy(array, 0, concat, pos, array.size)
        pos += array.size
    }
    return concat
}

/**
 * Posts an AdEventTask for nativeAd, view, baseEventName and params to dr_2.a through execute, but
 * only when the flag ge_2.i6 reads as true from AdsConfigHolder.instance.flags; with the flag off,
 * the function returns before the task is built. The constants 5 and 0 are handed to the task
 * unchanged. The flag value is cast to Boolean, so a stored value of another type throws
 * ClassCastException.
 */
fun sendEventIfEnabled(
    nativeAd: fa0,
    view: aa0,
    baseEventName: String,
    vararg params: Pair<*, *>,
) {
    val flag = ge_2.i6
    // Exit when the flag is disabled.
    if (!(AdsConfigHolder.instance.flags.read(flag) as Boolean)) {
        return
    }
    dr_2.a.execute(AdEventTask(nativeAd, view, baseEventName, params, 5, 0))
}

/**
 * Registers an l8_2 built from 24 and adMetadata on b01.q(context) through
 * InternalUtils.addConsumerListener with dr_2.f, only when af_2.c.j() returns true; otherwise
 * nothing is registered. The result of af_2.c.j() is cast to Boolean, so a value of another type
 * throws ClassCastException.
 */
fun reportIfEnabled(
    context: PendingFuture,
    adMetadata: br0,
) {
    if (!(af_2.c.j() as Boolean)) {
        return
    }
    InternalUtils.addConsumerListener(b01.q(context), l8_2(24, adMetadata), dr_2.f)
}

/**
 * Returns the byte-wise xor of `arrayA[aOffset until aOffset + length]` and
 * `arrayB[mOffset until mOffset + length]`.
 *
 * @throws IllegalArgumentException when either range lies outside its array
 */
fun xorByteRanges(
    aOffset: Int,
    mOffset: Int,
    length: Int,
    arrayA: ByteArray,
    arrayB: ByteArray,
): ByteArray {
    // Each bound is written as size minus length compared with the offset, which is the same test
    // as offset + length > size but cannot overflow when the offset is large. Example: arrayA of 8
    // bytes, length 4, aOffset 5: 8 - 4 = 4 < 5, so it throws; aOffset 4 passes and reads indexes
    // 4 to 7.
    if (arrayA.size - length < aOffset || arrayB.size - length < mOffset) {
        throw IllegalArgumentException(
            "That combination of buffers, offsets and length to xor result in out-of-bond accesses.",
        )
    }
    val output = ByteArray(length)
    // output[i] pairs arrayA[aOffset + i] with arrayB[mOffset + i]; both inputs are only read, and
    // the result is a new array of exactly length bytes.
    for (i in 0 until length) {
        val byteA = arrayA[aOffset + i]
        val byteB = arrayB[mOffset + i]
        output[i] = (byteA.toInt() xor byteB.toInt()).toByte()
    }
    return output
}

/**
 * Classifies an ad request by which of its two optional targeting values are present.
 */
fun getAdRequestType(request: cp0): Int {
    // A set q flag decides the type on its own: 2 is returned without looking at d. Otherwise the
    // two values t and y of d select one of four codes.
    if (request.q) {
        return 2
    }
    val targetingInfo = request.d
    val htmlContent = targetingInfo.t
    val adUnitId = targetingInfo.y

    // Decision table: neither value present gives 1, both give 5, only t gives 3, only y gives 4.
    // Example: t non-null and y null misses the first two branches and returns 3.
    return when {
        htmlContent == null && adUnitId == null -> 1
        htmlContent != null && adUnitId != null -> 5
        htmlContent != null -> 3
        else -> 4
    }
}

/**
 * Maps the type from getAdRequestType to a code: types 1 and 2 (0 and 1 after the subtraction)
 * give 7, and types 3, 4 and 5 give 23. For example, a request with q set has type 2, so the
 * result is 7; one with both t and y has type 5, so 23.
 */
fun getFailureReason(adRequest: cp0): Int {
    return when (getAdRequestType(adRequest) - 1) {
        0,
        1 -> 7
        else -> 23
    }
}

/**
 * Uses the same gate as reportIfEnabled: when af_2.c.j() is true, a FailureReportCallback holding
 * errorCode, adMetadata and isBanner is registered on b01.q(context) through
 * InternalUtils.addConsumerListener with dr_2.f; otherwise the function returns without
 * registering anything.
 */
fun reportWithFlag(
    context: PendingFuture,
    errorCode: fr0,
    adMetadata: br0,
    isBanner: Boolean,
) {
    if (!(af_2.c.j() as Boolean)) return
    InternalUtils.addConsumerListener(b01.q(context), FailureReportCallback(errorCode, adMetadata, isBanner), dr_2.f)
}

/**
 * Breadcrumb row: all products / parent category / optional subcategory.
 */
fun CategoryBreadcrumb(
    parentCategory: Category,
    category: Category?,
    onAllProductsClicked: () -> Unit,
    onSubcategorySelected: (Any?) -> Unit,
    composeContext: ComposeContext,
    changed: Int,
) {
    val composer = composeContext as ComposerState
    // The restart group opened here is closed by endRestart at the end, on both the skip path and
    // the render path.
    composer.beginRestart(-2047125664)
    // Each argument owns a 3-bit slot of the change flags: parentCategory bits 1 to 3 (0xe),
    // category 0x70, onAllProductsClicked 0x380, onSubcategorySelected 0x1c00. A slot the caller
    // left at zero is filled by asking the composer: 4 means the value differs from last time, and
    // 2 means it is the same. A non-zero slot from the caller is kept as given.
    var dirty = if ((changed and 0xe) == 0) {
        (if (composer.hasChanged(parentCategory)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.hasChanged(category)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.hasChangedInstance(onAllProductsClicked)) 256 else 128)
    }
    val dirtyAll = if ((changed and 0x1c00) == 0) {
        dirty or (if (composer.hasChangedInstance(onSubcategorySelected)) 2048 else 1024)
    } else {
        dirty
    }
    // 0x16db keeps bit 0 and the low and high bit of each of the four slots; 1170 is 2 + 16 + 128
    // + 1024, meaning every slot reads "same" with its high bit clear and bit 0 clear. The body is
    // skipped only then, and only if the composer allows it. A single changed argument puts 4 in
    // its slot and forces the render.
    if ((dirtyAll and 0x16db) == 1170 && composer.canSkip()) {
        composer.skipRest()
    } else {
        val base = BaseModifier.instance
        val rowModifier = androidx.compose.foundation.layout.a_2.v(base, 0.0f, 0.0f, 0.0f, Spacing.edgeGap, 7)
        composer.beginGroup(693286680)
        val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, AlignmentValues.centerVertically, composer)
        composer.beginGroup(-1323940314)
        val hash = composer.compositeHash
        val locals = composer.currentLocals()
        val nodeFactory = NodeOps.create
        val rowContent = androidx.compose.ui.layout.a_2.n(rowModifier)
        // The row node can only be built on a TreeApplier; any other applier goes to
        // RuntimeHelpers.failApplier before a node is begun.
        if (composer.nodeApplier !is TreeApplier<*>) {
            RuntimeHelpers.failApplier()
        }
        // Node setup runs in a fixed order: begin the node, create it on first insertion or reuse
        // the existing one, apply the row policy and then the locals. The composite hash is
        // written only on insertion or when the remembered hash differs, so an unchanged node is
        // not updated again.
        composer.beginNode()
        if (composer.isInserting) {
            composer.makeNode(nodeFactory)
        } else {
            composer.reuseNode()
        }
        ComposeCalls.applyUpdate(composer, rowPolicy, NodeOps.setPolicy)
        ComposeCalls.applyUpdate(composer, locals, NodeOps.setLocals)
        val setHash = NodeOps.setHash
        if (composer.isInserting || composer.nextRemembered() != hash) {
            NodeSupport.updateHash(hash, composer, hash, setHash)
        }
        // Once the row modifier is materialized into the node, the texts below are emitted as
        // children of this row until closeGroups ends it.
        NodeSupport.materialize(0, rowContent, NodeUpdater(composer), composer, 2058660585)
        // The "All products" label is clickable and is always drawn strong; its click goes
        // straight to onAllProductsClicked.
        val allModifier = ScreenParts.clickableArea(base, onAllProductsClicked)
        val allLabel = StringResourceResolver.resolve(StringResources.allProducts, composer)
        val strong = TextWeight.strong
        val typography = v9_2.a
        s9_2.b(
            allLabel, allModifier, 0L, 0L, null, null, null, 0L, strong, null, 0L, 0, false, 0, 0, null,
            (composer.readLocal(typography) as u9_2).j, composer, 100663296, 0, 65276,
        )
        s9_2.b(
            " / ", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 6, 0, 131070,
        )
        composer.beginGroup(511388516)
        // The parent-name click lambda is rebuilt only when category or onSubcategorySelected
        // changes; otherwise the SubcategoryClick stored earlier is reused, so the clickable
        // modifier gets the same instance across recompositions.
        val clickChanged = composer.hasChanged(category) or composer.hasChanged(onSubcategorySelected)
        var onParentClick = composer.nextRemembered()
        if (clickChanged || onParentClick === SlotMarkers.empty) {
            onParentClick = SubcategoryClick(category, onSubcategorySelected)
            composer.storeRemembered(onParentClick)
        }
        composer.endGroup(false)
        @Suppress("UNCHECKED_CAST")
        val parentModifier = ScreenParts.clickableArea(base, onParentClick as () -> Unit)
        val parentName = parentCategory.name
        // Styling depends on whether a subcategory is set: with category null, the parent name is
        // the last crumb and is drawn light in the subtle color; with a category, it is drawn
        // strong in the accent color.
        val parentWeight = if (category == null) TextWeight.light else strong
        val subtle = AppColors.subtle
        s9_2.b(
            parentName, parentModifier,
            ColorResolver.resolve(if (category == null) subtle else AppColors.accent, composer), 0L, null, null, null,
            0L, parentWeight, null, 0L, 0, false, 0, 0, null, (composer.readLocal(typography) as u9_2).j, composer, 0, 0,
            65272,
        )
        // The optional subcategory crumb sits in its own group, which is opened whether or not
        // category is null, so both paths produce the same group sequence; with category null the
        // group stays empty.
        composer.beginGroup(1353627095)
        if (category != null) {
            s9_2.b(
                " / ", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 6, 0, 131070,
            )
            s9_2.b(
                category.name, null, ColorResolver.resolve(subtle, composer), 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, (composer.readLocal(typography) as u9_2).j, composer, 0, 0, 65530,
            )
        }
        // closeGroups, together with the endGroup right after it, closes what was opened for the
        // row; these calls must stay in step with the beginGroup and beginNode calls above.
        GlueFns.closeGroups(composer, false, false, true, false)
        composer.endGroup(false)
    }
    val restartScope = composer.endRestart()
    // The update block is built from changed as it was received, not from the dirty mask, together
    // with all four arguments and 15.
    if (restartScope != null) {
        restartScope.updateBlock =
            n_2(changed, 15, parentCategory, category, onAllProductsClicked, onSubcategorySelected)
    }
}

/**
 * Deals screen entry point bound to its view model.
 */
fun DealsScreen(
    navController: NavigatorController,
    showSnackbarMessage: (Any?, Any?) -> Unit,
    composeContext: ComposeContext,
    changed: Int,
) {
    val composer = composeContext as ComposerState
    // h4_2.h must yield a non-null owner; with none, the screen fails at once with an
    // IllegalStateException before any view model is looked up.
    val owner = h4_2.h(composer, 410640692, 667488325, composer)
    if (owner == null) {
        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    }
    val extras = ViewModelExtrasFactory.extrasFor(owner, composer)
    val scope = composer.readLocal(ScopeLocals.localScope) as DependencyScope
    composer.beginGroup(-1614864554)
    // The view model is looked up by its class together with the owner, the extras built for that
    // owner and the DependencyScope read from ScopeLocals.localScope, then cast to DealsViewModel.
    val viewModel = h4_2.g(
        owner, DealsViewModel::class, extras, scope, null, composer, false, false,
    ) as DealsViewModel
    // Both uiState and statusInfo are observed through ComposeCalls.observe, and their current
    // values are read here and passed down.
    val state = ComposeCalls.observe(viewModel.uiState, composer).value as DealsState
    val statusInfo = ComposeCalls.observe(viewModel.statusInfo, composer).value as StatusInfo
    // The load effect is keyed on the constant true, so nothing in this function changes its key
    // between recompositions.
    Effects.launched(true, LoadDealsEffect(viewModel, null), composer)
    val actionCollector = DealsActionCollector(navController, null)
    // Effects from the view model are collected into a DealsActionCollector holding navController,
    // and messages are routed to navController and showSnackbarMessage.
    FlowEffects.collectActions(viewModel.effects, actionCollector, composer, 72)
    FlowEffects.observeMessages(viewModel.messages, navController, showSnackbarMessage, composer, 584, 0)
    // Three sinks are built over the view model: DealsEventSink 0 for onEvent, an EventForwarder
    // with 18 for onNavigateUp, and DealsEventSink 1 for onDismissSnackbar. The view model and
    // navController stay here, and the content function sees only state and these callbacks.
    DealsScreenContent(
        state, statusInfo, DealsEventSink(0, viewModel), EventForwarder(18, viewModel),
        DealsEventSink(1, viewModel), composer, 8,
    )
    val restartScope = composer.endRestart()
    if (restartScope != null) {
        // ScreenRestart receives navController, showSnackbarMessage, changed and 1; OrdersScreen
        // builds the same type with 0.
        restartScope.updateBlock = ScreenRestart(navController, showSnackbarMessage, changed, 1)
    }
}

/**
 * Renders the deals UI from state and statusInfo alone: a warning dialog while state.blockedItems
 * is non-empty, then a screen scaffold titled with the deals title whose slots receive the
 * callbacks. Every user action leaves through onEvent, onNavigateUp or onDismissSnackbar, and no
 * view model is read here.
 */
fun DealsScreenContent(
    state: DealsState,
    statusInfo: StatusInfo,
    onEvent: (Any?) -> Unit,
    onNavigateUp: (Any?) -> Unit,
    onDismissSnackbar: (Any?) -> Unit,
    composeContext: ComposeContext,
    changed: Int,
) {
    val composer = composeContext as ComposerState
    composer.beginRestart(-128564816)
    val blocked = state.blockedItems
    composer.beginGroup(1157296644)
    val blockedChanged = composer.hasChanged(blocked)
    var hasBlocked = composer.nextRemembered()
    val empty = SlotMarkers.empty
    val items = state.blockedItems
    // Whether any item is blocked is cached and recomputed only when blockedItems changes or the
    // slot is still empty.
    if (blockedChanged || hasBlocked === empty) {
        hasBlocked = !items.isEmpty()
        composer.storeRemembered(hasBlocked)
    }
    composer.endGroup(false)
    val showWarning = hasBlocked as Boolean
    // Warning dialog listing the blocked items.
    composer.beginGroup(997130787)
    if (showWarning) {
        val title = StringResources.warningTitle
        val message: String
        // The message depends on the count. More than one item uses the plural text with all items
        // joined by ", ", so [a, b] gives "a, b"; exactly one item uses the singular text with
        // that item. items.first() cannot fail here because showWarning is true only for a
        // non-empty list.
        if (items.size > 1) {
            // The two branches open groups with different keys and share the endGroup below, so
            // each message branch is a distinct group.
            composer.beginGroup(997130945)
            message = StringResourceResolver.resolveFormatted(
                StringResources.warningManyMessage,
                arrayOf<Any?>(items.joinToString(", ")),
                composer,
            )
        } else {
            composer.beginGroup(997131149)
            message = StringResourceResolver.resolveFormatted(
                StringResources.warningOneMessage,
                arrayOf<Any?>(items.first()),
                composer,
            )
        }
        composer.endGroup(false)
        val confirmLabel = StringResources.okLabel
        composer.beginGroup(1157296644)
        val eventChanged = composer.hasChanged(onEvent)
        val remembered = composer.nextRemembered()
        // The confirm action is rebuilt by BridgeFns.bindEvent with 26 only when onEvent changes
        // or nothing is stored yet; otherwise the remembered value is reused.
        val onConfirm = if (eventChanged || remembered === empty) {
            BridgeFns.bindEvent(onEvent, 26, composer)
        } else {
            remembered
        }
        composer.endGroup(false)
        @Suppress("UNCHECKED_CAST")
        DialogViews.infoDialog(title, message, confirmLabel, null, null, null, onConfirm as () -> Unit, composer, 520, 56)
    }
    composer.endGroup(false)
    val screenTitle = StringResourceResolver.resolve(StringResources.dealsTitle, composer)
    // The scaffold's flags are rebuilt from changed. shl 6 moves statusInfo's slot (bits 4 to 6)
    // to bits 10 to 12, the scaffold's fourth argument; shl 3 moves onNavigateUp's slot (bits 10
    // to 12) to bits 13 to 15, its fifth. 0xc00036 marks the first two slots and the eighth, the
    // lambdas built here, with 0b011. Example: changed 0x20 (statusInfo differs) becomes 0x800 in
    // the scaffold's statusInfo slot.
    ScreenParts.screenScaffold(
        i_2.l(composer, -1378477735, i0_2(state, onDismissSnackbar, changed, onEvent, 19)),
        i_2.l(composer, -799711590, IndexedSlot(changed, 3, onEvent)),
        null,
        statusInfo,
        onNavigateUp,
        screenTitle,
        null,
        i_2.l(composer, 311378595, BodySlot(state, statusInfo, onNavigateUp, changed, 4)),
        composer,
        (changed shl 6 and 0x1c00) or 0xc00036 or (changed shl 3 and 0xe000),
        68,
    )
    val restartScope = composer.endRestart()
    if (restartScope != null) {
        restartScope.updateBlock = DealsRestart(state, statusInfo, onEvent, onNavigateUp, onDismissSnackbar, changed, 3)
    }
}

/**
 * Main scaffold; the bottom bar is shown while the current route is one of the top destinations.
 */
fun ScaffoldWithSnackbar(
    navController: NavigatorController,
    snackBarHostState: v6_2,
    content: (Any?, Any?) -> Unit,
    composeContext: ComposeContext,
    changed: Int,
) {
    val composer = composeContext as ComposerState
    composer.beginRestart(-1406403625)
    composer.beginGroup(-120375203)
    // The back stack entry flow is collected into a state, and the bar visibility below is derived
    // from its value.
    val backStackState = RuntimeHelpers.collect(navController.entryFlow, null, null, composer, 2)
    composer.endGroup(false)
    val focusController = composer.readLocal(f1_2.f) as FocusController
    composer.beginGroup(-492369756)
    var destinations = composer.nextRemembered()
    val empty = SlotMarkers.empty
    // The list of five top destinations is created only on first composition, while the slot is
    // empty, and reused after that; it has no key, so it does not change while this function stays
    // composed.
    if (destinations === empty) {
        destinations = PersistentLists.of(
            arrayOf<TopDestination>(
                MenuDestination.instance,
                ProductListDestination.instance,
                FinanceDestination.instance,
                ReportsDestination.instance,
                OrdersDestination.instance,
            ),
        )
        composer.storeRemembered(destinations)
    }
    composer.endGroup(false)
    val topDestinations = destinations as ImmutableSequence<*>
    val entry = backStackState.value as BackStackItem?
    val destination = entry?.destination
    composer.beginGroup(1157296644)
    val destinationChanged = composer.hasChanged(destination)
    var isTopLevel = composer.nextRemembered()
    // Top-level status is recomputed only when the current destination changes. The scan compares
    // each top destination's route with the current entry's route and stops at the first match.
    // With no entry, currentRoute is null and matches only a destination whose route is null.
    // Example: if the current route equals ReportsDestination's route, the loop stops at the
    // fourth element and isTopLevel is true.
    if (destinationChanged || isTopLevel === empty) {
        var found = false
        // The Collection check lets an empty collection skip the iterator; a sequence that is not
        // a Collection is always iterated.
        if (topDestinations !is Collection<*> || !topDestinations.isEmpty()) {
            val iterator = topDestinations.iterator()
            while (iterator.hasNext()) {
                val route = (iterator.next() as TopDestination).route
                val current = backStackState.value as BackStackItem?
                val currentRoute = current?.destination?.route
                if (route == currentRoute) {
                    found = true
                    break
                }
            }
        }
        isTopLevel = found
        composer.storeRemembered(isTopLevel)
    }
    composer.endGroup(false)
    val showBars = isTopLevel as Boolean
    // showBars goes to both the bottom bar slot and the content slot. The root modifier attaches a
    // FocusClearGesture built from the current FocusController as pointer input, with Unit as its
    // key.
    e5_2.a(
        PointerInput.attach(BaseModifier.instance, Unit, FocusClearGesture(focusController, null)),
        null,
        i_2.l(composer, 1225009970, BottomBarSlot(showBars, topDestinations, backStackState, navController)),
        i_2.l(composer, 809683153, SnackbarSlot(snackBarHostState, changed, 12)),
        null, 0, 0L, 0L, null,
        i_2.l(composer, -1489271128, x5_2(showBars, content, changed)),
        composer, 805309824, 498,
    )
    val restartScope = composer.endRestart()
    if (restartScope != null) {
        restartScope.updateBlock = i0_2(navController, snackBarHostState, content, changed, 17)
    }
}

/**
 * Main entry point for the Product List screen.
 */
fun ProductListScreen(
    navController: NavigatorController,
    productItems: List<*>,
    composeContext: ComposeContext,
    changed: Int,
) {
    val composer = composeContext as ComposerState
    // Uses the same owner and view model lookup as DealsScreen, with ProductListViewModel as the
    // class.
    val owner = h4_2.h(composer, 1279213899, 667488325, composer)
    if (owner == null) {
        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    }
    val extras = ViewModelExtrasFactory.extrasFor(owner, composer)
    val scope = composer.readLocal(ScopeLocals.localScope) as DependencyScope
    composer.beginGroup(-1614864554)
    val viewModel = h4_2.g(
        owner, ProductListViewModel::class, extras, scope, null, composer, false, false,
    ) as ProductListViewModel
    val uiState = ComposeCalls.observe(viewModel.uiState, composer)
    // Loads the given items once.
    Effects.launched(true, LoadItemsEffect(viewModel, productItems, null), composer)
    val actionCollector = ProductListActionCollector(navController, null)
    FlowEffects.collectActions(viewModel.effects, actionCollector, composer, 72)
    // Unlike DealsScreen, no snackbar callback is passed: messages go to navController with null
    // and a trailing 2.
    FlowEffects.observeMessages(viewModel.messages, navController, null, composer, 72, 2)
    // Two ProductListEventSink instances, 0 and 1, become onEvent and onCommonEvent. 0 is passed
    // as changed, so every slot is left for ProductDetailContent to compare itself.
    ProductDetailContent(
        uiState.value as ProductListState,
        ProductListEventSink(0, viewModel),
        ProductListEventSink(1, viewModel),
        composer,
        0,
    )
    val restartScope = composer.endRestart()
    if (restartScope != null) {
        restartScope.updateBlock = ProductListLambda(navController, productItems, changed, 5)
    }
}

/**
 * Content of the product list screen with its picker sheet and dialogs.
 */
fun ProductDetailContent(
    state: ProductListState,
    onEvent: (Any?) -> Unit,
    onCommonEvent: (Any?) -> Unit,
    composeContext: ComposeContext,
    changed: Int,
) {
    val composer = composeContext as ComposerState
    composer.beginRestart(-1052626645)
    // The three arguments (state, onEvent, onCommonEvent) use the same 3-bit slots as
    // CategoryBreadcrumb. The skip test keeps bit 0 and two bits per slot (0x2db) and expects 146
    // = 2 + 16 + 128, meaning all three are unchanged.
    var dirty = if ((changed and 0xe) == 0) {
        (if (composer.hasChanged(state)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.hasChangedInstance(onEvent)) 32 else 16)
    }
    val dirtyAll = if ((changed and 0x380) == 0) {
        dirty or (if (composer.hasChangedInstance(onCommonEvent)) 256 else 128)
    } else {
        dirty
    }
    if ((dirtyAll and 0x2db) == 146 && composer.canSkip()) {
        composer.skipRest()
    } else {
        composer.beginGroup(-492369756)
        // Six column weights are stored on first composition and read back from their slots after
        // that: 0.3, 0.4, 0.3, 0.4, 0.4 and 0.4. They have no keys, so they keep these values
        // while this function stays composed; each is cast to Number and read with toFloat.
        var firstRemembered = composer.nextRemembered()
        val empty = SlotMarkers.empty
        if (firstRemembered === empty) {
            firstRemembered = 0.3f
            composer.storeRemembered(firstRemembered)
        }
        composer.endGroup(false)
        val firstColumnWeight = (firstRemembered as Number).toFloat()
        composer.beginGroup(-492369756)
        var secondRemembered = composer.nextRemembered()
        if (secondRemembered === empty) {
            secondRemembered = 0.4f
            composer.storeRemembered(secondRemembered)
        }
        composer.endGroup(false)
        val secondColumnWeight = (secondRemembered as Number).toFloat()
        composer.beginGroup(-492369756)
        var thirdRemembered = composer.nextRemembered()
        if (thirdRemembered === empty) {
            thirdRemembered = 0.3f
            composer.storeRemembered(thirdRemembered)
        }
        composer.endGroup(false)
        val thirdColumnWeight = (thirdRemembered as Number).toFloat()
        composer.beginGroup(-492369756)
        var fourthRemembered = composer.nextRemembered()
        if (fourthRemembered === empty) {
            fourthRemembered = 0.4f
            composer.storeRemembered(fourthRemembered)
        }
        composer.endGroup(false)
        val fourthColumnWeight = (fourthRemembered as Number).toFloat()
        composer.beginGroup(-492369756)
        var fifthRemembered = composer.nextRemembered()
        if (fifthRemembered === empty) {
            fifthRemembered = 0.4f
            composer.storeRemembered(fifthRemembered)
        }
        composer.endGroup(false)
        val fifthColumnWeight = (fifthRemembered as Number).toFloat()
        composer.beginGroup(-492369756)
        var sixthRemembered = composer.nextRemembered()
        if (sixthRemembered === empty) {
            sixthRemembered = 0.4f
            composer.storeRemembered(sixthRemembered)
        }
        composer.endGroup(false)
        val sixthColumnWeight = (sixthRemembered as Number).toFloat()

        // Category picker bottom sheet
        composer.beginGroup(-438065698)
        // selectedEntry is read outside the picker group because the price and amount dialogs
        // below also use it.
        val showPicker = state.showCategoryPicker
        val selected = state.selectedEntry
        // Each picker callback is cached in its own group keyed only on onEvent, with the number
        // passed to h4_2.p, h4_2.q or EventLambdas.bind given unchanged. Adding, removing or
        // reordering one of these groups changes which stored value each later group reads.
        if (showPicker) {
            // hasSelection is true whenever selectedEntry is not null, and the sheet receives it
            // together with the picker entry, options and currency.
            val hasSelection = selected != null
            val pickerEntry = state.pickerEntry
            val options = state.categoryOptions
            val currency = state.currency
            composer.beginGroup(1157296644)
            val pickChanged = composer.hasChanged(onEvent)
            val pickRemembered = composer.nextRemembered()
            val onPick = if (pickChanged || pickRemembered === empty) h4_2.p(onEvent, 4, composer) else pickRemembered
            composer.endGroup(false)
            composer.beginGroup(1157296644)
            val openChanged = composer.hasChanged(onEvent)
            val openRemembered = composer.nextRemembered()
            val onOpen = if (openChanged || openRemembered === empty) h4_2.q(onEvent, 1, composer) else openRemembered
            composer.endGroup(false)
            composer.beginGroup(1157296644)
            val inputChanged = composer.hasChanged(onEvent)
            val inputRemembered = composer.nextRemembered()
            val onInput = if (inputChanged || inputRemembered === empty) h4_2.p(onEvent, 7, composer) else inputRemembered
            composer.endGroup(false)
            composer.beginGroup(1157296644)
            val submitChanged = composer.hasChanged(onEvent)
            val submitRemembered = composer.nextRemembered()
            val onSubmit = if (submitChanged || submitRemembered === empty) h4_2.q(onEvent, 4, composer) else submitRemembered
            composer.endGroup(false)
            composer.beginGroup(1157296644)
            val cancelChanged = composer.hasChanged(onEvent)
            val cancelRemembered = composer.nextRemembered()
            val onCancel = if (cancelChanged || cancelRemembered === empty) h4_2.q(onEvent, 5, composer) else cancelRemembered
            composer.endGroup(false)
            composer.beginGroup(1157296644)
            val backChanged = composer.hasChanged(onEvent)
            val backRemembered = composer.nextRemembered()
            val onBack = if (backChanged || backRemembered === empty) h4_2.q(onEvent, 6, composer) else backRemembered
            composer.endGroup(false)
            composer.beginGroup(1157296644)
            val filterChanged = composer.hasChanged(onEvent)
            val filterRemembered = composer.nextRemembered()
            val onFilter = if (filterChanged || filterRemembered === empty) h4_2.p(onEvent, 8, composer) else filterRemembered
            composer.endGroup(false)
            composer.beginGroup(1157296644)
            val toggleChanged = composer.hasChanged(onEvent)
            val toggleRemembered = composer.nextRemembered()
            val onToggle = if (toggleChanged || toggleRemembered === empty) h4_2.p(onEvent, 9, composer) else toggleRemembered
            composer.endGroup(false)
            composer.beginGroup(1157296644)
            val refreshChanged = composer.hasChanged(onEvent)
            val refreshRemembered = composer.nextRemembered()
            val onRefresh = if (refreshChanged || refreshRemembered === empty) h4_2.q(onEvent, 7, composer) else refreshRemembered
            composer.endGroup(false)
            composer.beginGroup(1157296644)
            val dismissChanged = composer.hasChanged(onEvent)
            val dismissRemembered = composer.nextRemembered()
            val onDismiss = if (dismissChanged || dismissRemembered === empty) {
                EventLambdas.bind(onEvent, 24, composer)
            } else {
                dismissRemembered
            }
            composer.endGroup(false)
            @Suppress("UNCHECKED_CAST")
            PickerSheets.categorySheet(
                hasSelection, pickerEntry, options, currency,
                onPick as (Any?) -> Unit,
                onOpen as () -> Unit,
                onInput as (Any?) -> Unit,
                onSubmit as () -> Unit,
                onCancel as () -> Unit,
                onBack as () -> Unit,
                onFilter as (Any?) -> Unit,
                onToggle as (Any?) -> Unit,
                onRefresh as () -> Unit,
                onDismiss as () -> Unit,
                null, composer, 0, 0, 16384,
            )
        }
        composer.endGroup(false)

        // Price edit dialog
        composer.beginGroup(-438064662)
        // The price dialog shows the selected product's sale price. When there is no selected
        // entry, the entry has no product, or salePrice is null, Numbers.orZero replaces the null.
        if (state.showPriceDialog) {
            val priceInput = state.priceInput
            val priceError = state.priceError
            composer.beginGroup(1157296644)
            val priceChanged = composer.hasChanged(onEvent)
            val priceRemembered = composer.nextRemembered()
            val onPriceChanged = if (priceChanged || priceRemembered === empty) {
                h4_2.p(onEvent, 5, composer)
            } else {
                priceRemembered
            }
            composer.endGroup(false)
            val product = selected?.product
            val salePrice: Double? = if (selected != null && product != null) product.salePrice else null
            val price = Numbers.orZero(salePrice)
            composer.beginGroup(1157296644)
            val confirmChanged = composer.hasChanged(onEvent)
            val confirmRemembered = composer.nextRemembered()
            val onConfirm = if (confirmChanged || confirmRemembered === empty) {
                EventLambdas.bind(onEvent, 25, composer)
            } else {
                confirmRemembered
            }
            composer.endGroup(false)
            composer.beginGroup(1157296644)
            val dismissChanged = composer.hasChanged(onEvent)
            val dismissRemembered = composer.nextRemembered()
            val onDismiss = if (dismissChanged || dismissRemembered === empty) {
                EventLambdas.bind(onEvent, 26, composer)
            } else {
                dismissRemembered
            }
            composer.endGroup(false)
            @Suppress("UNCHECKED_CAST")
            PriceDialogView.show(
                priceInput, priceError, onPriceChanged as (Any?) -> Unit, price,
                onConfirm as () -> Unit, onDismiss as () -> Unit, composer, 0,
            )
        }
        composer.endGroup(false)

        // Amount edit dialog
        composer.beginGroup(-438064213)
        if (state.showAmountDialog) {
            val amountInput = state.amountInput
            // Fallbacks for the amount dialog: the unit is PIECES when there is no selection or
            // the product or its unit is missing, and the quantity is 1.0 when no entry is
            // selected.
            val unit = selected?.product?.unit ?: UnitOfMeasure.PIECES
            val quantity = if (selected != null) selected.quantity() else 1.0
            composer.beginGroup(1157296644)
            val amountChanged = composer.hasChanged(onEvent)
            val amountRemembered = composer.nextRemembered()
            val onAmountChanged = if (amountChanged || amountRemembered === empty) {
                h4_2.p(onEvent, 6, composer)
            } else {
                amountRemembered
            }
            composer.endGroup(false)
            composer.beginGroup(1157296644)
            val confirmChanged = composer.hasChanged(onEvent)
            val confirmRemembered = composer.nextRemembered()
            val onConfirm = if (confirmChanged || confirmRemembered === empty) {
                EventLambdas.bind(onEvent, 27, composer)
            } else {
                confirmRemembered
            }
            composer.endGroup(false)
            composer.beginGroup(1157296644)
            val dismissChanged = composer.hasChanged(onEvent)
            val dismissRemembered = composer.nextRemembered()
            val onDismiss = if (dismissChanged || dismissRemembered === empty) {
                EventLambdas.bind(onEvent, 28, composer)
            } else {
                dismissRemembered
            }
            composer.endGroup(false)
            @Suppress("UNCHECKED_CAST")
            DialogViews.amountDialog(
                amountInput, unit, onAmountChanged as (Any?) -> Unit, quantity,
                onConfirm as () -> Unit, onDismiss as () -> Unit, composer, 0,
            )
        }
        composer.endGroup(false)

        // Information dialog
        composer.beginGroup(-438063742)
        // The info dialog uses fixed texts and the standard icon; its only action is the close
        // callback bound with 29.
        if (state.showInfoDialog) {
            val title = StringResources.infoTitle
            val text = StringResourceResolver.resolve(StringResources.infoText, composer)
            val okLabel = StringResources.okLabel
            val icon = DialogIcons.standard
            composer.beginGroup(1157296644)
            val closeChanged = composer.hasChanged(onEvent)
            val closeRemembered = composer.nextRemembered()
            val onClose = if (closeChanged || closeRemembered === empty) {
                EventLambdas.bind(onEvent, 29, composer)
            } else {
                closeRemembered
            }
            composer.endGroup(false)
            @Suppress("UNCHECKED_CAST")
            DialogViews.infoDialog(title, text, okLabel, null, icon, null, onClose as () -> Unit, composer, 25096, 40)
        }
        composer.endGroup(false)
        // The scaffold receives onCommonEvent through an IndexedSlot with 9, state and onEvent
        // through a ProductListLambda with 6, and the six weights, dirtyAll, state and onEvent
        // through the body.
        e5_2.a(
            androidx.compose.foundation.layout.a_2.o(BaseModifier.instance),
            i_2.l(composer, -1486719769, IndexedSlot(dirtyAll, 9, onCommonEvent)),
            i_2.l(composer, 2146658054, ProductListLambda(state, onEvent, dirtyAll, 6)),
            null, null, 0, 0L, 0L, null,
            i_2.l(
                composer,
                875786108,
                ProductListBody(
                    firstColumnWeight, secondColumnWeight, thirdColumnWeight, fourthColumnWeight,
                    fifthColumnWeight, sixthColumnWeight, dirtyAll, state, onEvent,
                ),
            ),
            composer, 805306800, 504,
        )
    }
    val restartScope = composer.endRestart()
    if (restartScope != null) {
        // The update block carries state, both callbacks, changed as received, and 26.
        restartScope.updateBlock = i0_2(state, onEvent, onCommonEvent, changed, 26)
    }
}

/**
 * Displays a single product item as a card.
 */
fun ProductCard(
    modifier: UiModifier?,
    productModel: String,
    productPrice: Double,
    productDetails: String?,
    currency: CurrencyInfo,
    onPhotoClicked: (Any?) -> Unit,
    onClicked: () -> Unit,
    composeContext: ComposeContext,
    changed: Int,
    defaults: Int,
) {
    val composer = composeContext as ComposerState
    composer.beginRestart(711196542)
    // defaults has one bit per argument, with modifier at bit 0, and a set bit marks an omitted
    // argument. The modifier's slot is then set to 6, and the other omitted arguments get 0b011 in
    // their slots (0x30, 0x180, 0xc00, 0x6000, 0x30000, 0x180000), which the skip mask reads as
    // unchanged.
    val modifierDefault = defaults and 1
    var dirty: Int
    var actualModifier: UiModifier?
    if (modifierDefault != 0) {
        dirty = changed or 6
        actualModifier = modifier
    } else if ((changed and 0xe) == 0) {
        actualModifier = modifier
        dirty = (if (composer.hasChanged(modifier)) 4 else 2) or changed
    } else {
        actualModifier = modifier
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.hasChanged(productModel)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.hasChangedNumber(productPrice)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composer.hasChanged(productDetails)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composer.hasChanged(currency)) 16384 else 8192)
    }
    if ((defaults and 0x20) != 0) {
        dirty = dirty or 196608
    } else if ((0x70000 and changed) == 0) {
        dirty = dirty or (if (composer.hasChangedInstance(onPhotoClicked)) 131072 else 65536)
    }
    if ((defaults and 0x40) != 0) {
        dirty = dirty or 1572864
    } else if ((0x380000 and changed) == 0) {
        dirty = dirty or (if (composer.hasChangedInstance(onClicked)) 1048576 else 524288)
    }
    // 0x2db6db checks bit 0 and two bits in each of the seven slots; 599186 is 2 + 16 + 128 + 1024
    // + 8192 + 65536 + 524288, with every slot reading unchanged. Example: a new productPrice
    // makes hasChangedNumber true and puts 256 into its slot, the masked value no longer matches,
    // and the card renders.
    if ((dirty and 0x2db6db) == 599186 && composer.canSkip()) {
        composer.skipRest()
    } else {
        // An omitted modifier is replaced with BaseModifier.instance only on the render path; on
        // the skip path actualModifier keeps the caller's value, and the restart block receives it
        // together with the unchanged defaults.
        if (modifierDefault != 0) {
            actualModifier = BaseModifier.instance
        }
        val filled = d_2.e(actualModifier)
        val shapes = k5.a
        // The value read from the shapes local is used both to clip the card and as the
        // CardSurface shape, so the clip and the surface use the same shape; the card is made
        // clickable with onClicked.
        val cardModifier = androidx.compose.foundation.a_2.k(
            androidx.compose.ui.draw.a_2.b(filled, (composer.readLocal(shapes) as j5_2).b),
            false,
            onClicked,
            7,
        )
        val colors = CardStyles.colors(BaseColors.surface, 0L, composer, 6, 14)
        CardSurface.render(
            cardModifier, (composer.readLocal(shapes) as j5_2).b, colors, CardStyles.elevation(2, composer, 62),
            i_2.l(
                composer,
                1931848441,
                ProductCardBody(productDetails, onPhotoClicked, dirty, productModel, productPrice, currency),
            ),
            composer, 24576, 0,
        )
    }
    val restartScope = composer.endRestart()
    if (restartScope != null) {
        restartScope.updateBlock = ProductCardRestart(
            actualModifier, productModel, productPrice, productDetails, currency, onPhotoClicked, onClicked,
            changed, defaults,
        )
    }
}

/**
 * A single row in the product report list.
 */
fun ProductReportRow(
    productReportItem: ProductReportItem,
    currency: CurrencyInfo,
    onPhotoClicked: (Any?) -> Unit,
    onClicked: () -> Unit,
    composeContext: ComposeContext,
    changed: Int,
) {
    val composer = composeContext as ComposerState
    composer.beginRestart(-925717924)
    // Four slots follow the same scheme as CategoryBreadcrumb, and the skip test below is the same
    // 0x16db against 1170.
    var dirty = if ((changed and 0xe) == 0) {
        (if (composer.hasChanged(productReportItem)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.hasChanged(currency)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.hasChangedInstance(onPhotoClicked)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composer.hasChangedInstance(onClicked)) 2048 else 1024)
    }
    if ((dirty and 0x16db) == 1170 && composer.canSkip()) {
        composer.skipRest()
    } else {
        val base = BaseModifier.instance
        // The whole row is clickable through onClicked, and contentPadding is applied on top of
        // the click modifier.
        val clickModifier = androidx.compose.foundation.a_2.k(base, false, onClicked, 7)
        val padding = Spacing.contentPadding
        val paddedModifier = androidx.compose.foundation.layout.a_2.s(clickModifier, padding)
        // Outer column
        composer.beginGroup(-483455358)
        val top = Arrangements.top
        val start = AlignmentValues.start
        val columnPolicy = ColumnPolicies.columnPolicy(top, start, composer)
        composer.beginGroup(-1323940314)
        val columnHash = composer.compositeHash
        val columnLocals = composer.currentLocals()
        val nodeFactory = NodeOps.create
        val columnContent = androidx.compose.ui.layout.a_2.n(paddedModifier)
        // The applier check runs once, and its result is reused for the three nested layouts
        // below.
        val validApplier = composer.nodeApplier is TreeApplier<*>
        if (!validApplier) {
            RuntimeHelpers.failApplier()
        }
        composer.beginNode()
        if (composer.isInserting) {
            composer.makeNode(nodeFactory)
        } else {
            composer.reuseNode()
        }
        val setPolicy = NodeOps.setPolicy
        ComposeCalls.applyUpdate(composer, columnPolicy, setPolicy)
        val setLocals = NodeOps.setLocals
        ComposeCalls.applyUpdate(composer, columnLocals, setLocals)
        val setHash = NodeOps.setHash
        if (composer.isInserting || composer.nextRemembered() != columnHash) {
            NodeSupport.updateHash(columnHash, composer, columnHash, setHash)
        }
        NodeSupport.materialize(0, columnContent, NodeUpdater(composer), composer, 2058660585)
        // Photo and title row
        val topAlign = AlignmentValues.top
        composer.beginGroup(693286680)
        val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, topAlign, composer)
        composer.beginGroup(-1323940314)
        val rowHash = composer.compositeHash
        val rowLocals = composer.currentLocals()
        val rowContent = androidx.compose.ui.layout.a_2.n(base)
        if (!validApplier) {
            RuntimeHelpers.failApplier()
        }
        composer.beginNode()
        if (composer.isInserting) {
            composer.makeNode(nodeFactory)
        } else {
            composer.reuseNode()
        }
        ComposeCalls.applyUpdate(composer, rowPolicy, setPolicy)
        ComposeCalls.applyUpdate(composer, rowLocals, setLocals)
        if (composer.isInserting || composer.nextRemembered() != rowHash) {
            NodeSupport.updateHash(rowHash, composer, rowHash, setHash)
        }
        NodeSupport.materialize(0, rowContent, NodeUpdater(composer), composer, 2058660585)
        // The thumbnail's flags are dirty shr 3 and 0x70: onPhotoClicked's slot at bits 7 to 9
        // moves to bits 4 to 6, the thumbnail's second slot, which matches its second argument.
        // Example: dirty 0x100 (onPhotoClicked changed) becomes 0x20.
        ProductPhotos.thumbnail(productReportItem.photo, onPhotoClicked, composer, dirty shr 3 and 0x70)
        // The text column sits beside the photo, with contentPadding as its start gap.
        val textModifier = androidx.compose.foundation.layout.a_2.v(base, padding, 0.0f, 0.0f, 0.0f, 14)
        composer.beginGroup(-483455358)
        val textPolicy = ColumnPolicies.columnPolicy(top, start, composer)
        composer.beginGroup(-1323940314)
        val textHash = composer.compositeHash
        val textLocals = composer.currentLocals()
        val textContent = androidx.compose.ui.layout.a_2.n(textModifier)
        if (!validApplier) {
            RuntimeHelpers.failApplier()
        }
        composer.beginNode()
        if (composer.isInserting) {
            composer.makeNode(nodeFactory)
        } else {
            composer.reuseNode()
        }
        ComposeCalls.applyUpdate(composer, textPolicy, setPolicy)
        ComposeCalls.applyUpdate(composer, textLocals, setLocals)
        if (composer.isInserting || composer.nextRemembered() != textHash) {
            NodeSupport.updateHash(textHash, composer, textHash, setHash)
        }
        NodeSupport.materialize(0, textContent, NodeUpdater(composer), composer, 2058660585)
        val name = productReportItem.name
        val nameColor = ColorResolver.resolve(AppColors.onSurface, composer)
        val typography = v9_2.a
        s9_2.b(
            name, null, nameColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, (composer.readLocal(typography) as u9_2).i, composer, 0, 0, 65530,
        )
        // The sum line is the sum formatted with 2, then a space, then the currency symbol, drawn
        // in the highlight color.
        s9_2.b(
            GlueFns.builderOf(NumberFormatting.format(productReportItem.sum, 2), " ").append(currency.symbol).toString(),
            null,
            ColorResolver.resolve(AppColors.highlight, composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, (composer.readLocal(typography) as u9_2).l, composer, 0, 0, 65530,
        )
        // The two closeGroups calls end the text column and then the photo row, leaving the outer
        // column open for the summary row.
        GlueFns.closeGroups(composer, false, true, false, false)
        GlueFns.closeGroups(composer, false, true, false, false)
        // Quantity summary row
        val summaryModifier = androidx.compose.foundation.layout.a_2.v(
            d_2.e(base), 0.0f, Spacing.edgeGap, 0.0f, 0.0f, 13,
        )
        val spaceBetween = Arrangements.spaceBetween
        composer.beginGroup(693286680)
        val summaryPolicy = RowPolicies.rowPolicy(spaceBetween, topAlign, composer)
        composer.beginGroup(-1323940314)
        val summaryHash = composer.compositeHash
        val summaryLocals = composer.currentLocals()
        val summaryContent = androidx.compose.ui.layout.a_2.n(summaryModifier)
        if (!validApplier) {
            RuntimeHelpers.failApplier()
        }
        composer.beginNode()
        if (composer.isInserting) {
            composer.makeNode(nodeFactory)
        } else {
            composer.reuseNode()
        }
        ComposeCalls.applyUpdate(composer, summaryPolicy, setPolicy)
        ComposeCalls.applyUpdate(composer, summaryLocals, setLocals)
        if (composer.isInserting || composer.nextRemembered() != summaryHash) {
            NodeSupport.updateHash(summaryHash, composer, summaryHash, setHash)
        }
        NodeSupport.materialize(0, summaryContent, NodeUpdater(composer), composer, 2058660585)
        // The summary row pushes its two texts to opposite ends. The amount is quantity formatted
        // with 3 plus the unit label, in the positive color; the total is stock formatted with 3
        // plus the same unit label, in the negative color.
        val amountFormat = StringResources.amountFormat
        val amountArgs = arrayOfNulls<Any>(2)
        amountArgs[0] = NumberFormatting.format(productReportItem.quantity, 3)
        val unit = productReportItem.unit
        amountArgs[1] = ResourceText.text(unit.label, composer)
        val amountText = StringResourceResolver.resolveFormatted(amountFormat, amountArgs, composer)
        val amountStyle = (composer.readLocal(typography) as u9_2).l
        s9_2.b(
            amountText, null, ColorResolver.resolve(AppColors.positive, composer), 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, amountStyle, composer, 0, 0, 65530,
        )
        val totalText = StringResourceResolver.resolveFormatted(
            StringResources.totalFormat,
            arrayOf<Any?>(NumberFormatting.format(productReportItem.stock, 3), ResourceText.text(unit.label, composer)),
            composer,
        )
        val totalStyle = (composer.readLocal(typography) as u9_2).l
        s9_2.b(
            totalText, null, ColorResolver.resolve(AppColors.negative, composer), 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, totalStyle, composer, 0, 0, 65530,
        )
        // These two calls close the summary row and then the outer column, balancing the four
        // layouts opened above.
        GlueFns.closeGroups(composer, false, true, false, false)
        GlueFns.closeGroups(composer, false, true, false, false)
    }
    val restartScope = composer.endRestart()
    if (restartScope != null) {
        restartScope.updateBlock = n_2(changed, 17, productReportItem, currency, onPhotoClicked, onClicked)
    }
}

/**
 * Orders screen entry point bound to its view model.
 */
fun OrdersScreen(
    navController: NavigatorController,
    showSnackbarMessage: (Any?, Any?) -> Unit,
    composeContext: ComposeContext,
    changed: Int,
) {
    val composer = composeContext as ComposerState
    val owner = h4_2.h(composer, -1460208938, 667488325, composer)
    if (owner == null) {
        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    }
    val extras = ViewModelExtrasFactory.extrasFor(owner, composer)
    val scope = composer.readLocal(ScopeLocals.localScope) as DependencyScope
    composer.beginGroup(-1614864554)
    // Uses the same owner and view model lookup as DealsScreen, with OrdersViewModel as the class.
    val viewModel = h4_2.g(
        owner, OrdersViewModel::class, extras, scope, null, composer, false, false,
    ) as OrdersViewModel
    val uiState = ComposeCalls.observe(viewModel.uiState, composer)
    // The pager starts on page 0 with OrderDefaults.pageCount pages, and the same pagerState goes
    // to both the action collector and OrdersContent.
    val pagerState = PagerStates.rememberState(0, OrderDefaults.pageCount, composer, 3)
    val actionCollector = OrderActionCollector(navController, pagerState, null)
    FlowEffects.collectActions(viewModel.effects, actionCollector, composer, 72)
    FlowEffects.observeMessages(viewModel.messages, navController, showSnackbarMessage, composer, 584, 0)
    OrdersContent(uiState.value as OrdersState, OrderEventSink(viewModel), pagerState, composer, 8)
    val restartScope = composer.endRestart()
    if (restartScope != null) {
        restartScope.updateBlock = ScreenRestart(navController, showSnackbarMessage, changed, 0)
    }
}

/**
 * Shows an error dialog while state.error is set, then a scaffold with the fixed OrderSlots.topBar
 * and a body built from pagerState, state, changed and onEvent. The dismiss callback is bound from
 * onEvent with 11 and cached until onEvent changes.
 */
fun OrdersContent(
    state: OrdersState,
    onEvent: (Any?) -> Unit,
    pagerState: PagerHandle,
    composeContext: ComposeContext,
    changed: Int,
) {
    val composer = composeContext as ComposerState
    composer.beginRestart(-1420756119)
    val error = state.error
    composer.beginGroup(-625102135)
    if (error != null) {
        composer.beginGroup(1157296644)
        val dismissChanged = composer.hasChanged(onEvent)
        val dismissRemembered = composer.nextRemembered()
        val onDismiss = if (dismissChanged || dismissRemembered === SlotMarkers.empty) {
            GlueFns.bindDismiss(onEvent, 11, composer)
        } else {
            dismissRemembered
        }
        composer.endGroup(false)
        @Suppress("UNCHECKED_CAST")
        FlowEffects.errorDialog(onDismiss as () -> Unit, error, composer, 0)
    }
    composer.endGroup(false)
    e5_2.a(
        null, OrderSlots.topBar, null, null, null, 0, 0L, 0L, null,
        i_2.l(composer, -1410815686, BodySlot(pagerState, state, changed, onEvent, 1)), composer, 805306416, 509,
    )
    val restartScope = composer.endRestart()
    if (restartScope != null) {
        restartScope.updateBlock = i0_2(state, onEvent, pagerState, changed, 12)
    }
}

/**
 * Seller row with a selection mark, a number badge, the seller's name, role and description.
 */
fun SellerRow(
    seller: Seller,
    number: Int,
    selectionStatus: SelectionStatus,
    onSecondaryAction: (() -> Unit)?,
    onItemClicked: () -> Unit,
    composeContext: ComposeContext,
    changed: Int,
    defaults: Int,
) {
    val composer = composeContext as ComposerState
    composer.beginRestart(463105541)
    // When bit 0x8 of defaults is set, the caller omitted onSecondaryAction and
    // SellerDefaults.noOp is used; otherwise the caller's value, which may be null, is used.
    val secondaryAction = if ((defaults and 8) != 0) {
        SellerDefaults.noOp
    } else {
        onSecondaryAction
    }
    val base = BaseModifier.instance
    // Two handlers are attached: a SellerClick with secondaryAction and 0, and one with
    // onItemClicked and 1, each capturing the seller.
    val clickModifier = androidx.compose.foundation.a_2.l(
        d_2.e(base),
        SellerClick(seller, secondaryAction, 0),
        SellerClick(seller, onItemClicked, 1),
    )
    val padding = Spacing.contentPadding
    // Inactive sellers are dimmed.
    val rowModifier = androidx.compose.ui.draw.a_2.a(
        androidx.compose.foundation.layout.a_2.s(clickModifier, padding),
        if (seller.active) 1.0f else 0.6f,
    )
    val topAlign = AlignmentValues.top
    composer.beginGroup(693286680)
    val startArrangement = Arrangements.start
    val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, topAlign, composer)
    composer.beginGroup(-1323940314)
    val rowHash = composer.compositeHash
    val rowLocals = composer.currentLocals()
    val nodeFactory = NodeOps.create
    val rowContent = androidx.compose.ui.layout.a_2.n(rowModifier)
    val validApplier = composer.nodeApplier is TreeApplier<*>
    if (!validApplier) {
        RuntimeHelpers.failApplier()
    }
    composer.beginNode()
    if (composer.isInserting) {
        composer.makeNode(nodeFactory)
    } else {
        composer.reuseNode()
    }
    val setPolicy = NodeOps.setPolicy
    ComposeCalls.applyUpdate(composer, rowPolicy, setPolicy)
    val setLocals = NodeOps.setLocals
    ComposeCalls.applyUpdate(composer, rowLocals, setLocals)
    val setHash = NodeOps.setHash
    if (composer.isInserting || composer.nextRemembered() != rowHash) {
        NodeSupport.updateHash(rowHash, composer, rowHash, setHash)
    }
    NodeSupport.materialize(0, rowContent, NodeUpdater(composer), composer, 2058660585)
    // The selection mark's flags are changed shr 3 and 0x70, which moves selectionStatus's slot
    // (bits 7 to 9) to bits 4 to 6, its second slot.
    ResourceText.selectionMark(null, selectionStatus, composer, changed shr 3 and 0x70, 1)
    // The badge shows number as decimal text, so 7 becomes "7".
    ScreenParts.countBadge(number.toString(), false, composer, 48, 0)
    if (!(1.0f > 0.0)) {
        val message = BridgeFns.concat("invalid weight ", 1.0f, "; must be greater than zero")
        throw IllegalArgumentException(message.toString())
    }
    val element = LayoutWeightElement(1.0f, true)
    base.combine(element)
    val infoModifier = androidx.compose.foundation.layout.a_2.v(element, padding, 0.0f, 0.0f, 0.0f, 14)
    // The info column has weight 1.0, so it takes the width left after the mark and badge. It
    // starts contentPadding in and spaces its children by Spacing.itemGap.
    val spaced = Arrangements.spacedBy(Spacing.itemGap)
    composer.beginGroup(-483455358)
    val infoPolicy = ColumnPolicies.columnPolicy(spaced, AlignmentValues.start, composer)
    composer.beginGroup(-1323940314)
    val infoHash = composer.compositeHash
    val infoLocals = composer.currentLocals()
    val infoContent = androidx.compose.ui.layout.a_2.n(infoModifier)
    if (!validApplier) {
        RuntimeHelpers.failApplier()
    }
    composer.beginNode()
    if (composer.isInserting) {
        composer.makeNode(nodeFactory)
    } else {
        composer.reuseNode()
    }
    ComposeCalls.applyUpdate(composer, infoPolicy, setPolicy)
    ComposeCalls.applyUpdate(composer, infoLocals, setLocals)
    if (composer.isInserting || composer.nextRemembered() != infoHash) {
        NodeSupport.updateHash(infoHash, composer, infoHash, setHash)
    }
    // Unlike the other layouts here, the column content is invoked directly, and its group is
    // opened explicitly on the next line.
    infoContent.invoke(NodeUpdater(composer), composer, 0)
    composer.beginGroup(2058660585)
    composer.beginGroup(-509530720)
    val builder = AnnotatedBuilder()
    builder.append(seller.name)
    builder.append(" ")
    // Name and role form one annotated title: the name in the default style, a space, then the
    // role label in parentheses under a pushed hint-color style. pop runs in finally, so the style
    // stack stays balanced even if reading the role text throws. Example: name X with role text
    // "Admin" gives "X (Admin)", with only "(Admin)" in the hint color.
    val styleIndex = builder.pushStyle(
        TextSpanStyle(
            ColorResolver.resolve(AppColors.hint, composer), 0L, null, null, null, null, null, 0L, null, null, null, 0L,
            null, null, null, 65534,
        ),
    )
    try {
        builder.append("(" + ResourceText.text(seller.role.label, composer) + ")")
    } finally {
        builder.pop(styleIndex)
    }
    val title = builder.build()
    composer.endGroup(false)
    val typography = v9_2.a
    val titleStyle = (composer.readLocal(typography) as u9_2).j
    val textColor = AppColors.onSurface
    s9_2.c(
        title, null, ColorResolver.resolve(textColor, composer), 0L, null, null, null, 0L, null, null, 0L, 0,
        false, 0, 0, null, null, titleStyle, composer, 0, 0, 131066,
    )
    val description = seller.description
    // A null description is drawn as an empty string, so the description line is still laid out.
    val descriptionText = description ?: ""
    val descriptionStyle = (composer.readLocal(typography) as u9_2).k
    s9_2.b(
        descriptionText, null, ColorResolver.resolve(textColor, composer), 0L, null, null, null, 0L, null, null, 0L, 0,
        false, 0, 0, null, descriptionStyle, composer, 0, 0, 65530,
    )
    // This closing sequence mirrors the opening sequence above, from the info column back out to
    // the row; removing or reordering one call leaves the groups unbalanced.
    GlueFns.closeGroups(composer, false, true, false, false)
    composer.endGroup(false)
    composer.endGroup(true)
    composer.endGroup(false)
    composer.endGroup(false)
    val restartScope = composer.endRestart()
    if (restartScope != null) {
        restartScope.updateBlock =
            SellerRowRestart(seller, number, selectionStatus, secondaryAction, onItemClicked, changed, defaults)
    }
}

/**
 * Binds the sync control to SyncViewModel. Unless changed is 0 and skipping is allowed, it
 * resolves the owner through OwnerLocals.current, fetches the view model the same way the screens
 * do, and renders SyncButtonContent with the observed SyncState and a ViewModelEventSink with 2.
 * It has no arguments besides the composer, so a zero changed means nothing forces a render.
 */
fun SyncButton(
    composeContext: ComposeContext,
    changed: Int,
) {
    val composer = composeContext as ComposerState
    composer.beginRestart(644392763)
    if (changed == 0 && composer.canSkip()) {
        composer.skipRest()
    } else {
        composer.beginGroup(667488325)
        // A missing owner throws IllegalStateException, as in the screens.
        val owner = OwnerLocals.current(composer)
        if (owner == null) {
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }
        val extras = ViewModelExtrasFactory.extrasFor(owner, composer)
        val scope = composer.readLocal(ScopeLocals.localScope) as DependencyScope
        composer.beginGroup(-1614864554)
        val viewModel: BaseViewModel = h4_2.g(
            owner, SyncViewModel::class, extras, scope, null, composer, false, false,
        ) as SyncViewModel
        SyncButtonContent(
            ComposeCalls.observe(viewModel.uiState, composer).value as SyncState,
            ViewModelEventSink(2, viewModel),
            composer,
            0,
        )
    }
    val restartScope = composer.endRestart()
    if (restartScope != null) {
        restartScope.updateBlock = SimpleRestart(changed, 2)
    }
}

/**
 * Pressable icon that rotates continuously, one turn every 1200 ms.
 */
fun SyncButtonContent(
    state: SyncState,
    onEvent: (Any?) -> Unit,
    composeContext: ComposeContext,
    changed: Int,
) {
    val composer = composeContext as ComposerState
    composer.beginRestart(-1869942643)
    // Two slots, state and onEvent. 0x5b keeps bit 0 and two bits per slot, and 18 = 2 + 16 means
    // both are unchanged.
    val dirty = if ((changed and 0xe) == 0) {
        (if (composer.hasChanged(state)) 4 else 2) or changed
    } else {
        changed
    }
    val dirtyAll = if ((changed and 0x70) == 0) {
        dirty or (if (composer.hasChangedInstance(onEvent)) 32 else 16)
    } else {
        dirty
    }
    if ((dirtyAll and 0x5b) == 18 && composer.canSkip()) {
        composer.skipRest()
    } else {
        // The rotation runs between 360 and 0 with a 1200 ms linear timed spec wrapped in a
        // repeating spec, under a transition remembered here. It is computed whatever the state
        // holds.
        val rotation = Animations.animateValue(
            Animations.rememberTransition("", composer, 0),
            360.0f,
            0.0f,
            Animations.repeating(Animations.timed(1200, 0, Easings.linear, 2)),
            "",
            composer,
            29112,
            0,
        )
        composer.beginGroup(1157296644)
        val clickChanged = composer.hasChanged(onEvent)
        val clickRemembered = composer.nextRemembered()
        // The click is bound from onEvent with 8 and reused until onEvent changes.
        val onClick = if (clickChanged || clickRemembered === SlotMarkers.empty) {
            BridgeFns.bindEvent(onEvent, 8, composer)
        } else {
            clickRemembered
        }
        composer.endGroup(false)
        @Suppress("UNCHECKED_CAST")
        ComposeCalls.pressable(
            onClick as () -> Unit, null, false, null, null,
            i_2.l(composer, -1610826608, SyncIcon(state, 17, rotation)), composer, 196608, 30,
        )
    }
    val restartScope = composer.endRestart()
    if (restartScope != null) {
        restartScope.updateBlock = SyncRestart(state, onEvent, changed, 26)
    }
}

/**
 * Expenses screen entry point bound to its view model.
 */
fun ExpensesScreen(
    navController: NavigatorController,
    composeContext: ComposeContext,
    changed: Int,
) {
    val composer = composeContext as ComposerState
    val owner = h4_2.h(composer, -231449739, 667488325, composer)
    if (owner == null) {
        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    }
    val extras = ViewModelExtrasFactory.extrasFor(owner, composer)
    val scope = composer.readLocal(ScopeLocals.localScope) as DependencyScope
    composer.beginGroup(-1614864554)
    // Uses the same owner and view model lookup as DealsScreen, with ExpensesViewModel as the
    // class.
    val viewModel = h4_2.g(
        owner, ExpensesViewModel::class, extras, scope, null, composer, false, false,
    ) as ExpensesViewModel
    val uiState = ComposeCalls.observe(viewModel.uiState, composer)
    val actionCollector = ExpensesActionCollector(navController, null)
    FlowEffects.collectActions(viewModel.effects, actionCollector, composer, 72)
    FlowEffects.observeMessages(viewModel.messages, navController, null, composer, 72, 2)
    // Two ExpensesEventSink instances, 0 and 1, become openCalculator and onCommonEvent; as in
    // ProductListScreen, messages go to navController with no snackbar callback.
    ListWithDialogs(
        uiState.value as ExpensesState,
        ExpensesEventSink(0, viewModel),
        ExpensesEventSink(1, viewModel),
        composer,
        0,
    )
    val restartScope = composer.endRestart()
    if (restartScope != null) {
        restartScope.updateBlock = NavRestart(navController, changed, 13)
    }
}

/**
 * Expenses content with its error dialog.
 */
fun ListWithDialogs(
    state: ExpensesState,
    openCalculator: (Any?) -> Unit,
    onCommonEvent: (Any?) -> Unit,
    composeContext: ComposeContext,
    changed: Int,
) {
    val composer = composeContext as ComposerState
    composer.beginRestart(1151479149)
    var dirty = if ((changed and 0xe) == 0) {
        (if (composer.hasChanged(state)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.hasChangedInstance(openCalculator)) 32 else 16)
    }
    val dirtyAll = if ((changed and 0x380) == 0) {
        dirty or (if (composer.hasChangedInstance(onCommonEvent)) 256 else 128)
    } else {
        dirty
    }
    // Same three-slot skip test as ProductDetailContent: 0x2db against 146.
    if ((dirtyAll and 0x2db) == 146 && composer.canSkip()) {
        composer.skipRest()
    } else {
        // The local at n0_2.b is read and cast to Context, then handed to ExpensesBody below.
        val context = composer.readLocal(n0_2.b) as Context
        val error = state.error
        // Error dialog
        composer.beginGroup(180535652)
        // While state.error is set, an error dialog is shown. Its dismiss goes through
        // openCalculator by way of DismissError with 8, and that lambda is cached until
        // openCalculator changes.
        if (error != null) {
            composer.beginGroup(1157296644)
            val dismissChanged = composer.hasChanged(openCalculator)
            var onDismiss = composer.nextRemembered()
            if (dismissChanged || onDismiss === SlotMarkers.empty) {
                onDismiss = DismissError(openCalculator, 8)
                composer.storeRemembered(onDismiss)
            }
            composer.endGroup(false)
            @Suppress("UNCHECKED_CAST")
            FlowEffects.errorDialog(onDismiss as () -> Unit, error, composer, 0)
        }
        composer.endGroup(false)
        // The scaffold's top bar receives onCommonEvent through IndexedSlot with 23, and the body
        // receives state, both callbacks, dirtyAll, the Context and 14.
        e5_2.a(
            null, i_2.l(composer, -96747735, IndexedSlot(dirtyAll, 23, onCommonEvent)),
            null, null, null, 0, 0L, 0L, null,
            i_2.l(composer, 1068611646, ExpensesBody(state, openCalculator, dirtyAll, onCommonEvent, context, 14)),
            composer, 805306416, 509,
        )
    }
    val restartScope = composer.endRestart()
    if (restartScope != null) {
        restartScope.updateBlock = ExpensesRestart(state, openCalculator, onCommonEvent, changed, 5)
    }
}

/**
 * Dialog for editing an item's description and amount.
 */
fun EditItemDialog(
    isEditing: Boolean,
    description: String,
    descriptionError: UiError?,
    onDescriptionChanged: (Any?) -> Unit,
    amount: String,
    amountError: UiError?,
    enableDeleteButton: Boolean,
    onAmountChanged: (Any?) -> Unit,
    onDismissRequest: () -> Unit,
    onConfirmButtonClicked: () -> Unit,
    onDeleteClicked: () -> Unit,
    composeContext: ComposeContext,
    changed: Int,
    changedSecond: Int,
) {
    val composer = composeContext as ComposerState
    composer.beginRestart(155129371)
    // Eleven arguments need eleven slots, more than one Int holds. The first ten use changed, from
    // isEditing at 0xe up to onConfirmButtonClicked at 0x70000000, and onDeleteClicked takes the
    // first slot of changedSecond. Boolean arguments are compared with hasChangedFlag.
    var dirty = if ((changed and 0xe) == 0) {
        (if (composer.hasChangedFlag(isEditing)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.hasChanged(description)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.hasChanged(descriptionError)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composer.hasChangedInstance(onDescriptionChanged)) 2048 else 1024)
    }
    if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composer.hasChanged(amount)) 16384 else 8192)
    }
    if ((0x70000 and changed) == 0) {
        dirty = dirty or (if (composer.hasChanged(amountError)) 131072 else 65536)
    }
    if ((0x380000 and changed) == 0) {
        dirty = dirty or (if (composer.hasChangedFlag(enableDeleteButton)) 1048576 else 524288)
    }
    if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (composer.hasChangedInstance(onAmountChanged)) 8388608 else 4194304)
    }
    if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (composer.hasChangedInstance(onDismissRequest)) 67108864 else 33554432)
    }
    val dirtyFirst = if ((changed and 0x70000000) == 0) {
        dirty or (if (composer.hasChangedInstance(onConfirmButtonClicked)) 536870912 else 268435456)
    } else {
        dirty
    }
    val dirtySecond = if ((changedSecond and 0xe) == 0) {
        changedSecond or (if (!composer.hasChangedInstance(onDeleteClicked)) 2 else 4)
    } else {
        changedSecond
    }
    // Skipping needs both words unchanged: 0x5b6db6db against 306783378 (2 + 16 + 128 + … +
    // 268435456, ten "same" slots), and 0xb against 2 for onDeleteClicked's slot.
    if ((dirtyFirst and 0x5b6db6db) == 306783378 && (dirtySecond and 0xb) == 2 && composer.canSkip()) {
        composer.skipRest()
    } else {
        composer.beginGroup(-492369756)
        var focusRemembered = composer.nextRemembered()
        val empty = SlotMarkers.empty
        // The focus target is created once and reused, so the dialog content gets the same target
        // on every recomposition.
        if (focusRemembered === empty) {
            focusRemembered = FocusTarget()
            composer.storeRemembered(focusRemembered)
        }
        composer.endGroup(false)
        val focusTarget = focusRemembered as FocusTarget
        val effectKey: Boolean = isEditing
        val changeKey: Boolean = isEditing
        composer.beginGroup(1618982084)
        val amountChanged = composer.hasChanged(amount)
        // A new AmountSyncEffect is stored when isEditing, amount or onAmountChanged changes, but
        // the launch below is keyed on isEditing alone; effectKey and changeKey are both just
        // isEditing.
        val anyChanged = composer.hasChanged(changeKey) or amountChanged or composer.hasChanged(onAmountChanged)
        var syncEffect = composer.nextRemembered()
        if (anyChanged || syncEffect === empty) {
            syncEffect = AmountSyncEffect(amount, isEditing, onAmountChanged, null)
            composer.storeRemembered(syncEffect)
        }
        composer.endGroup(false)
        Effects.launched(effectKey, syncEffect as Function2<*, *, *>, composer)
        // DialogHost's flags: dirtyFirst shr 24 and 0xe moves onDismissRequest's slot (bits 25 to
        // 27) to bits 1 to 3, its first argument, and 0x180 marks its third argument, the content
        // lambda, with 0b011. Example: a changed onDismissRequest puts 0x4000000 in dirtyFirst,
        // which becomes 4.
        DialogHost.show(
            onDismissRequest,
            null,
            i_2.l(
                composer,
                -1499365532,
                EditSheetContent(
                    isEditing, focusTarget, description, onDescriptionChanged, descriptionError, dirtyFirst, amount,
                    onAmountChanged, amountError, enableDeleteButton, onDeleteClicked, dirtySecond, onDismissRequest,
                    onConfirmButtonClicked,
                ),
            ),
            composer,
            (dirtyFirst shr 24 and 0xe) or 0x180,
            2,
        )
    }
    val restartScope = composer.endRestart()
    if (restartScope != null) {
        restartScope.updateBlock = EditSheetRestart(
            isEditing, description, descriptionError, onDescriptionChanged, amount, amountError, enableDeleteButton,
            onAmountChanged, onDismissRequest, onConfirmButtonClicked, onDeleteClicked, changed, changedSecond,
        )
    }
}

/**
 * Bottom bar item for a top destination.
 */
fun MenuToolbar(
    rowScope: RowContentScope,
    destination: TopDestination,
    isSelected: Boolean,
    onClick: () -> Unit,
    composeContext: ComposeContext,
    changed: Int,
) {
    val composer = composeContext as ComposerState
    composer.beginRestart(351151772)
    // Four slots follow the same scheme as CategoryBreadcrumb, with isSelected compared through
    // hasChangedFlag.
    var dirty = if ((changed and 0xe) == 0) {
        (if (composer.hasChanged(rowScope)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.hasChanged(destination)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.hasChangedFlag(isSelected)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composer.hasChangedInstance(onClick)) 2048 else 1024)
    }
    if ((dirty and 0x16db) == 1170 && composer.canSkip()) {
        composer.skipRest()
    } else {
        val subtle = AppColors.subtle
        val subtleColor = ColorResolver.resolve(subtle, composer)
        val highlightColor = ColorResolver.resolve(AppColors.highlight, composer)
        val primaryColor = ColorResolver.resolve(AppColors.primary, composer)
        // Chip colors are built from four resolved colors in the order subtle, subtle, primary,
        // highlight; subtle is resolved twice, once into subtleColor and once inline.
        val colors = ChipColorBuilder.build(
            ColorResolver.resolve(subtle, composer), subtleColor, primaryColor, highlightColor, composer, 104,
        )
        val icon = i_2.l(composer, -973014633, DestinationSlot(destination, 0))
        val label = i_2.l(composer, 1132789146, DestinationSlot(destination, 1))
        val shifted = dirty shr 3
        // The flags keep rowScope's slot in place and shift the rest by 3: isSelected moves from
        // bits 7 to 9 to bits 4 to 6, and onClick from bits 10 to 12 to bits 7 to 9, matching
        // their positions in e4_2.b. 0x180c00 marks the icon (fourth) and label (seventh)
        // arguments with 0b011. Example: dirty 0x800 (onClick changed) becomes 0x100.
        e4_2.b(
            rowScope, isSelected, onClick, icon, null, false, label, false, colors, null, composer,
            0x180c00 or (dirty and 0xe) or (shifted and 0x70) or (shifted and 0x380), 344,
        )
    }
    val restartScope = composer.endRestart()
    if (restartScope != null) {
        restartScope.updateBlock = q0_2(rowScope, destination, isSelected, onClick, changed, 1)
    }
}

/**
 * Ensures a directory at the given [location] exists by creating it and any parent directories
 * if they do not exist. Throws an [IOException] if the directory cannot be created.
 */
fun ensureDirectory(location: File) {
    // An existing path returns without any creation attempt. When mkdirs returns false but the
    // path is a directory by then, for instance because another thread or process created it in
    // between, the call still succeeds.
    if (!location.exists()) {
        // If creation fails and it's not a directory, throw an error
        if (!location.mkdirs() && !location.isDirectory) {
            throw IOException("Could not create directory at $location")
        }
    }
}

/**
 * Writes a debug line under the tag from buildLogTag. message is formatted with String.format and
 * the single arg only after Log.isLoggable allows DEBUG, so no formatting is done while debug
 * logging is off.
 */
fun logDebug(
    tag: String,
    message: String,
    arg: Any?,
) {
    val logTag = buildLogTag(tag)
    if (Log.isLoggable(logTag, Log.DEBUG)) {
        Log.d(logTag, String.format(message, arg))
    }
}

/**
 * Formats the positive quantities per measure unit, e.g. "2 kg, 1 pcs".
 *
 * Entries are separated by ", " and, unless bit 0x10 of [changed] is set, also by a line break.
 * When every quantity is zero or negative, "0" pieces is returned.
 */
fun formatQuantities(
    kilograms: Double,
    meters: Double,
    liters: Double,
    pieces: Double,
    composeContext: ComposeContext,
    changed: Int,
): String {
    val composer = composeContext as ComposerState
    composer.beginGroup(-468525341)
    // Bit 0x10 of changed is read as the separator flag here, not as a change slot.
    val singleLine = (changed and 0x10) != 0
    val context = composer.readLocal(n0_2.b) as Context
    // The four quantities, boxed in the order pieces, kilograms, meters, liters, are the keys of
    // the cached map; a change in any one recomputes it.
    val keys = arrayOf<Any?>(pieces, kilograms, meters, liters)
    composer.beginGroup(-568225417)
    var keysChanged = false
    for (index in 0 until 4) {
        keysChanged = keysChanged or composer.hasChanged(keys[index])
    }
    var quantities = composer.nextRemembered()
    val empty = SlotMarkers.empty
    if (keysChanged || quantities === empty) {
        // Only strictly positive quantities are kept, in the fixed order pieces, kilograms,
        // meters, liters. Zero, negative and NaN values are dropped because the > 0.0 test is
        // false for all of them.
        val all = mapOf(
            UnitOfMeasure.PIECES to pieces,
            UnitOfMeasure.KILOGRAMS to kilograms,
            UnitOfMeasure.METERS to meters,
            UnitOfMeasure.LITERS to liters,
        )
        val positive = LinkedHashMap<UnitOfMeasure, Double>()
        for (entry in all.entries) {
            if (entry.value > 0.0) {
                positive[entry.key] = entry.value
            }
        }
        composer.storeRemembered(positive)
        quantities = positive
    }
    composer.endGroup(false)
    val map = quantities as Map<*, *>
    composer.beginGroup(1157296644)
    val mapChanged = composer.hasChanged(map)
    var text = composer.nextRemembered()
    // The text is rebuilt only when the cached map changes. Example: kilograms 2, meters 0, liters
    // -1, pieces 1 keeps {PIECES=1, KILOGRAMS=2} and yields the formatted 1, a space and the
    // pieces label, then ", " and a line break, then the formatted 2, a space and the kilograms
    // label. With bit 0x10 set, the line break is left out.
    if (mapChanged || text === empty) {
        val builder = StringBuilder()
        map.entries.forEachIndexed { index, entry ->
            val unit = entry.key as UnitOfMeasure
            builder.append(NumberFormatting.format((entry.value as Number).toDouble(), 3))
            val formatter = Numbers.formatter
            builder.append(" ")
            builder.append(ResourceText.textFor(unit.label, context))
            // The separator is added after every entry except the last, so the text never ends
            // with ", ".
            if (index != map.size - 1) {
                builder.append(", ")
                if (!singleLine) {
                    builder.append("\n")
                }
            }
        }
        // With no positive quantity the text is "0 " followed by the pieces label.
        if (map.entries.isEmpty()) {
            builder.append("0 ")
            val formatter = Numbers.formatter
            builder.append(ResourceText.textFor(UnitOfMeasure.PIECES.label, context))
        }
        text = builder.toString()
        composer.storeRemembered(text)
    }
    composer.endGroup(false)
    val result = text as String
    // The outer group closes after the two inner ones, so the groups opened by this function are
    // balanced when it returns.
    composer.endGroup(false)
    return result
}

/**
 * Writes message and the exception at ERROR level under the tag from buildLogTag, and only when
 * Log.isLoggable allows that level.
 */
fun logError(
    tag: String,
    message: String,
    t: Exception,
) {
    val logTag = buildLogTag(tag)
    if (Log.isLoggable(logTag, Log.ERROR)) {
        Log.e(logTag, message, t)
    }
}

/**
 * Returns "TRuntime." + [tag]; below API 26 the result is cut to at most 23 characters.
 */
fun buildLogTag(tag: String): String {
    val prefixedTag = "TRuntime.$tag"
    // Log tags are limited to 23 characters before API 26, and the 9-character prefix leaves room
    // for 14 characters of tag, so a 20-character tag keeps only its first 14 there. From API 26
    // on, the full prefixed tag is returned.
    return if (Build.VERSION.SDK_INT < 26) {
        prefixedTag.take(23)
    } else {
        prefixedTag
    }
}

/**
 * Returns whether `com.google.android.gms` belongs to [uid] and is signed with a Google key.
 *
 * Test keys are only accepted where the build allows them.
 */
fun isGoogleSignatureValid(
    context: Context,
    uid: Int,
): Boolean {
    // The app ops ownership check runs first; when the package does not belong to uid, no package
    // info is requested and the result is false.
    val allowed = isPackageAllowed(context, "com.google.android.gms", uid)
    var valid = false
    if (!allowed) {
        return false
    }
    val packageManager = context.packageManager
    val gmsPackageInfo: PackageInfo?
    try {
        // GET_SIGNATURES requests the signing certificates along with the package info. A missing
        // package logs at debug level under "UidVerifier" and yields false.
        gmsPackageInfo = packageManager.getPackageInfo("com.google.android.gms", PackageManager.GET_SIGNATURES)
    } catch (nameNotFound: PackageManager.NameNotFoundException) {
        if (Log.isLoggable("UidVerifier", Log.DEBUG)) {
            Log.d("UidVerifier", "Package manager can't find google play services package, defaulting to false")
        }
        return false
    }
    val googleSignatureVerifier = SignatureVerifier.getInstance(context)
    if (gmsPackageInfo != null) {
        // Two matches are tried in turn: first with false; failing that, with true, which is
        // accepted only when DebugCertPolicy.allows the verifier's appContext, otherwise a warning
        // is logged. valid becomes true only after an accepted match, and a null package info
        // leaves it false.
        if (!SignatureVerifier.matches(gmsPackageInfo, false)) {
            if (!SignatureVerifier.matches(gmsPackageInfo, true)) {
                return valid
            }
            if (!DebugCertPolicy.allows(googleSignatureVerifier.appContext)) {
                Log.w("GoogleSignatureVerifier", "Test-keys aren't accepted on this build.")
                return valid
            }
        }
        valid = true
    }
    return valid
}

/**
 * Returns whether [packageName] belongs to [uid], as checked by the app ops service.
 */
fun isPackageAllowed(
    context: Context,
    packageName: String,
    uid: Int,
): Boolean {
    val wrapper = ContextWrappers.forContext(context)
    var isVisible = false
    try {
        // AppOpsManager.checkPackage throws SecurityException when the package does not belong to
        // uid; that exception is caught and leaves isVisible false, so only a successful check
        // reaches the true assignment. A missing app ops service throws NullPointerException,
        // which is not caught here and reaches the caller.
        val systemService = wrapper.b.getSystemService("appops") as AppOpsManager?
        if (systemService == null) {
            throw NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null")
        }
        systemService.checkPackage(uid, packageName)
        isVisible = true
    } catch (e: SecurityException) {
    }
    return isVisible
}

/**
 * Runs [uv] with disk reads and writes permitted, restoring the previous thread policy afterwards.
 */
fun runWithDiskAccess(uv: uv0): Any? {
    val originalPolicy = StrictMode.getThreadPolicy()
    try {
        // The new policy is built from the current one, so its other detections and penalties stay
        // in place and only disk reads and writes become permitted.
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder(originalPolicy)
                .permitDiskReads()
                .permitDiskWrites()
                .build(),
        )
        // The finally block restores the saved policy whether j_6 returns or throws, so the
        // relaxed policy never outlasts this call on the current thread.
        return uv.j_6()
    } finally {
        StrictMode.setThreadPolicy(originalPolicy)
    }
}
