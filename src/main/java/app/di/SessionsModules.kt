package app.di

import adapter.SdkMetadata
import app.seller.state.SessionViewModel
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import org.koin.dsl.binds
import app.api.AccountApi
import app.api.AccountApiClient
import app.auth.Authenticator
import app.auth2.TokenValidator
import app.auth3.AuthGateway
import app.category.state.CategoriesViewModel
import app.changepassword.ChangePasswordViewModel
import app.coroutines2.SettingsGateway
import app.entitlement.EntitlementUseCase
import app.entitlement.UserInfoFetch
import app.flow5.BillingService
import app.items2.ItemRepository
import app.listing.SelectionViewModel
import app.orders2.OrderSyncClient
import app.orders5.OrderHistoryApi
import app.locale.LocaleProvider
import app.refresh.AccountConflictStateProvider
import app.login.LoginViewModel
import app.settings.SettingsStore
import app.settings.UserPrefs
import app.promocode.PromocodeApi
import app.ui12.ToggleItem
import app.ui12.Toggleable
import app.storage.SharedPrefsStorage
import app.viewmodel.BarcodeSettingsViewModel
import auth.ForgotPasswordViewModel
import promo.PromoCodesViewModel
import androidx.preference.PreferenceManager
import app.ui.form.RegistrationViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.definition.Definition

/**
 * The bodies of the app's Koin modules, one instance a module, picked by [kind]; each `*Module`
 * class of this package builds its module from one of them. A body declares the view models,
 * repositories and services of the build; the bodies with no case yet declare nothing.
 */
class SessionsModules(val kind: Int) : (Module) -> Unit {
    companion object {
        @JvmField val repositoryModule = SessionsModules(0)
        @JvmField val sessionsModule = SessionsModules(1)
        @JvmField val viewModelModule = SessionsModules(2)
        @JvmField val analyticsModule = SessionsModules(3)
        @JvmField val appModule = SessionsModules(4)
        @JvmField val authModule = SessionsModules(5)
        @JvmField val coroutineModule = SessionsModules(6)
        @JvmField val crashModule = SessionsModules(7)
        @JvmField val dataModule = SessionsModules(8)
        @JvmField val dataStoreModule = SessionsModules(9)
        @JvmField val eventModule = SessionsModules(10)
        @JvmField val installationsModule = SessionsModules(11)
        @JvmField val loggingModule = SessionsModules(12)
        @JvmField val networkModule = SessionsModules(13)
        @JvmField val processModule = SessionsModules(14)
        @JvmField val remoteConfigModule = SessionsModules(15)
        @JvmField val settingsModule = SessionsModules(16)
        @JvmField val sharedModule = SessionsModules(17)
        @JvmField val storageModule = SessionsModules(18)
        @JvmField val subscriberModule = SessionsModules(19)
        @JvmField val timeModule = SessionsModules(20)
        @JvmField val uiModule = SessionsModules(21)
        @JvmField val workerModule = SessionsModules(22)
    }

    override fun invoke(module: Module) {
        when (kind) {
            0 -> {
                module.factory<AccountApi> { AccountApiClient(get()) }
                // The orders and order-history sync calls, over the app's HTTP client.
                module.factory { OrderSyncClient(get()) }
                module.factory { OrderHistoryApi(get()) }
                module.factory { ItemRepository(get()) }
                // The sign-in's server calls and the kept token and phone (ItemRepository.login).
                module.factory { app.remote.RemoteDataSource(AccountApiClient(get()), get()) }
                // The seller's market information: kept in the key-value store, else fetched.
                module.factory { app.coroutine2.Fetcher(get()) }
                module.factory { app.market.SessionFetcher(get()) }
                module.factory { app.flow4.RetryingRequest(get(), get()) }
                module.factory { app.coroutines.steps.RepositoryFacade(get()) }
                // The market's currency: the one kept, else the market information's.
                module.factory<app.currency.SearchRepository> { app.currency.SearchRepositoryImpl(get()) }
                module.factory(definition = DefinitionFactory.sourceWrapper.builds<app.sync.SyncGateway>())
                // The products' gateway: the products' store on the device and their sync calls.
                module.factory { app.products.update.ProductSyncClient(get()) }
                module.factory<app.gateway.Gateway> { app.gateway.ApiGateway(get(), get()) }
                module.factory(definition = DefinitionFactory.combinerFactory.builds<app.coroutine.state.CredentialResolver>())
                // The categories' service over the database's CategoryRepository. Its change signal (the
                // stores' writes) is the bus that the search bar's view model observes.
                module.single { ToggleItem() } binds arrayOf(Toggleable::class, app.search.SearchRepository::class)
                module.viewModel { app.sync6.SearchViewModel(get()) }
                module.factory { BillingService(get(), get()) }
                // The photo store of products (and of the database's reset).
                module.single(definition = DefinitionFactory.contextFactory.builds<app.flow6.ImageFileStore>())
                // The debts: the payments on this device and the server's payment calls, under the
                // debt screens' repository.
                module.factory(definition = DefinitionFactory.clientFactory.builds<app.debt.DebtRepository>())
                module.factory(definition = DefinitionFactory.resolverFactory.builds<app.repository2.FileRepository>())
                module.factory(definition = DefinitionFactory.notifierFactory.builds<orders.suspend.ProductApiRepository>())
                // The product movements, on the device and on the server (the orders' stock records).
                module.factory { app.order.OrderRepository(get()) }
                module.factory { app.product.ProductMovementRepository(get()) }
                module.factory { app.items.ItemRepository(get(), get()) }
                // The orders' edit histories, on the device and on the server, and what records them.
                module.factory<app.session.data.ProfileApi> { app.session.data.SessionRepository(get()) }
                module.factory<app.profile.ProfileSource> { app.continuation.ProfileGateway(get(), get()) }
                module.factory { app.expense.form.PurchaseSyncer(get(), get()) }
                // The categories' sync calls and store (the product form's category links), and the
                // products' repository over them, the orders' store and the stock movements.
                module.factory { app.category.sync.CategorySyncApi(get()) }
                module.factory { app.coroutine.dispatch.SyncRepository(get(), get()) }
                module.factory { app.movement.MovementRepository(get(), get(), get(), get(), get(), get(), get()) }
                // The orders' repository of the orders list, details, cart and scanner, over the one order store.
                module.factory { app.movements.PaymentRepository(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
                // The reports: the database's report repository under the names of the screen's loads.
                module.factory { app.orderhistory.sync.RemoteDataSource(get()) }
                module.factory { app.continuations.FolderSyncer(get(), get(), get()) }
                // The phone field's countries: the platform's regions with their calling codes, searched in the app's language.
                module.factory { app.country.EntrySearchRepository() }
                module.factory { app.currency.remote.CurrencyRemoteSource(get()) }
                module.factory { app.locale.LocaleRepository(get(), get()) }
                // The shop's sellers: the server's sync pages kept in the database's sellerEntity table, through one store.
                module.factory { app.sellers.remote.SellerRemoteSource(get()) }
                module.factory<domain.SellerRepository> { app.storage.data.StorageDelegate(app.repository3.LocalSyncRepository(get()), get()) }
                module.factory { app.data.SellersRepository(get(), get<app.settings.SettingsFactory>().sellerQueries, get()) }
                // The sellers' sync (the app's sync runs it; the sellers list's load too), with the sellers' sync keys.
                module.factory { app.sync.SellersSyncRepository(get(), app.notebook.DebtNotebookAdapter(app.sellers.prefs.SyncPreferenceKeys(get()))) }
                // The technical support's server call over the app's HTTP client.
                module.factory { catalog.ProductSource(app.payment3.PaymentServiceDelegate(loading.ApiConfig(get()))) }
                // A product movement's upload, then the product's stock and purchase price (the movements' store, the products' gateway).
                module.factory { app.coroutine.TransferSession(get<app.items.ItemRepository>(), get()) }
            }
            1 -> {
                // One status bus for the whole app: what the HTTP client hands in, the session sees.
                module.single { SdkMetadata() }
                module.single { LocaleProvider() }
                // The signed-in flag and phone, kept on this device; the actions' bus that the
                // session answers with the wait screen.
                module.single { app.auth.AuthComponents(get(), get(), get()) } binds arrayOf(app.session.SessionRepository::class)
                module.single { app.ui.action.ActionHandler() } binds arrayOf(app.ui.action.ActionTarget::class, app.ui.action.ActionListener::class)
                // The free use's check: the orders made on this device (their store's highest order
                // number), and whether a plan or the salesman's role lets the user go on.
                module.factory<app.sync9.SessionRepository> { app.sessions.SessionRepositoryImpl(get<app.orders.SessionRepository>()) }
                module.factory(definition = DefinitionFactory.dispatcherFactory.builds<app.entitlement.SellersCountProvider>()) binds arrayOf(app.entitlement.TimeSource::class)
                module.factory { app.latency.LatencyCheck(get(), get()) }
                // The scan bus: the scanner hands its results in, the forms that opened it collect them.
                module.single { barcode.scan.ScanSession() } binds arrayOf(barcode.scan.ScanListener::class, barcode.scan.ScanEvents::class)
            }
            2 -> {
                module.viewModel { SelectionViewModel() }
                // The paywall's plans, over the subscription service and the app's action bus.
                module.viewModel(definition = app.barcode.ScreenViewModels.productsViewModelFactory)
                // The registration form, over the account calls and the language setting.
                module.viewModel { RegistrationViewModel(get(), get()) }
                module.viewModel { ChangePasswordViewModel(get()) }
                module.viewModel { ForgotPasswordViewModel(get()) }
                module.viewModel { BarcodeSettingsViewModel(get()) }
                module.viewModel { CategoriesViewModel(get(), get()) }
                module.viewModel { AccountConflictStateProvider(get()) }
                module.viewModel(definition = DefinitionFactory.adapterFactory.builds<app.currency3.CurrencyViewModel>())
                // The expense notebook over the database's expenses and its own period.
                module.viewModel(definition = DefinitionFactory.monitorFactory.builds<app.expenses2.ExpensesViewModel>())
                // One session for the app: an activity made anew (a rotation) gets the running one, whose start ran once.
                module.single { SessionViewModel(get(), get(), get(), get(), get(), get(), get()) }
                module.viewModel(definition = DefinitionFactory.pipelineFactory.builds<app.customer.viewmodel.CustomerViewModel>())
                module.viewModel(definition = DefinitionFactory.scannerFactory.builds<debt.SettingsViewModel>())
                module.viewModel(definition = DefinitionFactory.tokenizerFactory.builds<app.debt.details.CalbeBexViewModel>())
                module.viewModel(definition = DefinitionFactory.validatorFactory.builds<app.debt2.CalbeBexViewModel>())
                module.viewModel(definition = DefinitionFactory.reporterFactory.builds<app.login2.LoginViewModel>())
                module.viewModel(definition = DefinitionFactory.sessionFactory.builds<app.customer.CustomerDetailsViewModel>())
                // The cart and the barcode scanner (its mode and the order it adds to as parameters).
                module.viewModel { app.cart.CartViewModel(get(), get(), get()) }
                module.viewModel { params -> app.checkout.BarcodeScannerViewModel(get(), get(), get(), params.get(), params.getOrNull()) }
                // The order form (a new order or the stored one of that id).
                module.viewModel { params -> checkout.CheckoutViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), params.get()) }
                // An order's details: the order's id as the parameter.
                module.viewModel { params -> app.orderdetails.ui.OrderDetailsViewModel(get(), get(), get(), get(), get(), params.get()) }
                // The reports screen's view model with its four periods (sales, products, customers, profit and loss).
                module.viewModel { app.dashboard.ReportViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
                // The category form (the edited category's id as its parameter, none for a new one).
                module.viewModel { params -> app.conversation.CategoryFormViewModel(get(), get(), get(), params.getOrNull()) }
                // The app's data sync, one for the whole app.
                module.single { app.sync.SyncViewModel(listOf(get<app.schedule.SyncRepository>(), get<app.sync9.SyncRepository>(), get<app.coroutines4.InvoicePhotoSender>(), get<drabenix.SyncRepository>(), get<app.debt.continuation.PaymentPhotoUploader>(), get<app.customer.sync.CustomerDataSource>(), get<app.products.ProductSyncService>(), get<app.auth.repo.ListSyncHandler>(), get<app.sync.SellersSyncRepository>()).map { repository -> suspend { repository.sync() } }) }
                // The orders list over the orders' store, its selection and period, the seller's rights and the sync.
                module.viewModel { app.orders3.OrdersViewModel(get(), get(), get(), get(), get()) }
                // The change-language screen, over the settings' language.
                module.viewModel { app.language.LanguageViewModel(get()) }
                // The phone field's country picker.
                module.viewModel { app.phone.PhoneNumberTextFieldViewModel(get()) }
                // The customers' sync (the app's sync runs it), with the customers' sync keys.
                module.factory { app.schedule.SyncRepository(get(), app.orderdetails.state.OrderDetailsStateWrapper(customer.sync.CustomerSyncKeys(get()))) }
                // The order histories' sync (the app's sync runs it), with their sync keys.
                module.factory { app.sync9.SyncRepository(get(), bridge.ReferenceBridge(app.orderhistory.prefs.OrderHistorySyncKeys(get()))) }
                // The sellers list over the sellers' repository, its selection and the app's sync status.
                module.viewModel { app.sellers.SellersViewModel(get(), get(), get()) }
                // The settings screen over the settings' barcode flag.
                module.viewModel { settings.SettingsViewModel(get()) }
                module.viewModel { technicalsupport.ProfileRepository(get(), get()) }
                // The orders' sync (the app's sync runs it), over the order store, the orders' server calls and the invoice photos, with their sync keys.
                module.factory { app.coroutines4.InvoicePhotoSender(wf.SessionRepository(get(), get(), get()), categoryui.CategoryStateHolder(app.orders.prefs.OrdersSyncPrefs(get()))) }
                // The order success screen's view model (the saved order's id as its parameter).
                module.viewModel { params -> app.account2.InvoiceViewModel(get(), get(), get(), params.get()) }
                // The order history screen's view model (the order's id as its parameter).
                module.viewModel { params -> app.orderhistory.OrderHistoryViewModel(get(), get(), params.get()) }
                // The menu: the session and the app's sync, the seller's market information, and the
                // import and export (OrderSyncService, below).
                module.viewModel { app.account.ProductListViewModel(entities.EntityRepository(get(), get(), get()), get(), getOrNull()) }
                // The sign-in's store on this device, which the menu's log out dispatches to.
                module.single { mh.AuthStore(get(), get()) }
                // The expenses' sync (the app's sync runs it): the database's expenses and the server's, with their sync keys.
                module.factory(definition = DefinitionFactory.cacheFactory.builds<app.expense.store.ApiRepository>())
                module.factory(definition = DefinitionFactory.timerFactory.builds<app.expenses.ExpenseRepository>())
                module.factory(definition = DefinitionFactory.handlerFactory.builds<app.account3.AccountRepositoryImpl>()) binds arrayOf(account.AccountRepository::class)
                module.factory { drabenix.SyncRepository(get(), source.SourceWrapper(app.sync.prefs.SyncPreferenceKeys(get()))) }
                // The payments' sync (the app's sync runs it), with their sync keys; it fetches the server's payment photos.
                module.factory { app.debt.continuation.PaymentPhotoUploader(get(), wrappers.CountryWrapper(payments.PaymentSyncKeys(get()))) }
                // The categories' sync (the app's sync runs it), over the categories' store, with their sync keys.
                module.factory { app.customer.sync.CustomerDataSource(get(), account.AccountHolder(app.categories.CategorySyncKeys(get()))) }
                // The menu's import and export: the export file written and read over the database, the import saved through each entity's store.
                module.factory(definition = DefinitionFactory.loaderFactory.builds<app.export.ProductRepository>())
                module.factory(definition = DefinitionFactory.mapperFactory.builds<app.proxy.RemoteLookup>())
                module.factory { wf.SessionRepository(get(), get(), get()) }
                module.factory(definition = DefinitionFactory.engineFactory.builds<app.products.photos.OrderSyncService>()) binds arrayOf(resources.StringResourceProvider::class)
                // The product form (the model typed in the opening screen and the product's id as parameters, none for a new one).
                module.viewModel { params -> app.product2.MainViewModel(get(), get(), get(), get(), get(), get(), params.getOrNull<String>(), params.getOrNull<java.util.UUID>()) }
                // The products list over the products' stores, its selection, the seller's rights, the categories and the scans.
                module.viewModel { app.product3.ProductViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
                // The onboarding, the sign-in flow's start.
                module.viewModel { app.onboarding.OnboardingViewModel() }
                // The seller form (the seller's id as its parameter, none for a new seller) and the sellers' plan.
                module.viewModel { params -> app.profile.ProfileStore(get(), params.getOrNull()) }
                module.viewModel(definition = app.barcode.ScreenViewModels.sellersViewModelFactory)
                // The product movements' sync (the app's sync runs it): the movements' store and server calls, with their sync keys.
                module.factory { app.auth.repo.ListSyncHandler(get(), app.products.ProductRowReferenceCounter(app.welriza.WelriZaSyncKeys(get()))) }
                // The product screen's movements page (the product's id as its parameter) with its own period.
                module.viewModel { params -> ui.ProductMovementViewModel(get(), get(), get(), get(), get(), get(), params.getOrNull<java.util.UUID>()) }
                // The products' sync (the app's sync runs it), over the products' gateway, with their sync keys.
                module.factory { app.products.ProductSyncService(get(), ui.holder.ScreenHolder(product.sync.ProductSyncKeys(get()))) }
            }
            5 -> {
                // The sign-in screen's view model; the promo-code screen's, over the server's
                // promo-code call and the subscription service's user and plans.
                module.viewModel { LoginViewModel(get(), get()) }
                module.factory { PromocodeApi(get()) }
                module.factory<Authenticator> { AuthGateway(get()) }
                module.factory { TokenValidator(get(), UserInfoFetch) }
                module.factory { EntitlementUseCase() }
                module.viewModel { PromoCodesViewModel(get(), get()) }
            }
            13 -> {
                // The app's one HTTP client: OkHttp, configured with the token, headers, JSON and the
                // response checks (a 401 signs the session out).
                module.single { HttpClient(OkHttp, HttpClientConfigurer(this)) }
            }
            16 -> {
                // The settings, kept in the app's default shared preferences.
                module.single { SharedPrefsStorage(PreferenceManager.getDefaultSharedPreferences(androidContext())) }
                module.single { SettingsStore(get()) }
                module.single { UserPrefs(get()) }
                module.single { SettingsGateway(get(), get()) }
            }
            20 -> {
                // The saved periods of the report screens, kept in the settings' store.
                module.includes(StorageDefinitions.LocalStorageFactory)
            }
        }
    }
}

/** A definition of [DefinitionFactory] as Koin takes it: the class that its branch builds. */
@Suppress("UNCHECKED_CAST")
internal fun <T> DefinitionFactory.builds(): Definition<T> = this as Definition<T>
