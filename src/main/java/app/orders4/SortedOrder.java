/*
 * Immutable row of the sortOrders result: one order with its customer, display number, total,
 * decline and debt flags, creation time and edited flag, in the same order as that SELECT's column
 * list. Among the references, only customer_id may be null. Equality, hashing and the text form
 * cover all eight fields.
 */
package app.orders4;

import kotlinx.datetime.Instant;
import java.util.UUID;

public final class SortedOrder {
   public final UUID order_id;
   public final UUID customer_id;
   public final String display_number;
   public final double total_price;
   public final boolean is_decline;
   public final boolean is_debt;
   public final Instant created_at;
   /**
    * A long rather than a boolean because the SELECT's CASE yields the number 1 or 0 for it.
    */
   public final long is_edited;

   public SortedOrder(UUID order_id, UUID customer_id, String display_number, double total_price, boolean is_decline, boolean is_debt, Instant created_at, long is_edited) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(order_id, "order_id");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(display_number, "display_number");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(created_at, "created_at");
      this.order_id = order_id;
      this.customer_id = customer_id;
      this.display_number = display_number;
      this.total_price = total_price;
      this.is_decline = is_decline;
      this.is_debt = is_debt;
      this.created_at = created_at;
      this.is_edited = is_edited;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SortedOrder)) {
         return false;
      } else {
         SortedOrder order = (SortedOrder)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.order_id, order.order_id)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.customer_id, order.customer_id)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.display_number, order.display_number)) {
            // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, matching
            // Double.hashCode.
            return false;
         } else if (Double.compare(this.total_price, order.total_price) != 0) {
            return false;
         } else if (this.is_decline != order.is_decline) {
            return false;
         } else if (this.is_debt != order.is_debt) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.created_at, order.created_at)) {
            return false;
         } else {
            return this.is_edited == order.is_edited;
         }
      }
   }

   @Override
   public final int hashCode() {
      var fieldHash = this.order_id.hashCode();
      int result = (fieldHash * 31 + (this.customer_id == null ? 0 : this.customer_id.hashCode())) * 31 + this.display_number.hashCode();
      result = (result * 31 + Double.hashCode(this.total_price)) * 31;
      // Each flag adds 1 or 0. Two orders that differ only in is_debt differ in hash by 31 × 31 =
      // 961, since two more multiplications follow that term. For is_decline the difference is 31³
      // = 29791.
      byte debtFlag = 0;
      if (this.is_decline) {
         fieldHash = 1;
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      if (this.is_debt) {
         debtFlag = 1;
      }

      return ((result + debtFlag) * 31 + this.created_at.hashCode()) * 31 + Long.hashCode(this.is_edited);
   }

   @Override
   public final String toString() {
      // The printed label is SortOrders, not the class name.
      StringBuilder builder = new StringBuilder("SortOrders(order_id=");
      builder.append(this.order_id).append(", customer_id=").append(this.customer_id).append(", display_number=").append(this.display_number).append(", total_price=").append(this.total_price).append(", is_decline=").append(this.is_decline).append(", is_debt=").append(this.is_debt).append(", created_at=").append(this.created_at).append(", is_edited=");
      builder.append(this.is_edited).append(")");
      return builder.toString();
   }
}
