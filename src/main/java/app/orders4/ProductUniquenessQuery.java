/*
 * Live EXISTS query that reports whether a non-deleted product already uses a given barcode
 * (variant 0) or model (other values). Matching is case-insensitive because LOWER is applied to
 * both the column and the value. The product_id condition excludes the product being edited when
 * productId is set, and checks every product when productId is null. Both variants listen to
 * productEntity, so product writes notify subscribers. The result is 1 when a clashing product
 * exists, not when the value is unique.
 */
package app.orders4;

import java.util.UUID;

public final class ProductUniquenessQuery extends app.cash.sqldelight.Query {
   // 0 checks the barcode, any other value checks the model
   public final int variant;
   public final ProductQueries productQueries;
   public final String value;
   public final UUID productId;

   /**
    * value and productId are stored as given; productId may be null, which turns the exclusion
    * off.
    */
   public ProductUniquenessQuery(ProductQueries productQueries, String value, UUID productId, QueryLambda mapper, int variant) {
      super(mapper);
      this.variant = variant;
      this.productQueries = productQueries;
      this.value = value;
      this.productId = productId;
   }

   @Override
   public final void addListener(app.cash.sqldelight.Query.Listener listener) {
      int variant = this.variant;
      ProductQueries queries = this.productQueries;
      switch(variant) {
      case 0:
         ((app.database.migration.QueryDatabase) queries.sqlDriver).addListener(new String[]{"productEntity"}, listener);
         return;
      default:
         ((app.database.migration.QueryDatabase) queries.sqlDriver).addListener(new String[]{"productEntity"}, listener);
         return;
      }
   }

   @Override
   public final app.cash.sqldelight.db.QueryResult execute(kotlin.jvm.functions.Function1 mapper) {
      int variant = this.variant;
      ProductQueries queries = this.productQueries;
      // The default applies only when productId is null. In that case "product_id IS NOT ?" is
      // bound to null, but "? IS NULL" is true, so no row is excluded.
      String operator = "IS NOT";
      UUID productId = this.productId;
      app.cash.sqldelight.db.SqlDriver driver;
      StringBuilder sb;
      app.mappers.MapperLambda binder;
      switch(variant) {
      case 0:
         driver = queries.sqlDriver;
         sb = new StringBuilder("\n    |SELECT EXISTS (\n    |    SELECT * FROM productEntity\n    |    WHERE LOWER(barcode) = LOWER(?)\n    |    AND (product_id ");
         // With an id, "product_id != ?" drops that product's own row. Because the operator
         // depends on productId, the SQL is rebuilt on every execute and passed with a null
         // identifier.
         if (productId != null) {
            operator = "!=";
         }

         sb.append(operator);
         sb.append(" ? OR ? IS NULL)\n    |    AND deleted_at IS NULL\n    |)\n    ");
         // trimMargin strips each line's leading whitespace up to the '|' and drops the blank
         // first and last lines, leaving plain SQL.
         String barcodeSql = kotlin.text.StringsKt.trimMargin(sb.toString(), "|");
         binder = new app.mappers.MapperLambda(4, this);
         // The 3 matches the placeholders in the SQL: the value, then the product id for both the
         // comparison and the IS NULL test.
         return ((app.database.migration.QueryDatabase) driver).queryMapped(null, barcodeSql, mapper, 3, binder);
      default:
         driver = queries.sqlDriver;
         sb = new StringBuilder("\n    |SELECT EXISTS (\n    |    SELECT * FROM productEntity\n    |    WHERE LOWER(model) = LOWER(?)\n    |    AND (product_id ");
         if (productId != null) {
            operator = "!=";
         }

         sb.append(operator);
         sb.append(" ? OR ? IS NULL)\n    |    AND deleted_at IS NULL\n    |)\n    ");
         String modelSql = kotlin.text.StringsKt.trimMargin(sb.toString(), "|");
         binder = new app.mappers.MapperLambda(5, this);
         return ((app.database.migration.QueryDatabase) driver).queryMapped(null, modelSql, mapper, 3, binder);
      }
   }

   @Override
   public final void removeListener(app.cash.sqldelight.Query.Listener listener) {
      int variant = this.variant;
      ProductQueries queries = this.productQueries;
      switch(variant) {
      case 0:
         // Only removal checks the listener for null; addListener forwards it as given.
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
         ((app.database.migration.QueryDatabase) queries.sqlDriver).removeListener(new String[]{"productEntity"}, listener);
         return;
      default:
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
         ((app.database.migration.QueryDatabase) queries.sqlDriver).removeListener(new String[]{"productEntity"}, listener);
         return;
      }
   }

   @Override
   public final String toString() {
      int variant = this.variant;
      switch(variant) {
      case 0:
         return "products.sq:isProductUniqueByBarcode";
      default:
         return "products.sq:isProductUniqueByModel";
      }
   }
}
