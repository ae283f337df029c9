package app.data

import app.database.migration.QueryDatabase
import app.photos.CacheApi
import app.photos.ItemRepository
import app.data2.PaymentRepository
import app.di.DefinitionFactory
import app.di.builds
import app.reset.DatabaseCleaner
import app.settings.SettingsFactory
import catalog.db.CategoryRepository
import catalog.db.CategoryRepositoryImpl
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The app's database in Koin: the driver over ShopDatabase.db (schema version 6 from
 * DatabaseCallback), the generated database over it, the image store of the files that its rows
 * name, and the repositories that read them.
 */
val databaseModule = module {
    single(definition = DefinitionFactory.databaseFactory.builds<QueryDatabase>())
    single { AppDatabase(get<QueryDatabase>()) } bind SettingsFactory::class
    single<CategoryRepository> { CategoryRepositoryImpl(get()) }
    single { DatabaseCleaner(get(), get()) }
    single { ItemRepository(get(), get()) } bind CacheApi::class
    single(definition = DefinitionFactory.observerFactory.builds<PaymentRepository>()) bind app.data2.Order::class
    single(definition = DefinitionFactory.storeFactory.builds<app.sync4.AccountSyncer>())
    single { app.report.AccountRepository(get(), get()) }
    // The customers: the database's store under the server's customer sync calls, and the
    // repository that signals a sync after its writes.
    single(definition = DefinitionFactory.controllerFactory.builds<app.customer.updates.SyncRepository>()) bind app.customer.updates.UpdateSource::class
    factory(definition = DefinitionFactory.providerFactory.builds<app.customers.sync.CustomerSync>())
    single(definition = DefinitionFactory.coordinatorFactory.builds<app.sync2.SyncRepository>()) bind app.remote.RemoteApi::class
    single(definition = DefinitionFactory.gatewayFactory.builds<api.ItemRepository>())
    // The orders on this device (their queries, invoice photos, the order form being filled) and
    // the one order store that payments, movements and the orders list hold.
    single { app.orders.SessionRepository(get(), get(), get()) }
    single { app.paging.SessionRepository(get()) }
}
