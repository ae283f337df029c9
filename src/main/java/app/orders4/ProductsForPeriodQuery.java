/*
 * Builds a per-product sales summary for a date range over productEntity, orderProductEntity and
 * orderEntity, with text search and an optional in-stock filter. execute binds seven placeholders
 * through a MapperLambda that is given this query, and the QueryDatabase behind sqlDriver maps the
 * rows. The listener methods watch the same three tables the SQL joins, so a change to products,
 * order lines or orders notifies observers.
 */
package app.orders4;

import app.mappers.MapperLambda;

public final class ProductsForPeriodQuery extends app.cash.sqldelight.Query {
   public final ProductQueries database;
   public final String searchText;
   public final String startDate;
   public final String endDate;
   public final long searchMode;
   public final boolean inStockOnly;

   public ProductsForPeriodQuery(ProductQueries database, String searchText, String startDate, String endDate, long searchMode, boolean inStockOnly, ProductQueryLambda mapper) {
      super(mapper);
      this.database = database;
      this.searchText = searchText;
      this.startDate = startDate;
      this.endDate = endDate;
      this.searchMode = searchMode;
      this.inStockOnly = inStockOnly;
   }

   @Override
   public final void addListener(app.cash.sqldelight.Query.Listener listener) {
      app.cash.sqldelight.db.SqlDriver driver = this.database.sqlDriver;
      String[] tables = {"productEntity", "orderProductEntity", "orderEntity"};
      ((app.database.migration.QueryDatabase) driver).addListener(tables, listener);
   }

   @Override
   public final app.cash.sqldelight.db.QueryResult execute(kotlin.jvm.functions.Function1 cursorMapper) {
      app.cash.sqldelight.db.SqlDriver driver = this.database.sqlDriver;
      Integer identifier = 207742305;
      MapperLambda binder = new MapperLambda(23, this);
      // Inner joins mean only products with at least one order line in a matching order appear,
      // and sold_amount sums those lines: lines of 2 and 3 give 5. BETWEEN is inclusive at both
      // ends once datetime() normalises the texts. The search group passes when model contains the
      // text, when the mode placeholder is 1 and barcode contains it, or when the text is null.
      // CASE WHEN ? keeps only amount > 0 when true and every row otherwise. Deleted or declined
      // orders are skipped.
      return ((app.database.migration.QueryDatabase) driver)
            .queryMapped(identifier,
            "SELECT\n    productEntity.product_id,\n    productEntity.model,\n    productEntity.price,\n    productEntity.amount,\n    productEntity.photo,\n    productEntity.unit,\n    SUM(orderProductEntity.amount) AS sold_amount\nFROM productEntity\nJOIN orderProductEntity ON productEntity.product_id = orderProductEntity.product_id\nJOIN orderEntity ON orderProductEntity.order_id = orderEntity.order_id\nWHERE datetime(orderEntity.created_at) BETWEEN datetime(?) AND datetime(?)\nAND (\n    LOWER(model) LIKE ('%' || LOWER(?) || '%')\n    OR (? = 1 AND LOWER(barcode) LIKE ('%' || LOWER(?) || '%'))\n    OR ? IS NULL\n)\nAND (CASE WHEN ? THEN productEntity.amount > 0 ELSE 1 END)\nAND orderEntity.deleted_at IS NULL\nAND orderEntity.is_decline = 0\nGROUP BY productEntity.product_id",
            cursorMapper, 7, binder);
   }

   @Override
   public final void removeListener(app.cash.sqldelight.Query.Listener listener) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
      app.cash.sqldelight.db.SqlDriver driver = this.database.sqlDriver;
      String[] tables = {"productEntity", "orderProductEntity", "orderEntity"};
      ((app.database.migration.QueryDatabase) driver).removeListener(tables, listener);
   }

   @Override
   public final String toString() {
      return "products.sq:getProductsForPeriod";
   }
}
