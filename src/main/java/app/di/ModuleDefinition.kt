/*
 * Builds one Koin module that wires the app's data sources, repositories, interactors and view
 * models through their constructors. Only ResourceProvider is declared as a single, so one
 * instance built from the Android context is shared. Every other entry is a factory, so each
 * lookup creates a new instance, and its get() arguments are resolved recursively in the same way.
 * Entries whose lambda declares parameters need the caller to pass those values when looking them
 * up, in the declared order.
 */
package app.di

import account.AccountInteractor
import accountdata.AccountRepository
import accountlocal.AccountLocalDataSource
import accountremote.AccountRemoteDataSource
import accountui.AccountViewModel
import auth.AuthStore
import catalog.CatalogRepository
import catalogapi.CatalogRemoteDataSource
import catalogcache.CatalogLocalDataSource
import checkout.CheckoutViewModel
import core.ResourceProvider
import history.HistoryRepository
import historyui.HistoryDetailsViewModel
import inventory.InventoryRepository
import inventoryapi.InventoryRemoteDataSource
import inventorycache.InventoryLocalDataSource
import java.util.UUID
import order.OrderInteractor
import app.orderdetails.ui.OrderDetailsViewModel
import orderlist.OrderListViewModel
import orderui.OrderViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import payment.PaymentInteractor
import paymentdetails.PaymentDetailsViewModel
import paymentstatus.PaymentStatusViewModel
import paymentui.PaymentViewModel
import preferences.PreferencesDataSource
import profile.ProfileRepository
import profileui.ProfileLoader
import report.ReportRepository
import reportapi.ReportRemoteDataSource
import reportcache.ReportLocalDataSource

/**
 * Each get() is resolved by the type of the constructor parameter at that position, and a missing
 * definition fails only when that entry is first requested.
 */
val appModule = module {
	// androidContext() needs an Android context registered when Koin is started, or building this
	// single throws.
	single { ResourceProvider(androidContext()) }
	factory { AccountLocalDataSource(get()) }
	factory { AccountRemoteDataSource(get()) }
	factory { AccountRepository(get(), get()) }
	factory { AccountInteractor(get()) }
	factory { AccountViewModel(get(), get(), get()) }
	factory { AuthStore(get(), get()) }
	factory { CatalogLocalDataSource(get()) }
	factory { CatalogRemoteDataSource(get()) }
	factory { CatalogRepository(get(), get()) }
	factory { ProfileRepository(get(), get()) }
	// The caller passes a String and then a UUID, which fill the last two constructor arguments.
	// The other arguments come from the graph.
	factory { (name: String, id: UUID) -> ProfileLoader(get(), get(), name, id) }
	factory { InventoryRemoteDataSource(get()) }
	factory { InventoryLocalDataSource(get(), get(), get()) }
	factory { InventoryRepository(get(), get()) }
	factory { PaymentInteractor(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
	factory { PaymentViewModel(get(), get(), get(), get(), get()) }
	factory { (id: UUID) -> PaymentDetailsViewModel(get(), get(), get(), get(), get(), id) }
	// Ten injected dependencies plus the caller's UUID go in, and each request gets a fresh view
	// model.
	factory { (id: UUID) ->
		CheckoutViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), id)
	}
	factory { (id: UUID) -> PaymentStatusViewModel(get(), get(), get(), id) }
	factory { OrderListViewModel(get(), get(), get()) }
	factory { HistoryRepository(get(), get()) }
	factory { (id: UUID) -> HistoryDetailsViewModel(get(), get(), get(), get(), get(), get(), id) }
	factory { ReportLocalDataSource(get(), get()) }
	factory { ReportRemoteDataSource(get()) }
	factory { ReportRepository(get(), get()) }
	factory { OrderInteractor(get(), get(), get(), get(), get(), get(), get()) }
	factory { OrderViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
	// Takes the same String-then-UUID parameters, in the same order, as the ProfileLoader entry.
	factory { (name: String, id: UUID) ->
		OrderDetailsViewModel(get(), get(), get(), get(), get(), get(), name, id)
	}
	factory { PreferencesDataSource(get()) }
}
