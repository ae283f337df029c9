/*
 * Provides order, customer and product storage behind OrderRepository, and runs every method on
 * Dispatchers.IO. In init, the constructor's database is cast to AppDatabase once, and four query
 * objects are taken from it and kept on this instance. Most methods pass this repository and their
 * arguments to a separate task object and return that task's outcome. deleteByUuid is the only
 * method that builds its result inline from the stored queries.
 */
package app.orders

import app.data.AppDatabase
import orders2.OrderFilter
import app.flow6.ImageFileStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.util.UUID
import app.ui9.toProductAsync
import customers.Customer
import app.flow6.asyncMapAll
import app.orders4.OrderProductView
import app.order2.OrderForm
import app.order2.OrderWithProducts
import app.period.DatePeriod
import app.orders4.OrderQueries
import app.orders4.OrderProductQueries
import app.orders4.CustomerQueries
import app.orders4.ProductMovementQueries
import app.settings.SettingsFactory
import order.model.OrderWithOrderProducts
import app.storage.SharedPrefsStorage

/**
 * The database is typed as SettingsFactory, but init requires it to be an AppDatabase; any other
 * implementation throws ClassCastException during construction.
 */
class SessionRepository(
    @JvmField val database: SettingsFactory,
    @JvmField val dispatcher: ImageFileStore,
    @JvmField val storage: SharedPrefsStorage
) : OrderRepository {
    @JvmField val sessionDao: OrderQueries
    @JvmField val userDao: OrderProductQueries
    @JvmField val cache: CustomerQueries
    @JvmField val pageDao: ProductMovementQueries

    init {
        val db = database
        // The cast happens once here, and db is then smart-cast to AppDatabase for the next three
        // lines.
        this.sessionDao = (db as AppDatabase).orderQueries
        this.userDao = db.orderProductQueries
        this.cache = db.customerQueries
        this.pageDao = db.productMovementQueries
    }

    public suspend fun customerById(userId: UUID): Customer? {
        // The task object is cast to a suspend CoroutineScope lambda and run on IO, so the caller
        // gets a nullable Customer straight from it.
        return withContext(Dispatchers.IO, FindOrderCoroutine(this@SessionRepository, userId, null) as suspend CoroutineScope.() -> Customer?)
    }

    public override suspend fun fetchSession(uuid: UUID): Result<Any?> {
        return withContext(Dispatchers.IO, DeleteOrderCoroutine(this@SessionRepository, uuid, null) as suspend CoroutineScope.() -> Result<Any?>)
    }

    public override suspend fun deleteSessions(ids: Set<UUID>?): Result<Any?> {
        return withContext(Dispatchers.IO, DeleteOrdersCoroutine(this@SessionRepository, ids, null) as suspend CoroutineScope.() -> Result<Any?>)
    }

    public override suspend fun updateTitle(title: String?, uuid: UUID?): Result<Any?> {
        // The !! checks run inside the IO block, so a null title or uuid throws
        // NullPointerException out of withContext instead of returning a failed Result.
        return withContext(Dispatchers.IO) { InvoicePhotoRemover(this@SessionRepository, title!!, uuid!!) }
    }

    public override suspend fun saveEntry(period: DatePeriod?, uuid: UUID?): Result<Any?> {
        // As with updateTitle, a null period or uuid throws rather than producing Result.failure.
        return withContext(Dispatchers.IO) { OrderListLoader(this@SessionRepository, period!!, uuid!!) }
    }

    public override suspend fun loadSnapshot(): Result<OrderForm> {
        return try {
            // Any throwable from the task is caught below and returned as Result.failure instead
            // of propagating to the caller.
            Result.success(withContext(Dispatchers.IO, LoadOrderFormCoroutine(this@SessionRepository, null) as suspend CoroutineScope.() -> OrderForm))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    public override suspend fun findByUuid(uuid: UUID?): Result<Any?> {
        return withContext(Dispatchers.IO) { queryProductContinuation(this@SessionRepository, uuid!!) }
    }

    // Loads the order first, then its products; the result holds null when there is no order.
    public override suspend fun deleteByUuid(uuid: UUID): Result<OrderWithProducts?> = withContext(Dispatchers.IO) {
        runCatching {
            // async is awaited at once, so the order load finishes before the product query
            // starts; a null order leaves runCatching early and the call returns
            // Result.success(null).
            val order = async { withContext(Dispatchers.IO) { OrderDetailLoader(this@SessionRepository, uuid) } }.await()
                ?: return@runCatching null
            val products = async {
                val rows = userDao.createOrderQuery(uuid).executeAsList()
                // Each row is converted with toProductAsync using the image store, and any
                // exception here becomes Result.failure through runCatching.
                asyncMapAll(rows) { row -> (row as OrderProductView).toProductAsync(dispatcher) }
            }.await()
            OrderWithProducts(order, products)
        }
    }

    public override suspend fun insertAll(list: ArrayList<*>?): Result<Any?> {
        return withContext(Dispatchers.IO, SaveItemsCoroutine(this@SessionRepository, list, null) as suspend CoroutineScope.() -> Result<Any?>)
    }

    public override suspend fun countRecords(): Long {
        val result = try {
            withContext(Dispatchers.IO, OrderNumberQuery(this@SessionRepository, null) as suspend CoroutineScope.() -> Any?)
        } catch (e: Throwable) {
            // Any failure from the task is reported as zero records.
            return 0L
        }
        // A boxed numeric result of any type is widened, so Int 42 gives 42L; a null or
        // non-numeric result also gives 0L.
        return (result as? Number)?.toLong() ?: 0L
    }

    public override suspend fun fetchRevision(uuid: UUID): Result<Any?> {
        return withContext(Dispatchers.IO) { OrderWithProductsLoader(this@SessionRepository, uuid) }
    }

    public override suspend fun pruneExpired(): Result<Any?> {
        return withContext(Dispatchers.IO) { loadAllContinuation(this@SessionRepository) }
    }

    public override suspend fun renameEntry(title: String?, uuid: UUID?): Result<Any?> {
        // Here the task takes uuid before title, the reverse of this method's parameter order; a
        // null in either one throws.
        return withContext(Dispatchers.IO) { storeProductContinuation(this@SessionRepository, uuid!!, title!!) }
    }

    public override suspend fun upsertRecord(period: DatePeriod, filter: OrderFilter, count: Int?, title: String?): Result<Any?> {
        // title is passed before count, the reverse of this method's parameter order.
        return withContext(Dispatchers.IO, CreateReportCoroutine(this@SessionRepository, period, filter, title, count, null) as suspend CoroutineScope.() -> Result<Any?>)
    }

    public override suspend fun removeItems(items: List<*>?): Result<Any?> {
        // The cast to List<OrderWithOrderProducts> is unchecked, so wrong element types fail only
        // when the task reads them, and a null items list throws at this cast.
        return withContext(Dispatchers.IO) { OrderItemsSaveTask(this@SessionRepository, items as List<OrderWithOrderProducts>) }
    }
}
