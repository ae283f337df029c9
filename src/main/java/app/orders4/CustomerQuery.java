/*
 * Runs one of three read queries against the customerEntity table, chosen by the kind number given
 * at construction, and lets observers follow changes to that table. execute builds the SQL for the
 * chosen kind and creates a binder that reads from this query. It hands both to the QueryDatabase
 * behind CustomerQueries.connection, which maps the rows through the cursor mapper. addListener
 * and removeListener use the same single table for every kind, so a listener added through one
 * instance is removed with the same table set. The connection must be a QueryDatabase, or each
 * cast throws ClassCastException.
 */
package app.orders4;

import java.util.UUID;

public final class CustomerQuery extends app.cash.sqldelight.Query {
   // 0: getCustomerById, 1: getCustomersPhones, other: getRateForCustomer
   public final int kind;
   public final CustomerQueries database;
   /**
    * Value for the placeholders; it may be null only when kind is 1, and for that kind it also
    * changes the SQL text that execute builds.
    */
   public final UUID customerId;

   public CustomerQuery(CustomerQueries database, UUID customerId, kotlin.jvm.functions.Function1 mapper, int kind) {
      super(mapper);
      this.kind = kind;
      // getCustomersPhones accepts a null customer id
      if (kind != 1) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customerId, "customerId");
      }
      this.database = database;
      this.customerId = customerId;
   }

   @Override
   public final void addListener(app.cash.sqldelight.Query.Listener listener) {
      int kind = this.kind;
      CustomerQueries transacter = this.database;
      // All three branches register on customerEntity alone, so any write to that table notifies
      // the listener whatever the kind; unlike removeListener, the listener is passed on without a
      // null check.
      switch (kind) {
         case 0:
            {
               app.cash.sqldelight.db.SqlDriver driver = transacter.connection;
               String[] tables = {"customerEntity"};
               ((app.database.migration.QueryDatabase) driver).addListener(tables, listener);
               return;
            }
         case 1:
            {
               app.cash.sqldelight.db.SqlDriver driver = transacter.connection;
               String[] tables = {"customerEntity"};
               ((app.database.migration.QueryDatabase) driver).addListener(tables, listener);
               return;
            }
         default:
            {
               app.cash.sqldelight.db.SqlDriver driver = transacter.connection;
               String[] tables = {"customerEntity"};
               ((app.database.migration.QueryDatabase) driver).addListener(tables, listener);
               return;
            }
      }
   }

   @Override
   public final app.cash.sqldelight.db.QueryResult execute(kotlin.jvm.functions.Function1 cursorMapper) {
      int kind = this.kind;
      CustomerQueries transacter = this.database;
      switch (kind) {
         case 0:
            {
               app.cash.sqldelight.db.SqlDriver driver = transacter.connection;
               // Fixed integer passed with the constant SQL string; the phones branch passes null
               // instead, because its SQL text changes with customerId.
               Integer identifier = 2096309762;
               PaymentQueryLambda binder = new PaymentQueryLambda(transacter, 2, this);
               // Returns the row matching the id unless it is soft-deleted (deleted_at set); the 1
               // is the number of ? placeholders the binder fills.
               return ((app.database.migration.QueryDatabase) driver)
                     .queryMapped(identifier, "SELECT * FROM customerEntity\nWHERE customer_id = ?\nAND deleted_at IS NULL",
                     cursorMapper, 1, binder);
            }
         case 1:
            {
               app.cash.sqldelight.db.SqlDriver driver = transacter.connection;
               // With a null customerId the filter reads customer_id IS NOT ? OR ? IS NULL, and
               // binding null makes the second test true for every row, so all non-deleted
               // customers come back; with an id, customer_id != ? keeps every other customer.
               // trimMargin strips each line up to its | and drops the blank first and last lines.
               String sql = kotlin.text.StringsKt.trimMargin("\n    |SELECT * FROM customerEntity\n    |WHERE (customer_id "
                     + (customerId == null ? "IS NOT" : "!=") + " ? OR ? IS NULL)\n    |AND deleted_at IS NULL\n    ", "|");
               PaymentQueryLambda binder = new PaymentQueryLambda(this, 3, transacter);
               // Two placeholders to fill; the binder here takes this query first and the
               // CustomerQueries second, the reverse of the other branches.
               return ((app.database.migration.QueryDatabase) driver).queryMapped(null, sql, cursorMapper, 2, binder);
            }
         default:
            {
               app.cash.sqldelight.db.SqlDriver driver = transacter.connection;
               Integer identifier = -1406153643;
               PaymentQueryLambda binder = new PaymentQueryLambda(transacter, 4, this);
               // Selects only the rate column and, unlike the two queries above, does not exclude
               // rows with deleted_at set.
               return ((app.database.migration.QueryDatabase) driver).queryMapped(identifier, "SELECT rate\nFROM customerEntity\nWHERE customer_id = ?", cursorMapper, 1, binder);
            }
      }
   }

   @Override
   public final void removeListener(app.cash.sqldelight.Query.Listener listener) {
      int kind = this.kind;
      CustomerQueries transacter = this.database;
      // Each branch first rejects a null listener through checkNotNullParameter, which throws,
      // then unregisters from the same customerEntity table that addListener used.
      switch (kind) {
         case 0:
            {
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
               app.cash.sqldelight.db.SqlDriver driver = transacter.connection;
               String[] tables = {"customerEntity"};
               ((app.database.migration.QueryDatabase) driver).removeListener(tables, listener);
               return;
            }
         case 1:
            {
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
               app.cash.sqldelight.db.SqlDriver driver = transacter.connection;
               String[] tables = {"customerEntity"};
               ((app.database.migration.QueryDatabase) driver).removeListener(tables, listener);
               return;
            }
         default:
            {
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
               app.cash.sqldelight.db.SqlDriver driver = transacter.connection;
               String[] tables = {"customerEntity"};
               ((app.database.migration.QueryDatabase) driver).removeListener(tables, listener);
               return;
            }
      }
   }

   @Override
   public final String toString() {
      // Labels name the .sq file and query for the kind; any kind other than 0 or 1 reports the
      // rate query, as in the other switches.
      switch (kind) {
         case 0:
            return "customers.sq:getCustomerById";
         case 1:
            return "customers.sq:getCustomersPhones";
         default:
            return "customers.sq:getRateForCustomer";
      }
   }
}
