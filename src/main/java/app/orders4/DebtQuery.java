/*
 * One Query class serves two unrelated SQL statements, and the integer queryId set by the chosen
 * constructor picks the branch in every method. Each branch casts the shared context to the
 * matching queries type and casts its driver to QueryDatabase. addListener and removeListener
 * register on exactly the tables that branch's SQL reads, so writes to those tables notify the
 * listener. execute then runs the statement and hands rows to the supplied rowMapper. The
 * getDebtors branch uses fixed SQL. The getMovementId branch builds its SQL text from whether
 * orderId is null.
 */
package app.orders4;

import java.util.UUID;

import mapping.IndexedMapper;
import kotlin.jvm.internal.Intrinsics;

public final class DebtQuery extends app.cash.sqldelight.Query {
    // 0: getDebtors, otherwise getMovementId
    public final int queryId;
    /**
     * Typed as the common base so it can hold either queries object; every branch casts it back,
     * so the constructor used and queryId must stay paired or the cast fails.
     */
    public final app.cash.sqldelight.TransacterImpl context;
    /**
     * Declared as Object so it can hold a UUID or a String, depending on the constructor; the
     * getMovementId branch of execute casts it to UUID.
     */
    public final Object orderId;
    public final Object productId;

    /**
     * Sets queryId to 1, which falls to the default (getMovementId) branch everywhere.
     */
    public DebtQuery(SyncQueries context, UUID orderId, UUID productId, kotlin.jvm.functions.Function1 listener) {
        super(listener);
        this.queryId = 1;
        this.context = context;
        this.orderId = orderId;
        this.productId = productId;
    }

    /**
     * Sets queryId to 0, the getDebtors branch, whose SQL reads customerEntity, paymentEntity and
     * orderEntity.
     */
    public DebtQuery(PaymentQueries context, String orderId, String productId, kotlin.jvm.functions.Function1 listener) {
        super(listener);
        this.queryId = 0;
        this.context = context;
        this.orderId = orderId;
        this.productId = productId;
    }

    @Override
    public final void addListener(app.cash.sqldelight.Query.Listener listener) {
        int queryId = this.queryId;
        app.cash.sqldelight.TransacterImpl context = this.context;
        switch (queryId) {
            case 0:
                {
                    // The driver must actually be a QueryDatabase, or this cast throws
                    // ClassCastException before any listener is added.
                    app.cash.sqldelight.db.SqlDriver resource = ((PaymentQueries) context).sqlDriver;
                    // This list must match the tables joined in the getDebtors SQL; a table
                    // missing here would let its writes go unnoticed by observers.
                    String[] tableNames = {"customerEntity", "paymentEntity", "orderEntity"};
                    ((app.database.migration.QueryDatabase) resource).addListener(tableNames, listener);
                    return;
                }
            default:
                {
                    app.cash.sqldelight.db.SqlDriver resource = ((SyncQueries) context).connection;
                    String[] tableNames = {"productMovementEntity"};
                    ((app.database.migration.QueryDatabase) resource).addListener(tableNames, listener);
                    return;
                }
        }
    }

    @Override
    public final app.cash.sqldelight.db.QueryResult execute(kotlin.jvm.functions.Function1 rowMapper) {
        int queryId = this.queryId;
        app.cash.sqldelight.TransacterImpl context = this.context;
        switch (queryId) {
            case 0:
                {
                    app.cash.sqldelight.db.SqlDriver resource = ((PaymentQueries) context).sqlDriver;
                    // A fixed id lets the driver recognise this statement each time, which is
                    // possible because the SQL text never changes.
                    Integer id = -1663413956;
                    IndexedMapper mapper = new IndexedMapper(18, this);
                    // The 5 is the count of placeholders: two for the name filter and three for
                    // the status filter. totalDebt converts each row by its own payment rate, or
                    // else by the customer rate, or else 1. For example, a DEBT of 1000 with
                    // customer rate 10 gives 100, and a REPAYMENT of 30 with payment rate 3 gives
                    // 10, so totalDebt is 90 and the status is OPENED. Passing CLOSED keeps rows
                    // with totalDebt <= 0, which includes OVERPAYMENT. The SQL lowercases only the
                    // name, not the search term.
                    return ((app.database.migration.QueryDatabase) resource).queryMapped(id, "SELECT\n    customer_id AS customerId,\n    is_usd_conversion_triggered AS isUsdConversionTriggered,\n    name,\n    city,\n    phones,\n    totalDebt,\n    CASE\n        WHEN totalDebt > 0 THEN 'OPENED'\n        WHEN totalDebt = 0 THEN 'CLOSED'\n        WHEN totalDebt < 0 THEN 'OVERPAYMENT'\n    END AS debtStatus\nFROM (\n    SELECT\n        customerEntity.rate IS NOT NULL is_usd_conversion_triggered,\n        paymentEntity.customer_id,\n        paymentEntity.order_id,\n        name,\n        city,\n        phones,\n        MAX(paymentEntity.updated_at) AS lastUpdate,\n       ROUND((\n         SUM(CASE\n               WHEN type = 'DEBT' AND paymentEntity.rate IS NULL\n                    AND orderEntity.deleted_at IS NULL THEN amount / COALESCE(customerEntity.rate, 1)\n               ELSE 0\n             END) -\n         SUM(CASE\n               WHEN type = 'REPAYMENT' AND paymentEntity.rate IS NULL\n                    THEN amount / COALESCE(customerEntity.rate, 1)\n               ELSE 0\n             END)\n       ) + (\n         SUM(CASE\n               WHEN type = 'DEBT' AND paymentEntity.rate IS NOT NULL\n                    AND orderEntity.deleted_at IS NULL THEN amount / COALESCE(paymentEntity.rate, 1)\n               ELSE 0\n             END) -\n         SUM(CASE\n               WHEN type = 'REPAYMENT' AND paymentEntity.rate IS NOT NULL\n               THEN amount / COALESCE(paymentEntity.rate, 1)\n               ELSE 0\n             END)\n       ), 4) AS totalDebt\n    FROM paymentEntity\n    JOIN customerEntity ON paymentEntity.customer_id = customerEntity.customer_id\n    LEFT JOIN orderEntity ON paymentEntity.order_id = orderEntity.order_id\n    WHERE (LOWER(name) LIKE ('%' || ? || '%') OR ? IS NULL)\n    AND paymentEntity.deleted_at IS NULL\n        AND (\n        orderEntity.order_id IS NULL OR (\n            orderEntity.is_decline = 0\n            AND (orderEntity.deleted_at IS NULL OR orderEntity.deleted_at IS NOT NULL)\n            AND orderEntity.is_debt = 1\n        )\n    )\n    GROUP BY customerEntity.customer_id\n)\nWHERE\n    (? = 'ALL')\n    OR (? = 'CLOSED' AND totalDebt <= 0)\n    OR (? = 'OPENED' AND totalDebt > 0)\nORDER BY lastUpdate DESC", rowMapper, 5, mapper);
                }
            default:
                {
                    SyncQueries syncQueries = (SyncQueries) context;
                    app.cash.sqldelight.db.SqlDriver resource = syncQueries.connection;
                    // SQL never matches "= NULL", so a null orderId switches the text to "order_id
                    // IS ?". trimMargin strips the leading whitespace and the '|' from each line.
                    String sql = kotlin.text.StringsKt.trimMargin("\n    |SELECT movement_id FROM productMovementEntity\n    |WHERE order_id " + ((UUID) orderId == null ? "IS" : "=") + " ? AND product_id = ?\n    ", "|");
                    PaymentQueryLambda mapper = new PaymentQueryLambda(this, 26, syncQueries);
                    // The id is null because the SQL text varies with orderId; the 2 counts the
                    // order_id and product_id placeholders.
                    return ((app.database.migration.QueryDatabase) resource).queryMapped(null, sql, rowMapper, 2, mapper);
                }
        }
    }

    @Override
    public final void removeListener(app.cash.sqldelight.Query.Listener listener) {
        int queryId = this.queryId;
        app.cash.sqldelight.TransacterImpl context = this.context;
        switch (queryId) {
            case 0:
                {
                    // Only removal checks the listener for null; a null listener throws here
                    // before the driver is touched.
                    Intrinsics.checkNotNullParameter(listener, "listener");
                    app.cash.sqldelight.db.SqlDriver resource = ((PaymentQueries) context).sqlDriver;
                    // Must list the same tables as addListener so that the registration made there
                    // is undone.
                    String[] tableNames = {"customerEntity", "paymentEntity", "orderEntity"};
                    ((app.database.migration.QueryDatabase) resource).removeListener(tableNames, listener);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(listener, "listener");
                    app.cash.sqldelight.db.SqlDriver resource = ((SyncQueries) context).connection;
                    String[] tableNames = {"productMovementEntity"};
                    ((app.database.migration.QueryDatabase) resource).removeListener(tableNames, listener);
                    return;
                }
        }
    }

    @Override
    public final String toString() {
        // Returns the source file and query label rather than any field values.
        switch (queryId) {
            case 0:
                return "payment.sq:getDebtors";
            default:
                return "product_movement.sq:getMovementId";
        }
    }
}
