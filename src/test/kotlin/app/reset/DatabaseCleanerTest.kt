/*
 * Starts Koin itself with just the database module and an ImageFileStore, under a plain
 * Application, so the app's own start does not run. The test fills each listed table with one row
 * by raw SQL, writes a photo under product_photos and another file beside that folder, and calls
 * DatabaseCleaner.clearAll. It then checks that every table counts zero, that the photo folder is
 * gone and that the other file is still there.
 */
package app.reset

import android.app.Application
import app.data.databaseModule
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.database.migration.QueryDatabase
import app.flow6.ImageFileStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** The reset of the app's data: every table of the database and the photo folders. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseCleanerTest {
    /**
     * Both are set in start and used in stop.
     */
    private lateinit var koin: KoinApplication
    private lateinit var driver: SqlDriver

    /**
     * The eleven tables that clearAll must empty; the test inserts one row into each of them.
     */
    private val tables = listOf("productEntity", "customerEntity", "orderProductEntity", "orderEntity", "paymentEntity",
        "expenseEntity", "productMovementEntity", "orderHistoryEntity", "sellerEntity", "categoryEntity",
        "productCategoryEntity")

    @Before
    fun start() {
        // startKoin returns the KoinApplication that the test keeps for lookups and for the
        // cleaner.
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            // The app's own definitions give the image store; here it is given beside the database.
            modules(databaseModule, module { single { ImageFileStore(androidContext()) } })
        }
        // The QueryDatabase is used directly as the SqlDriver.
        driver = koin.koin.get<QueryDatabase>()
    }

    @After
    fun stop() {
        // The driver is closed before Koin is stopped.
        driver.close()
        stopKoin()
    }

    /**
     * COUNT(*) returns exactly one row, so the mapper moves to it once and its first column is
     * never null.
     */
    private fun count(table: String): Long =
        driver.executeQuery(null, "SELECT COUNT(*) FROM $table", { cursor ->
            cursor.next()
            QueryResult.Value(cursor.getLong(0)!!)
        }, 0).value

    @Test
    fun clearAllEmptiesEveryTableAndThePhotoFolders() = runBlocking {
        // One timestamp text used for every date column that is filled.
        val now = "2024-03-01T10:00:00Z"
        // Rows that are referred to (product, customer, order, category) are inserted before the
        // rows that name them. The short ids 'p', 'o', 'c' and 'cat' tie the rows together.
        listOf(
            "INSERT INTO productEntity (product_id, model, amount, per_stack, price, unit, is_discount_prohibited) VALUES ('p', 'Lamp', 1, 1, 1, 'PIECES', 0)",
            "INSERT INTO customerEntity (customer_id, name, debt, personal_discount, phones) VALUES ('c', 'Ann', 0, 0, '')",
            "INSERT INTO orderEntity (order_id, discount, calculated_discount, percent_discount, delivery, commission, number, display_number, total_price, is_decline, is_debt, created_at, updated_at) VALUES ('o', 0, 0, 0, 0, 0, 1, '1', 1, 0, 0, '$now', '$now')",
            "INSERT INTO orderProductEntity (product_id, order_id, amount, price) VALUES ('p', 'o', 1, 1)",
            "INSERT INTO paymentEntity (payment_id, amount, customer_id, type, cashless) VALUES ('pay', 1, 'c', 'DEBT', 0)",
            "INSERT INTO expenseEntity (expense_id, amount) VALUES ('e', 1)",
            "INSERT INTO productMovementEntity (movement_id, product_id, operation, amount, per_stack, date, created_at, updated_at) VALUES ('m', 'p', 'IN', 1, 1, '$now', '$now', '$now')",
            "INSERT INTO orderHistoryEntity (order_history_id, order_id, editor_phone_number, created_at, updated_at) VALUES ('h', 'o', '1', '$now', '$now')",
            "INSERT INTO sellerEntity (seller_id, phone, seller_type, is_active, created_at, updated_at) VALUES ('s', '1', 'ADMIN', 1, '$now', '$now')",
            "INSERT INTO categoryEntity (category_id, name, created_at, updated_at) VALUES ('cat', 'Lights', '$now', '$now')",
            "INSERT INTO productCategoryEntity (product_id, category_id) VALUES ('p', 'cat')",
        ).forEach { driver.execute(null, it, 0) }
        val files = RuntimeEnvironment.getApplication().filesDir
        // The photo goes into product_photos, and its folder is created first.
        val photo = File(File(files, "product_photos"), "p.jpg").apply { parentFile!!.mkdirs(); writeText("x") }
        // This file lies outside the photo folder, to show that clearAll leaves the rest of
        // filesDir alone.
        val kept = File(files, "other.txt").apply { writeText("x") }

        // Runs inside the test's runBlocking.
        koin.koin.get<DatabaseCleaner>().clearAll()

        // The table's name is the failure message.
        tables.forEach { assertEquals(it, 0L, count(it)) }
        // The photo folder itself is removed, not just emptied.
        assertFalse(photo.parentFile!!.exists())
        assertTrue(kept.exists())
    }
}
