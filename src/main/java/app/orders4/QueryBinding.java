package app.orders4;

import app.adapters.DefaultAdapters;
import app.columns.ValueAdapter;

/**
 * idAdapter and the four timestamp adapters always come from DefaultAdapters. Only the two column
 * adapters come from the caller, whatever the variant.
 */
public final class QueryBinding {
   public final int variant;
   public final d6.b_2 idAdapter;
   public final d6.b_2 firstColumnAdapter;
   public final d6.b_2 secondColumnAdapter;
   public final d6.b_2 createdAtAdapter;
   public final d6.b_2 updatedAtAdapter;
   public final d6.b_2 deletedAtAdapter;
   public final d6.b_2 syncedAtAdapter;

   public QueryBinding(d6.b_2 firstColumnAdapter, d6.b_2 secondColumnAdapter, int variant) {
      ValueAdapter idDefault = DefaultAdapters.idAdapter;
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
    * Variant 0 is the only one keyed by idAdapter. Every other variant, including 1 and 2, gets
    * secondColumnAdapter. Variant 0 takes the default branch of the constructor, which assigns the
    * same adapters as the other branches.
    */
   public final d6.b_2 getKeyAdapter() {
      d6.b_2 adapter;
      switch(this.variant) {
         case 0:
            adapter = this.idAdapter;
            break;
         default:
            adapter = this.secondColumnAdapter;
      }

      return adapter;
   }

   public final d6.b_2 getDeletedAtAdapter() {
      return this.deletedAtAdapter;
   }

   public final d6.b_2 getUpdatedAtAdapter() {
      return this.updatedAtAdapter;
   }
}
