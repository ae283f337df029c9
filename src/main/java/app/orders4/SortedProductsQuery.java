/*
 * Live product list query with a text search, an optional barcode search, an optional category and
 * a sort mode. The SQL is assembled on each execute because the category comparison operator
 * depends on categoryId. Listeners cover both productEntity and productCategoryEntity, so edits to
 * products or to their category links each notify subscribers.
 */
package app.orders4;

import java.util.UUID;

public final class SortedProductsQuery extends app.cash.sqldelight.Query {
   public final ProductQueries productQueries;
   public final String query;
   /**
    * A SQL flag: only the value 1 enables substring matching on barcode in addition to model.
    */
   public final long searchByBarcode;
   public final UUID categoryId;
   public final String sortType;

   public SortedProductsQuery(ProductQueries productQueries, String query, long searchByBarcode, UUID categoryId, String sortType, kotlin.jvm.functions.Function1 mapper) {
      super(mapper);
      this.productQueries = productQueries;
      this.query = query;
      this.searchByBarcode = searchByBarcode;
      this.categoryId = categoryId;
      this.sortType = sortType;
   }

   @Override
   public final void addListener(app.cash.sqldelight.Query.Listener listener) {
      ProductQueries queries = this.productQueries;
      ((app.database.migration.QueryDatabase) queries.sqlDriver).addListener(new String[]{"productEntity", "productCategoryEntity"}, listener);
   }

   @Override
   public final app.cash.sqldelight.db.QueryResult execute(kotlin.jvm.functions.Function1 mapper) {
      ProductQueries queries = this.productQueries;
      app.cash.sqldelight.db.SqlDriver driver = queries.sqlDriver;
      // A null search text makes "? IS NULL" true, which matches every product. The LEFT JOIN
      // keeps products without a category, and the later GROUP BY product_id returns a product
      // that is in several categories only once.
      StringBuilder sb = new StringBuilder("\n    |SELECT productEntity.* FROM productEntity\n    |LEFT JOIN productCategoryEntity ON productCategoryEntity.product_id = productEntity.product_id\n    |WHERE (\n    |    LOWER(model) LIKE ('%' || LOWER(?) || '%')\n    |    OR (? = 1 AND LOWER(barcode) LIKE ('%' || LOWER(?) || '%'))\n    |    OR ? IS NULL\n    |)\n    |AND (productCategoryEntity.category_id ");
      String operator;
      // With no category, "category_id IS ?" is bound to null and "? IS NULL" is true, so no
      // category filter applies. With one, "=" restricts the list to that category's links.
      if (this.categoryId == null) {
         operator = "IS";
      } else {
         operator = "=";
      }

      sb.append(operator);
      // The sortType strings drive the filter and the order. SHOW_OUT_OF_STOCK keeps products with
      // amount <= 0 and sorts them by model. BY_CREATED_AT sorts newest first, BY_MODEL sorts by
      // model, and BY_PRICE_ASC or BY_PRICE_DESC sort by price. Any other string applies no stock
      // filter and makes every CASE NULL, so the order is not defined.
      sb.append(" ? OR ? IS NULL)\n    |AND productEntity.deleted_at IS NULL\n    |AND CASE WHEN ? = 'SHOW_OUT_OF_STOCK' THEN amount <= 0 ELSE 1 END\n    |GROUP BY productEntity.product_id\n    |ORDER BY\n    |    CASE WHEN ? = 'BY_CREATED_AT' THEN productEntity.created_at END DESC,\n    |    CASE WHEN ? = 'BY_MODEL' THEN model END,\n    |    CASE WHEN ? = 'BY_PRICE_ASC' THEN price END,\n    |    CASE WHEN ? = 'BY_PRICE_DESC' THEN price END DESC,\n    |    CASE WHEN ? = 'SHOW_OUT_OF_STOCK' THEN model END\n    ");
      String sql = kotlin.text.StringsKt.trimMargin(sb.toString(), "|");
      ProductQueryLambda binder = new ProductQueryLambda(queries, 4, this);
      // 12 placeholders: query, the barcode flag, query, query, categoryId twice, then sortType
      // six times (one filter and five ORDER BY cases).
      return ((app.database.migration.QueryDatabase) driver).queryMapped(null, sql, mapper, 12, binder);
   }

   @Override
   public final void removeListener(app.cash.sqldelight.Query.Listener listener) {
      // Only removal null-checks the listener; addListener passes it through as given.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
      ProductQueries queries = this.productQueries;
      ((app.database.migration.QueryDatabase) queries.sqlDriver).removeListener(new String[]{"productEntity", "productCategoryEntity"}, listener);
   }

   @Override
   public final String toString() {
      return "products.sq:getSortedProducts";
   }
}
