package app.data

import app.database.migration.DatabaseCallback
import app.database.migration.QueryDatabase
import app.db.DatabaseConfiguration
import app.photos.CacheApi
import app.photos.ItemRepository
import app.data2.PaymentRepository
import app.reset.DatabaseCleaner
import app.settings.SettingsFactory
import catalog.db.CategoryRepository
import catalog.db.CategoryRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module
import sqlite.DatabaseOpenHelper

/**
 * The app's database in Koin: the driver over ShopDatabase.db (schema version 6 from
 * DatabaseCallback), the generated database over it, the image store of the files that its rows
 * name, and the repositories that read them.
 */
val databaseModule = module {
    single {
        val config = DatabaseConfiguration(androidContext(), "ShopDatabase.db", DatabaseCallback(), false)
        val openHelper = DatabaseOpenHelper(
            config.context,
            config.name,
            config.callback,
            config.useNoBackupDirectory,
            config.allowDataLossOnRecovery
        )
        QueryDatabase(openHelper, null, 20)
    }
    single { AppDatabase(get<QueryDatabase>()) } bind SettingsFactory::class
    single<app.remote.RemoteApi> { app.remote.RemoteApiImpl(get()) }
    single<CategoryRepository> { CategoryRepositoryImpl(get()) }
    single { DatabaseCleaner(get(), get()) }
    single { ItemRepository(get(), get()) } bind CacheApi::class
    single { PaymentRepository(get(), get()) }
    single { app.sync4.AccountSyncer(get(), get()) }
    // The orders on this device (their queries, invoice photos, the order form being filled) and
    // the one order store that payments, movements and the orders list hold.
    single { app.orders.SessionRepository(get(), get(), get()) }
    single { app.paging.SessionRepository(get()) }
}
