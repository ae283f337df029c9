/*
 * Runs order statements against orderEntity: it reads the orders not yet synchronised, stamps a
 * batch of orders as synced, and replaces one order's photo. Each write builds its SQL and hands
 * it, with a binder object, to the driver held in field a. It then calls b with an emitter
 * constant and a fixed number tied to that statement.
 */
package app.orders4;

import java.util.ArrayList;
import java.util.UUID;

import app.util.ae_2;
import app.util.xa_2;
import app.time.Timestamp;

public final class OrderQueries extends d6.h_2 {
   public final QueryBinding orderAdapter;

   public final com.google.android.gms.internal.measurement.x_2 dateAdapter;

   public final StatementSelector enumAdapter;

   public OrderQueries(g6.e_2 driver, QueryBinding orderAdapter, com.google.android.gms.internal.measurement.x_2 dateAdapter, StatementSelector enumAdapter) {
      super(driver);
      this.orderAdapter = orderAdapter;
      this.dateAdapter = dateAdapter;
      this.enumAdapter = enumAdapter;
   }

   public final d6.f_2 selectOrdersToSynchronize() {
      OrderEntityFactory factory = OrderEntityFactory.orderVariant5;
      // A row is selected if it was never synced or was changed after its last sync. When
      // updated_at is NULL and synced_at is set, the comparison yields NULL and the row is
      // skipped. The oldest changes come first.
      String sql = "SELECT * FROM orderEntity\nWHERE synced_at IS NULL\nOR updated_at > synced_at\nORDER BY updated_at";
      int identifier = 2120010412;
      String query = "getOrdersToSynchronize";
      String fileName = "orders.sq";
      CursorRowMapper2 rowMapper = new CursorRowMapper2(factory, this, 5);
      return ae_2.r(identifier, new String[]{"orderEntity"}, this.a, fileName, query, sql, rowMapper);
   }

   public final void markOrdersSynced(Timestamp syncedAt, ArrayList orderIds) {
      StringBuilder sb = new StringBuilder();
      // The IN list depends on orderIds.size(), so the text differs per batch size and is passed
      // without an identifier (null). The binder must bind syncedAt first, then each id in list
      // order.
      sb.append("\n        |UPDATE orderEntity\n        |SET synced_at = ?\n        |WHERE order_id IN ");
      sb.append(d6.h_2.a(orderIds.size()));
      sb.append("\n        ");
      String sql = xa_2.D(sb.toString());
      orderIds.size();
      // The trailing 1 chooses this binder's behaviour; the other binder classes in this package
      // take a similar selector.
      ProductStockBinder statement = new ProductStockBinder(syncedAt, orderIds, this, 1);
      ((h6.h_2)this.a).c(null, sql, statement);
      this.b(EntityEmitter.emitter23, -1548163347);
   }

   public final void updateOrderPhoto(String photo, Timestamp updatedAt, UUID orderId) {
      // Only orderId is null-checked here; photo may be null, which clears the stored photo.
      xv.a_2.m(orderId, "orderId");
      String sql = "UPDATE orderEntity\nSET photo = ?,\nupdated_at = ?\nWHERE order_id = ?";
      Integer identifier = Integer.valueOf(-984580043);
      // The identifier is shared with the following b call, so the SQL text and this number have
      // to change together.
      CustomerBinder binder = new CustomerBinder(photo, this, updatedAt, orderId, 0);
      ((h6.h_2)this.a).c(identifier, sql, binder);
      this.b(EntityEmitter.emitter24, identifier.intValue());
   }
}
