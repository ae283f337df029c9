/*
 * Groups SQL for several tables in one class. Each constructor overload takes a different adapter
 * type, stores it, and fixes variant: 0 and 5 for QueryBinding, 1 table, 2 order history, 3
 * entity, 4 record. Most methods ignore variant and address a fixed table, whereas markSyncedByIds
 * uses it to pick its table. Writes build their SQL, pass it with a binder object to the driver in
 * field a, then call b with an emitter constant and a fixed number.
 */
package app.orders4;

import java.util.Collection;
import java.util.UUID;

import app.obberel.DeferredBinder;
import entity.EntityAdapter;
import app.enums.Operation;
import history.OrderHistoryAdapter;
import record.RecordAdapter;
import app.util.ae_2;
import app.util.xa_2;
import table.TableAdapter;
import app.time.Timestamp;

public final class SyncQueries extends d6.h_2 {
   // Selects which group of generated queries this instance serves
   public final int variant;
   /**
    * Declared as Object because the constructors store unrelated adapter types here.
    */
   public final Object adapter;

   /**
    * The EntityAdapter overload sets variant 3.
    */
   public SyncQueries(g6.e_2 driver, EntityAdapter adapter) {
      super(driver);
      this.variant = 3;
      this.adapter = adapter;
   }

   /**
    * Rewrites the operation on all product movements of the given orders and refreshes updated_at
    * and date. The IN list length follows orderIds.size(), so the SQL is passed without an
    * identifier.
    */
   public final void updateMovementOperation(Operation operation, Timestamp updatedAt, Collection orderIds) {
      xv.a_2.m(operation, "operation");
      xv.a_2.m(orderIds, "orderIds");
      StringBuilder sb = new StringBuilder();
      sb.append("\n        |UPDATE productMovementEntity\n        |SET operation = ?,\n        |updated_at = ?,\n        |date = ?\n        |WHERE order_id IN ");
      sb.append(d6.h_2.a(orderIds.size()));
      sb.append("\n        ");
      String sql = xa_2.D(sb.toString());
      orderIds.size();
      CustomerBinder statement = new CustomerBinder(this, updatedAt, operation, orderIds, 2);
      ((h6.h_2)this.a).c(null, sql, statement);
      this.b(QueryLambda.productMovementQuery0, 502742245);
   }

   /**
    * Soft delete: rows stay in customerEntity with deleted_at and updated_at set, so other queries
    * must still filter on deleted_at.
    */
   public final void markCustomersDeleted(Timestamp deletedAt, Collection customersIds) {
      xv.a_2.m(customersIds, "customersIds");
      StringBuilder sb = new StringBuilder();
      sb.append("\n        |UPDATE customerEntity\n        |SET deleted_at = ?,\n        |updated_at = ?\n        |WHERE customer_id IN ");
      sb.append(d6.h_2.a(customersIds.size()));
      sb.append("\n        ");
      String sql = xa_2.D(sb.toString());
      customersIds.size();
      StatementBinder statement = new StatementBinder(deletedAt, customersIds, this, 0);
      ((h6.h_2)this.a).c(null, sql, statement);
      this.b(EntityEmitter.emitter0, 1963764134);
   }

   public final void markMovementsDeleted(UUID orderId, Timestamp deletedAt) {
      StringBuilder sb = new StringBuilder();
      sb.append("\n        |UPDATE productMovementEntity\n        |SET deleted_at = ?,\n        |updated_at = ?\n        |WHERE order_id ");
      // "= NULL" never matches in SQL, so a null orderId switches to "IS" to reach movements that
      // have no order.
      String equalsSign = (orderId == null) ? "IS" : "=";
      sb.append(equalsSign);
      sb.append(" ?\n        ");
      String sql = xa_2.D(sb.toString());
      DeferredBinder statement = new DeferredBinder(deletedAt, orderId, this, 20);
      h6.h_2 database = (h6.h_2) this.a;
      database.c(null, sql, statement);
      this.b(QueryLambda.productMovementQuery1, -1605694458);
   }

   /**
    * The customer id is required; the query object runs in variant 0 with a row mapper built from
    * CREATOR_A.
    */
   public final CustomerQuery selectByCustomerId(UUID customerId) {
      xv.a_2.m(customerId, "customerId");
      CustomerFactory factory = CustomerFactory.CREATOR_A;
      CustomerRowMapper rowMapper = new CustomerRowMapper(factory, this, 0);
      return new CustomerQuery(this, customerId, rowMapper, 0);
   }

   public final d6.f_2 selectCustomersToSynchronize() {
      CustomerFactory factory = CustomerFactory.CREATOR_E;
      // Same sync rule as the other tables: never synced, or updated after the last sync, with the
      // oldest change first.
      String sql = "SELECT * FROM customerEntity\nWHERE synced_at IS NULL\nOR updated_at > synced_at\nORDER BY updated_at";
      int identifier = -406177742;
      String query = "getCustomersToSynchronize";
      String fileName = "customers.sq";
      CustomerRowMapper rowMapper = new CustomerRowMapper(factory, this, 4);
      return ae_2.r(identifier, new String[]{"customerEntity"}, this.a, fileName, query, sql, rowMapper);
   }

   /**
    * Variant 1 selects the list form of ExpenseQuery; from and to must be text that SQLite's
    * datetime() accepts.
    */
   public final ExpenseQuery getExpensesInPeriod(String from, String to) {
      EntityFactory factory = EntityFactory.EXPENSE_1;
      RowMapper2 rowMapper = new RowMapper2(factory, this, 0);
      return new ExpenseQuery(this, from, to, rowMapper, 1);
   }

   public final d6.f_2 selectExpensesToSynchronize() {
      EntityFactory factory = EntityFactory.EXPENSE_3;
      String sql = "SELECT * FROM expenseEntity\nWHERE synced_at IS NULL\nOR updated_at > synced_at\nORDER BY updated_at";
      int identifier = -547316405;
      String query = "getExpensesToSynchronize";
      String fileName = "expense.sq";
      RowMapper2 rowMapper = new RowMapper2(factory, this, 2);
      return ae_2.r(identifier, new String[]{"expenseEntity"}, this.a, fileName, query, sql, rowMapper);
   }

   /**
    * The table depends on variant, so the same call updates orderHistoryEntity on an instance
    * built with OrderHistoryAdapter and sellerEntity on an instance of any other variant.
    */
   public final void markSyncedByIds(Timestamp syncedAt, Collection collection) {
      int variant = this.variant;
      g6.e_2 driver = this.a;
      StringBuilder sb;
      String sql;
      DeferredBinder statement;
      switch(variant) {
      // The null-check message names the order history ids, and binder selector 17 is paired with
      // this SQL.
      case 2:
         xv.a_2.m(collection, "orderHistoriesIds");
         sb = new StringBuilder();
         sb.append("\n        |UPDATE orderHistoryEntity\n        |SET synced_at = ?\n        |WHERE order_history_id IN ");
         sb.append(d6.h_2.a(collection.size()));
         sb.append("\n        ");
         sql = xa_2.D(sb.toString());
         collection.size();
         statement = new DeferredBinder(syncedAt, collection, this, 17);
         ((h6.h_2)driver).c(null, sql, statement);
         this.b(EntityEmitter.emitter15, 1898146686);
         return;
      // Every variant except 2 lands here, including 0, 1, 3, 4 and 5.
      default:
         xv.a_2.m(collection, "sellersIds");
         sb = new StringBuilder();
         sb.append("\n        |UPDATE sellerEntity\n        |SET synced_at = ?\n        |WHERE seller_id IN ");
         sb.append(d6.h_2.a(collection.size()));
         sb.append("\n        ");
         sql = xa_2.D(sb.toString());
         collection.size();
         statement = new DeferredBinder(syncedAt, collection, this, 22);
         ((h6.h_2)driver).c(null, sql, statement);
         this.b(PropertyHandlers.FACTORY_3, 2014704047);
         return;
      }
   }

   /**
    * The TableAdapter overload sets variant 1; the remaining overloads differ only in their
    * adapter type and variant number.
    */
   public SyncQueries(g6.e_2 driver, TableAdapter adapter) {
      super(driver);
      this.variant = 1;
      this.adapter = adapter;
   }

   public SyncQueries(g6.e_2 driver, RecordAdapter adapter) {
      super(driver);
      this.variant = 4;
      this.adapter = adapter;
   }

   public SyncQueries(g6.e_2 driver, QueryBinding adapter) {
      super(driver);
      this.variant = 0;
      this.adapter = adapter;
   }

   /**
    * The int argument is never read; it only separates this overload, variant 5, from the variant
    * 0 overload with the same adapter type.
    */
   public SyncQueries(g6.e_2 driver, QueryBinding adapter, int unused) {
      super(driver);
      this.variant = 5;
      this.adapter = adapter;
   }

   public SyncQueries(g6.e_2 driver, OrderHistoryAdapter adapter) {
      super(driver);
      this.variant = 2;
      this.adapter = adapter;
   }
}
