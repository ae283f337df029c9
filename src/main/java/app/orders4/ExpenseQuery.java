/*
 * Live query over expenseEntity for a date range, run in one of two forms chosen by variant: a
 * single SUM of amounts or the full rows, newest first. Both forms skip rows whose deleted_at is
 * set. Both compare datetime(created_at) against datetime(from) and datetime(to), so the bounds
 * must be text that SQLite's datetime() can parse. Either form registers listeners on the
 * expenseEntity table only, so any write to that table notifies its subscribers.
 */
package app.orders4;

import mapping.IndexedMapper;

public final class ExpenseQuery extends app.cash.sqldelight.Query {
   // 0 sums the amounts of the period, any other value lists its expenses
   public final int variant;

   public final SyncQueries queries;

   public final String from;

   public final String to;

   /**
    * from and to are stored unchecked; mapper converts each result row and is handed to the base
    * query.
    */
   public ExpenseQuery(SyncQueries queries, String from, String to, kotlin.jvm.functions.Function1 mapper, int variant) {
      super(mapper);
      this.variant = variant;
      this.queries = queries;
      this.from = from;
      this.to = to;
   }

   @Override
   public final void addListener(app.cash.sqldelight.Query.Listener listener) {
      int variant = this.variant;
      SyncQueries queries = this.queries;
      switch(variant) {
      // Both branches register the same table, so variant has no effect on listening.
      case 0:
         ((app.database.migration.QueryDatabase) queries.connection).addListener(new String[]{"expenseEntity"}, listener);
         return;
      default:
         ((app.database.migration.QueryDatabase) queries.connection).addListener(new String[]{"expenseEntity"}, listener);
         return;
      }
   }

   @Override
   public final app.cash.sqldelight.db.QueryResult execute(kotlin.jvm.functions.Function1 mapper) {
      int variant = this.variant;
      SyncQueries queries = this.queries;
      Integer identifier;
      IndexedMapper rowMapper;
      switch(variant) {
      case 0:
         // The 2 passed with each SQL text matches its two placeholders, from then to, and each
         // form carries its own fixed identifier.
         identifier = -1107010487;
         rowMapper = new IndexedMapper(16, this);
         // In SQL, SUM over zero matching rows yields NULL rather than 0, so the mapper must
         // accept a missing total. BETWEEN includes both bounds.
         return ((app.database.migration.QueryDatabase) queries.connection).queryMapped(identifier, "SELECT SUM(amount) AS totalExpense\nFROM expenseEntity\nWHERE datetime(created_at) BETWEEN datetime(?) AND datetime(?)\nAND deleted_at IS NULL", mapper, 2, rowMapper);
      default:
         identifier = 2002332330;
         rowMapper = new IndexedMapper(17, this);
         // The filter compares datetime() values, but the sort uses the raw created_at text, so
         // the order is chronological only when the stored strings sort that way.
         return ((app.database.migration.QueryDatabase) queries.connection).queryMapped(identifier, "SELECT * FROM expenseEntity\nWHERE datetime(created_at) BETWEEN datetime(?) AND datetime(?)\nAND deleted_at IS NULL\nORDER BY created_at DESC", mapper, 2, rowMapper);
      }
   }

   @Override
   public final void removeListener(app.cash.sqldelight.Query.Listener listener) {
      int variant = this.variant;
      SyncQueries queries = this.queries;
      switch(variant) {
      case 0:
         // Unlike addListener, removeListener rejects a null listener before touching the
         // connection.
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
         ((app.database.migration.QueryDatabase) queries.connection).removeListener(new String[]{"expenseEntity"}, listener);
         return;
      default:
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
         ((app.database.migration.QueryDatabase) queries.connection).removeListener(new String[]{"expenseEntity"}, listener);
         return;
      }
   }

   @Override
   public final String toString() {
      int variant = this.variant;
      switch(variant) {
      // The text names the .sq source file and the query label for each variant.
      case 0:
         return "expense.sq:getExpenseAmountForPeriod";
      default:
         return "expense.sq:getExpenses";
      }
   }
}
