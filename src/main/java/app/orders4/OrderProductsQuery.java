/*
 * Runs one of two reads of the products in a single order, chosen by kind. Kind 0 joins each order
 * line with its product row and sorts by lower-cased model; any other kind returns the raw order
 * lines. Both take the order id as their only placeholder, filled by the caller's binder, and run
 * through the QueryDatabase held in StoreQueries' resource. addListener and removeListener
 * register on exactly the tables the chosen SQL reads.
 */
package app.orders4;

import java.util.UUID;

import app.flow.FlowHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import app.cash.sqldelight.Query;
import app.database.migration.QueryDatabase;
import app.value.Resource;
import app.value.SyncValue;

public final class OrderProductsQuery extends Query {
   // 0: getOrderProductToProduct, otherwise getOrderProducts
   public final int kind;
   public final StoreQueries queries;
   public final UUID orderId;

   /**
    * Rejects a null orderId; under '=' a null id could match no rows anyway.
    */
   public OrderProductsQuery(StoreQueries queries, UUID orderId, Function1 mapper, int kind) {
      super(mapper);
      this.kind = kind;
      this.queries = queries;
      Intrinsics.checkNotNullParameter(orderId, "orderId");
      this.orderId = orderId;
   }

   @Override
   public final app.cash.sqldelight.db.QueryResult execute(Function1 binder) {
      app.cash.sqldelight.db.SqlDriver resource = this.queries.resource;
      switch (this.kind) {
         case 0: {
            // A fixed identifier goes with this fixed SQL text, unlike the null one
            // CustomerOrdersQuery passes for text it builds per call.
            Integer identifier = -236820246;
            // This is an inner join, so an order line whose product_id has no productEntity row is
            // left out. Columns with the same name in both tables are aliased
            // (orderProductAmount/productAmount, orderProductPrice/productPrice) so they can be
            // read apart. LOWER makes 'apple' sort next to 'Apple' instead of after every
            // upper-case model.
            String sql = "SELECT\n"
                  + "    orderProductEntity.product_id,\n"
                  + "    orderProductEntity.order_id,\n"
                  + "    orderProductEntity.amount AS orderProductAmount,\n"
                  + "    orderProductEntity.price AS orderProductPrice,\n"
                  + "    productEntity.model,\n"
                  + "    productEntity.amount AS productAmount,\n"
                  + "    productEntity.per_stack,\n"
                  + "    productEntity.price AS productPrice,\n"
                  + "    productEntity.purchase_price,\n"
                  + "    productEntity.photo,\n"
                  + "    productEntity.unit,\n"
                  + "    productEntity.barcode,\n"
                  + "    productEntity.is_discount_prohibited,\n"
                  + "    productEntity.created_at,\n"
                  + "    productEntity.updated_at,\n"
                  + "    productEntity.synced_at,\n"
                  + "    productEntity.deleted_at\n"
                  + "FROM orderProductEntity\n"
                  + "JOIN productEntity ON orderProductEntity.product_id = productEntity.product_id\n"
                  + "WHERE orderProductEntity.order_id = ?\n"
                  + "ORDER BY LOWER(productEntity.model)";
            return ((QueryDatabase)resource).queryMapped(identifier, sql, binder, 1, new PaymentQueryLambda(this.queries, 7, this));
         }
         default: {
            Integer identifier = -674457207;
            // Returns every column of orderProductEntity for the order; with no ORDER BY the row
            // order is not fixed.
            String sql = "SELECT * FROM orderProductEntity\nWHERE order_id = ?";
            return ((QueryDatabase)resource).queryMapped(identifier, sql, binder, 1, new PaymentQueryLambda(this.queries, 8, this));
         }
      }
   }

   @Override
   public final void addListener(Query.Listener listener) {
      app.cash.sqldelight.db.SqlDriver resource = this.queries.resource;
      String[] tables;
      // The join reads both tables, so it listens to both; the plain variant listens only to
      // orderProductEntity.
      if (this.kind == 0) {
         tables = new String[]{"orderProductEntity", "productEntity"};
      } else {
         tables = new String[]{"orderProductEntity"};
      }
      ((QueryDatabase)resource).addListener(tables, listener);
   }

   @Override
   public final void removeListener(Query.Listener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      app.cash.sqldelight.db.SqlDriver resource = this.queries.resource;
      String[] tables;
      // Must mirror the table choice addListener makes for the same kind.
      if (this.kind == 0) {
         tables = new String[]{"orderProductEntity", "productEntity"};
      } else {
         tables = new String[]{"orderProductEntity"};
      }
      ((QueryDatabase)resource).removeListener(tables, listener);
   }

   @Override
   public final String toString() {
      // Any kind other than 0 reports the getOrderProducts name, matching the default branch of
      // execute.
      switch (this.kind) {
         case 0:
            return "order_product.sq:getOrderProductToProduct";
         default:
            return "order_product.sq:getOrderProducts";
      }
   }
}
