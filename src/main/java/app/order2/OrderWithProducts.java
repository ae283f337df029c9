/*
 * Pairs an Order with a List of products as one immutable value, with equality and hashing over
 * both parts; neither may be null.
 */
package app.order2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OrderWithProducts {
   public final Order order;
   public final List products;

   public OrderWithProducts(Order order, List products) {
      Intrinsics.checkNotNullParameter(order, "order");
      Intrinsics.checkNotNullParameter(products, "products");
      this.order = order;
      this.products = products;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OrderWithProducts)) {
         return false;
      } else {
         OrderWithProducts that = (OrderWithProducts)other;
         if (!Intrinsics.areEqual(this.order, that.order)) {
            return false;
         } else {
            // List equality is order-sensitive, so the same products in a different order make the
            // values unequal.
            return Intrinsics.areEqual(this.products, that.products);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The same 31-multiplier fold as the map-based pair; List.hashCode also depends on element
      // order.
      return this.order.hashCode() * 31 + this.products.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("OrderWithProducts(order=");
      builder.append(this.order);
      builder.append(", products=");
      builder.append(this.products);
      builder.append(')');
      return builder.toString();
   }
}
