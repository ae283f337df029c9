/*
 * SQLDelight query that lists one product's movements whose created_at falls inside an inclusive
 * date window. It skips rows with a deleted_at, can narrow by operation category and returns the
 * newest date first, with each row carrying its order's display_number through a LEFT JOIN.
 * Listeners watch productMovementEntity and orderEntity, the two tables the SQL reads.
 */
package app.orders4;

import java.util.UUID;

public final class ProductMovementQuery extends app.cash.sqldelight.Query {
    public final SyncQueries database;
    public final String startDate;
    public final String endDate;
    public final UUID productId;
    /**
     * ALL keeps every operation, and ARRIVALS, SALES, EDITED and CANCELED match ARRIVAL,
     * EXPENDITURE, EDIT and CANCEL. Any other text matches no row.
     */
    public final String operationFilter;

    public ProductMovementQuery(SyncQueries database, String startDate, String endDate, UUID productId, String operationFilter, kotlin.jvm.functions.Function1 mapper) {
        super(mapper);
        this.database = database;
        this.startDate = startDate;
        this.endDate = endDate;
        this.productId = productId;
        this.operationFilter = operationFilter;
    }

    @Override
    public final void removeListener(app.cash.sqldelight.Query.Listener listener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
        ((app.database.migration.QueryDatabase) this.database.connection).removeListener(new String[]{"productMovementEntity", "orderEntity"}, listener);
    }

    @Override
    public final void addListener(app.cash.sqldelight.Query.Listener listener) {
        ((app.database.migration.QueryDatabase) this.database.connection).addListener(new String[]{"productMovementEntity", "orderEntity"}, listener);
    }

    @Override
    public final app.cash.sqldelight.db.QueryResult execute(kotlin.jvm.functions.Function1 binder) {
        SyncQueries queries = this.database;
        app.cash.sqldelight.db.SqlDriver resource = queries.connection;
        // There are eight parameters, bound in this order: start date, end date, product id, then
        // the filter five times. datetime() is applied to both bounds, so a string SQLite cannot
        // parse becomes NULL and the BETWEEN then excludes every row.
        return ((app.database.migration.QueryDatabase) resource).queryMapped(1268397983, "SELECT productMovementEntity.*, orderEntity.display_number FROM productMovementEntity\nLEFT JOIN orderEntity ON orderEntity.order_id = productMovementEntity.order_id\nWHERE datetime(productMovementEntity.created_at) BETWEEN datetime(?) AND datetime(?)\nAND productMovementEntity.product_id = ?\nAND productMovementEntity.deleted_at IS NULL\nAND (\n    (? = 'ALL')\n    OR (? = 'ARRIVALS' AND operation = 'ARRIVAL')\n    OR (? = 'SALES' AND operation = 'EXPENDITURE' )\n    OR (? = 'EDITED' AND operation = 'EDIT' )\n    OR (? = 'CANCELED' AND operation = 'CANCEL' )\n)\nORDER BY date DESC", binder, 8, new PaymentQueryLambda(this, 27, database));
    }

    @Override
    public final String toString() {
        return "product_movement.sq:getWelriZa";
    }
}
