/*
 * Pairs an Order with a Map of the caller's choosing as one immutable value, with equality and
 * hashing over both parts. The constructor rejects null for either part.
 */
package app.order2;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class OrderWithOrderProductToProduct {
   public final Order order;
   public final Map orderProductToProduct;

   public OrderWithOrderProductToProduct(Order order, Map orderProductToProduct) {
      Intrinsics.checkNotNullParameter(order, "order");
      Intrinsics.checkNotNullParameter(orderProductToProduct, "orderProductToProduct");
      this.order = order;
      this.orderProductToProduct = orderProductToProduct;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OrderWithOrderProductToProduct)) {
         return false;
      } else {
         OrderWithOrderProductToProduct that = (OrderWithOrderProductToProduct)other;
         if (!Intrinsics.areEqual(this.order, that.order)) {
            return false;
         } else {
            // Map equality compares entries regardless of iteration order.
            return Intrinsics.areEqual(this.orderProductToProduct, that.orderProductToProduct);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the two parts with a multiplier of 31; this is consistent with equals because
      // Map.hashCode sums the entry hashes.
      return this.order.hashCode() * 31 + this.orderProductToProduct.hashCode();
   }

   @Override
   public final String toString() {
      // The output uses the same property names as the constructor parameters.
      StringBuilder builder = new StringBuilder("OrderWithOrderProductToProduct(order=");
      builder.append(this.order);
      builder.append(", orderProductToProduct=");
      builder.append(this.orderProductToProduct);
      builder.append(')');
      return builder.toString();
   }
}
