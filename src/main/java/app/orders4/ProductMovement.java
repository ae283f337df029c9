/*
 * Immutable record of one product movement, optionally tied to an order, with the operation,
 * amounts, current and previous purchase and sale prices, free text, the movement date and four
 * timestamps. The constructor requires six references: the movement and product ids, the
 * operation, the date, and the created and updated times. Everything else may be null. equals,
 * hashCode and toString all walk the nineteen fields in declaration order, so a new field must be
 * added to each of them at the same position.
 */
package app.orders4;

import app.enums.Operation;
import kotlinx.datetime.Instant;
import java.util.UUID;

public final class ProductMovement {
   public final UUID movement_id;
   public final UUID product_id;
   /**
    * May be null, so a movement need not belong to an order. hashCode counts a null order_id as 0.
    */
   public final UUID order_id;
   public final Operation operation;
   public final double amount;
   /**
    * A primitive long, so it always has a value. It is compared with != and hashed with
    * Long.hashCode.
    */
   public final long per_stack;
   /**
    * old_amount, purchase_price, old_purchase_price, sale_price and old_sale_price are boxed and
    * may each be null. equals compares them with Double.equals, so NaN matches NaN and 0.0 does
    * not match -0.0.
    */
   public final Double old_amount;
   public final Double purchase_price;
   public final Double old_purchase_price;
   public final Double sale_price;
   public final Double old_sale_price;
   public final String note;
   public final String phone_number;
   public final Instant date;
   public final Instant created_at;
   public final Instant updated_at;
   public final Instant deleted_at;
   public final Instant synced_at;
   public final String display_number;

   /**
    * Arguments follow field order exactly. Several neighbours share a type, such as the five boxed
    * Doubles and the four Instants after date, so a misplaced argument still compiles.
    */
   public ProductMovement(UUID movement_id, UUID product_id, UUID order_id, Operation operation, double amount, long per_stack, Double old_amount, Double purchase_price, Double old_purchase_price, Double sale_price, Double old_sale_price, String note, String phone_number, Instant date, Instant created_at, Instant updated_at, Instant deleted_at, Instant synced_at, String display_number) {
      // Only these six checks run. order_id, the boxed Doubles, note, phone_number, deleted_at,
      // synced_at and display_number are accepted as null.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(movement_id, "movement_id");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(product_id, "product_id");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operation, "operation");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "date");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(created_at, "created_at");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updated_at, "updated_at");
      this.movement_id = movement_id;
      this.product_id = product_id;
      this.order_id = order_id;
      this.operation = operation;
      this.amount = amount;
      this.per_stack = per_stack;
      this.old_amount = old_amount;
      this.purchase_price = purchase_price;
      this.old_purchase_price = old_purchase_price;
      this.sale_price = sale_price;
      this.old_sale_price = old_sale_price;
      this.note = note;
      this.phone_number = phone_number;
      this.date = date;
      this.created_at = created_at;
      this.updated_at = updated_at;
      this.deleted_at = deleted_at;
      this.synced_at = synced_at;
      this.display_number = display_number;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProductMovement)) {
         return false;
      } else {
         ProductMovement movement = (ProductMovement)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.movement_id, movement.movement_id)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.product_id, movement.product_id)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.order_id, movement.order_id)) {
            return false;
         } else if (this.operation != movement.operation) {
            return false;
         } else if (Double.compare(this.amount, movement.amount) != 0) {
            return false;
         } else if (this.per_stack != movement.per_stack) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.old_amount, movement.old_amount)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.purchase_price, movement.purchase_price)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.old_purchase_price, movement.old_purchase_price)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sale_price, movement.sale_price)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.old_sale_price, movement.old_sale_price)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.note, movement.note)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.phone_number, movement.phone_number)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.date, movement.date)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.created_at, movement.created_at)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.updated_at, movement.updated_at)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.deleted_at, movement.deleted_at)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.synced_at, movement.synced_at)) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.display_number, movement.display_number);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Multiplies by 31 before each of the nineteen terms and adds 0 for a null. fieldHash is
      // reused as scratch for each nullable field from old_amount through synced_at.
      var fieldHash = this.movement_id.hashCode();
      int result = (((((fieldHash * 31 + this.product_id.hashCode()) * 31 + (this.order_id == null ? 0 : this.order_id.hashCode())) * 31 + this.operation.hashCode()) * 31 + Double.hashCode(this.amount)) * 31 + Long.hashCode(this.per_stack)) * 31;
      // Stays 0 unless display_number is set, and it is added last without a multiplier. For
      // example, display_number "A" instead of null raises the hash by exactly 65, the String hash
      // of "A".
      int displayHash = 0;
      if (this.old_amount == null) {
         fieldHash = 0;
      } else {
         fieldHash = this.old_amount.hashCode();
      }

      result = (result + fieldHash) * 31;
      if (this.purchase_price == null) {
         fieldHash = 0;
      } else {
         fieldHash = this.purchase_price.hashCode();
      }

      result = (result + fieldHash) * 31;
      if (this.old_purchase_price == null) {
         fieldHash = 0;
      } else {
         fieldHash = this.old_purchase_price.hashCode();
      }

      result = (result + fieldHash) * 31;
      if (this.sale_price == null) {
         fieldHash = 0;
      } else {
         fieldHash = this.sale_price.hashCode();
      }

      result = (result + fieldHash) * 31;
      if (this.old_sale_price == null) {
         fieldHash = 0;
      } else {
         fieldHash = this.old_sale_price.hashCode();
      }

      result = (result + fieldHash) * 31;
      if (this.note == null) {
         fieldHash = 0;
      } else {
         fieldHash = this.note.hashCode();
      }

      result = (result + fieldHash) * 31;
      if (this.phone_number == null) {
         fieldHash = 0;
      } else {
         fieldHash = this.phone_number.hashCode();
      }

      result = (result + fieldHash) * 31;
      // date, created_at and updated_at are hashed without a null test because the constructor
      // already rejected null for them.
      result = ((result + this.date.hashCode()) * 31 + this.created_at.hashCode()) * 31;
      result = (result + this.updated_at.hashCode()) * 31;
      if (this.deleted_at == null) {
         fieldHash = 0;
      } else {
         fieldHash = this.deleted_at.hashCode();
      }

      result = (result + fieldHash) * 31;
      if (this.synced_at == null) {
         fieldHash = 0;
      } else {
         fieldHash = this.synced_at.hashCode();
      }

      result = (result + fieldHash) * 31;
      if (this.display_number != null) {
         displayHash = this.display_number.hashCode();
      }

      return result + displayHash;
   }

   @Override
   public final String toString() {
      // The label is GetWelriZa, not the class name, so log searches must use that label.
      StringBuilder builder = new StringBuilder("GetWelriZa(movement_id=");
      // Appends all nineteen fields in declaration order across three chained calls, producing one
      // line.
      builder.append(this.movement_id).append(", product_id=").append(this.product_id).append(", order_id=").append(this.order_id).append(", operation=").append(this.operation).append(", amount=").append(this.amount).append(", per_stack=").append(this.per_stack).append(", old_amount=").append(this.old_amount).append(", purchase_price=");
      builder.append(this.purchase_price).append(", old_purchase_price=").append(this.old_purchase_price).append(", sale_price=").append(this.sale_price).append(", old_sale_price=").append(this.old_sale_price).append(", note=").append(this.note).append(", phone_number=").append(this.phone_number).append(", date=").append(this.date).append(", created_at=");
      builder.append(this.created_at).append(", updated_at=").append(this.updated_at).append(", deleted_at=").append(this.deleted_at).append(", synced_at=").append(this.synced_at).append(", display_number=").append(this.display_number).append(")");
      return builder.toString();
   }
}
