/*
 * Holds the SQLDelight column adapters for one query shape. Two adapters are chosen by the caller,
 * and an id adapter and four timestamp adapters are taken from DefaultAdapters. The variant number
 * is kept for getKeyAdapter, which picks the id adapter for variant 0 and the caller's second
 * adapter for any other variant.
 */
package app.orders4;

import app.adapters.DefaultAdapters;
import app.columns.ValueAdapter;

public final class QueryBinding {
   /**
    * The constructor assigns the same adapters whatever this value is. Only getKeyAdapter reads
    * it.
    */
   public final int variant;
   public final app.cash.sqldelight.ColumnAdapter idAdapter;
   public final app.cash.sqldelight.ColumnAdapter firstColumnAdapter;
   public final app.cash.sqldelight.ColumnAdapter secondColumnAdapter;
   public final app.cash.sqldelight.ColumnAdapter createdAtAdapter;
   public final app.cash.sqldelight.ColumnAdapter updatedAtAdapter;
   public final app.cash.sqldelight.ColumnAdapter deletedAtAdapter;
   public final app.cash.sqldelight.ColumnAdapter syncedAtAdapter;

   public QueryBinding(app.cash.sqldelight.ColumnAdapter firstColumnAdapter, app.cash.sqldelight.ColumnAdapter secondColumnAdapter, int variant) {
      ValueAdapter idDefault = DefaultAdapters.idAdapter;
      // Read once per construction, so all four timestamp fields share this one adapter instance.
      ValueAdapter timestampDefault = DefaultAdapters.timestampAdapter;
      this.variant = variant;
      // Every variant currently receives the same set of adapters.
      switch(variant) {
         case 1:
            this.idAdapter = idDefault;
            this.firstColumnAdapter = firstColumnAdapter;
            this.secondColumnAdapter = secondColumnAdapter;
            this.createdAtAdapter = timestampDefault;
            this.updatedAtAdapter = timestampDefault;
            this.deletedAtAdapter = timestampDefault;
            this.syncedAtAdapter = timestampDefault;
            break;
         case 2:
            this.idAdapter = idDefault;
            this.firstColumnAdapter = firstColumnAdapter;
            this.secondColumnAdapter = secondColumnAdapter;
            this.createdAtAdapter = timestampDefault;
            this.updatedAtAdapter = timestampDefault;
            this.deletedAtAdapter = timestampDefault;
            this.syncedAtAdapter = timestampDefault;
            break;
         // Also taken for variant 0 and for any negative or larger value.
         default:
            this.idAdapter = idDefault;
            this.firstColumnAdapter = firstColumnAdapter;
            this.secondColumnAdapter = secondColumnAdapter;
            this.createdAtAdapter = timestampDefault;
            this.updatedAtAdapter = timestampDefault;
            this.deletedAtAdapter = timestampDefault;
            this.syncedAtAdapter = timestampDefault;
      }

   }

   /**
    * Example: new QueryBinding(a, b, 0).getKeyAdapter() returns the default id adapter, while
    * variants 1, 2 or 7 return b.
    */
   public final app.cash.sqldelight.ColumnAdapter getKeyAdapter() {
      app.cash.sqldelight.ColumnAdapter adapter;
      switch(this.variant) {
         case 0:
            adapter = this.idAdapter;
            break;
         default:
            adapter = this.secondColumnAdapter;
      }

      return adapter;
   }

   public final app.cash.sqldelight.ColumnAdapter getDeletedAtAdapter() {
      return this.deletedAtAdapter;
   }

   public final app.cash.sqldelight.ColumnAdapter getUpdatedAtAdapter() {
      return this.updatedAtAdapter;
   }
}
