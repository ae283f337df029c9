/*
 * Exercises QueryDatabase, which serves as the app's SQLDelight driver, on a real SQLite file
 * under Robolectric. It covers statements, listeners, transactions and the step-by-step upgrade
 * from older schema versions. Each test calls open(), which builds the helper with a
 * DatabaseCallback and records the database so the After step can close it. The upgrade tests
 * first call createOldDatabase, which leaves an older file under the same name. Reads go through
 * strings(), which collects the first column of every row as a string.
 */
package app.database.migration

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.db.DatabaseConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sqlite.DatabaseOpenHelper

/** The app's database as its Koin module opens it: ShopDatabase.db through DatabaseCallback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QueryDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Holds the database that open() last returned, so close() can close it even when a test
     * fails; it stays null if no test opened one.
     */
    private var database: QueryDatabase? = null

    private fun open(callback: DatabaseCallback = DatabaseCallback()): QueryDatabase {
        // The name must match the file that createOldDatabase writes, so that open() upgrades that
        // file instead of creating a fresh one.
        val config = DatabaseConfiguration(context, "ShopDatabase.db", callback, false)
        val helper = DatabaseOpenHelper(config.context, config.name, config.callback,
            config.useNoBackupDirectory, config.allowDataLossOnRecovery)
        return QueryDatabase(helper, null, 20).also { database = it }
    }

    /** Leaves a database of an older version on disk, made by the given statements, for open() to upgrade. */
    private fun createOldDatabase(version: Int, vararg statements: String) {
        // SQLite stamps the file with the given version. onCreate runs the statements on the empty
        // file and onUpgrade does nothing, so the file is left exactly as the statements made it.
        object : SQLiteOpenHelper(context, "ShopDatabase.db", null, version) {
            override fun onCreate(db: SQLiteDatabase) = statements.forEach(db::execSQL)

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }.apply { writableDatabase; close() }
    }

    /**
     * Runs a query, binds each argument as a string in order and collects column 0 of each row,
     * with null staying null. The cast is unchecked, because queryMapped hands back whatever the
     * mapper returned.
     */
    private fun strings(db: QueryDatabase, sql: String, vararg args: String): List<String?> =
        db.queryMapped(null, sql, { cursor: SqlCursor ->
            val rows = mutableListOf<String?>()
            // next() returns a QueryResult, and its value tells whether another row was read.
            while (cursor.next().value) rows.add(cursor.getString(0))
            QueryResult.Value(rows)
        }, args.size, { statement: SqlStatement ->
            args.forEachIndexed { i, arg -> statement.bindString(i, arg) }
        }).value as List<String?>

    @After
    fun close() {
        database?.close()
    }

    @Test
    fun newDatabaseTakesWritesAndQueriesAndTellsListeners() {
        val db = open()
        var changes = 0
        // One listener is registered under both tables.
        db.addListener(arrayOf("customerEntity", "paymentEntity"), Query.Listener { changes++ })
        val written = db.query(1, "INSERT INTO customerEntity (customer_id, name, debt, personal_discount, phones) VALUES (?, ?, 0, 0, '[]')") { statement: SqlStatement ->
            statement.bindString(0, "c1")
            statement.bindString(1, "Ann")
        }.value
        // Notifying both tables at once must call the shared listener only once, as the last
        // assertion checks.
        db.notifyListeners("customerEntity", "paymentEntity")

        // The insert returns the number of rows it changed, which is one.
        assertEquals(1L, written)
        assertEquals(listOf("Ann"), strings(db, "SELECT name FROM customerEntity WHERE customer_id = ?", "c1"))
        // An id with no row gives an empty list, not null.
        assertEquals(listOf<String?>(), strings(db, "SELECT name FROM customerEntity WHERE customer_id = ?", "c2"))
        assertEquals("a listener under two keys is told once", 1, changes)
    }

    @Test
    fun transactionCommitsTogetherOrRollsBack() {
        val db = open()
        val driver: SqlDriver = db
        // TransacterImpl is abstract, so an empty subclass is enough to get transactions over this
        // driver.
        val transacter = object : TransacterImpl(driver) {}
        val insert = "INSERT INTO expenseEntity (expense_id, amount) VALUES (?, 1)"

        transacter.transaction {
            // 2 is the statement identifier the driver may use to cache the prepared insert, and
            // all three inserts share it.
            driver.execute(2, insert, 1) { bindString(0, "e1") }
            // The nested transaction joins the outer one, so e2 commits together with e1 when the
            // outer block ends.
            transacter.transaction { driver.execute(2, insert, 1) { bindString(0, "e2") } }
        }
        assertThrows(IllegalStateException::class.java) {
            transacter.transaction {
                driver.execute(2, insert, 1) { bindString(0, "e3") }
                // error() throws IllegalStateException inside the block; the transaction rolls
                // back e3 and rethrows, which is what assertThrows expects.
                error("the write fails")
            }
        }

        // Only the two committed rows remain.
        assertEquals(listOf("e1", "e2"), strings(db, "SELECT expense_id FROM expenseEntity ORDER BY expense_id"))
        // No transaction is left open after either the commit or the rollback.
        assertNull(db.currentTransaction())
    }

    @Test
    fun upgradeFromVersion1KeepsTheProductsInPieces() {
        // Version 1's product table has no unit column and an integer amount, and its one product
        // holds an amount of 3.
        createOldDatabase(1,
            "CREATE TABLE productEntity(product_id TEXT NOT NULL PRIMARY KEY, model TEXT NOT NULL, amount INTEGER NOT NULL, per_stack INTEGER NOT NULL, price REAL NOT NULL, purchase_price REAL, photo TEXT, created_at TEXT, updated_at TEXT, synced_at TEXT, deleted_at TEXT)",
            "INSERT INTO productEntity (product_id, model, amount, per_stack, price) VALUES ('p1', 'Pen', 3, 1, 10)",
            "CREATE TABLE orderProductEntity(product_id TEXT NOT NULL, order_id TEXT NOT NULL, amount INTEGER NOT NULL, price REAL NOT NULL, PRIMARY KEY (product_id, order_id))",
            "CREATE TABLE customerEntity(customer_id TEXT NOT NULL PRIMARY KEY, name TEXT NOT NULL, city TEXT, debt REAL NOT NULL, remind_date TEXT, rate REAL, phones TEXT NOT NULL, created_at TEXT, updated_at TEXT, deleted_at TEXT)",
            "CREATE TABLE orderEntity(order_id TEXT NOT NULL PRIMARY KEY, discount REAL NOT NULL, percent_discount INTEGER NOT NULL, delivery REAL NOT NULL, comment TEXT, photo TEXT, customer_id TEXT, commission REAL NOT NULL, number INTEGER NOT NULL, total_price REAL NOT NULL, is_decline INTEGER NOT NULL, is_debt INTEGER NOT NULL, created_at TEXT NOT NULL, updated_at TEXT NOT NULL, deleted_at TEXT)")

        // A product of before the units comes through every step in pieces, its whole amount a real number.
        assertEquals(listOf("Pen PIECES 3.0"), strings(open(), "SELECT model || ' ' || unit || ' ' || amount FROM productEntity"))
    }

    @Test
    fun upgradeFromVersion3NumbersTheOrdersAndGivesOrderLinesTheProductsPurchasePrice() {
        // In this version 3 file, orders have a number but no display_number, and order lines have
        // no purchase_price. The line 'gone' names a product that has no row.
        createOldDatabase(3,
            "CREATE TABLE orderEntity(order_id TEXT NOT NULL PRIMARY KEY, client_id INTEGER, discount REAL NOT NULL, calculated_discount REAL NOT NULL, percent_discount INTEGER NOT NULL, delivery REAL NOT NULL, comment TEXT, photo TEXT, customer_id TEXT, commission REAL NOT NULL, number INTEGER NOT NULL, total_price REAL NOT NULL, is_decline INTEGER NOT NULL, is_debt INTEGER NOT NULL, created_at TEXT NOT NULL, updated_at TEXT NOT NULL, deleted_at TEXT, synced_at TEXT)",
            "INSERT INTO orderEntity (order_id, discount, calculated_discount, percent_discount, delivery, commission, number, total_price, is_decline, is_debt, created_at, updated_at) VALUES ('o1', 0, 0, 0, 0, 0, 42, 20, 0, 0, 'c', 'u')",
            "CREATE TABLE productEntity(product_id TEXT NOT NULL PRIMARY KEY, model TEXT NOT NULL, purchase_price REAL)",
            "CREATE TABLE orderProductEntity(product_id TEXT NOT NULL, order_id TEXT NOT NULL, amount REAL NOT NULL, price REAL NOT NULL, PRIMARY KEY (product_id, order_id))",
            "CREATE TABLE productMovementEntity (movement_id TEXT NOT NULL PRIMARY KEY, product_id TEXT NOT NULL, order_id TEXT, operation TEXT NOT NULL, amount REAL NOT NULL, per_stack INTEGER NOT NULL, old_amount REAL, purchase_price REAL, note TEXT, phone_number TEXT, date TEXT NOT NULL, created_at TEXT NOT NULL, updated_at TEXT NOT NULL, deleted_at TEXT, synced_at TEXT)",
            "INSERT INTO productEntity VALUES ('p1', 'Pen', 7.5)",
            "INSERT INTO orderProductEntity VALUES ('p1', 'o1', 2, 10), ('gone', 'o1', 1, 3)",
            "INSERT INTO productMovementEntity (movement_id, product_id, operation, amount, per_stack, purchase_price, date, created_at, updated_at) VALUES ('m1', 'p1', 'SALE', 2, 1, 7.5, 'd', 'c', 'u')")

        // Opening the database runs every upgrade step from version 3 onward.
        val db = open()

        // An order of before the display numbers shows its number.
        assertEquals(listOf("42"), strings(db, "SELECT display_number FROM orderEntity"))
        // Ordered by product_id descending, 'p1' comes before 'gone'. p1's line takes the
        // product's 7.5, while the line for the missing product stays null.
        assertEquals(listOf("7.5", null), strings(db, "SELECT purchase_price FROM orderProductEntity ORDER BY product_id DESC"))
        // The movement m1 comes through with the new sale_price and old_purchase_price columns
        // empty.
        assertEquals(listOf("m1"), strings(db, "SELECT movement_id FROM productMovementEntity WHERE sale_price IS NULL AND old_purchase_price IS NULL"))
        // m1's note stays null, and single() also checks that there is exactly one movement.
        assertNull(strings(db, "SELECT note FROM productMovementEntity").single())
    }

    @Test
    fun aCallbackAfterAVersionRunsBeforeTheLaterSteps() {
        // The version 4 file holds an empty orderProductEntity and a single product, p1, at 7.5.
        createOldDatabase(4,
            "CREATE TABLE productEntity(product_id TEXT NOT NULL PRIMARY KEY, purchase_price REAL)",
            "CREATE TABLE orderProductEntity(product_id TEXT NOT NULL, order_id TEXT NOT NULL, amount REAL NOT NULL, price REAL NOT NULL, PRIMARY KEY (product_id, order_id))",
            "CREATE TABLE productMovementEntity (movement_id TEXT NOT NULL PRIMARY KEY, product_id TEXT NOT NULL, order_id TEXT, operation TEXT NOT NULL, amount REAL NOT NULL, per_stack INTEGER NOT NULL, old_amount REAL, purchase_price REAL, note TEXT, phone_number TEXT, date TEXT NOT NULL, created_at TEXT NOT NULL, updated_at TEXT NOT NULL, deleted_at TEXT, synced_at TEXT)",
            "INSERT INTO productEntity VALUES ('p1', 7.5)")

        // A line written in version 4's shape gets the product's purchase price in the step to version 6.
        val db = open(DatabaseCallback(AfterVersion(4) { driver -> driver.execute(null, "INSERT INTO orderProductEntity VALUES ('p1', 'o1', 2, 10)", 0) }))
        // The callback's insert supplies four values, which fits the version 4 line table only
        // while it has no purchase_price column. So the callback must run before the step that
        // adds that column, and that step then fills in p1's price.
        assertEquals(listOf("7.5"), strings(db, "SELECT purchase_price FROM orderProductEntity"))
    }
}
