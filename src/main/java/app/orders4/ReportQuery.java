/*
 * Runs one of five period reports over the order tables through the owner's SQL driver, with
 * variant choosing the report: debt total, average bill, per-order sales rows, sales total, or
 * sold quantities by unit. Each method switches on variant so that the SQL text, the tables
 * watched for change notifications and the debug name stay paired. The default branch serves every
 * variant outside 0 to 3. The filters come from startDate, endDate and clientId, all fixed at
 * construction, and the row mapper given to the constructor goes to the Query base class.
 */
package app.orders4;

public final class ReportQuery extends app.cash.sqldelight.Query {
    /**
     * 0 is the debt sum, 1 the average bill, 2 sales per order and 3 the sales sum; any other
     * value selects the sold-products-by-unit report.
     */
    public final int variant;
    /**
     * Supplies the SqlDriver through its resource field; every method casts that driver to
     * QueryDatabase.
     */
    public final StoreQueries owner;
    public final String startDate;
    public final String endDate;
    /**
     * Null means no client filter; it also decides which comparison operator execute writes into
     * the SQL.
     */
    public final Integer clientId;

    @Override
    public final void addListener(final app.cash.sqldelight.Query.Listener listener) {
        // Registers the listener on the tables each report reads, so a change to any of them
        // notifies observers. The single-table reports watch orderEntity only, while variant 2 and
        // the default also watch orderProductEntity and productEntity because they join them.
        switch (variant) {
            case 0: {
                final app.cash.sqldelight.db.SqlDriver driver = owner.resource;
                final String[] tables = new String[]{"orderEntity"};
                ((app.database.migration.QueryDatabase) driver).addListener(tables, listener);
                return;
            }
            case 1: {
                final app.cash.sqldelight.db.SqlDriver driver = owner.resource;
                final String[] tables = new String[]{"orderEntity"};
                ((app.database.migration.QueryDatabase) driver).addListener(tables, listener);
                return;
            }
            case 2: {
                final app.cash.sqldelight.db.SqlDriver driver = owner.resource;
                final String[] tables = new String[]{"orderEntity", "orderProductEntity", "productEntity"};
                ((app.database.migration.QueryDatabase) driver).addListener(tables, listener);
                return;
            }
            case 3: {
                final app.cash.sqldelight.db.SqlDriver driver = owner.resource;
                final String[] tables = new String[]{"orderEntity"};
                ((app.database.migration.QueryDatabase) driver).addListener(tables, listener);
                return;
            }
            default: {
                final app.cash.sqldelight.db.SqlDriver driver = owner.resource;
                final String[] tables = new String[]{"productEntity", "orderProductEntity", "orderEntity"};
                ((app.database.migration.QueryDatabase) driver).addListener(tables, listener);
                return;
            }
        }
    }

    @Override
    public final void removeListener(final app.cash.sqldelight.Query.Listener listener) {
        // Mirrors addListener table for table, so a listener is removed from exactly the tables it
        // was added to. Unlike addListener, each branch checks the listener for null first.
        switch (variant) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");

                final app.cash.sqldelight.db.SqlDriver driver = owner.resource;
                final String[] tables = new String[]{"orderEntity"};
                ((app.database.migration.QueryDatabase) driver).removeListener(tables, listener);
                return;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");

                final app.cash.sqldelight.db.SqlDriver driver = owner.resource;
                final String[] tables = new String[]{"orderEntity"};
                ((app.database.migration.QueryDatabase) driver).removeListener(tables, listener);
                return;
            }
            case 2: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");

                final app.cash.sqldelight.db.SqlDriver driver = owner.resource;
                final String[] tables = new String[]{"orderEntity", "orderProductEntity", "productEntity"};
                ((app.database.migration.QueryDatabase) driver).removeListener(tables, listener);
                return;
            }
            case 3: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");

                final app.cash.sqldelight.db.SqlDriver driver = owner.resource;
                final String[] tables = new String[]{"orderEntity"};
                ((app.database.migration.QueryDatabase) driver).removeListener(tables, listener);
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");

                final app.cash.sqldelight.db.SqlDriver driver = owner.resource;
                final String[] tables = new String[]{"productEntity", "orderProductEntity", "orderEntity"};
                ((app.database.migration.QueryDatabase) driver).removeListener(tables, listener);
                return;
            }
        }
    }

    @Override
    public final String toString() {
        // The strings name the .sq file and query label for each variant; execute does not use
        // them.
        switch (variant) {
            case 0: return "reports.sq:getAmountOfDebtForPeriod";
            case 1: return "reports.sq:getAverageBillForPeriod";
            case 2: return "reports.sq:getSalesForPeriod";
            case 3: return "reports.sq:getSalesSumForPeriod";
            default: return "reports.sq:getSoldProductsSumForPeriod";
        }
    }

    @Override
    public final app.cash.sqldelight.db.QueryResult execute(final kotlin.jvm.functions.Function1 binder) {
        // Every branch passes 4 as the binder count, one for each placeholder in its SQL: the two
        // datetime(?) bounds, the client_id comparison and the ? IS NULL test. All five branches
        // pass a null identifier, and the SQL text is rebuilt on each call because it depends on
        // clientId.
        switch (variant) {
            case 0: {
                final app.cash.sqldelight.db.SqlDriver driver = owner.resource;
                // datetime() on both sides normalises stored and bound timestamps before BETWEEN,
                // which includes both endpoints. The client operator is = when clientId is set and
                // IS when it is null, because = against NULL is never true in SQL whereas NULL IS
                // NULL is. SUM over no matching rows yields NULL rather than 0. Declined, deleted
                // and non-debt orders are excluded.
                final String sql = kotlin.text.StringsKt.trimMargin("\n    |SELECT SUM(total_price) AS amountOfDebt\n    |FROM orderEntity\n    |WHERE datetime(orderEntity.created_at) BETWEEN datetime(?) AND datetime(?)\n    |AND (client_id " + (this.clientId != null ? "=" : "IS") + " ? OR ? IS NULL)\n    |AND deleted_at IS NULL\n    |AND is_decline = 0\n    |AND is_debt = 1\n    ", "|");
                final int binders = 4;
                final ParameterBinder bindArguments = new ParameterBinder(this, 7, owner);
                return ((app.database.migration.QueryDatabase) driver).queryMapped(null, sql, binder, binders, bindArguments);
            }
            case 1: {
                final app.cash.sqldelight.db.SqlDriver driver = owner.resource;
                // The CASE guards the division when nothing matches, returning 0.0 instead of
                // dividing by a zero count. Example: three orders totalling 100.0 give ROUND(100.0
                // / 3, 4) = 33.3333.
                final String sql = kotlin.text.StringsKt.trimMargin("\n    |SELECT CASE WHEN COUNT(*) > 0\n    |   THEN ROUND(SUM(total_price) / COUNT(*), 4)\n    |   ELSE 0.0\n    |   END AS averageBill\n    |FROM orderEntity\n    |WHERE datetime(orderEntity.created_at) BETWEEN datetime(?) AND datetime(?)\n    |AND (client_id " + (this.clientId != null ? "=" : "IS") + " ? OR ? IS NULL)\n    |AND deleted_at IS NULL\n    |AND is_decline = 0\n    ", "|");
                final int binders = 4;
                final ParameterBinder bindArguments = new ParameterBinder(this, 8, owner);
                return ((app.database.migration.QueryDatabase) driver).queryMapped(null, sql, binder, binders, bindArguments);
            }
            case 2: {
                final app.cash.sqldelight.db.SqlDriver driver = owner.resource;
                // GROUP BY order_id gives one row per order, newest first, so COUNT(DISTINCT
                // order_id) is 1 on every row. Quantities are split by the product's unit with
                // CASE: an order with PIECES lines of amount 3 and 1 and a KILOGRAMS line of 0.5
                // yields soldPieces 4.0, soldKilograms 0.5, and 0.0 for liters and meters. The
                // joins are inner, so orders with no product lines drop out.
                final String sql = kotlin.text.StringsKt.trimMargin("\n    |SELECT\n    |    orderEntity.created_at AS createdAt,\n    |    total_price AS totalPrice,\n    |    calculated_discount AS totalDiscount,\n    |    CASE WHEN is_debt = 1 THEN total_price ELSE 0 END AS totalDebtPrice,\n    |    COUNT(DISTINCT orderEntity.order_id) AS amountOfOrders,\n    |    SUM(CASE WHEN unit = 'PIECES' THEN orderProductEntity.amount ELSE 0.0 END) AS soldPieces,\n    |    SUM(CASE WHEN unit = 'KILOGRAMS' THEN orderProductEntity.amount ELSE 0.0 END) AS soldKilograms,\n    |    SUM(CASE WHEN unit = 'LITERS' THEN orderProductEntity.amount ELSE 0.0 END) AS soldLiters,\n    |    SUM(CASE WHEN unit = 'METERS' THEN orderProductEntity.amount ELSE 0.0 END) AS soldMeters\n    |FROM orderEntity\n    |JOIN orderProductEntity ON orderEntity.order_id = orderProductEntity.order_id\n    |JOIN productEntity ON productEntity.product_id = orderProductEntity.product_id\n    |WHERE datetime(orderEntity.created_at) BETWEEN datetime(?) AND datetime(?)\n    |AND (client_id " + (this.clientId != null ? "=" : "IS") + " ? OR ? IS NULL)\n    |AND orderEntity.deleted_at IS NULL\n    |AND is_decline = 0\n    |GROUP BY orderEntity.order_id\n    |ORDER BY orderEntity.created_at DESC\n    ", "|");
                final int binders = 4;
                final ParameterBinder bindArguments = new ParameterBinder(this, 12, owner);
                return ((app.database.migration.QueryDatabase) driver).queryMapped(null, sql, binder, binders, bindArguments);
            }
            case 3: {
                final app.cash.sqldelight.db.SqlDriver driver = owner.resource;
                // Same filters as variant 0 without the is_debt condition; returns NULL when no
                // order matches.
                final String sql = kotlin.text.StringsKt.trimMargin("\n    |SELECT SUM(total_price) AS salesSum\n    |FROM orderEntity\n    |WHERE datetime(orderEntity.created_at) BETWEEN datetime(?) AND datetime(?)\n    |AND (client_id " + (this.clientId != null ? "=" : "IS") + " ? OR ? IS NULL)\n    |AND deleted_at IS NULL\n    |AND is_decline = 0\n    ", "|");
                final int binders = 4;
                final ParameterBinder bindArguments = new ParameterBinder(this, 13, owner);
                return ((app.database.migration.QueryDatabase) driver).queryMapped(null, sql, binder, binders, bindArguments);
            }
            default: {
                final app.cash.sqldelight.db.SqlDriver driver = owner.resource;
                // Returns a single aggregate row over all product lines in the period, summing
                // quantities per unit across orders. A line whose unit is none of the four listed
                // adds only 0.0. With no matching lines, every SUM is NULL.
                final String sql = kotlin.text.StringsKt.trimMargin("\n    |SELECT\n    |    SUM(CASE WHEN productEntity.unit = 'PIECES' THEN orderProductEntity.amount ELSE 0.0 END) AS soldPieces,\n    |    SUM(CASE WHEN productEntity.unit = 'KILOGRAMS' THEN orderProductEntity.amount ELSE 0.0 END) AS soldKilograms,\n    |    SUM(CASE WHEN productEntity.unit = 'LITERS' THEN orderProductEntity.amount ELSE 0.0 END) AS soldLiters,\n    |    SUM(CASE WHEN productEntity.unit = 'METERS' THEN orderProductEntity.amount ELSE 0.0 END) AS soldMeters\n    |FROM productEntity\n    |JOIN orderProductEntity ON orderProductEntity.product_id = productEntity.product_id\n    |JOIN orderEntity ON orderProductEntity.order_id = orderEntity.order_id\n    |WHERE datetime(orderEntity.created_at) BETWEEN datetime(?) AND datetime(?)\n    |AND (client_id " + (this.clientId != null ? "=" : "IS") + " ? OR ? IS NULL)\n    |AND orderEntity.is_decline = 0\n    |AND orderEntity.deleted_at IS NULL\n    ", "|");
                final int binders = 4;
                final ParameterBinder bindArguments = new ParameterBinder(this, 14, owner);
                return ((app.database.migration.QueryDatabase) driver).queryMapped(null, sql, binder, binders, bindArguments);
            }
        }
    }

    public ReportQuery(final StoreQueries owner, final String startDate, final String endDate, final Integer clientId, final kotlin.jvm.functions.Function1 mapper, final int variant) {
        super(mapper);
        this.variant = variant;
        // Every branch stores the same four fields, so variant only matters to the other methods;
        // values outside 0 to 3 fall through to default and select the sold-products report.
        switch (variant) {
            case 0: {
                this.owner = owner;
                this.startDate = startDate;
                this.endDate = endDate;
                this.clientId = clientId;
                return;
            }
            case 1: {
                this.owner = owner;
                this.startDate = startDate;
                this.endDate = endDate;
                this.clientId = clientId;
                return;
            }
            case 2: {
                this.owner = owner;
                this.startDate = startDate;
                this.endDate = endDate;
                this.clientId = clientId;
                return;
            }
            case 3: {
                this.owner = owner;
                this.startDate = startDate;
                this.endDate = endDate;
                this.clientId = clientId;
                return;
            }
            default: {
                this.owner = owner;
                this.startDate = startDate;
                this.endDate = endDate;
                this.clientId = clientId;
                return;
            }
        }
    }
}
