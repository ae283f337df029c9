/*
 * Creates and upgrades an SQLite schema of eleven tables for products, categories, orders, order
 * lines, order history, customers, payments, expenses, stock movements and sellers. onCreate
 * builds each table directly in its latest shape. onUpgrade moves an existing database forward by
 * running a numbered block of SQL for each version the upgrade crosses. Caller-supplied
 * AfterVersion callbacks are interleaved with those blocks: each runs once a nested onUpgrade on a
 * callback-free instance has done the steps up to its version, and the remaining steps follow.
 * Columns change by rebuilding a table through a _temp copy, and each statement goes through a
 * QueryDatabase wrapper over the given database.
 */
package app.database.migration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import java.util.Comparator;

import migration.BaseMigration;

import app.cash.sqldelight.db.AfterVersion;
import app.sqlite.SqliteDatabaseImpl;
import app.cash.sqldelight.db.QueryResult;

import schema.DefaultValueSpec;

import kotlin.collections.CollectionsKt;

public final class DatabaseCallback extends BaseMigration {
    /**
     * Callbacks given at construction, each tied to a schema version. onUpgrade reads them on
     * every call, keeps only those inside the range being upgraded, and runs each block once the
     * schema reaches the version just after the one it names.
     */
    public final AfterVersion[] callbacks;
    public final DefaultValueSpec spec;

    /**
     * Passes 6 to the base class; the highest versioned step in onUpgrade handles crossing from 5
     * to 6, and onCreate builds tables already in the shape those steps produce. Calling with no
     * arguments gives an empty callbacks array, which onUpgrade relies on below to run only the
     * schema steps.
     */
    public DatabaseCallback(AfterVersion... callbacks) {
        super(6);
        DefaultValueSpec spec = DefaultValueSpec.INSTANCE;
        this.spec = spec;
        this.callbacks = callbacks;
    }

    /**
     * Runs eleven CREATE TABLE statements in sequence on a new database; no callbacks are
     * consulted here.
     */
    @Override
    public final void onCreate(SqliteDatabaseImpl supportSQLiteDatabase) {
        // Every statement in this method goes through this wrapper's query method, with null as
        // the first and third arguments.
        QueryDatabase queryDatabase = new QueryDatabase(null, supportSQLiteDatabase, 1);
        ((DefaultValueSpec) this.spec).getClass();
        // Columns here match what the upgrade steps leave behind. For example, orderEntity already
        // has display_number from step 3 and orderProductEntity has purchase_price from step 5, so
        // a freshly created database needs no upgrade.
        queryDatabase.query(null, "CREATE TABLE categoryEntity (\n    category_id TEXT NOT NULL PRIMARY KEY,\n    name TEXT NOT NULL,\n    parent_category_id TEXT,\n    created_at TEXT NOT NULL,\n    updated_at TEXT NOT NULL,\n    deleted_at TEXT,\n    synced_at TEXT\n)", null);
        queryDatabase.query(null, "CREATE TABLE customerEntity (\n    customer_id TEXT NOT NULL PRIMARY KEY,\n    name TEXT NOT NULL,\n    city TEXT,\n    debt REAL NOT NULL,\n    remind_date TEXT,\n    rate REAL,\n    personal_discount REAL NOT NULL,\n    note TEXT,\n    phones TEXT NOT NULL,\n    created_at TEXT,\n    updated_at TEXT,\n    deleted_at TEXT,\n    synced_at TEXT\n)", null);
        queryDatabase.query(null, "CREATE TABLE expenseEntity (\n    expense_id TEXT NOT NULL PRIMARY KEY,\n    desc TEXT,\n    amount REAL NOT NULL,\n    created_at TEXT,\n    updated_at TEXT,\n    deleted_at TEXT,\n    synced_at TEXT\n)", null);
        queryDatabase.query(null, "CREATE TABLE orderHistoryEntity(\n    order_history_id TEXT NOT NULL PRIMARY KEY,\n    order_id TEXT NOT NULL,\n    editor_phone_number TEXT NOT NULL,\n    old_customer TEXT,\n    new_customer TEXT,\n    old_comment TEXT,\n    new_comment TEXT,\n    old_order_status TEXT,\n    new_order_status TEXT,\n    old_products TEXT,\n    new_products TEXT,\n    old_discount REAL,\n    new_discount REAL,\n    old_percent_discount INTEGER,\n    new_percent_discount INTEGER,\n    old_delivery REAL,\n    new_delivery REAL,\n    old_commission REAL,\n    new_commission REAL,\n    old_total_price REAL,\n    new_total_price REAL,\n    created_at TEXT NOT NULL,\n    updated_at TEXT NOT NULL,\n    deleted_at TEXT,\n    synced_at TEXT\n)", null);
        // orderProductEntity references orderEntity and productEntity, which are created further
        // down. SQLite accepts a foreign key to a table that does not exist yet and checks it only
        // when rows are written, so this order works.
        queryDatabase.query(null, "CREATE TABLE orderProductEntity (\n    product_id TEXT NOT NULL,\n    order_id TEXT NOT NULL,\n    amount REAL NOT NULL,\n    price REAL NOT NULL,\n    purchase_price REAL,\n    PRIMARY KEY (product_id, order_id),\n    FOREIGN KEY (order_id) REFERENCES orderEntity (order_id),\n    FOREIGN KEY (product_id) REFERENCES productEntity (product_id)\n)", null);
        queryDatabase.query(null, "CREATE TABLE orderEntity(\n    order_id TEXT NOT NULL PRIMARY KEY,\n    client_id INTEGER,\n    discount REAL NOT NULL,\n    calculated_discount REAL NOT NULL,\n    percent_discount INTEGER NOT NULL,\n    delivery REAL NOT NULL,\n    comment TEXT,\n    photo TEXT,\n    customer_id TEXT,\n    commission REAL NOT NULL,\n    number INTEGER NOT NULL,\n    display_number TEXT NOT NULL,\n    total_price REAL NOT NULL,\n    is_decline INTEGER NOT NULL,\n    is_debt INTEGER NOT NULL,\n    created_at TEXT NOT NULL,\n    updated_at TEXT NOT NULL,\n    deleted_at TEXT,\n    synced_at TEXT,\n    CONSTRAINT order_customer FOREIGN KEY (customer_id) REFERENCES customerEntity (customer_id)\n)", null);
        queryDatabase.query(null, "CREATE TABLE paymentEntity(\n    payment_id TEXT NOT NULL PRIMARY KEY,\n    amount REAL NOT NULL,\n    rate REAL,\n    customer_id TEXT NOT NULL,\n    order_id TEXT,\n    type TEXT NOT NULL,\n    cashless INTEGER NOT NULL,\n    photo TEXT,\n    created_at TEXT,\n    updated_at TEXT,\n    deleted_at TEXT,\n    synced_at TEXT,\n    FOREIGN KEY (customer_id) REFERENCES customerEntity(customer_id),\n    FOREIGN KEY (order_id) REFERENCES orderEntity (order_id)\n)", null);
        queryDatabase.query(null, "CREATE TABLE productCategoryEntity (\n    product_id TEXT NOT NULL,\n    category_id TEXT NOT NULL,\n    PRIMARY KEY (product_id, category_id),\n    FOREIGN KEY (category_id) REFERENCES categoryEntity (category_id),\n    FOREIGN KEY (product_id) REFERENCES productEntity (product_id)\n)", null);
        queryDatabase.query(null, "CREATE TABLE productMovementEntity (\n    movement_id TEXT NOT NULL PRIMARY KEY,\n    product_id TEXT NOT NULL,\n    order_id TEXT,\n    operation TEXT NOT NULL,\n    amount REAL NOT NULL,\n    per_stack INTEGER NOT NULL,\n    old_amount REAL,\n    purchase_price REAL,\n    old_purchase_price REAL,\n    sale_price REAL,\n    old_sale_price REAL,\n    note TEXT,\n    phone_number TEXT,\n    date TEXT NOT NULL,\n    created_at TEXT NOT NULL,\n    updated_at TEXT NOT NULL,\n    deleted_at TEXT,\n    synced_at TEXT\n)", null);
        queryDatabase.query(null, "CREATE TABLE productEntity(\n    product_id TEXT NOT NULL PRIMARY KEY,\n    model TEXT NOT NULL,\n    amount REAL NOT NULL,\n    per_stack INTEGER NOT NULL,\n    price REAL NOT NULL,\n    purchase_price REAL,\n    photo TEXT,\n    unit TEXT NOT NULL,\n    barcode TEXT,\n    is_discount_prohibited INTEGER NOT NULL,\n    created_at TEXT,\n    updated_at TEXT,\n    synced_at TEXT,\n    deleted_at TEXT\n)", null);
        queryDatabase.query(null, "CREATE TABLE sellerEntity (\n    seller_id TEXT NOT NULL PRIMARY KEY,\n    email TEXT,\n    phone TEXT NOT NULL,\n    seller_type TEXT NOT NULL,\n    rights TEXT,\n    is_active INTEGER NOT NULL,\n    created_at TEXT NOT NULL,\n    updated_at TEXT NOT NULL,\n    deleted_at TEXT,\n    synced_at TEXT\n)", null);
        QueryResult.Companion.getClass();
    }

    /**
     * Brings the schema from oldVersion to newVersion in two phases: first the callback loop,
     * which interleaves version steps with blocks, then the versioned steps for whatever range is
     * left. If oldVersion is not below newVersion, no callback passes the filter and from < to
     * fails, so nothing runs.
     */
    @Override
    public final void onUpgrade(SqliteDatabaseImpl supportSQLiteDatabase, int oldVersion, int newVersion) {
        // Callback blocks receive this wrapper. The nested onUpgrade calls receive the same
        // underlying database handle, so blocks and steps act on one database.
        QueryDatabase queryDatabase = new QueryDatabase(null, supportSQLiteDatabase, 1);
        // Versions are widened to long so they compare directly with each callback's afterVersion.
        // from advances in the loop as each callback completes.
        long from = oldVersion;
        long to = newVersion;
        AfterVersion[] callbacks = this.callbacks;
        // The filter works on a copy, so the callbacks field itself is not reordered or changed.
        AfterVersion[] callbacksCopy = (AfterVersion[]) Arrays.copyOf(callbacks, callbacks.length);
        ((DefaultValueSpec) this.spec).getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callbacksCopy, "callbacks");
        ArrayList list = new ArrayList();
        // Keeps a callback only when from <= afterVersion < to. With from 2, to 6 and callbacks at
        // 1, 3 and 5, the one at 1 is dropped because that version lies before this upgrade, and 3
        // and 5 are kept.
        for (AfterVersion callback : callbacksCopy) {
            if (from <= callback.getAfterVersion() && callback.getAfterVersion() < to) list.add(callback);
        }
        // Sorted ascending by afterVersion, so blocks run in version order whatever order they
        // were passed in.
        Iterator iterator = ((Iterable) CollectionsKt.sortedWith(list, Comparator.comparingLong(AfterVersion::getAfterVersion))).iterator();
        // Each callback runs once the steps up to its version are done; the steps after it follow.
        while (iterator.hasNext()) {
            AfterVersion callback = (AfterVersion) iterator.next();
            // A fresh instance has no callbacks, so this nested call runs only the versioned steps
            // from the current from up to afterVersion + 1. The + 1 makes the step for
            // afterVersion itself run. In the example, the callback at 3 first gets steps 2 and 3,
            // and the callback at 5 then gets steps 4 and 5.
            new DatabaseCallback().onUpgrade(supportSQLiteDatabase, (int) from, (int) callback.getAfterVersion() + 1);
            // The block sees the schema exactly as it stands at afterVersion + 1.
            callback.getBlock().invoke(queryDatabase);
            // Moving from past the callback's version means steps already done fail their from <=
            // k checks in later nested calls and in the block below. After the callback at 5 in
            // the example, from is 6, equal to to, so nothing more runs.
            from = callback.getAfterVersion() + 1;
        }
        // Each step runs when the upgrade crosses that version
        if (from < to) {
            // Each rebuild in these steps follows one pattern: turn foreign keys off, create a
            // _temp table with the new columns, copy the rows, drop the old table and rename the
            // copy. With enforcement off, dropping a table that other tables reference does not
            // run foreign-key checks against their rows.
            if (from <= 1 && to > 1) {
                queryDatabase.query(null, "PRAGMA foreign_keys=off", null);
                queryDatabase.query(null, "CREATE TABLE productEntity_temp(\n    product_id TEXT NOT NULL PRIMARY KEY,\n    model TEXT NOT NULL,\n    amount REAL NOT NULL,\n    per_stack INTEGER NOT NULL,\n    price REAL NOT NULL,\n    purchase_price REAL,\n    photo TEXT,\n    unit TEXT NOT NULL,\n    created_at TEXT,\n    updated_at TEXT,\n    synced_at TEXT,\n    deleted_at TEXT\n)", null);
                // amount is cast to REAL, and every copied product gets unit 'PIECES' whatever its
                // previous data.
                queryDatabase.query(null, "INSERT INTO productEntity_temp(\n    product_id,\n    model,\n    amount,\n    per_stack,\n    price,\n    purchase_price,\n    photo,\n    unit,\n    created_at,\n    updated_at,\n    synced_at,\n    deleted_at\n)\nSELECT\n    product_id,\n    model,\n    CAST(amount AS REAL),\n    per_stack,\n    price,\n    purchase_price,\n    photo,\n    'PIECES',\n    created_at,\n    updated_at,\n    synced_at,\n    deleted_at\nFROM productEntity", null);
                queryDatabase.query(null, "DROP TABLE productEntity", null);
                queryDatabase.query(null, "ALTER TABLE productEntity_temp RENAME TO productEntity", null);
                queryDatabase.query(null, "CREATE TABLE orderProductEntity_temp(\n    product_id TEXT NOT NULL,\n    order_id TEXT NOT NULL,\n    amount REAL NOT NULL,\n    price REAL NOT NULL,\n    PRIMARY KEY (product_id, order_id),\n    FOREIGN KEY (order_id) REFERENCES orderEntity (order_id),\n    FOREIGN KEY (product_id) REFERENCES productEntity (product_id)\n)", null);
                // Order lines get the same REAL cast on amount, so quantities match the product
                // table's type.
                queryDatabase.query(null, "INSERT INTO\norderProductEntity_temp(\n    product_id,\n    order_id,\n    amount,\n    price\n)\nSELECT\n    product_id,\n    order_id,\n    CAST(amount AS REAL),\n    price\nFROM orderProductEntity", null);
                queryDatabase.query(null, "DROP TABLE orderProductEntity", null);
                queryDatabase.query(null, "ALTER TABLE orderProductEntity_temp RENAME TO orderProductEntity", null);
                // Enforcement comes back on only after both rebuilds, so the references between
                // the two new tables are in place when checks resume.
                queryDatabase.query(null, "PRAGMA foreign_keys=on", null);
            }
            // Creates five tables, then rebuilds customers, products and orders with new columns.
            if (from <= 2 && to > 2) {
                // IF NOT EXISTS lets this run on a database that already holds the table. This
                // productMovementEntity lacks old_purchase_price, sale_price and old_sale_price;
                // the step for version 5 adds them.
                queryDatabase.query(null, "CREATE TABLE IF NOT EXISTS productMovementEntity (\n    movement_id TEXT NOT NULL PRIMARY KEY,\n    product_id TEXT NOT NULL,\n    order_id TEXT,\n    operation TEXT NOT NULL,\n    amount REAL NOT NULL,\n    per_stack INTEGER NOT NULL,\n    old_amount REAL,\n    purchase_price REAL,\n    note TEXT,\n    phone_number TEXT,\n    date TEXT NOT NULL,\n    created_at TEXT NOT NULL,\n    updated_at TEXT NOT NULL,\n    deleted_at TEXT,\n    synced_at TEXT\n)", null);
                queryDatabase.query(null, "CREATE TABLE IF NOT EXISTS orderHistoryEntity(\n    order_history_id TEXT NOT NULL PRIMARY KEY,\n    order_id TEXT NOT NULL,\n    editor_phone_number TEXT NOT NULL,\n    old_customer TEXT,\n    new_customer TEXT,\n    old_comment TEXT,\n    new_comment TEXT,\n    old_order_status TEXT,\n    new_order_status TEXT,\n    old_products TEXT,\n    new_products TEXT,\n    old_discount REAL,\n    new_discount REAL,\n    old_percent_discount INTEGER,\n    new_percent_discount INTEGER,\n    old_delivery REAL,\n    new_delivery REAL,\n    old_commission REAL,\n    new_commission REAL,\n    old_total_price REAL,\n    new_total_price REAL,\n    created_at TEXT NOT NULL,\n    updated_at TEXT NOT NULL,\n    deleted_at TEXT,\n    synced_at TEXT\n)", null);
                queryDatabase.query(null, "CREATE TABLE IF NOT EXISTS sellerEntity (\n   seller_id TEXT NOT NULL PRIMARY KEY,\n   email TEXT,\n   phone TEXT NOT NULL,\n   seller_type TEXT NOT NULL,\n   rights TEXT,\n   is_active INTEGER NOT NULL,\n   created_at TEXT NOT NULL,\n   updated_at TEXT NOT NULL,\n   deleted_at TEXT,\n   synced_at TEXT\n)", null);
                queryDatabase.query(null, "CREATE TABLE IF NOT EXISTS categoryEntity (\n    category_id TEXT NOT NULL PRIMARY KEY,\n    name TEXT NOT NULL,\n    parent_category_id TEXT,\n    created_at TEXT NOT NULL,\n    updated_at TEXT NOT NULL,\n    deleted_at TEXT,\n    synced_at TEXT\n)", null);
                queryDatabase.query(null, "CREATE TABLE IF NOT EXISTS productCategoryEntity (\n    product_id TEXT NOT NULL,\n    category_id TEXT NOT NULL,\n    PRIMARY KEY (product_id, category_id),\n    FOREIGN KEY (category_id) REFERENCES categoryEntity (category_id),\n    FOREIGN KEY (product_id) REFERENCES productEntity (product_id)\n)", null);
                queryDatabase.query(null, "PRAGMA foreign_keys=off", null);
                queryDatabase.query(null, "CREATE TABLE customerEntity_temp(\n    customer_id TEXT NOT NULL PRIMARY KEY,\n    name TEXT NOT NULL,\n    city TEXT,\n    debt REAL NOT NULL,\n    remind_date TEXT,\n    rate REAL,\n    personal_discount REAL NOT NULL,\n    note TEXT,\n    phones TEXT NOT NULL,\n    created_at TEXT,\n    updated_at TEXT,\n    deleted_at TEXT,\n    synced_at TEXT\n)", null);
                // personal_discount starts at 0 and note at NULL for every customer. synced_at is
                // set to NULL on all rows rather than copied.
                queryDatabase.query(null, "INSERT INTO customerEntity_temp(\n    customer_id,\n    name,\n    city,\n    debt,\n    remind_date,\n    rate,\n    personal_discount,\n    note,\n    phones,\n    created_at,\n    updated_at,\n    deleted_at,\n    synced_at\n)\nSELECT\n    customer_id,\n    name,\n    city,\n    debt,\n    remind_date,\n    rate,\n    0,\n    NULL,\n    phones,\n    created_at,\n    updated_at,\n    deleted_at,\n    NULL\nFROM customerEntity", null);
                queryDatabase.query(null, "DROP TABLE customerEntity", null);
                queryDatabase.query(null, "ALTER TABLE customerEntity_temp RENAME TO customerEntity", null);
                queryDatabase.query(null, "CREATE TABLE productEntity_temp(\n    product_id TEXT NOT NULL PRIMARY KEY,\n    model TEXT NOT NULL,\n    amount REAL NOT NULL,\n    per_stack INTEGER NOT NULL,\n    price REAL NOT NULL,\n    purchase_price REAL,\n    photo TEXT,\n    unit TEXT NOT NULL,\n    barcode TEXT,\n    is_discount_prohibited INTEGER NOT NULL,\n    created_at TEXT,\n    updated_at TEXT,\n    synced_at TEXT,\n    deleted_at TEXT\n)", null);
                // barcode starts as NULL and is_discount_prohibited as 0. synced_at is again reset
                // to NULL for every product.
                queryDatabase.query(null, "INSERT INTO productEntity_temp(\n    product_id,\n    model,\n    amount,\n    per_stack,\n    price,\n    purchase_price,\n    photo,\n    unit,\n    barcode,\n    is_discount_prohibited,\n    created_at,\n    updated_at,\n    synced_at,\n    deleted_at\n)\nSELECT\n    product_id,\n    model,\n    amount,\n    per_stack,\n    price,\n    purchase_price,\n    photo,\n    unit,\n    NULL,\n    0,\n    created_at,\n    updated_at,\n    NULL,\n    deleted_at\nFROM productEntity", null);
                queryDatabase.query(null, "DROP TABLE productEntity", null);
                queryDatabase.query(null, "ALTER TABLE productEntity_temp RENAME TO productEntity", null);
                queryDatabase.query(null, "CREATE TABLE orderEntity_temp(\n    order_id TEXT NOT NULL PRIMARY KEY,\n    client_id INTEGER,\n    discount REAL NOT NULL,\n    calculated_discount REAL NOT NULL,\n    percent_discount INTEGER NOT NULL,\n    delivery REAL NOT NULL,\n    comment TEXT,\n    photo TEXT,\n    customer_id TEXT,\n    commission REAL NOT NULL,\n    number INTEGER NOT NULL,\n    total_price REAL NOT NULL,\n    is_decline INTEGER NOT NULL,\n    is_debt INTEGER NOT NULL,\n    created_at TEXT NOT NULL,\n    updated_at TEXT NOT NULL,\n    deleted_at TEXT,\n    synced_at TEXT,\n    CONSTRAINT order_customer FOREIGN KEY (customer_id) REFERENCES customerEntity (customer_id)\n)", null);
                // client_id becomes NULL. calculated_discount is NOT NULL, so it gets 0 as a
                // placeholder until the UPDATE that follows fills it in.
                queryDatabase.query(null, "INSERT INTO orderEntity_temp(\n    order_id,\n    client_id,\n    discount,\n    calculated_discount,\n    percent_discount,\n    delivery,\n    comment,\n    photo,\n    customer_id,\n    commission,\n    number,\n    total_price,\n    is_decline,\n    is_debt,\n    created_at,\n    updated_at,\n    deleted_at,\n    synced_at\n)\nSELECT\n    order_id,\n    NULL,\n    discount,\n    0,\n    percent_discount,\n    delivery,\n    comment,\n    photo,\n    customer_id,\n    commission,\n    number,\n    total_price,\n    is_decline,\n    is_debt,\n    created_at,\n    updated_at,\n    deleted_at,\n    NULL\nFROM orderEntity", null);
                queryDatabase.query(null, "UPDATE orderEntity_temp\nSET calculated_discount =\n    CASE WHEN percent_discount = 1\n    THEN (discount / 100.0) * (\n        COALESCE(\n            (SELECT SUM(amount * price)\n            FROM orderProductEntity\n            WHERE orderProductEntity.order_id = orderEntity_temp.order_id),\n            0\n        )\n    )\n    ELSE discount END", null);
                queryDatabase.query(null, "DROP TABLE orderEntity", null);
                queryDatabase.query(null, "ALTER TABLE orderEntity_temp RENAME TO orderEntity", null);
                queryDatabase.query(null, "PRAGMA foreign_keys=on", null);
            }
            // Adds display_number, filled from number as text, so number 42 becomes '42'. Unlike
            // step 2, this copy keeps client_id, calculated_discount and synced_at unchanged.
            if (from <= 3 && to > 3) {
                queryDatabase.query(null, "PRAGMA foreign_keys=off", null);
                queryDatabase.query(null, "CREATE TABLE orderEntity_temp(\n    order_id TEXT NOT NULL PRIMARY KEY,\n    client_id INTEGER,\n    discount REAL NOT NULL,\n    calculated_discount REAL NOT NULL,\n    percent_discount INTEGER NOT NULL,\n    delivery REAL NOT NULL,\n    comment TEXT,\n    photo TEXT,\n    customer_id TEXT,\n    commission REAL NOT NULL,\n    number INTEGER NOT NULL,\n    display_number TEXT NOT NULL,\n    total_price REAL NOT NULL,\n    is_decline INTEGER NOT NULL,\n    is_debt INTEGER NOT NULL,\n    created_at TEXT NOT NULL,\n    updated_at TEXT NOT NULL,\n    deleted_at TEXT,\n    synced_at TEXT,\n    CONSTRAINT order_customer FOREIGN KEY (customer_id) REFERENCES customerEntity (customer_id)\n)", null);
                queryDatabase.query(null, "INSERT INTO orderEntity_temp(\n    order_id,\n    client_id,\n    discount,\n    calculated_discount,\n    percent_discount,\n    delivery,\n    comment,\n    photo,\n    customer_id,\n    commission,\n    number,\n    display_number,\n    total_price,\n    is_decline,\n    is_debt,\n    created_at,\n    updated_at,\n    deleted_at,\n    synced_at\n)\nSELECT\n    order_id,\n    client_id,\n    discount,\n    calculated_discount,\n    percent_discount,\n    delivery,\n    comment,\n    photo,\n    customer_id,\n    commission,\n    number,\n    CAST(number AS TEXT),\n    total_price,\n    is_decline,\n    is_debt,\n    created_at,\n    updated_at,\n    deleted_at,\n    synced_at\nFROM orderEntity", null);
                queryDatabase.query(null, "DROP TABLE orderEntity", null);
                queryDatabase.query(null, "ALTER TABLE orderEntity_temp RENAME TO orderEntity", null);
                queryDatabase.query(null, "PRAGMA foreign_keys=on", null);
            }
            // No block is keyed to version 4, so an upgrade that only crosses from 4 to 5 runs no
            // SQL here.
            if (from <= 5 && to > 5) {
                queryDatabase.query(null, "PRAGMA foreign_keys=off", null);
                queryDatabase.query(null, "CREATE TABLE productMovementEntity_temp (\n                 movement_id TEXT NOT NULL PRIMARY KEY,\n                 product_id TEXT NOT NULL,\n                 order_id TEXT,\n                 operation TEXT NOT NULL,\n                 amount REAL NOT NULL,\n                 per_stack INTEGER NOT NULL,\n                 old_amount REAL,\n                 purchase_price REAL,\n                 old_purchase_price REAL,\n                 sale_price REAL,\n                 old_sale_price REAL,\n                 note TEXT,\n                 phone_number TEXT,\n                 date TEXT NOT NULL,\n                 created_at TEXT NOT NULL,\n                 updated_at TEXT NOT NULL,\n                 deleted_at TEXT,\n                 synced_at TEXT\n             )", null);
                // The three new price columns start as NULL for existing movements.
                queryDatabase.query(null, "INSERT INTO productMovementEntity_temp(\n        movement_id,\n        product_id,\n        order_id,\n        operation,\n        amount,\n        per_stack,\n        old_amount,\n        purchase_price,\n        old_purchase_price,\n        sale_price,\n        old_sale_price,\n        note,\n        phone_number,\n        date,\n        created_at,\n        updated_at,\n        deleted_at,\n        synced_at\n)\nSELECT\n    movement_id,\n    product_id,\n    order_id,\n    operation,\n    amount,\n    per_stack,\n    old_amount,\n    purchase_price,\n    NULL,\n    NULL,\n    NULL,\n    note,\n    phone_number,\n    date,\n    created_at,\n    updated_at,\n    deleted_at,\n    synced_at\nFROM productMovementEntity", null);
                queryDatabase.query(null, "DROP TABLE productMovementEntity", null);
                queryDatabase.query(null, "ALTER TABLE productMovementEntity_temp RENAME TO productMovementEntity", null);
                queryDatabase.query(null, "CREATE TABLE orderProductEntity_temp (\n    product_id TEXT NOT NULL,\n    order_id TEXT NOT NULL,\n    amount REAL NOT NULL,\n    price REAL NOT NULL,\n    purchase_price REAL,\n    PRIMARY KEY (product_id, order_id),\n    FOREIGN KEY (order_id) REFERENCES orderEntity (order_id),\n    FOREIGN KEY (product_id) REFERENCES productEntity (product_id)\n)", null);
                // Each order line's purchase_price comes from its product's current purchase_price
                // through a correlated subquery, so it reflects the value at upgrade time. A line
                // whose product row is missing gets NULL.
                queryDatabase.query(null, "INSERT INTO orderProductEntity_temp(\n        product_id,\n        order_id,\n        amount,\n        price,\n        purchase_price\n)\nSELECT\n    op.product_id,\n    op.order_id,\n    op.amount,\n    op.price,\n    (SELECT purchase_price FROM productEntity p WHERE p.product_id = op.product_id)\nFROM orderProductEntity op", null);
                queryDatabase.query(null, "DROP TABLE orderProductEntity", null);
                queryDatabase.query(null, "ALTER TABLE orderProductEntity_temp RENAME TO orderProductEntity", null);
                queryDatabase.query(null, "PRAGMA foreign_keys=on", null);
            }
            QueryResult.Companion.getClass();
        }
        QueryResult.Companion.getClass();
    }
}
