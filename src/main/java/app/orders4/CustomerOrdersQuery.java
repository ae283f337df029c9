/*
 * Builds and runs one of three reads of orderEntity for a customer and a created_at range, chosen
 * by kind, and lets callers watch that table for changes. execute assembles the SQL on each call
 * because the comparison operator depends on whether customerId is null. It trims the margin and
 * passes the text, the caller's binder, the placeholder count and a per-kind row mapper to the
 * QueryDatabase of the owning query group. resource() picks that database from whichever group,
 * StoreQueries or OrderQueries, was passed in, and execute, addListener and removeListener all go
 * through it.
 */
package app.orders4;

import java.util.UUID;

import kotlin.text.StringsKt;
import app.flow.FlowHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.TransacterImpl;
import app.cash.sqldelight.Query;
import app.database.migration.QueryDatabase;
import app.value.Resource;
import app.value.SyncValue;

public final class CustomerOrdersQuery extends Query {
   // 0: reports getCustomerOrders, 1: reports getCustomersReport, 2: orders getCustomerOrders
   public final int kind;
   /**
    * Holds a StoreQueries (first constructor) or an OrderQueries (second); resource() tells them
    * apart with instanceof and casts.
    */
   public final TransacterImpl queries;
   /**
    * Nullable, with no check at construction; it decides the operator text in execute.
    */
   public final UUID customerId;
   public final String filterName;
   public final String filterCity;

   /**
    * Used for the two reports variants, kind 0 or 1, with the kind picked by the caller. Any other
    * value reaches the orders SQL in execute and toString while still reading StoreQueries'
    * resource.
    */
   public CustomerOrdersQuery(StoreQueries queries, UUID customerId, String filterName, String filterCity, Function1 mapper, int kind) {
      super(mapper);
      this.kind = kind;
      this.queries = queries;
      this.customerId = customerId;
      this.filterName = filterName;
      this.filterCity = filterCity;
   }

   /**
    * Orders variant: kind is fixed at 2, so execute takes the default branch and resource() reads
    * the OrderQueries driver.
    */
   public CustomerOrdersQuery(OrderQueries queries, UUID customerId, String filterName, String filterCity, Function1 mapper) {
      super(mapper);
      this.kind = 2;
      this.queries = queries;
      this.customerId = customerId;
      this.filterName = filterName;
      this.filterCity = filterCity;
   }

   @Override
   public final QueryResult execute(Function1 binder) {
      // a null customer id can only be matched with IS
      String operator = customerId != null ? "=" : "IS";
      Resource resource = resource();
      switch (this.kind) {
         case 0: {
            StringBuilder sql = new StringBuilder();
            // Placeholders in order are the customer id, a value whose NULL turns the customer
            // filter off, then range start and range end. The caller's binder must fill these four
            // positions in that order, matching the count 4 below. BETWEEN is inclusive, so an
            // order created exactly at the end bound is kept.
            sql.append("\n    |SELECT * FROM orderEntity\n    |WHERE (customer_id ");
            sql.append(operator);
            sql.append(" ? OR ");
            sql.append("? IS NULL");
            sql.append(")\n    |AND datetime(created_at) ");
            sql.append("BETWEEN datetime(?) AND datetime(?)");
            // Rows with no customer are dropped even when the second placeholder is NULL and every
            // customer is selected.
            sql.append("\n    |AND customer_id IS NOT NULL");
            sql.append("\n    |AND deleted_at IS NULL");
            sql.append("\n    |ORDER BY orderEntity.created_at ");
            sql.append("DESC");
            sql.append("\n    ");
            // trimMargin removes each line's leading whitespace up to and including '|' and drops
            // the blank first and last lines, leaving e.g. 'SELECT * FROM orderEntity' on a line
            // of its own.
            String query = StringsKt.trimMargin(sql.toString(), "|");
            // The identifier is null, unlike the fixed ones OrderProductsQuery passes with fixed
            // SQL, since the text here changes with the operator.
            return ((QueryDatabase)resource).queryMapped((Integer)null, query, binder, 4, new mapping.IndexedMapper(9, this));
         }
         case 1: {
            StringBuilder sql = new StringBuilder();
            sql.append("\n    |SELECT");
            // Yields one aggregate row: sum over all matched orders, and totalDebt over those with
            // is_debt = 1. E.g. orders of 100 (is_debt 1) and 50 (is_debt 0) give sum 150 and
            // totalDebt 100; with no matching rows SQLite's SUM gives NULL for both.
            sql.append("\n    |    SUM(total_price) AS sum,");
            sql.append("\n    |    SUM(CASE WHEN is_debt = 1 THEN total_price ELSE 0 END) AS totalDebt");
            sql.append("\n    |FROM orderEntity\n    |WHERE (customer_id ");
            sql.append(operator);
            sql.append(" ? OR ");
            sql.append("? IS NULL");
            sql.append(")\n    |AND datetime(created_at) ");
            sql.append("BETWEEN datetime(?) AND datetime(?)");
            sql.append("\n    |AND customer_id IS NOT NULL");
            sql.append("\n    |AND deleted_at IS NULL");
            // Only this report variant leaves out declined orders; case 0 still returns them.
            sql.append("\n    |AND is_decline = 0");
            sql.append("\n    |ORDER BY orderEntity.created_at ");
            sql.append("DESC");
            sql.append("\n    ");
            String query = StringsKt.trimMargin(sql.toString(), "|");
            return ((QueryDatabase)resource).queryMapped((Integer)null, query, binder, 4, new mapping.IndexedMapper(10, this));
         }
         default: {
            StringBuilder sql = new StringBuilder();
            // Has no 'OR ? IS NULL' escape and no customer_id IS NOT NULL check, so there are
            // three placeholders: customer id, range start and range end. That is why the count
            // below is 3.
            sql.append("\n    |SELECT * FROM orderEntity\n    |WHERE customer_id ");
            sql.append(operator);
            sql.append(" ?");
            sql.append("\n    |AND datetime(created_at) ");
            sql.append("BETWEEN datetime(?) AND datetime(?)");
            sql.append("\n    |AND deleted_at IS NULL");
            sql.append("\n    |ORDER BY orderEntity.created_at ");
            sql.append("DESC");
            sql.append("\n    ");
            String query = StringsKt.trimMargin(sql.toString(), "|");
            return ((QueryDatabase)resource).queryMapped((Integer)null, query, binder, 3, new PaymentQueryLambda(this, 11, this.queries));
         }
      }
   }

   @Override
   public final void addListener(Query.Listener listener) {
      Resource resource = resource();
      // All three variants read only orderEntity, so that single table is what the listener is
      // registered on.
      String[] tables = new String[]{"orderEntity"};
      ((QueryDatabase)resource).addListener(tables, listener);
   }

   @Override
   public final void removeListener(Query.Listener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      Resource resource = resource();
      // Kept equal to the table list in addListener; changing one means changing the other.
      String[] tables = new String[]{"orderEntity"};
      ((QueryDatabase)resource).removeListener(tables, listener);
   }

   /** The driver of the group that runs this query: StoreQueries' resource or OrderQueries' sqlDriver. */
   private Resource resource() {
      return (Resource) (this.queries instanceof StoreQueries ? ((StoreQueries) this.queries).resource : ((OrderQueries) this.queries).sqlDriver);
   }

   @Override
   public final String toString() {
      // Any kind other than 0 or 1 reports the orders name, matching the default branch of
      // execute.
      switch (this.kind) {
         case 0:
            return "reports.sq:getCustomerOrders";
         case 1:
            return "reports.sq:getCustomersReport";
         default:
            return "orders.sq:getCustomerOrders";
      }
   }
}
