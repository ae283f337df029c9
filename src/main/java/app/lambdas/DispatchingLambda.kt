/*
 * Packs many unrelated one-argument callbacks into one class: the kind number given at
 * construction picks the behavior, and both target and argument are cast to the types that kind
 * expects. Some kinds return a Boolean for filtering lists, one returns an adjusted scroll delta,
 * and most perform a side effect and return Unit. Kinds 17, 18 and 21 go through onEvent, kinds 4
 * and 27 through applySemantics, and kinds 8 and 24 through the Throwable overload, and each
 * helper switches on kind again. If the kind and the target's type don't match, the cast throws
 * ClassCastException.
 */
package app.lambdas

import android.net.Uri

import androidx.compose.ui.platform.e2_2

import app.barcode2.BarcodeAnalyzer
import app.conversation.RemoveProductClicked
import app.conversation.list.MessageItem
import app.customer.CustomerDetailsViewModel
import app.customer.SelectionEventWrapper
import app.customer.viewmodel.CustomerViewModel
import app.customer.viewmodel.ProductEventWrapper
import app.database.migration.Transaction
import app.di.*
import app.invoice.InvoiceViewModel
import app.account.OnFileToImportSelected
import app.items.ItemListState
import app.listing.ProductEvent
import app.modules.BaseModules
import app.nav.NavGraphLambda
import app.orderdetails.ui.OrderDetailsJob
import app.orderdetails.ui.OrderDetailsViewModel
import app.paywall.SubscriptionState
import app.permissions.Permission
import app.product3.ProductViewModel
import app.product3.SelectionEventWrapper as ProductSelectionEventWrapper
import app.subscription.Subscription
import categories.Category
import app.ui.keys.ListItemKeys
import app.ui.lists.IndexedContentType
import app.ui.screens.IndexedItemContent

import com.dalsadex.android.DalsadexApplication

import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.google.mlkit.vision.barcode.common.Barcode

import app.lambdas.k1_2

import app.util.a2_2
import app.util.xa_2

import app.ui9.e7_2
import app.ui9.w9_2

/**
 * kind never changes after construction, so an instance always behaves the same way; target is the
 * object that kind works on, for example the CustomerViewModel for kind 18.
 */
class DispatchingLambda(val kind: Int, val target: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> 
{

    /**
     * Wraps the event differently for each receiver: kind 18 gives CustomerViewModel a
     * ProductEventWrapper, kind 17 gives CustomerDetailsViewModel a SelectionEventWrapper, and any
     * other kind, reached from invoke only as 21, gives ProductViewModel the product-package
     * SelectionEventWrapper.
     */
    fun onEvent(stateChange: ProductEvent) {
        when (this.kind) {
            18 -> (this.target as CustomerViewModel).onEvent(ProductEventWrapper(stateChange))
            17 -> (this.target as CustomerDetailsViewModel).onEvent(SelectionEventWrapper(stateChange))
            else -> (this.target as ProductViewModel).onEvent(ProductSelectionEventWrapper(stateChange))
        }
    }

    /**
     * Kind 4 passes the target's a field to u2.r_2.g. Any other kind, reached from invoke only as
     * 27, treats target as an array and sets the test tag to its elements joined with the default
     * comma-and-space separator, so an array of "a" and "b" gives "a, b".
     */
    fun applySemantics(receiver: SemanticsPropertyReceiver) {
        when (this.kind) {
            4 -> u2.r_2.g(receiver, (this.target as u2.g_2).a)
            else -> {
                val testTags = (this.target as Array<*>).copyOf()
                val joinedTags = testTags.joinToString()
                receiver.testTag = joinedTags
            }
        }
    }

    /**
     * For kind 8, a non-null throwable is first wrapped in g4.i_2 and passed to the target's g.
     * Whether or not it was null, the target's c() absolute path is then removed from the shared
     * g4.h0_2.j. Any other kind, reached from invoke as 24, ignores the throwable and hands a new
     * OrderDetailsJob for the view model to xa_2.v with its coroutineScope.
     */
    fun invoke(throwable: Throwable?) {
        when (this.kind) {
            8 -> {
                if (throwable != null) {
                    (this.target as g4.h0_2).g.j(g4.i_2(throwable))
                }
                val lock = g4.h0_2.k
                val dataStore = this.target as g4.h0_2
                // The removal holds the class-wide lock, so it cannot interleave with other code
                // that synchronizes on the same object.
                synchronized(lock) {
                    g4.h0_2.j.remove(dataStore.c().absolutePath)
                }
            }
            else -> {
                val viewModel = this.target as OrderDetailsViewModel
                xa_2.v(viewModel.coroutineScope, null, 0, OrderDetailsJob(viewModel, null), 3)
            }
        }
    }

    /**
     * Returns a Boolean for kinds 0, 9, 22, 23, 25 and 26, a c.c_2 for kind 2, the resolver's b
     * for kind 5, and the consumed or full delta for the fallback scroll kind. Kind 13 throws, and
     * every other kind returns Unit.
     */
    override fun invoke(obj: Any?): Any? {
        val unit = Unit
        when (this.kind) {
            25 -> {
                val item = obj as MessageItem
                return item.id == (this.target as RemoveProductClicked).id
            }
            22 -> {
                val subscription = obj as Subscription
                // Only subscriptions of type 1 match when the first type is selected; otherwise
                // only type 2 matches.
                val expectedType = if ((this.target as SubscriptionState).isFirstTypeSelected) 1 else 2
                return subscription.type == expectedType
            }
            23 -> {
                val category = obj as Category
                // Matches direct children of the target: a category with parentId 5 matches when
                // the target's id is 5.
                return category.parentId == (this.target as Category).id
            }
            26 -> {
                // Uses reference identity, so only the very same Permission instance matches, not
                // merely an equal one.
                return (obj as Permission) === (this.target as Permission)
            }
            17 -> {
                onEvent(obj as ProductEvent)
                return unit
            }
            18 -> {
                onEvent(obj as ProductEvent)
                return unit
            }
            21 -> {
                onEvent(obj as ProductEvent)
                return unit
            }
            13 -> {
                a0.h_2.D(obj)
                throw NullPointerException()
            }
            28 -> {
                (this.target as ir.a_2).setValue(obj as gs.a_2)
                return unit
            }
            // Appends each reported table name to the target transaction's tables.
            10 -> {
                (this.target as Transaction).tables.add(obj as String)
                return unit
            }
            // Feeds the list scope's q four things: the item count, a key factory built from the
            // items and ListItemKeys.itemKey, a content-type factory, and a content lambda that
            // wraps the items and the list state.
            20 -> {
                val listScope = obj as x0.w_2
                val listState = this.target as ItemListState
                val items = listState.items
                val itemKey = ListItemKeys.itemKey
                val size = items.size
                val key = IndexedItemContent(4, items, itemKey)
                val contentType = IndexedContentType(items, 14)
                val content = kotlin.jvm.internal.i_2.m(androidx.navigation.compose.p_2(items, 3, listState), true, -1091073711)
                (listScope as x0.i_2).q(size, key, contentType, content)
                return unit
            }
            16 -> {
                val navOptions = obj as NavOptionsBuilder
                // The start destination is read from the controller's graph when the callback
                // runs, not when it is created.
                val startDestinationId = (this.target as NavHostController).graph.startDestinationId
                @Suppress("UNCHECKED_CAST")
                val popUpToBuilder = NavGraphLambda.POP_UP_TO_INCLUSIVE as (PopUpToBuilder) -> Unit
                // Pops up to the start destination, inclusive as the builder sets it.
                navOptions.popUpTo(startDestinationId, popUpToBuilder)
                return unit
            }
            27 -> {
                applySemantics(obj as SemanticsPropertyReceiver)
                return unit
            }
            // Ignores the argument and passes Unit to the target's s.
            3 -> {
                (this.target as z00.k_2).s(unit)
                return unit
            }
            // Copies the request with its first field set to null and its other four fields kept,
            // resolves the copy through the target, and returns the result's b.
            5 -> {
                val request = obj as b3.t_2
                val resolver = this.target as b3.g_2
                return (resolver.a(b3.t_2(null, request.b, request.c, request.d, request.e)) as b3.u_2).b
            }
            // Ignores the argument and sets the target's l flag; calling it again leaves the flag
            // true.
            11 -> {
                (this.target as m6.g_2).l = true
                return unit
            }
            // Gathers every query parameter's b into one list through ox.q_2.J0, then combines it
            // with the path arguments and with the k list through ox.r_2.m1. The result is true
            // only when key is absent from that final list.
            9 -> {
                val key = obj as String
                val deepLink = this.target as u4.t_2
                val pathArguments = deepLink.d
                val queryParameters = (deepLink.h.value as Map<*, *>).values as Iterable<u4.q_2>
                val arrayList = ArrayList<Any?>()
                for (parameter in queryParameters) {
                    ox.q_2.J0(parameter.b, arrayList)
                }
                val argumentNames = ox.r_2.m1(arrayList, pathArguments)
                return !ox.r_2.m1(deepLink.k.value as List<*>, argumentNames).contains(key)
            }
            4 -> {
                applySemantics(obj as SemanticsPropertyReceiver)
                return unit
            }
            // Only the first detected barcode is reported, and any others in the list are ignored;
            // for an empty list firstOrNull gives null.
            15 -> {
                val barcodes = obj as List<*>
                val barcode = barcodes.firstOrNull() as Barcode?
                if (barcode != null) {
                    // A null barcode or null raw value reports nothing.
                    val rawValue = barcode.rawValue
                    if (rawValue != null) {
                        (this.target as BarcodeAnalyzer).onBarcodeDetected.invoke(rawValue)
                    }
                }
                return unit
            }
            // Observes only when the scope's v() is true: the owner's snapshot observer gets the
            // scope, the delegate's J and a new observer. Otherwise nothing happens.
            1 -> {
                val scrollScope = obj as e2_2
                val delegate = this.target as androidx.compose.ui.platform.i0_2
                if (scrollScope.v()) {
                    val snapshotObserver: k1_2 = delegate.d.snapshotObserver
                    val observer = androidx.compose.ui.platform.u_2(scrollScope, 1, delegate)
                    snapshotObserver.a(scrollScope, delegate.J, observer)
                }
                return unit
            }
            // Passes the argument to the target's b and returns true whatever b did.
            0 -> {
                (this.target as m1.g_2).b(obj as w1.l_2)
                return true
            }
            // Rebuilds the enabled set from four flags in a fixed order: a gives SESSIONS, b
            // APP_LIFECYCLES, c DEEP_LINKS and d SCREEN_VIEWS. The new set replaces F instead of
            // merging into it, so entries whose flag is now false are dropped; with only a and d
            // true, F becomes SESSIONS then SCREEN_VIEWS.
            12 -> {
                val options = obj as z6.h_2
                val configuration = this.target as z6.g_2
                val linkedHashSet = LinkedHashSet<z6.f_2>()
                if (options.a) {
                    linkedHashSet.add(z6.f_2.SESSIONS)
                }
                if (options.b) {
                    linkedHashSet.add(z6.f_2.APP_LIFECYCLES)
                }
                if (options.c) {
                    linkedHashSet.add(z6.f_2.DEEP_LINKS)
                }
                if (options.d) {
                    linkedHashSet.add(z6.f_2.SCREEN_VIEWS)
                }
                configuration.F = linkedHashSet
                return unit
            }

            14 -> {
                // The application's Koin start: its logger, its Android context, then the modules.
                val koinApplication = obj as KoinApplication
                val dalsadexApplication = this.target as DalsadexApplication
                koinApplication.androidLogger(Level.INFO)
                koinApplication.androidContext(dalsadexApplication)
                val dataModule = DataModule.module
                val appModules = listOf(AppModule.module, StorageModule.module, SettingsModule.module, ShareModule.module, TimerModule.module, ClockModule.module, LocaleModule.module, ThemeModule.module, ImageModule.module, PeriodModule.module, RouteModule.module, SearchModule.module, SyncModule.module, UserModule.module, CalendarModule.module, WidgetModule.module, ExportFormatModule.module, CurrencyModule.module, ReminderModule.module, dataModule, dataModule, NetworkModule.module, ReportModule.module, AnalyticsModule.module, ExportModule.module, PurchaseModule.module, NotificationModule.module)
                // BaseModules.modules come first in the combined list, followed by the application
                // modules in the order written.
                koinApplication.modules(BaseModules.modules + appModules)
                return unit
            }
            2 -> {
                // Ignores the argument and builds a new c.c_2 from 10 and the target on every
                // call.
                return c.c_2(10, this.target as androidx.compose.ui.platform.h1)
            }
            7 -> {
                (this.target as androidx.compose.ui.node.a_2).W(obj as j3.b_2)
                return unit
            }
            8 -> {
                invoke(obj as Throwable?)
                return unit
            }
            // A null Uri sends no event; otherwise the URI's string form goes to the view model in
            // OnFileToImportSelected.
            19 -> {
                val uri = obj as Uri?
                if (uri != null) {
                    (this.target as InvoiceViewModel).onEvent(OnFileToImportSelected(uri.toString()))
                }
                return unit
            }
            // Kind 24 reaches the else branch of the Throwable overload, so the throwable is
            // ignored and only the OrderDetailsJob is handed to xa_2.v.
            24 -> {
                invoke(obj as Throwable?)
                return unit
            }
            else -> {
                // Scrolls within the allowed range and shifts tracked points by the unconsumed part.
                val floatValue = (obj as Number).toFloat()
                val scrollState = this.target as fr.c_2
                // proposed is the current position h() plus the delta; the range passed on is
                // 0..g() when g() is positive and g()..0 otherwise.
                val proposed = scrollState.h() + floatValue
                val maxValue = scrollState.g()
                // e7_2.e receives proposed and that range; its result becomes the new position.
                // Example: with h() at 90, g() at 100 and a delta of 20, proposed is 110, and if
                // the result is 100 then consumed is 10 and remaining is 10.
                val coerced = (e7_2.e(proposed, if (maxValue > 0.0f) hy.d_2(0.0f, maxValue) else hy.d_2(maxValue, 0.0f)) as Number).toFloat()
                val consumed = coerced - scrollState.h()
                scrollState.i(scrollState.h() + consumed)
                // remaining is the part of the delta the position did not take; only a non-zero
                // remainder touches the tracked points.
                val remaining = floatValue - consumed
                if (remaining != 0.0f) {
                    for (entry in scrollState.c as LinkedHashSet<dr.e_2>) {
                        val pointState = entry.b
                        val point = pointState.value as ls.a_2?
                        if (point != null) {
                            val moved: Boolean
                            // A point is cleared, with a reset to false, when its entry's c value
                            // is a v0.c_2 and a was already set. Every other entry that has a
                            // point is shifted, and its a is set to true. Entries without a point
                            // are left as they are.
                            if (entry.c.value is v0.c_2 && entry.a) {
                                pointState.value = null
                                moved = false
                            } else {
                                val packed = point.a
                                // The packed value holds x in its high 32 bits and y in its low 32
                                // bits, so only x moves back by remaining while y is rebuilt
                                // unchanged.
                                val shifted = a2_2.c(Float.fromBits((packed shr 32).toInt()) - remaining, Float.fromBits((packed and 0xffffffffL).toInt()))
                                pointState.value = ls.a_2(shifted)
                                moved = true
                            }
                            entry.a = moved
                        }
                    }
                }
                // Returns the whole delta when proposed needed no change, otherwise only the
                // consumed part; in the example above that is 10.
                return if (proposed == coerced) floatValue else consumed
            }
        }
    }


}
