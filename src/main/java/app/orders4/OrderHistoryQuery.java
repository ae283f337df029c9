/*
 * Runs one of two SQL lookups against orderHistoryEntity for a single order id, chosen by queryId.
 * A queryId of 0 asks whether any history row exists, and any other value fetches all rows for the
 * order, newest first. execute hands the statement, a one-parameter count and a PaymentQueryLambda
 * binder to the driver, while the supplied mapper turns rows into results. addListener and
 * removeListener use the same table for every queryId.
 */
package app.orders4;

import java.util.UUID;

public final class OrderHistoryQuery
  extends app.cash.sqldelight.Query
{
  // Selects which of the generated order history queries this instance runs.
  public final int queryId;
  /**
   * Identifies the order both statements filter on; it is not null-checked here.
   */
  public final UUID orderId;
  /**
   * Its sqlDriver is cast to QueryDatabase for every call; any other driver type fails with
   * ClassCastException.
   */
  public final app.db.OrderHistoryQueries database;
  
  public OrderHistoryQuery(app.db.OrderHistoryQueries database, UUID orderId, kotlin.jvm.functions.Function1 mapper, int queryId)
  {
    super(mapper);
    this.queryId = queryId;
    this.database = database;
    this.orderId = orderId;
  }
  
  @Override
  public final void addListener(app.cash.sqldelight.Query.Listener listener)
  {
    int i = this.queryId;
    app.db.OrderHistoryQueries database = this.database;
    switch (i) {
    case 0: 
    default: 
      ((app.database.migration.QueryDatabase) database.sqlDriver).addListener(new String[] { "orderHistoryEntity" }, listener);
      break;
    case 1: 
      ((app.database.migration.QueryDatabase) database.sqlDriver).addListener(new String[] { "orderHistoryEntity" }, listener);
    }
  }
  
  @Override
  public final app.cash.sqldelight.db.QueryResult execute(kotlin.jvm.functions.Function1 mapper)
  {
    int i = this.queryId;
    app.db.OrderHistoryQueries database = this.database;
    switch (i) {
    case 0: 
      // EXISTS yields a single row holding 1 or 0, so the mapper gets exactly one row even when
      // the order has no history.
      return ((app.database.migration.QueryDatabase) database.sqlDriver).queryMapped(Integer.valueOf(536406393), "SELECT EXISTS(\n    SELECT * FROM orderHistoryEntity\n    WHERE order_id = ?\n)", mapper, 1, new PaymentQueryLambda(database, 5, this));
    }
    // Every queryId other than 0, not just 1, lands on the full history query ordered by
    // created_at descending.
    return ((app.database.migration.QueryDatabase) database.sqlDriver).queryMapped(Integer.valueOf(-1230850038), "SELECT * FROM orderHistoryEntity\nWHERE order_id = ?\nORDER BY created_at DESC", mapper, 1, new PaymentQueryLambda(database, 6, this));
  }
  
  @Override
  public final void removeListener(app.cash.sqldelight.Query.Listener listener)
  {
    // Unlike addListener, this rejects a null listener before touching the driver.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
    int i = this.queryId;
    app.db.OrderHistoryQueries database = this.database;
    switch (i) {
    case 0: 
    default: 
      ((app.database.migration.QueryDatabase) database.sqlDriver).removeListener(new String[] { "orderHistoryEntity" }, listener);
      break;
    case 1: 
      ((app.database.migration.QueryDatabase) database.sqlDriver).removeListener(new String[] { "orderHistoryEntity" }, listener);
    }
  }
  
  @Override
  public final String toString()
  {
    // Mirrors execute: only 0 reports the existence check, and every other value reports
    // getOrderHistory.
    int i = this.queryId;
    switch (i) {
    case 0: 
      return "order_history.sq:doesOrderHaveChangeHistory";
    }
    return "order_history.sq:getOrderHistory";
  }
}
