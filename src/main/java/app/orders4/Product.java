/*
 * Holds one product row as an immutable value whose fields mirror productEntity's columns, as the
 * toString labels show. The fields are id, model, amount, per-stack count, two prices, photo,
 * unit, barcode, a discount-prohibited flag and four timestamps. equals and hashCode cover all
 * fourteen fields in the same order. Primitive doubles go through Double.compare and
 * Double.hashCode, and null fields count as 0 in the hash.
 */
package app.orders4;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import app.measure.MeasureUnit;
import kotlinx.datetime.Instant;

public final class Product {
   public final UUID productId;
   public final String model;
   /**
    * amount and price are primitive and never null; purchasePrice is boxed and may be null.
    */
   public final double amount;
   public final long perStack;
   public final double price;
   public final Double purchasePrice;
   public final String photo;
   public final MeasureUnit unit;
   public final String barcode;
   public final boolean isDiscountProhibited;
   public final Instant createdAt;
   public final Instant updatedAt;
   public final Instant syncedAt;
   public final Instant deletedAt;

   /**
    * productId, model and unit must be non-null, and the failure message names the column, e.g.
    * 'product_id'. The remaining object-typed fields may be null.
    */
   public Product(UUID productId, String model, double amount, long perStack, double price, Double purchasePrice, String photo, MeasureUnit unit, String barcode, boolean isDiscountProhibited, Instant createdAt, Instant updatedAt, Instant syncedAt, Instant deletedAt) {
      Intrinsics.checkNotNullParameter(productId, "product_id");
      Intrinsics.checkNotNullParameter(model, "model");
      Intrinsics.checkNotNullParameter(unit, "unit");
      this.productId = productId;
      this.model = model;
      this.amount = amount;
      this.perStack = perStack;
      this.price = price;
      this.purchasePrice = purchasePrice;
      this.photo = photo;
      this.unit = unit;
      this.barcode = barcode;
      this.isDiscountProhibited = isDiscountProhibited;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
      this.syncedAt = syncedAt;
      this.deletedAt = deletedAt;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Product)) {
         return false;
      } else {
         Product that = (Product)other;
         if (!Intrinsics.areEqual(this.productId, that.productId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.model, that.model)) {
            return false;
         } else if (Double.compare(this.amount, that.amount) != 0) {
            return false;
         } else if (this.perStack != that.perStack) {
            return false;
         } else if (Double.compare(this.price, that.price) != 0) {
            return false;
         } else if (!Intrinsics.areEqual(this.purchasePrice, that.purchasePrice)) {
            return false;
         } else if (!Intrinsics.areEqual(this.photo, that.photo)) {
            return false;
         } else if (this.unit != that.unit) {
            return false;
         } else if (!Intrinsics.areEqual(this.barcode, that.barcode)) {
            return false;
         } else if (this.isDiscountProhibited != that.isDiscountProhibited) {
            return false;
         } else if (!Intrinsics.areEqual(this.createdAt, that.createdAt)) {
            return false;
         } else if (!Intrinsics.areEqual(this.updatedAt, that.updatedAt)) {
            return false;
         } else if (!Intrinsics.areEqual(this.syncedAt, that.syncedAt)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.deletedAt, that.deletedAt);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Same Horner chain as the other value types: add one field's hash and multiply by 31, in
      // equals' field order. E.g. Long.hashCode XORs the two 32-bit halves, so a perStack of 5
      // contributes 5, and a null purchasePrice contributes 0.
      int result = this.productId.hashCode() * 31;
      result = (result + this.model.hashCode()) * 31;
      result = (result + Double.hashCode(this.amount)) * 31;
      result = (result + Long.hashCode(this.perStack)) * 31;
      result = (result + Double.hashCode(this.price)) * 31;
      Double purchasePrice = this.purchasePrice;
      int fieldHash;
      if (purchasePrice == null) {
         fieldHash = 0;
      } else {
         fieldHash = purchasePrice.hashCode();
      }

      result = (result + fieldHash) * 31;
      String text = this.photo;
      if (text == null) {
         fieldHash = 0;
      } else {
         fieldHash = text.hashCode();
      }

      result = (result + fieldHash) * 31;
      // unit's hash is written first here, which gives the same sum as result plus that hash.
      result = (this.unit.hashCode() + result) * 31;
      text = this.barcode;
      if (text == null) {
         fieldHash = 0;
      } else {
         fieldHash = text.hashCode();
      }

      result = (result + fieldHash) * 31;
      result = (result + (this.isDiscountProhibited ? 1 : 0)) * 31;
      Instant timestamp = this.createdAt;
      if (timestamp == null) {
         fieldHash = 0;
      } else {
         fieldHash = timestamp.hashCode();
      }

      result = (result + fieldHash) * 31;
      timestamp = this.updatedAt;
      if (timestamp == null) {
         fieldHash = 0;
      } else {
         fieldHash = timestamp.hashCode();
      }

      result = (result + fieldHash) * 31;
      timestamp = this.syncedAt;
      if (timestamp == null) {
         fieldHash = 0;
      } else {
         fieldHash = timestamp.hashCode();
      }

      result = (result + fieldHash) * 31;
      timestamp = this.deletedAt;
      if (timestamp == null) {
         fieldHash = 0;
      } else {
         fieldHash = timestamp.hashCode();
      }

      // deletedAt is the final term and is not multiplied.
      return result + fieldHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // Labels use the column names (product_id, per_stack and so on) and the prefix
      // 'ProductEntity(', not the field or class names.
      builder.append("ProductEntity(product_id=");
      builder.append(this.productId);
      builder.append(", model=");
      builder.append(this.model);
      builder.append(", amount=");
      builder.append(this.amount);
      builder.append(", per_stack=");
      builder.append(this.perStack);
      builder.append(", price=");
      builder.append(this.price);
      builder.append(", purchase_price=");
      builder.append(this.purchasePrice);
      builder.append(", photo=");
      builder.append(this.photo);
      builder.append(", unit=");
      builder.append(this.unit);
      builder.append(", barcode=");
      builder.append(this.barcode);
      builder.append(", is_discount_prohibited=");
      builder.append(this.isDiscountProhibited);
      builder.append(", created_at=");
      builder.append(this.createdAt);
      builder.append(", updated_at=");
      builder.append(this.updatedAt);
      builder.append(", synced_at=");
      builder.append(this.syncedAt);
      builder.append(", deleted_at=");
      builder.append(this.deletedAt);
      builder.append(")");
      return builder.toString();
   }
}
