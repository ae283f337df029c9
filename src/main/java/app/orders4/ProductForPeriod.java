/*
 * Immutable record of a product with its price, amount, optional photo, measure unit and an
 * optional sold amount, with equality, hashing and a text form over all seven fields. The
 * constructor rejects null for the id, the model and the unit. photo and sold_amount may be null
 * and add 0 to the hash when they are.
 */
package app.orders4;

import app.measure.MeasureUnit;
import java.util.UUID;

public final class ProductForPeriod {
   public final UUID product_id;
   public final String model;
   public final double price;
   public final double amount;
   public final String photo;
   public final MeasureUnit unit;
   /**
    * Boxed and nullable, unlike price and amount, which are primitives and always hold a value.
    */
   public final Double sold_amount;

   public ProductForPeriod(UUID product_id, String model, double price, double amount, String photo, MeasureUnit unit, Double sold_amount) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(product_id, "product_id");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "unit");
      this.product_id = product_id;
      this.model = model;
      this.price = price;
      this.amount = amount;
      this.photo = photo;
      this.unit = unit;
      this.sold_amount = sold_amount;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProductForPeriod)) {
         return false;
      } else {
         ProductForPeriod product = (ProductForPeriod)other;
         // price and amount are compared with Double.compare, so NaN equals NaN and 0.0 differs
         // from -0.0, consistent with Double.hashCode.
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.product_id, product.product_id)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.model, product.model)) {
            return false;
         } else if (Double.compare(this.price, product.price) != 0) {
            return false;
         } else if (Double.compare(this.amount, product.amount) != 0) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.photo, product.photo)) {
            return false;
         } else if (this.unit != product.unit) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.sold_amount, product.sold_amount);
         }
      }
   }

   @Override
   public final int hashCode() {
      var fieldHash = this.product_id.hashCode();
      // Folds the fields in equals order with a factor of 31. sold_amount is added last without a
      // multiplier, so null versus a set sold_amount changes the hash by exactly that value's
      // hash.
      int result = (((((fieldHash * 31 + this.model.hashCode()) * 31 + Double.hashCode(this.price)) * 31 + Double.hashCode(this.amount)) * 31 + (this.photo == null ? 0 : this.photo.hashCode())) * 31 + this.unit.hashCode()) * 31;
      if (this.sold_amount == null) {
         fieldHash = 0;
      } else {
         fieldHash = this.sold_amount.hashCode();
      }

      result += fieldHash;
      return result;
   }

   @Override
   public final String toString() {
      // The printed label is GetProductsForPeriod, not the class name.
      StringBuilder builder = new StringBuilder("GetProductsForPeriod(product_id=");
      builder.append(this.product_id).append(", model=").append(this.model).append(", price=").append(this.price).append(", amount=").append(this.amount).append(", photo=").append(this.photo).append(", unit=").append(this.unit).append(", sold_amount=");
      builder.append(this.sold_amount).append(")");
      return builder.toString();
   }
}
