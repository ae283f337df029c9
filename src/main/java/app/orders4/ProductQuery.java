/*
 * Reads non-deleted products either by product id (kind 0) or, for any other kind, by category
 * through the link table productCategoryEntity. execute selects the SQL and passes it, with a
 * ProductQueryLambda binder built from the ProductQueries and this query, to the QueryDatabase
 * behind sqlDriver, which maps rows via the cursor mapper. The listener methods name the same
 * tables the SQL reads. The category query joins three tables, so a change in any of them notifies
 * its listeners, while the id query watches only productEntity.
 */
package app.orders4;

import java.util.UUID;

public final class ProductQuery extends app.cash.sqldelight.Query {
   // 0: getProductById, other: getProductsListItemsByCategoryId
   public final int kind;
   public final ProductQueries database;
   /**
    * Used as the product id for kind 0 and as the category id otherwise; the constructor does not
    * check it for null.
    */
   public final UUID id;

   public ProductQuery(ProductQueries database, UUID id, ProductRowMapper mapper, int kind) {
      super(mapper);
      this.kind = kind;
      this.database = database;
      this.id = id;
   }

   @Override
   public final void addListener(app.cash.sqldelight.Query.Listener listener) {
      int kind = this.kind;
      ProductQueries transacter = this.database;
      switch (kind) {
         case 0:
            {
               app.cash.sqldelight.db.SqlDriver driver = transacter.sqlDriver;
               String[] tables = {"productEntity"};
               ((app.database.migration.QueryDatabase) driver).addListener(tables, listener);
               return;
            }
         default:
            {
               app.cash.sqldelight.db.SqlDriver driver = transacter.sqlDriver;
               // Listening on all three joined tables means that linking a product to a category
               // or unlinking it, not only editing the product, notifies listeners of the category
               // list.
               String[] tables = {"productEntity", "productCategoryEntity", "categoryEntity"};
               ((app.database.migration.QueryDatabase) driver).addListener(tables, listener);
               return;
            }
      }
   }

   @Override
   public final app.cash.sqldelight.db.QueryResult execute(kotlin.jvm.functions.Function1 cursorMapper) {
      int kind = this.kind;
      ProductQueries transacter = this.database;
      switch (kind) {
         case 0:
            {
               app.cash.sqldelight.db.SqlDriver driver = transacter.sqlDriver;
               // Each branch passes its own fixed integer along with its constant SQL string.
               Integer identifier = 1649186844;
               ProductQueryLambda binder = new ProductQueryLambda(transacter, 0, this);
               // One placeholder; soft-deleted products are excluded by deleted_at IS NULL.
               return ((app.database.migration.QueryDatabase) driver)
                     .queryMapped(identifier, "SELECT * FROM productEntity\nWHERE product_id = ?\nAND deleted_at IS NULL", cursorMapper,
                     1, binder);
            }
         default:
            {
               app.cash.sqldelight.db.SqlDriver driver = transacter.sqlDriver;
               Integer identifier = 1180883017;
               ProductQueryLambda binder = new ProductQueryLambda(transacter, 1, this);
               // Returns only productEntity columns, and deleted_at is checked on the product, not
               // on the category or link rows. GROUP BY product_id folds duplicates, so a product
               // linked twice to the same category gives one row, not two.
               return ((app.database.migration.QueryDatabase) driver)
                     .queryMapped(identifier,
                     "SELECT productEntity.* FROM productEntity\nJOIN productCategoryEntity ON productCategoryEntity.product_id = productEntity.product_id\nJOIN categoryEntity ON categoryEntity.category_id = productCategoryEntity.category_id\nWHERE categoryEntity.category_id = ?\nAND productEntity.deleted_at IS NULL\nGROUP BY productEntity.product_id",
                     cursorMapper, 1, binder);
            }
      }
   }

   @Override
   public final void removeListener(app.cash.sqldelight.Query.Listener listener) {
      int kind = this.kind;
      ProductQueries transacter = this.database;
      switch (kind) {
         case 0:
            {
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
               app.cash.sqldelight.db.SqlDriver driver = transacter.sqlDriver;
               String[] tables = {"productEntity"};
               ((app.database.migration.QueryDatabase) driver).removeListener(tables, listener);
               return;
            }
         default:
            {
               // Rejects a null listener, then unregisters from the same three tables that
               // addListener used; a different set would leave the listener attached to some
               // table.
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
               app.cash.sqldelight.db.SqlDriver driver = transacter.sqlDriver;
               String[] tables = {"productEntity", "productCategoryEntity", "categoryEntity"};
               ((app.database.migration.QueryDatabase) driver).removeListener(tables, listener);
               return;
            }
      }
   }

   @Override
   public final String toString() {
      switch (kind) {
         case 0:
            return "products.sq:getProductById";
         default:
            return "products.sq:getProductsListItemsByCategoryId";
      }
   }
}
