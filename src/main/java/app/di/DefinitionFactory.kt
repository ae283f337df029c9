/*
 * Supplies object construction for a dependency-injection container. Each instance carries an
 * index, and calling it with a Koin Scope and ParametersHolder builds the one object that index
 * selects, pulling its collaborators out of the scope. Many branches consume types that other
 * branches construct: for example, the SyncGateway from 0 feeds CredentialResolver in 1, which six
 * view-model branches then request. The scope must be able to resolve every requested type when
 * invoke runs, because scope.get throws when no definition matches. Only branches 8 and 22 read
 * call-time parameters.
 */
package app.di

import android.content.Context
import app.coroutine.state.CredentialResolver
import app.coroutines.steps.RepositoryFacade
import app.coroutines2.SettingsGateway
import app.currency.SearchRepository
import app.currency3.CurrencyViewModel
import app.customer.CustomerDetailsViewModel
import app.customer.updates.SyncRepository
import app.customer.updates.UpdateSource
import app.customer.viewmodel.CustomerViewModel
import app.customers.sync.CustomerSync
import app.db.DatabaseConfiguration
import app.debt.DebtRepository
import app.debt.details.CalbeBexViewModel
import app.entitlement.SellersCountProvider
import app.expense.store.ApiRepository
import app.expenses.ExpenseRepository
import app.expenses2.ExpensesViewModel
import app.export.ProductRepository
import app.flow4.RetryingRequest
import app.flow6.EmptyImageStore
import app.flow6.ImageFileStore
import app.listing.SelectionViewModel
import app.login2.LoginViewModel
import app.movements.PaymentRepository
import app.period2.TimePeriodViewModel
import app.products.photos.OrderSyncService
import app.proxy.RemoteLookup
import app.repository2.FileRepository
import app.account3.AccountRepositoryImpl
import app.sync.SyncGateway
import app.sync4.AccountSyncer
import app.ui12.Toggleable
import app.database.migration.DatabaseCallback
import app.database.migration.QueryDatabase
import api.ItemRepository
import app.gateway.Gateway
import debt.SettingsViewModel
import io.ktor.client.HttpClient
import org.koin.android.ext.koin.androidContext
import app.remote.RemoteApi
import app.settings.SettingsFactory
import app.data.AppDatabase
import orders.suspend.ProductApiRepository
import token.TokenStore
import wf.SessionRepository
import sqlite.DatabaseOpenHelper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import java.util.UUID
import kotlin.jvm.internal.Lambda

/**
 * Extends Kotlin's internal Lambda with arity 2 and implements the two-argument function type, so
 * an instance can be passed wherever a (Scope, ParametersHolder) -> Any? definition is expected.
 * The index is fixed at construction and decides which branch of invoke runs on every call.
 */
class DefinitionFactory(val index: Int) : Lambda<Any?>(2), (Scope, ParametersHolder) -> Any? {
    /**
     * The names are only labels; what each one builds is decided by the branch matching its index.
     * For example, sourceWrapper (0) yields a SyncGateway, and defaultFactory (29) has no branch
     * of its own, so it falls to else.
     */
    companion object {
        val sourceWrapper = DefinitionFactory(0)
        val combinerFactory = DefinitionFactory(1)
        val adapterFactory = DefinitionFactory(2)
        val controllerFactory = DefinitionFactory(3)
        val providerFactory = DefinitionFactory(4)
        val coordinatorFactory = DefinitionFactory(5)
        val gatewayFactory = DefinitionFactory(6)
        val pipelineFactory = DefinitionFactory(7)
        val sessionFactory = DefinitionFactory(8)
        val reporterFactory = DefinitionFactory(9)
        val loaderFactory = DefinitionFactory(10)
        val mapperFactory = DefinitionFactory(11)
        val engineFactory = DefinitionFactory(12)
        val handlerFactory = DefinitionFactory(13)
        val storeFactory = DefinitionFactory(14)
        val monitorFactory = DefinitionFactory(15)
        val observerFactory = DefinitionFactory(16)
        val clientFactory = DefinitionFactory(17)
        val resolverFactory = DefinitionFactory(18)
        val notifierFactory = DefinitionFactory(19)
        val scannerFactory = DefinitionFactory(20)
        val validatorFactory = DefinitionFactory(21)
        val tokenizerFactory = DefinitionFactory(22)
        val cacheFactory = DefinitionFactory(23)
        val timerFactory = DefinitionFactory(24)
        val dispatcherFactory = DefinitionFactory(25)
        val prefsFactory = DefinitionFactory(26)
        val databaseFactory = DefinitionFactory(27)
        val contextFactory = DefinitionFactory(28)
        val defaultFactory = DefinitionFactory(29)
    }

    /**
     * Each call constructs a new object, since the when caches nothing; whether a result is shared
     * depends on how the container registered this function. The return type is Any?, so the
     * caller must cast to the expected type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? =
        when (index) {
            0 -> {
                // The variable named httpClient holds a SearchRepository, which is all SyncGateway
                // receives here.
                val httpClient = scope.get<SearchRepository>()
                SyncGateway(httpClient)
            }

            1 -> {
                val syncGateway = scope.get<SyncGateway>()
                val settingsGateway = scope.get<SettingsGateway>()
                val retryingRequest = scope.get<RetryingRequest>()
                // CredentialResolver depends through the scope on the SyncGateway built by branch
                // 0. It is itself requested by branches 2, 8, 15, 20, 21 and 22, so its definition
                // must be resolvable before any of those objects are created.
                CredentialResolver(syncGateway, settingsGateway, retryingRequest)
            }

            2 -> {
                val credentialResolver = scope.get<CredentialResolver>()
                CurrencyViewModel(credentialResolver)
            }

            3 -> {
                val settingsFactory = scope.get<SettingsFactory>()
                SyncRepository(settingsFactory)
            }

            4 -> {
                val apiClient = scope.get<HttpClient>()
                // CustomerSync is built from the shared HttpClient; branch 5 then takes it
                // together with an UpdateSource.
                CustomerSync(apiClient)
            }

            5 -> {
                val financialAPI = scope.get<UpdateSource>()
                val customerSync = scope.get<CustomerSync>()
                // The name is fully qualified because the imported SyncRepository built in branch
                // 3 is a different class with the same simple name.
                app.sync2.SyncRepository(financialAPI, customerSync)
            }

            6 -> {
                val paymentRepository = scope.get<RemoteApi>()
                val orderRepository = scope.get<Toggleable>()
                // The ItemRepository from this branch is the dependency that branches 7, 8, 9, 21
                // and 22 pull in.
                ItemRepository(paymentRepository, orderRepository)
            }

            7 -> {
                val customerRepository = scope.get<ItemRepository>()
                val remoteSettingsRepository = scope.get<SelectionViewModel>()
                val repository = scope.get<RepositoryFacade>()
                CustomerViewModel(customerRepository, remoteSettingsRepository, repository)
            }

            8 -> {
                // Reads the first call-time parameter as a UUID. The caller must pass it when
                // requesting this view model, otherwise parameters.get fails. It goes last into
                // the constructor, after the four scoped dependencies.
                val customerId = parameters.get<UUID>(0)
                val customerMovementRepository = scope.get<PaymentRepository>()
                val customerRepository = scope.get<CredentialResolver>()
                val remoteApi = scope.get<ItemRepository>()
                val orderRepository = scope.get<SelectionViewModel>()
                CustomerDetailsViewModel(
                    customerMovementRepository,
                    customerRepository,
                    remoteApi,
                    orderRepository,
                    customerId
                )
            }

            9 -> {
                val apiService = scope.get<ItemRepository>()
                val productRepository = scope.get<RepositoryFacade>()
                LoginViewModel(apiService, productRepository)
            }

            10 -> {
                val settingsFactory = scope.get<SettingsFactory>()
                val imageFileStore = scope.get<ImageFileStore>()
                // The constructor takes the image store first and the settings second, the reverse
                // of the order they are fetched in. Branch 16 passes the same pair, in the same
                // order, to app.data2.PaymentRepository.
                ProductRepository(imageFileStore, settingsFactory)
            }

            11 -> {
                val productRepository = scope.get<ProductRepository>()
                RemoteLookup(productRepository)
            }

            // OrderSyncService needs six collaborators and chains through several other branches:
            // RemoteLookup from 11 (itself built over ProductRepository from 10), FileRepository
            // from 18 and AccountRepositoryImpl from 13.
            12 -> {
                val productRepository = scope.get<RemoteLookup>()
                val orderApiService = scope.get<Gateway>()
                val apiService = scope.get<RemoteApi>()

                val pendingOrderQueue = scope.get<SessionRepository>()
                val customerRepository = scope.get<FileRepository>()
                val debtRepository = scope.get<AccountRepositoryImpl>()

                OrderSyncService(
                    productRepository,
                    orderApiService,
                    apiService,
                    pendingOrderQueue,
                    customerRepository,
                    debtRepository
                )
            }

            13 -> {
                val apiService = scope.get<ApiRepository>()
                val expenseRepository = scope.get<ExpenseRepository>()
                // AccountRepositoryImpl combines the ApiRepository from branch 23 and the
                // ExpenseRepository from branch 24.
                AccountRepositoryImpl(apiService, expenseRepository)
            }

            14 -> {
                val repositoryCloud = scope.get<AppDatabase>()
                val dao = scope.get<Toggleable>()
                AccountSyncer(repositoryCloud, dao)
            }

            15 -> {
                val repository = scope.get<AccountSyncer>()
                val localRepository = scope.get<CredentialResolver>()
                val timeRange = scope.get<TimePeriodViewModel>()
                val product = scope.get<RepositoryFacade>()
                ExpensesViewModel(repository, localRepository, timeRange, product)
            }

            16 -> {
                val settingsFactory = scope.get<SettingsFactory>()
                val imageFileStore = scope.get<ImageFileStore>()
                app.data2.PaymentRepository(imageFileStore, settingsFactory)
            }

            17 -> {
                val service = scope.get<HttpClient>()
                DebtRepository(service)
            }

            18 -> {
                val fileDao = scope.get<app.data2.PaymentRepository>()
                val repository = scope.get<DebtRepository>()
                // FileRepository depends on app.data2.PaymentRepository from 16 and DebtRepository
                // from 17. Branch 19 wraps it with a Toggleable into ProductApiRepository, which
                // branches 20, 21 and 22 consume.
                FileRepository(fileDao, repository)
            }

            19 -> {
                val productApiClient = scope.get<FileRepository>()
                val paymentDao = scope.get<Toggleable>()
                ProductApiRepository(productApiClient, paymentDao)
            }

            20 -> {
                val productRepository = scope.get<ProductApiRepository>()
                val credentialResolver = scope.get<CredentialResolver>()
                val repository = scope.get<RepositoryFacade>()
                SettingsViewModel(productRepository, credentialResolver, repository)
            }

            21 -> {
                val productRepository = scope.get<ProductApiRepository>()
                val customerDao = scope.get<ItemRepository>()
                val credentialResolver = scope.get<CredentialResolver>()
                // The qualified name selects the class in app.debt2. The imported
                // CalbeBexViewModel from app.debt.details is the one built in branch 22, with a
                // different constructor.
                app.debt2.CalbeBexViewModel(productRepository, customerDao, credentialResolver)
            }

            22 -> {
                // Like branch 8, this requires a UUID as the first parameter at resolution time;
                // it is passed last to the constructor.
                val debtId = parameters.get<UUID>(0)
                val productApiRepository = scope.get<ProductApiRepository>()
                val credentialResolver = scope.get<CredentialResolver>()
                val apiClient = scope.get<ItemRepository>()
                val repository = scope.get<RepositoryFacade>()
                CalbeBexViewModel(
                    productApiRepository,
                    credentialResolver,
                    apiClient,
                    repository,
                    debtId
                )
            }

            23 -> {
                val dataSource = scope.get<SettingsFactory>()
                ApiRepository(dataSource)
            }

            24 -> {
                val client = scope.get<HttpClient>()
                ExpenseRepository(client)
            }

            25 -> {
                val tokenDataSource = scope.get<RepositoryFacade>()
                SellersCountProvider(tokenDataSource)
            }

            26 -> {
                val context = scope.androidContext()
                // MODE_PRIVATE keeps the preferences file readable only by this app. Android
                // returns the same SharedPreferences instance for the same name within a process,
                // so repeated calls hand TokenStore the same underlying store.
                val prefs = context.getSharedPreferences("token_prefs", Context.MODE_PRIVATE)
                TokenStore(prefs)
            }

            27 -> {
                // Builds the database by hand: a fresh DatabaseCallback on each call, then a
                // configuration naming the file. An open helper is fed field by field from that
                // configuration, and the helper is wrapped in QueryDatabase.
                val context = scope.androidContext()
                val callback = DatabaseCallback()
                val config = DatabaseConfiguration(context, "ShopDatabase.db", callback, false)
                val openHelper = DatabaseOpenHelper(
                    config.context,
                    config.name,
                    config.callback,
                    config.useNoBackupDirectory,
                    config.allowDataLossOnRecovery
                )
                QueryDatabase(openHelper, null, 20)
            }

            28 -> {
                // Unlike branches 26 and 27, which use androidContext(), this resolves Context as
                // an ordinary scope definition.
                val context = scope.get<Context>()
                ImageFileStore(context)
            }

            else -> {
                // Reached for index 29 and for any index outside 0 to 28, including negatives. A
                // wrong index therefore yields an EmptyImageStore rather than throwing.
                EmptyImageStore()
            }
        }
}
