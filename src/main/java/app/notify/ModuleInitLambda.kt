/*
 * Runs one of several one-argument bodies, picked by the kind fixed at construction, and returns
 * Unit, a selected value or null. Each branch first casts the argument to the type it expects, so
 * a mismatched argument throws ClassCastException instead of being ignored. Kinds 27, 28 and any
 * unmatched value go to configureModule, which switches on kind a second time to fill the given
 * module. Kind 3 builds a kind-2 instance of this same class as its nested callback.
 */
package app.notify

import app.api.AccountApi
import app.refresh.AccountConflictStateProvider
import accountdomain.AccountInteractor
import accountremote.RemoteStore
import accountrepository.AccountRepository
import accountrepository.AccountRepositoryImpl
import accountrepository.AccountStateSource
import accountsettings.AccountSettingsViewModel
import app.auth.LocalStore
import authentication.AuthViewModel
import app.checkout.BarcodeScannerViewModel
import categories.CategoryEvent
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h4_2
import connectivity.ConnectivityChecker
import core.CommonEvent
import checkout.QualifierRef
import dialog.DialogEvent
import kotlin.reflect.KClass
import app.latency.LatencyCheck
import payment.PaymentEvent
import permissions.PermissionItem
import productitems.ListEntry
import products.ProductListEvent
import app.ui.form.RegistrationViewModel
import app.route.BarcodeUrlBuilder
import barcode.scan.ScanEvents
import scanner.ScanResults
import barcode.scan.ScanSession
import search.SearchEvent
import selection.ItemEvent
import ui.ProductMovementEvent

/**
 * One-parameter lambda bodies selected by [kind]: no-op event and text callbacks,
 * navigation option builders, value selectors and the Koin module declarations
 * (kinds 27, 28 and 29).
 */
class ModuleInitLambda(
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * The argument type depends on kind, and the caller must match them, because nothing checks
     * this before the casts.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kinds 0, 1, 8, 9, 14, 15, 19, 20 and 21 only cast, so their one effect is to reject
            // an argument of the wrong type.
            0 -> {
                p1 as ProductListEvent
                Unit
            }
            1 -> {
                p1 as ItemEvent
                Unit
            }
            2 -> { // popUpTo { inclusive }
                (p1 as u4.r0_2).a = true
                Unit
            }
            // The nested kind-2 instance runs its own branch on whatever object a hands it, so the
            // inclusive flag is set there and not here.
            3 -> { // navigate { pop up to the product form route }
                (p1 as u4.f0_2).a(ModuleInitLambda(2), BarcodeUrlBuilder.route)
                Unit
            }
            // These kinds, like 10, 13, 16 and 17, call the empty String overload, but the cast
            // still throws for null or a non-String argument.
            4, 5, 6, 7 -> {
                invoke(p1 as String)
                Unit
            }
            8 -> {
                p1 as DialogEvent
                Unit
            }
            9 -> {
                p1 as PaymentEvent
                Unit
            }
            10 -> {
                invoke(p1 as String)
                Unit
            }
            11 -> {
                // Returns the wrapped item's id, not the entry itself, as this kind's selected
                // value.
                val entry = p1 as ListEntry
                entry.item.id
            }
            // Kinds 12, 18 and 24 return null instead of Unit.
            12 -> null
            13 -> {
                invoke(p1 as String)
                Unit
            }
            14 -> {
                p1 as ProductMovementEvent
                Unit
            }
            15 -> {
                p1 as SearchEvent
                Unit
            }
            16, 17 -> {
                invoke(p1 as String)
                Unit
            }
            18 -> null
            19 -> {
                p1 as CategoryEvent
                Unit
            }
            20, 21 -> {
                p1 as CommonEvent
                Unit
            }
            // Returns the pair's second component: Pair("x", 3) yields 3.
            22 -> (p1 as Pair<*, *>).second
            23 -> { // builder with every flag switched off
                val builder = p1 as zv.h_2
                // The same object is cast a second time, so the argument must pass both casts, and
                // all six flags are written on that one instance.
                val flags = builder as zv.d_2
                flags.b = false
                flags.a = false
                flags.f = false
                flags.e = false
                flags.c = false
                flags.d = false
                Unit
            }
            24 -> null
            25 -> { // Json { ... } configuration
                (p1 as o10.h_2).a = true
                Unit
            }
            26 -> (p1 as PermissionItem).name
            // Kinds 27 and 28, and through the else branch every other unmatched value such as 30
            // or -1, end up in configureModule.
            27, 28 -> {
                configureModule(p1 as t20.a_2)
                Unit
            }
            else -> {
                configureModule(p1 as t20.a_2)
                Unit
            }
        }
    }

    /** No-op text callback. */
    fun invoke(text: String) {
    }

    /** Koin module declarations for kinds 27, 28 and the remaining kind. */
    fun configureModule(module: t20.a_2) {
        // This single scope value is read once and passed to every definition that the branch
        // creates.
        val rootScope = w20.a_2.e
        when (kind) {
            27 -> {
                // Plain registrations pass 2 as the last argument, and the two definitions that
                // get secondary types below pass 1.
                h4_2.s(p20.a_2(rootScope, LatencyCheck::class, QualifierRef.latencyCheck, 2), module)
                h4_2.s(p20.a_2(rootScope, ConnectivityChecker::class, QualifierRef.connectivityChecker, 2), module)
            }
            28 -> {
                h4_2.s(p20.a_2(rootScope, AccountApi::class, QualifierRef.accountApi, 2), module)
                h4_2.s(p20.a_2(rootScope, LocalStore::class, QualifierRef.localStore, 2), module)
                h4_2.s(p20.a_2(rootScope, RemoteStore::class, QualifierRef.remoteStore, 2), module)
                // The factory is added to module.c only when module.a is true. It is still bound
                // to the extra types below either way.
                val factory = a0.h_2.x(
                    p20.a_2(rootScope, AccountRepositoryImpl::class, QualifierRef.accountRepository, 1),
                    module,
                )
                if (module.a) {
                    module.c.add(factory)
                }
                // Also bind the single to its secondary types.
                val secondaryTypes = arrayOf(AccountRepository::class, AccountStateSource::class)
                val definition = factory.a
                val currentTypes: Collection<KClass<*>> = definition.f
                // Copies rather than mutates: with one existing type, the new list holds three,
                // and its capacity is sized exactly for that.
                val types = ArrayList<KClass<*>>(currentTypes.size + secondaryTypes.size)
                types.addAll(currentTypes)
                types.addAll(secondaryTypes)
                definition.f = types
                // Each secondary type gets its own key in module.d, and all of those keys map to
                // this same factory object.
                for (type in secondaryTypes) {
                    val beanDefinition = factory.a
                    val mapping = tl.v9_2.j(type, beanDefinition.c, beanDefinition.a)
                    module.d.put(mapping, factory)
                }
                // The account interactor, auth, registration, settings and conflict-provider
                // declarations follow, each built with the same plain pattern.
                h4_2.s(p20.a_2(rootScope, AccountInteractor::class, QualifierRef.accountInteractor, 2), module)
                h4_2.s(p20.a_2(rootScope, AuthViewModel::class, QualifierRef.authViewModel, 2), module)
                h4_2.s(p20.a_2(rootScope, RegistrationViewModel::class, QualifierRef.registrationViewModel, 2), module)
                h4_2.s(p20.a_2(rootScope, AccountSettingsViewModel::class, QualifierRef.accountSettingsViewModel, 2), module)
                h4_2.s(
                    p20.a_2(rootScope, AccountConflictStateProvider::class, QualifierRef.accountConflictStateProvider, 2),
                    module,
                )
            }
            else -> {
                // Any kind other than 27 or 28 follows the same steps as the account repository,
                // applied here to ScanSession.
                val factory = a0.h_2.x(p20.a_2(rootScope, ScanSession::class, QualifierRef.scanSession, 1), module)
                if (module.a) {
                    module.c.add(factory)
                }
                // Also bind the single to its secondary types.
                val secondaryTypes = arrayOf(ScanEvents::class, ScanResults::class)
                val definition = factory.a
                val currentTypes: Collection<KClass<*>> = definition.f
                val types = ArrayList<KClass<*>>(currentTypes.size + secondaryTypes.size)
                types.addAll(currentTypes)
                types.addAll(secondaryTypes)
                definition.f = types
                for (type in secondaryTypes) {
                    val beanDefinition = factory.a
                    val mapping = tl.v9_2.j(type, beanDefinition.c, beanDefinition.a)
                    module.d.put(mapping, factory)
                }
                // The scanner view model comes last, after the session and its secondary bindings.
                h4_2.s(p20.a_2(rootScope, BarcodeScannerViewModel::class, QualifierRef.barcodeScannerViewModel, 2), module)
            }
        }
    }
}
