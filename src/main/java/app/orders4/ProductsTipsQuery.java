/*
 * Searches non-deleted products by model or barcode text, optionally within one category, newest
 * first. execute assembles the SQL at call time, because its category test depends on whether
 * categoryId is null. It then binds six placeholders through a ProductQueryLambda. The listener
 * methods watch productEntity and productCategoryEntity, the two tables the query reads.
 */
package app.orders4;

import java.util.UUID;

public final class ProductsTipsQuery extends app.cash.sqldelight.Query {
   public final ProductQueries database;
   public final String searchText;
   public final long limit;
   public final UUID categoryId;

   public ProductsTipsQuery(ProductQueries database, String searchText, long limit, UUID categoryId, ProductRowMapper mapper) {
      super(mapper);
      this.database = database;
      this.searchText = searchText;
      this.limit = limit;
      this.categoryId = categoryId;
   }

   @Override
   public final void addListener(app.cash.sqldelight.Query.Listener listener) {
      app.cash.sqldelight.db.SqlDriver driver = this.database.sqlDriver;
      String[] tables = {"productEntity", "productCategoryEntity"};
      ((app.database.migration.QueryDatabase) driver).addListener(tables, listener);
   }

   @Override
   public final app.cash.sqldelight.db.QueryResult execute(kotlin.jvm.functions.Function1 cursorMapper) {
      ProductQueries queries = this.database;
      app.cash.sqldelight.db.SqlDriver driver = queries.sqlDriver;
      // With a null categoryId the test reads category_id IS ? OR ? IS NULL, and a null binding
      // makes it true for every row, including products with no category row, which the LEFT JOIN
      // keeps. With an id it becomes category_id = ?. With no GROUP BY, when no category is given,
      // a product linked to several categories comes back once per link.
      String sql = kotlin.text.StringsKt.trimMargin("\n    |SELECT productEntity.* FROM productEntity\n    |LEFT JOIN productCategoryEntity ON productCategoryEntity.product_id = productEntity.product_id\n    |WHERE (\n    |    LOWER(model) LIKE ('%' || LOWER(?) || '%')\n    |    OR (? = 1 AND LOWER(barcode) LIKE ('%' || LOWER(?) || '%'))\n    |    OR ? IS NULL\n    |)\n    |AND (productCategoryEntity.category_id "
            + (this.categoryId == null ? "IS" : "=")
            + " ? OR ? IS NULL)\n    |AND productEntity.deleted_at IS NULL\n    |ORDER BY productEntity.created_at DESC\n    ", "|");
      ProductQueryLambda binder = new ProductQueryLambda(this, queries, 2);
      // The identifier is null because the SQL string is not fixed; 6 is the placeholder count.
      return ((app.database.migration.QueryDatabase) driver).queryMapped(null, sql, cursorMapper, 6, binder);
   }

   @Override
   public final void removeListener(app.cash.sqldelight.Query.Listener listener) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
      app.cash.sqldelight.db.SqlDriver driver = this.database.sqlDriver;
      String[] tables = {"productEntity", "productCategoryEntity"};
      ((app.database.migration.QueryDatabase) driver).removeListener(tables, listener);
   }

   @Override
   public final String toString() {
      return "products.sq:getProductsTips";
   }
}
