/*
 * Bundles many small unrelated one-argument functions behind one Function1: invoke switches on
 * selector, casts its argument, and then either returns a derived value or mutates the argument
 * and returns Unit. Navigation selectors share three helpers. resolveDestination walks from a
 * NavDestination, while configureOptions and configurePopUpTo set builder fields. configureOptions
 * feeds companion instances 23 and 25 back into popUpTo as builder lambdas. The companion holds
 * one instance per selector from 0 to 29.
 */
package androidx.lifecycle

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewParent

import androidx.navigation.AnimBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.savedstate.SavedStateRegistryOwner

import com.dalsadex.R

import java.util.ArrayList
import java.util.Locale

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.launch

import org.json.JSONObject

import analytics.AnalyticsClient
import auth.AuthEvent
import app.currency2.Currency
import app.database.migration.SqlStatement
import destinations.AmplitudeRunner
import destinations.EventDestination
import app.ui.form.RegistrationAction
import layout.PlacementReceiver
import locators.AndroidTargetLocator
import locators.ComposeTargetLocator
import app.log.Logger2
import app.login.LoginEvent
import params.LayoutParams
import reflection.ClassPresence
import tracking.TrackedEvent
import tracking.TrackedEventImpl

// Shared one-argument lambda; the selector picks the behaviour.
class d1_2(val selector: Int)
    : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Serves selectors 1 and 2, which behave the same: a ContextWrapper yields its base context,
     * one level only, and any other Context yields null.
     */
    fun unwrapContext(context: Context): Context? {
        if (context is ContextWrapper) {
            return context.baseContext
        }
        return null
    }

    /**
     * For selectors 4 and 5, a w with id 7 under a parent whose startDestinationId is 7 returns
     * that parent, while a startDestinationId of 3 falls through to null.
     */
    fun resolveDestination(w: NavDestination): NavDestination? {
        val parent = w.parent
        when (selector) {
            8 -> return parent
            4, 5 -> {
                if (parent != null) {
                    if (parent.startDestinationId == w.id) {
                        return parent
                    }
                }
            }
            else -> {
                // Selector 9 and any other unlisted selector: a NavGraph yields the node found for
                // its startDestinationId, and a plain destination yields null.
                return  if (w is NavGraph) {
                    w.findNode(w.startDestinationId, true)
                } else null
            }
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    fun configureOptions(f0: NavOptionsBuilder) {
        when (selector) {
            24 -> f0.popUpTo("onboarding_screen", popUpToInclusive as PopUpToBuilder.() -> Unit)
            10 -> f0.launchSingleTop = true
            3 -> f0.restoreState = true
            else -> f0.popUpTo("onboarding_screen", popUpToInclusiveDefault as PopUpToBuilder.() -> Unit)
        }
    }

    /**
     * Selector 7 sets saveState; 23, 25 and every other selector make the popUpTo inclusive.
     */
    fun configurePopUpTo(r0: PopUpToBuilder) {
        when (selector) {
            7 -> r0.saveState = true
            23 -> r0.inclusive = true
            else -> r0.inclusive = true
        }
    }

    /**
     * Each selector expects one argument type, enforced by a cast, so a wrong type throws
     * ClassCastException. Branches that only cast, such as 21, 22, 27 and 28, do nothing else and
     * return Unit.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (selector) {
            27 -> {
                p1 as AuthEvent
                return Unit
            }
            0 -> {
                val view0 = p1 as View
                // Reads the tag only on this view, not its parents; null when the tag is missing
                // or holds another type.
                val tagValue = view0.getTag(R.id.view_tree_view_model_store_owner)
                if (tagValue !is ViewModelStoreOwner) {
                    return null
                }
                return tagValue
            }
            1, 2 -> return unwrapContext(p1 as Context)
            28 -> {
                p1 as LoginEvent
                return Unit
            }
            17 -> {
                var v = p1 as String
                // An empty string is returned unchanged; otherwise only the first character is
                // upper-cased with Locale.ROOT, so "hello world" becomes "Hello world".
                if (v.length > 0) {
                    v = v[0].toString().uppercase(Locale.ROOT) + v.substring(1)
                }
                return v
            }
            21 -> {
                p1 as RegistrationAction
                return Unit
            }
            // Serialises the object and removes every NUL character from the text.
            20 -> return (p1 as JSONObject).toString().replace("\u0000", "", false)
            13 -> {
                val view = p1 as View
                val tagValue2 = view.getTag(R.id.view_tree_saved_state_registry_owner)
                if (tagValue2 !is SavedStateRegistryOwner) {
                    return null
                }
                return tagValue2
            }
            16 -> return p1 as LayoutParams
            18 -> {
                val logger = p1 as Logger2
                val list = ArrayList<Any>()
                // ComposeTargetLocator is added only when both class names are reported present,
                // so the list holds one or two locators with AndroidTargetLocator last.
                if (ClassPresence.isAvailable("androidx.compose.ui.node.Owner", null)
                    && ClassPresence.isAvailable("com.amplitude.android.internal.locators.ComposeViewTargetLocator", null)) {
                    list.add(ComposeTargetLocator(logger))
                }
                list.add(AndroidTargetLocator())
                return list
            }
            12 -> {
                val view = p1 as View
                val parent: ViewParent? = view.parent
                if (parent !is View) {
                    return null
                }
                return parent
            }
            14 -> return (p1 as SqlStatement).execute()
            11 -> {
                val entry = p1 as NavBackStackEntry
                return entry.id
            }
            19 -> {
                val event = p1 as TrackedEvent
                // Only TrackedEventImpl instances are dispatched, and one that is not also an
                // EventDestination throws on the next cast; other events return Unit.
                val eventImpl = event as? TrackedEventImpl
                if (eventImpl != null) {
                    val destination = eventImpl as EventDestination
                    val client: AnalyticsClient = destination.client()
                    val dispatchClient: AnalyticsClient = destination.client()
                    // Runs AmplitudeRunner in the first client's scope on the second client's
                    // dispatcher, without waiting for the job.
                    client.scope.launch(dispatchClient.dispatcher, block = AmplitudeRunner(destination, null))
                }
                return Unit
            }
            22 -> {
                p1 as Currency
                return Unit
            }
            15 -> {
                p1 as PlacementReceiver
                return Unit
            }
            6 -> {
                val animBuilder = p1 as AnimBuilder
                animBuilder.enter = 0
                animBuilder.exit = 0
                return Unit
            }
            // Selectors 4, 5, 8 and 9 share resolveDestination, which branches on selector again.
            9 -> return resolveDestination(p1 as NavDestination)
            8 -> return resolveDestination(p1 as NavDestination)
            5 -> return resolveDestination(p1 as NavDestination)
            4 -> return resolveDestination(p1 as NavDestination)
            // Options selectors 3, 10, 24 and 26 go to configureOptions, and popUpTo selectors 7,
            // 23 and 25 go to configurePopUpTo, each returning Unit.
            3 -> {
                configureOptions(p1 as NavOptionsBuilder)
                return Unit
            }
            24 -> {
                configureOptions(p1 as NavOptionsBuilder)
                return Unit
            }
            26 -> {
                configureOptions(p1 as NavOptionsBuilder)
                return Unit
            }
            25 -> {
                configurePopUpTo(p1 as PopUpToBuilder)
                return Unit
            }
            23 -> {
                configurePopUpTo(p1 as PopUpToBuilder)
                return Unit
            }
            10 -> {
                configureOptions(p1 as NavOptionsBuilder)
                return Unit
            }
            7 -> {
                configurePopUpTo(p1 as PopUpToBuilder)
                return Unit
            }
            else -> {
                p1 as String
                return Unit
            }
        }
    }

    companion object {
        /**
         * Some pairs behave identically despite their names: 1 and 2, 4 and 5, 23 and 25, and 24
         * and 26.
         */
        @JvmField val viewModelStoreOwnerOfView = d1_2(0)
        @JvmField val baseContextOf = d1_2(1)
        @JvmField val wrapperBaseContext = d1_2(2)
        @JvmField val restoreStateOptions = d1_2(3)
        @JvmField val graphStartParent = d1_2(4)
        @JvmField val startParentOf = d1_2(5)
        @JvmField val noAnimation = d1_2(6)
        @JvmField val popUpToSaveState = d1_2(7)
        @JvmField val parentOf = d1_2(8)
        @JvmField val startDestinationOf = d1_2(9)
        @JvmField val singleTopOptions = d1_2(10)
        @JvmField val backStackEntryId = d1_2(11)
        @JvmField val viewParentOf = d1_2(12)
        @JvmField val savedStateRegistryOwnerOfView = d1_2(13)
        @JvmField val executeStatement = d1_2(14)
        @JvmField val emptyPlacement = d1_2(15)
        @JvmField val layoutParamsIdentity = d1_2(16)
        @JvmField val capitalizeFirst = d1_2(17)
        @JvmField val targetLocators = d1_2(18)
        @JvmField val runOnEventDestination = d1_2(19)
        @JvmField val jsonWithoutNul = d1_2(20)
        @JvmField val ignoreRegistrationAction = d1_2(21)
        @JvmField val ignoreCurrency = d1_2(22)
        @JvmField val popUpToInclusive = d1_2(23)
        @JvmField val clearToOnboarding = d1_2(24)
        @JvmField val popUpToInclusiveDefault = d1_2(25)
        @JvmField val clearToOnboardingDefault = d1_2(26)
        @JvmField val ignoreAuthEvent = d1_2(27)
        @JvmField val ignoreLoginEvent = d1_2(28)
        @JvmField val ignoreString = d1_2(29)
    }
}
