package app.orders4;

import java.util.UUID;

public final class ProductMovementQuery extends d6.e_2 {
    public final SyncQueries database;
    public final String startDate;
    public final String endDate;
    public final UUID productId;
    public final String operationFilter;

    /**
     * operationFilter must be ALL, ARRIVALS, SALES, EDITED or CANCELED. Any other value matches no
     * rows.
     */
    public ProductMovementQuery(SyncQueries database, String startDate, String endDate, UUID productId, String operationFilter, PaymentQueryLambda mapper) {
        super(mapper);
        this.database = database;
        this.startDate = startDate;
        this.endDate = endDate;
        this.productId = productId;
        this.operationFilter = operationFilter;
    }

    @Override
    public final void f(app.cash.sqldelight.Query.Listener listener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
        ((app.database.migration.QueryDatabase) this.database.a).removeListener(new String[]{"productMovementEntity", "orderEntity"}, listener);
    }

    @Override
    public final void a(app.cash.sqldelight.Query.Listener listener) {
        ((app.database.migration.QueryDatabase) this.database.a).addListener(new String[]{"productMovementEntity", "orderEntity"}, listener);
    }

    @Override
    public final app.cash.sqldelight.db.QueryResult b(d6.d_2 binder) {
        d6.h_2 queries = this.database;
        app.cash.sqldelight.db.SqlDriver resource = queries.a;
        // The eight ? markers take, in order, startDate, endDate, productId, and then the filter
        // five times. BETWEEN includes both ends, and a date datetime() cannot parse yields NULL
        // and no rows. The LEFT JOIN keeps movements that have no order, with display_number null.
        // Rows are filtered on created_at but sorted by date.
        return ((app.database.migration.QueryDatabase) resource).queryMapped(1268397983, "SELECT productMovementEntity.*, orderEntity.display_number FROM productMovementEntity\nLEFT JOIN orderEntity ON orderEntity.order_id = productMovementEntity.order_id\nWHERE datetime(productMovementEntity.created_at) BETWEEN datetime(?) AND datetime(?)\nAND productMovementEntity.product_id = ?\nAND productMovementEntity.deleted_at IS NULL\nAND (\n    (? = 'ALL')\n    OR (? = 'ARRIVALS' AND operation = 'ARRIVAL')\n    OR (? = 'SALES' AND operation = 'EXPENDITURE' )\n    OR (? = 'EDITED' AND operation = 'EDIT' )\n    OR (? = 'CANCELED' AND operation = 'CANCEL' )\n)\nORDER BY date DESC", binder, 8, new PaymentQueryLambda(this, 27, queries));
    }

    @Override
    public final String toString() {
        return "product_movement.sq:getWelriZa";
    }
}
