/*
 * SQLDelight query that lists orders created within a date range, filtered by search text, client
 * and status, and flags each order as edited when it appears in orderHistoryEntity. Listeners are
 * registered on the driver for the three tables the SELECT reads, so a write to any of them can
 * trigger a re-run. numberFilter and clientId change the SQL text itself. All the filter fields
 * stay on the instance, which is handed, with the driver, to PaymentQueryLambda in execute.
 */
package app.orders4;

public final class SortOrdersQuery extends app.cash.sqldelight.Query {
   /**
    * Its sqlDriver is cast to QueryDatabase in every driver call, so a driver of any other type
    * fails with a ClassCastException.
    */
   public final OrderQueries database;
   public final String searchText;
   public final String orderFilter;
   public final String numberFilter;
   public final Integer clientId;
   public final String statusFilter;

   public SortOrdersQuery(OrderQueries database, String searchText, String orderFilter, String numberFilter, Integer clientId, String statusFilter, kotlin.jvm.functions.Function1 mapper) {
      super(mapper);
      this.database = database;
      this.searchText = searchText;
      this.orderFilter = orderFilter;
      this.numberFilter = numberFilter;
      this.clientId = clientId;
      this.statusFilter = statusFilter;
   }

   @Override
   public final void removeListener(app.cash.sqldelight.Query.Listener listener) {
      // Must name the same three tables as addListener, or a listener would stay registered on the
      // tables left out.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
      ((app.database.migration.QueryDatabase) this.database.sqlDriver).removeListener(new String[]{"orderEntity", "orderHistoryEntity", "customerEntity"}, listener);
   }

   @Override
   public final void addListener(app.cash.sqldelight.Query.Listener listener) {
      ((app.database.migration.QueryDatabase) this.database.sqlDriver).addListener(new String[]{"orderEntity", "orderHistoryEntity", "customerEntity"}, listener);
   }

   @Override
   public final app.cash.sqldelight.db.QueryResult execute(kotlin.jvm.functions.Function1 mapper) {
      // The SQL is rebuilt on each call. A null numberFilter gives ? IS "", and a set one gives ?
      // = "". A clientId of 5 gives client_id = ? OR ? IS NULL, while a null clientId gives
      // client_id IS ?. The 12 matches the twelve ? placeholders. Rows with deleted_at set are
      // excluded, and results come newest first.
      OrderQueries transacter = this.database;
      // The comparison operators depend on whether the optional filters are set.
      return ((app.database.migration.QueryDatabase) transacter.sqlDriver).queryMapped(null, kotlin.text.StringsKt.trimMargin("\n    |SELECT\n    |    orderEntity.order_id,\n    |    orderEntity.customer_id,\n    |    orderEntity.display_number,\n    |    orderEntity.total_price,\n    |    orderEntity.is_decline,\n    |    orderEntity.is_debt,\n    |    orderEntity.created_at,\n    |    CASE\n    |        WHEN orderEntity.order_id IN (SELECT order_id FROM orderHistoryEntity) THEN 1\n    |        ELSE 0 END AS is_edited\n    |FROM orderEntity\n    |LEFT JOIN customerEntity ON orderEntity.customer_id = customerEntity.customer_id\n    |WHERE datetime(orderEntity.created_at) BETWEEN datetime(?) AND datetime(?)\n    |AND (\n    |    LOWER(name) LIKE ('%' || ? || '%')\n    |    OR number LIKE ('%' || ? || '%')\n    |    OR ? IS NULL\n    |    OR ? " + (this.numberFilter == null ? "IS" : "=") + " \"\"\n    |)\n    |AND (client_id " + (this.clientId != null ? "=" : "IS") + " ? OR ? IS NULL)\n    |AND (\n    |    (? = 'ALL_ORDERS')\n    |    OR (? = 'UPDATED_ORDERS' AND is_edited)\n    |    OR (? = 'DEBT_ORDERS' AND is_debt = 1)\n    |    OR (? = 'CANCELED_ORDERS' AND is_decline = 1)\n    |)\n    |AND orderEntity.deleted_at IS NULL\n    |ORDER BY orderEntity.created_at DESC\n    ", "|"), mapper, 12, new PaymentQueryLambda(this, 15, transacter));
   }

   @Override
   public final String toString() {
      // This label identifies the query, not its rows.
      return "orders.sq:sortOrders";
   }
}
