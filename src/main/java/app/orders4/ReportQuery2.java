/*
 * Runs one of nine date-range reports over orders, order lines, products, customers and payments.
 * queryId selects the report: 0 to 7 are listed, and any other value means total sales. Each
 * statement takes startDate and endDate as its two parameters and receives an IndexedMapper built
 * from this instance. The supplied mapper turns the resulting rows into report values. addListener
 * and removeListener name the same tables for each queryId, so a listener can be removed from
 * every table it was put on.
 */
package app.orders4;

import mapping.IndexedMapper;

public final class ReportQuery2
  extends app.cash.sqldelight.Query
{
  // Selects which of the generated report queries this instance runs.
  public final int queryId;
  /**
   * Inclusive lower bound, compared after SQLite datetime() normalization. A string that
   * datetime() cannot parse becomes NULL, and then no row matches.
   */
  public final String startDate;
  /**
   * Inclusive upper bound. A date-only value normalizes to 00:00:00 of that day, so later times on
   * the end day fall outside the range.
   */
  public final String endDate;
  /**
   * Its resource is cast to QueryDatabase for every listener and query call.
   */
  public final StoreQueries database;
  
  /**
   * Every branch, the default included, performs the same two null checks and assignments, so
   * queryId only matters in the other methods. Both dates must be non-null, while database is
   * stored unchecked.
   */
  public ReportQuery2(StoreQueries database, String startDate, String endDate, kotlin.jvm.functions.Function1 mapper, int queryId)
  {
    super(mapper);
    this.queryId = queryId;
    switch (queryId) {
    case 1: 
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(startDate, "startDate");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endDate, "endDate");
      this.database = database;
      this.startDate = startDate;
      this.endDate = endDate;
      return;
    case 2: 
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(startDate, "startDate");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endDate, "endDate");
      this.database = database;
      this.startDate = startDate;
      this.endDate = endDate;
      return;
    case 3: 
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(startDate, "startDate");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endDate, "endDate");
      this.database = database;
      this.startDate = startDate;
      this.endDate = endDate;
      return;
    case 4: 
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(startDate, "startDate");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endDate, "endDate");
      this.database = database;
      this.startDate = startDate;
      this.endDate = endDate;
      return;
    case 5: 
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(startDate, "startDate");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endDate, "endDate");
      this.database = database;
      this.startDate = startDate;
      this.endDate = endDate;
      return;
    case 6: 
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(startDate, "startDate");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endDate, "endDate");
      this.database = database;
      this.startDate = startDate;
      this.endDate = endDate;
      return;
    case 7: 
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(startDate, "startDate");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endDate, "endDate");
      this.database = database;
      this.startDate = startDate;
      this.endDate = endDate;
      return;
    case 8: 
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(startDate, "startDate");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endDate, "endDate");
      this.database = database;
      this.startDate = startDate;
      this.endDate = endDate;
      return;
    }
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(startDate, "startDate");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endDate, "endDate");
    this.database = database;
    this.startDate = startDate;
    this.endDate = endDate;
  }
  
  @Override
  public final void addListener(app.cash.sqldelight.Query.Listener listener)
  {
    // Each case lists the tables its statement reads, so a write to any of them reaches the
    // listener. Case 7 adds paymentEntity and customerEntity, and any queryId outside 0 to 7 gets
    // orderEntity alone, matching the total sales statement.
    int i = this.queryId;
    StoreQueries database = this.database;
    switch (i) {
    case 0: 
      ((app.database.migration.QueryDatabase) database.resource).addListener(new String[] { "orderProductEntity", "productEntity", "orderEntity" }, listener);
      return;
    case 1: 
      ((app.database.migration.QueryDatabase) database.resource).addListener(new String[] { "orderEntity", "orderProductEntity", "productEntity" }, listener);
      return;
    case 2: 
      ((app.database.migration.QueryDatabase) database.resource).addListener(new String[] { "orderEntity", "productEntity", "orderProductEntity", "customerEntity" }, listener);
      return;
    case 3: 
      ((app.database.migration.QueryDatabase) database.resource).addListener(new String[] { "orderEntity" }, listener);
      return;
    case 4: 
      ((app.database.migration.QueryDatabase) database.resource).addListener(new String[] { "orderEntity" }, listener);
      return;
    case 5: 
      ((app.database.migration.QueryDatabase) database.resource).addListener(new String[] { "orderEntity" }, listener);
      return;
    case 6: 
      ((app.database.migration.QueryDatabase) database.resource).addListener(new String[] { "orderProductEntity", "orderEntity" }, listener);
      return;
    case 7: 
      ((app.database.migration.QueryDatabase) database.resource).addListener(new String[] { "paymentEntity", "customerEntity", "orderEntity" }, listener);
      return;
    }
    ((app.database.migration.QueryDatabase) database.resource).addListener(new String[] { "orderEntity" }, listener);
  }
  
  @Override
  public final app.cash.sqldelight.db.QueryResult execute(kotlin.jvm.functions.Function1 mapper)
  {
    int i = this.queryId;
    StoreQueries database = this.database;
    switch (i) {
    case 0: 
      return ((app.database.migration.QueryDatabase) database.resource).queryMapped(Integer.valueOf(-1594114789), "SELECT SUM(orderProductEntity.price * orderProductEntity.amount) AS amountOfSoldProducts\nFROM productEntity\nJOIN orderProductEntity ON orderProductEntity.product_id = productEntity.product_id\nJOIN orderEntity ON orderProductEntity.order_id = orderEntity.order_id\nWHERE datetime(orderEntity.created_at) BETWEEN datetime(?) AND datetime(?)\nAND orderEntity.is_decline = 0\nAND orderEntity.deleted_at IS NULL", mapper, 2, new IndexedMapper(25, this));
    case 1: 
      return ((app.database.migration.QueryDatabase) database.resource).queryMapped(Integer.valueOf(-2084388754), "SELECT\n    orderEntity.created_at AS createdAt,\n    SUM(orderEntity.total_price) AS salesAmount,\n    SUM(orderProductEntity.purchaseAmount) AS purchaseAmount,\n    SUM(orderEntity.total_price - orderProductEntity.purchaseAmount) AS grossProfit\nFROM orderEntity\nJOIN (\n    SELECT\n        order_id,\n        SUM(COALESCE(orderProductEntity.purchase_price, 0.0) * orderProductEntity.amount) AS purchaseAmount\n    FROM orderProductEntity\n    JOIN productEntity ON productEntity.product_id = orderProductEntity.product_id\n    GROUP BY order_id\n) AS orderProductEntity ON orderEntity.order_id = orderProductEntity.order_id\nWHERE datetime(orderEntity.created_at) BETWEEN datetime(?) AND datetime(?)\nAND orderEntity.deleted_at IS NULL\nAND orderEntity.is_decline = 0\nGROUP BY orderEntity.order_id", mapper, 2, new IndexedMapper(25, this));
    case 2: 
      // Returns per-line rows, newest order first. discount is the shortfall against the catalog
      // price, only when the line sold below it: catalog 12.0, sold at 10.0, amount 3 gives
      // revenue 30.0 and discount 6.0. Selling above catalog gives 0.0, and the LEFT JOIN keeps
      // lines whose order has no customer.
      return ((app.database.migration.QueryDatabase) database.resource).queryMapped(Integer.valueOf(-1626070430), "SELECT\n    orderEntity.order_id,\n    productEntity.model AS model,\n    productEntity.unit AS unit,\n    orderProductEntity.amount AS amount,\n    orderProductEntity.price AS price,\n    orderProductEntity.amount * orderProductEntity.price AS revenue,\n    CASE WHEN productEntity.price > orderProductEntity.price\n    THEN (productEntity.price - orderProductEntity.price) * orderProductEntity.amount\n    ELSE 0.0 END AS discount\nFROM orderEntity\nJOIN orderProductEntity ON orderEntity.order_id = orderProductEntity.order_id\nJOIN productEntity ON orderProductEntity.product_id = productEntity.product_id\nLEFT JOIN customerEntity ON customerEntity.customer_id = orderEntity.customer_id\nWHERE datetime(orderEntity.created_at) BETWEEN datetime(?) AND datetime(?)\nAND orderEntity.deleted_at IS NULL\nAND orderEntity.is_decline = 0\nORDER BY orderEntity.created_at DESC", mapper, 2, new IndexedMapper(25, this));
    case 3: 
      // Returns one created_at per qualifying order rather than a count, and leaves out debt
      // orders (is_debt = 1).
      return ((app.database.migration.QueryDatabase) database.resource).queryMapped(Integer.valueOf(-219145667), "SELECT created_at AS createdAt\nFROM orderEntity\nWHERE datetime(created_at) BETWEEN datetime(?) AND datetime(?)\nAND orderEntity.deleted_at IS NULL\nAND orderEntity.is_decline = 0\nAND orderEntity.is_debt = 0", mapper, 2, new IndexedMapper(25, this));
    case 4: 
      // Sums totals of debt orders only, the complement of the is_debt = 0 filter in case 3.
      return ((app.database.migration.QueryDatabase) database.resource).queryMapped(Integer.valueOf(-2098729041), "SELECT SUM(orderEntity.total_price) AS totalDebt\nFROM orderEntity\nWHERE datetime(created_at) BETWEEN datetime(?) AND datetime(?)\nAND deleted_at IS NULL\nAND is_decline = 0\nAND is_debt = 1", mapper, 2, new IndexedMapper(25, this));
    case 5: 
      // Adds up the discount stored on each order, not the per-line discount computed in case 2.
      return ((app.database.migration.QueryDatabase) database.resource).queryMapped(Integer.valueOf(-656770467), "SELECT SUM(calculated_discount) AS totalDiscount\nFROM orderEntity\nWHERE datetime(created_at) BETWEEN datetime(?) AND datetime(?)\nAND deleted_at IS NULL\nAND is_decline = 0", mapper, 2, new IndexedMapper(25, this));
    case 6: 
      // Totals purchase cost over all lines of qualifying orders, counting a missing
      // purchase_price as 0.0. Unlike case 1 there is no join to productEntity, so lines count
      // even without a matching product.
      return ((app.database.migration.QueryDatabase) database.resource).queryMapped(Integer.valueOf(431979733), "SELECT SUM(orderProductEntity.amount * COALESCE(orderProductEntity.purchase_price, 0.0)) AS totalPurchaseAmount\nFROM orderEntity\nJOIN orderProductEntity ON orderEntity.order_id = orderProductEntity.order_id\nWHERE datetime(orderEntity.created_at) BETWEEN datetime(?) AND datetime(?)\nAND orderEntity.deleted_at IS NULL\nAND orderEntity.is_decline = 0", mapper, 2, new IndexedMapper(25, this));
    case 7: 
      // Computes two sums over repayments in range. Repayments without a rate are added as they
      // are. Those with a rate of at least 1.0 are divided by it, so 1000.0 at rate 12.5 adds
      // 80.0, and a rate below 1.0 adds to neither sum. The order conditions sit in the LEFT
      // JOIN's ON clause, so a payment with no order or a declined order still counts, while the
      // inner join drops payments with no matching customer.
      return ((app.database.migration.QueryDatabase) database.resource).queryMapped(Integer.valueOf(-2042402692), "SELECT\n    SUM(CASE WHEN type = 'REPAYMENT' AND paymentEntity.rate IS NULL THEN amount ELSE 0.0 END) AS totalRepaymentsInMarketCurrency,\n    SUM(CASE WHEN type = 'REPAYMENT' AND paymentEntity.rate >= 1.0 THEN amount / COALESCE(paymentEntity.rate, 1) ELSE 0.0 END) AS totalRepaymentsInUSD\nFROM paymentEntity\nJOIN customerEntity ON paymentEntity.customer_id = customerEntity.customer_id\nLEFT JOIN orderEntity ON paymentEntity.order_id = orderEntity.order_id\nAND is_decline = 0\nAND orderEntity.deleted_at IS NULL\nWHERE datetime(paymentEntity.created_at) BETWEEN datetime(?) AND datetime(?)\nAND paymentEntity.deleted_at IS NULL", mapper, 2, new IndexedMapper(25, this));
    }
    // Used for queryId 8 and any value outside 0 to 7: total sales of qualifying orders, or NULL
    // when none match.
    return ((app.database.migration.QueryDatabase) database.resource).queryMapped(Integer.valueOf(-867032600), "SELECT SUM(orderEntity.total_price) AS totalSalesAmount\nFROM orderEntity\nWHERE datetime(orderEntity.created_at) BETWEEN datetime(?) AND datetime(?)\nAND orderEntity.deleted_at IS NULL\nAND orderEntity.is_decline = 0", mapper, 2, new IndexedMapper(25, this));
  }
  
  @Override
  public final void removeListener(app.cash.sqldelight.Query.Listener listener)
  {
    // Mirrors addListener with the same table lists per case; if the two differ, the listener
    // stays registered on a table.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
    int i = this.queryId;
    StoreQueries database = this.database;
    switch (i) {
    case 0: 
      ((app.database.migration.QueryDatabase) database.resource).removeListener(new String[] { "orderProductEntity", "productEntity", "orderEntity" }, listener);
      return;
    case 1: 
      ((app.database.migration.QueryDatabase) database.resource).removeListener(new String[] { "orderEntity", "orderProductEntity", "productEntity" }, listener);
      return;
    case 2: 
      ((app.database.migration.QueryDatabase) database.resource).removeListener(new String[] { "orderEntity", "productEntity", "orderProductEntity", "customerEntity" }, listener);
      return;
    case 3: 
      ((app.database.migration.QueryDatabase) database.resource).removeListener(new String[] { "orderEntity" }, listener);
      return;
    case 4: 
      ((app.database.migration.QueryDatabase) database.resource).removeListener(new String[] { "orderEntity" }, listener);
      return;
    case 5: 
      ((app.database.migration.QueryDatabase) database.resource).removeListener(new String[] { "orderEntity" }, listener);
      return;
    case 6: 
      ((app.database.migration.QueryDatabase) database.resource).removeListener(new String[] { "orderProductEntity", "orderEntity" }, listener);
      return;
    case 7: 
      ((app.database.migration.QueryDatabase) database.resource).removeListener(new String[] { "paymentEntity", "customerEntity", "orderEntity" }, listener);
      return;
    }
    ((app.database.migration.QueryDatabase) database.resource).removeListener(new String[] { "orderEntity" }, listener);
  }
  
  @Override
  public final String toString()
  {
    // Names follow reports.sq:queryName and line up case by case with the statements in execute,
    // the default included.
    int i = this.queryId;
    switch (i) {
    case 0: 
      return "reports.sq:getAmountOfSoldProductsForPeriod";
    case 1: 
      return "reports.sq:getProfitAndLoss";
    case 2: 
      return "reports.sq:getSalesPDFReport";
    case 3: 
      return "reports.sq:getTheNumberOfDaysInAPeriod";
    case 4: 
      return "reports.sq:getTotalDebt";
    case 5: 
      return "reports.sq:getTotalDiscount";
    case 6: 
      return "reports.sq:getTotalPurchaseAmount";
    case 7: 
      return "reports.sq:getTotalRepayments";
    }
    return "reports.sq:getTotalSalesAmount";
  }
}
