/*
 * Two SQLDelight queries share this class, chosen by variant. Variant 0 fetches orderEntity rows
 * by order_id; any other value fetches orderEntity rows joined to orderProductEntity by
 * product_id. execute, addListener, removeListener and toString each switch on the same variant,
 * so the SQL, the watched tables and the label agree. Rows are mapped through a PaymentQueryLambda
 * built with the OrderQueries holder and this query.
 */
package app.orders4;

import java.util.UUID;

public final class OrderQuery extends app.cash.sqldelight.Query {
    public final OrderQueries database;
    public final UUID targetId;
    /**
     * The switches special-case only 0; 1 or any other value takes the product_id join path.
     */
    public final int variant;

    public OrderQuery(OrderQueries database, UUID targetId, kotlin.jvm.functions.Function1 mapper, int variant) {
        super(mapper);
        this.variant = variant;
        if (variant != 1) {
            this.database = database;
            this.targetId = targetId;
        } else {
            this.database = database;
            this.targetId = targetId;
        }
    }

    @Override
    public final void addListener(app.cash.sqldelight.Query.Listener listener) {
        int menuIndex = this.variant;
        OrderQueries database = this.database;
        switch (menuIndex) {
            case 0:
                app.cash.sqldelight.db.SqlDriver resource = database.sqlDriver;
                // Variant 0 reads only orderEntity, so only changes to that table notify the
                // listener.
                String[] tables = new String[1];
                tables[0] = "orderEntity";
                ((app.database.migration.QueryDatabase) resource).addListener(tables, listener);
                break;
            default:
                app.cash.sqldelight.db.SqlDriver resourceExpand = database.sqlDriver;
                // The join reads both tables, so both must be watched. Dropping orderProductEntity
                // would leave observers stale when order lines change.
                String[] tablesExpand = new String[2];
                tablesExpand[0] = "orderEntity";
                tablesExpand[1] = "orderProductEntity";
                ((app.database.migration.QueryDatabase) resourceExpand).addListener(tablesExpand, listener);
                break;
        }
    }

    @Override
    public final app.cash.sqldelight.db.QueryResult execute(kotlin.jvm.functions.Function1 binder) {
        int menuIndex = this.variant;
        OrderQueries database = this.database;
        switch (menuIndex) {
            case 0:
                app.cash.sqldelight.db.SqlDriver resource = database.sqlDriver;
                // Each variant passes its own query id together with its own SQL text; keep the
                // pair together when editing either one.
                Integer queryId = -2065061636;
                String query = "SELECT * FROM orderEntity\nWHERE order_id = ?";
                PaymentQueryLambda mapper = new PaymentQueryLambda(database, 12, this);
                // The 1 is the parameter count, matching the single ? in the SQL, which binder
                // must fill.
                return ((app.database.migration.QueryDatabase) resource).queryMapped(queryId, query, binder, 1, mapper);
            default:
                app.cash.sqldelight.db.SqlDriver resourceExpand = database.sqlDriver;
                Integer queryIdExpand = -3703702;
                String queryExpand = "SELECT orderEntity.* FROM orderEntity\nJOIN orderProductEntity ON orderEntity.order_id = orderProductEntity.order_id\nWHERE orderProductEntity.product_id = ?";
                PaymentQueryLambda mapperExpand = new PaymentQueryLambda(database, 14, this);
                return ((app.database.migration.QueryDatabase) resourceExpand).queryMapped(queryIdExpand, queryExpand, binder, 1, mapperExpand);
        }
    }

    @Override
    public final void removeListener(app.cash.sqldelight.Query.Listener listener) {
        int menuIndex = this.variant;
        OrderQueries database = this.database;
        switch (menuIndex) {
            case 0:
                // A null listener fails here before the driver is reached.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
                app.cash.sqldelight.db.SqlDriver resource = database.sqlDriver;
                String[] tables = new String[1];
                tables[0] = "orderEntity";
                ((app.database.migration.QueryDatabase) resource).removeListener(tables, listener);
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
                app.cash.sqldelight.db.SqlDriver resourceExpand = database.sqlDriver;
                String[] tablesExpand = new String[2];
                tablesExpand[0] = "orderEntity";
                tablesExpand[1] = "orderProductEntity";
                ((app.database.migration.QueryDatabase) resourceExpand).removeListener(tablesExpand, listener);
                break;
        }
    }

    @Override
    public final String toString() {
        // Returns orders.sq:getOrderById for variant 0 and orders.sq:getOrdersByProductId
        // otherwise.
        String name = "orders.sq:";
        String nameExpand = "orders.sq:";
        switch (this.variant) {
            case 0:
                name += "getOrderById";
                return name;
            default:
                nameExpand += "getOrdersByProductId";
                return nameExpand;
        }
    }
}
