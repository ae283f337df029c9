/*
 * Looks up non-deleted products in productEntity, by barcode for kind 0 and by model for any other
 * kind, comparing without regard to case. execute picks the SQL, builds a MapperLambda binder
 * around this query and delegates to the QueryDatabase behind ProductQueries.sqlDriver, which maps
 * rows through the cursor mapper. For both kinds, addListener and removeListener tie observers to
 * productEntity, so any change to that table notifies them.
 */
package app.orders4;

import app.mappers.MapperLambda;

public final class ProductLookupQuery extends app.cash.sqldelight.Query {
   // 0: getProductByBarcode, other: getProductByModel
   public final int kind;
   public final ProductQueries database;
   /**
    * Text compared with barcode or model; the SQL applies LOWER to both sides, so "AB12" matches a
    * stored "ab12".
    */
   public final String lookupValue;

   public ProductLookupQuery(ProductQueries database, String lookupValue, ProductRowMapper mapper, int kind) {
      super(mapper);
      this.kind = kind;
      this.database = database;
      this.lookupValue = lookupValue;
   }

   @Override
   public final void addListener(app.cash.sqldelight.Query.Listener listener) {
      int kind = this.kind;
      ProductQueries transacter = this.database;
      // Both kinds listen only on productEntity, the one table each SQL reads; here the listener
      // gets no null check, unlike in removeListener.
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
               String[] tables = {"productEntity"};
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
               Integer identifier = 1285887519;
               // The binder receives this query so that it can reach its fields when it fills the
               // single placeholder; the 1 below is that placeholder count.
               MapperLambda binder = new MapperLambda(21, this);
               // Plain equality after LOWER, not LIKE, so only the whole value matches: "AB" does
               // not find "AB12". Rows with deleted_at set are left out.
               return ((app.database.migration.QueryDatabase) driver)
                     .queryMapped(identifier,
                     "SELECT * FROM productEntity\nWHERE LOWER(barcode) = LOWER(?)\nAND deleted_at IS NULL", cursorMapper,
                     1, binder);
            }
         default:
            {
               app.cash.sqldelight.db.SqlDriver driver = transacter.sqlDriver;
               Integer identifier = 798491784;
               MapperLambda binder = new MapperLambda(22, this);
               // Same shape as the barcode query, but matching on the model column.
               return ((app.database.migration.QueryDatabase) driver)
                     .queryMapped(identifier,
                     "SELECT * FROM productEntity\nWHERE LOWER(model) = LOWER(?)\nAND deleted_at IS NULL", cursorMapper, 1,
                     binder);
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
               // Throws on a null listener before it touches the driver.
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
               app.cash.sqldelight.db.SqlDriver driver = transacter.sqlDriver;
               String[] tables = {"productEntity"};
               ((app.database.migration.QueryDatabase) driver).removeListener(tables, listener);
               return;
            }
         default:
            {
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
               app.cash.sqldelight.db.SqlDriver driver = transacter.sqlDriver;
               String[] tables = {"productEntity"};
               ((app.database.migration.QueryDatabase) driver).removeListener(tables, listener);
               return;
            }
      }
   }

   @Override
   public final String toString() {
      // Any kind other than 0 reports the model query, as the other switches do.
      switch (kind) {
         case 0:
            return "products.sq:getProductByBarcode";
         default:
            return "products.sq:getProductByModel";
      }
   }
}
