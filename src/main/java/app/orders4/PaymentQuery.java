/*
 * One Query class covers three payment statements, and queryId picks the branch in every method:
 * customer payment history, a customer's debt summary, and a payment-id lookup by order. All three
 * run on context.sqlDriver cast to QueryDatabase. Each add/remove listener pair registers on the
 * tables its SQL reads, so writes there notify listeners. execute sends rows to the caller's
 * rowMapper through the driver.
 */
package app.orders4;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentQuery extends app.cash.sqldelight.Query {
    // 0: getCustomerPayments, 1: getDebtDetails, otherwise getPaymentIdByOrderId
    public final int queryId;
    public final PaymentQueries context;
    /**
     * In the default branch only its nullness is read here, where it decides how
     * paymentEntity.order_id is matched.
     */
    public final UUID customerId;

    /**
     * Only queryId 2 skips the null check, because the order lookup accepts a null key; ids above
     * 2 also run the default query but still reject null.
     */
    public PaymentQuery(PaymentQueries context, UUID customerId, kotlin.jvm.functions.Function1 listener, int queryId) {
        super(listener);
        this.queryId = queryId;
        if (queryId != 2) {
            Intrinsics.checkNotNullParameter(customerId, "customerId");
        }
        this.context = context;
        this.customerId = customerId;
    }

    @Override
    public final void addListener(app.cash.sqldelight.Query.Listener listener) {
        int queryId = this.queryId;
        PaymentQueries context = this.context;
        switch (queryId) {
            case 0:
                {
                    app.cash.sqldelight.db.SqlDriver resource = context.sqlDriver;
                    // Same table set as case 1 in a different order; both must cover every table
                    // their SQL joins.
                    String[] tableNames = {"paymentEntity", "customerEntity", "orderEntity"};
                    ((app.database.migration.QueryDatabase) resource).addListener(tableNames, listener);
                    return;
                }
            case 1:
                {
                    app.cash.sqldelight.db.SqlDriver resource = context.sqlDriver;
                    String[] tableNames = {"customerEntity", "paymentEntity", "orderEntity"};
                    ((app.database.migration.QueryDatabase) resource).addListener(tableNames, listener);
                    return;
                }
            default:
                {
                    app.cash.sqldelight.db.SqlDriver resource = context.sqlDriver;
                    // The order lookup reads only paymentEntity, so changes to the customer or
                    // order tables do not notify it.
                    String[] tableNames = {"paymentEntity"};
                    ((app.database.migration.QueryDatabase) resource).addListener(tableNames, listener);
                    return;
                }
        }
    }

    @Override
    public final app.cash.sqldelight.db.QueryResult execute(kotlin.jvm.functions.Function1 rowMapper) {
        int queryId = this.queryId;
        PaymentQueries context = this.context;
        switch (queryId) {
            case 0:
                {
                    app.cash.sqldelight.db.SqlDriver resource = context.sqlDriver;
                    // A fixed id is usable because this SQL text is constant; the default branch
                    // passes null since its text varies.
                    Integer id = -1970753460;
                    PaymentQueryLambda mapper = new PaymentQueryLambda(context, 17, this);
                    // One placeholder, the customer id. Each amount is divided by its payment
                    // rate, or by 1 when that rate is null, so 500 at rate 5 shows as 100.
                    // REPAYMENT rows are kept even when their order is declined or deleted, and
                    // isRecalculated is true only when both rates are set.
                    return ((app.database.migration.QueryDatabase) resource).queryMapped(id, "SELECT\n    paymentEntity.order_id,\n    paymentEntity.payment_id,\n    paymentEntity.created_at,\n    amount / COALESCE(paymentEntity.rate, 1) AS amount,\n    paymentEntity.rate,\n    paymentEntity.photo,\n    type,\n    paymentEntity.rate IS NOT NULL AND customerEntity.rate IS NOT NULL AS isRecalculated\nFROM paymentEntity\nLEFT JOIN orderEntity ON paymentEntity.order_id = orderEntity.order_id\nJOIN customerEntity ON customerEntity.customer_id = paymentEntity.customer_id\nWHERE paymentEntity.customer_id = ?\nAND paymentEntity.deleted_at IS NULL\nAND (\n    paymentEntity.type = 'REPAYMENT' OR\n    orderEntity.order_id IS NULL OR (\n        orderEntity.is_decline = 0\n        AND orderEntity.deleted_at IS NULL\n        AND orderEntity.is_debt = 1\n    )\n)\nORDER BY paymentEntity.created_at DESC", rowMapper, 1, mapper);
                }
            case 1:
                {
                    app.cash.sqldelight.db.SqlDriver resource = context.sqlDriver;
                    Integer id = 536356462;
                    PaymentQueryLambda mapper = new PaymentQueryLambda(context, 18, this);
                    // Sums are split by whether the payment has its own rate. With customer rate
                    // 10, a DEBT of 1000 and a REPAYMENT of 200 without rates, and a DEBT of 300
                    // at rate 3 (100 USD): totalDueAmount = 100 + 100 = 200, paidOut = 20,
                    // totalDebt = 180, progress = 200 / (1000 + 100 × 10) = 0.1. A customer with
                    // no matching payments forms no group, so the result is empty.
                    return ((app.database.migration.QueryDatabase) resource).queryMapped(id, "SELECT\n  name,\n  city,\n  phones,\n  remind_date AS remindDate,\n  rate IS NOT NULL AS isUsdConversionTriggered,\n  paidOutInMarketCurrency / COALESCE(rate, 1) + paidOutInUSD AS paidOut,\n  totalDueAmountInMarketCurrency / COALESCE(rate, 1) + totalDueAmountInUSD AS totalDueAmount,\n  (totalDueAmountInMarketCurrency - paidOutInMarketCurrency) / COALESCE(rate, 1) + (totalDueAmountInUSD - paidOutInUSD) AS totalDebt,\n  (paidOutInMarketCurrency + paidOutInUSD * COALESCE(rate, 1)) / (totalDueAmountInMarketCurrency + totalDueAmountInUSD * COALESCE(rate, 1)) AS progress\nFROM (\n  SELECT\n        name,\n        city,\n        phones,\n        remind_date,\n        customerEntity.rate,\n        SUM(CASE WHEN type = 'DEBT' AND paymentEntity.rate IS NULL THEN amount ELSE 0 END) AS totalDueAmountInMarketCurrency,\n        SUM(CASE WHEN type = 'REPAYMENT' AND paymentEntity.rate IS NULL THEN amount ELSE 0 END) AS paidOutInMarketCurrency,\n        SUM(CASE WHEN type = 'DEBT' AND paymentEntity.rate IS NOT NULL THEN amount / COALESCE(paymentEntity.rate, 1) ELSE 0 END) AS totalDueAmountInUSD,\n        SUM(CASE WHEN type = 'REPAYMENT' AND paymentEntity.rate IS NOT NULL THEN amount / COALESCE(paymentEntity.rate, 1) ELSE 0 END) AS paidOutInUSD\n    FROM paymentEntity\n    JOIN customerEntity ON paymentEntity.customer_id = customerEntity.customer_id\n    LEFT JOIN orderEntity ON paymentEntity.order_id = orderEntity.order_id\n    WHERE customerEntity.customer_id = ?\n    AND paymentEntity.deleted_at IS NULL\n    AND (\n        orderEntity.order_id IS NULL OR (\n            orderEntity.is_decline = 0\n            AND orderEntity.deleted_at IS NULL\n            AND orderEntity.is_debt = 1\n        )\n    )\n    GROUP BY customerEntity.customer_id\n)", rowMapper, 1, mapper);
                }
            default:
                {
                    app.cash.sqldelight.db.SqlDriver resource = context.sqlDriver;
                    // A null key makes the text "order_id IS ?", because "= NULL" never matches in
                    // SQL.
                    String sql = kotlin.text.StringsKt.trimMargin("\n    |SELECT payment_id FROM paymentEntity\n    |WHERE order_id " + (customerId == null ? "IS" : "=") + " ?\n    ", "|");
                    PaymentQueryLambda mapper = new PaymentQueryLambda(this, 19, context);
                    return ((app.database.migration.QueryDatabase) resource).queryMapped(null, sql, rowMapper, 1, mapper);
                }
        }
    }

    @Override
    public final void removeListener(app.cash.sqldelight.Query.Listener listener) {
        int queryId = this.queryId;
        PaymentQueries context = this.context;
        switch (queryId) {
            case 0:
                {
                    // Only removal checks the listener for null; addListener passes it through
                    // unchecked.
                    Intrinsics.checkNotNullParameter(listener, "listener");
                    app.cash.sqldelight.db.SqlDriver resource = context.sqlDriver;
                    String[] tableNames = {"paymentEntity", "customerEntity", "orderEntity"};
                    ((app.database.migration.QueryDatabase) resource).removeListener(tableNames, listener);
                    return;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(listener, "listener");
                    app.cash.sqldelight.db.SqlDriver resource = context.sqlDriver;
                    String[] tableNames = {"customerEntity", "paymentEntity", "orderEntity"};
                    ((app.database.migration.QueryDatabase) resource).removeListener(tableNames, listener);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(listener, "listener");
                    app.cash.sqldelight.db.SqlDriver resource = context.sqlDriver;
                    // Must match the single table registered by addListener so the registration is
                    // removed.
                    String[] tableNames = {"paymentEntity"};
                    ((app.database.migration.QueryDatabase) resource).removeListener(tableNames, listener);
                    return;
                }
        }
    }

    @Override
    public final String toString() {
        // Returns the source file and query label, not the bound customer id.
        switch (queryId) {
            case 0:
                return "payment.sq:getCustomerPayments";
            case 1:
                return "payment.sq:getDebtDetails";
            default:
                return "payment.sq:getPaymentIdByOrderId";
        }
    }
}
