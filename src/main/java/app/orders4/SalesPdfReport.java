/*
 * Holds one line of the sales PDF report: order id, product model and unit, plus amount, price,
 * revenue and discount figures, with value equality across all seven fields.
 */
package app.orders4;

import app.measure.MeasureUnit;
import java.util.UUID;

public final class SalesPdfReport {
   public final UUID orderId;
   public final String model;
   public final MeasureUnit unit;
   public final double amount;
   public final double price;
   public final double revenue;
   public final double discount;

   public SalesPdfReport(UUID orderId, String model, MeasureUnit unit, double amount, double price, double revenue, double discount) {
      // All three reference fields are required and each one throws on null; the message names the
      // order id parameter order_id.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderId, "order_id");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "unit");
      this.orderId = orderId;
      this.model = model;
      this.unit = unit;
      this.amount = amount;
      this.price = price;
      this.revenue = revenue;
      this.discount = discount;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof SalesPdfReport)) {
         return false;
      }
      SalesPdfReport that = (SalesPdfReport) other;
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.orderId, that.orderId)) {
         return false;
      }
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.model, that.model)) {
         return false;
      }
      // unit is compared by identity, so units only match when they are the same instance.
      if (this.unit != that.unit) {
         return false;
      }
      // The four doubles use Double.compare, so NaN equals NaN and 0.0 differs from -0.0, matching
      // Double.hashCode below.
      if (Double.compare(this.amount, that.amount) != 0) {
         return false;
      }
      if (Double.compare(this.price, that.price) != 0) {
         return false;
      }
      if (Double.compare(this.revenue, that.revenue) != 0) {
         return false;
      }
      return Double.compare(this.discount, that.discount) == 0;
   }

   @Override
   public final int hashCode() {
      // Hashes the three required references without null checks, which the constructor's checks
      // make possible, then folds in each double with the multiplier 31.
      int result = this.orderId.hashCode() * 31;
      result = (result + this.model.hashCode()) * 31;
      result = (this.unit.hashCode() + result) * 31;
      result = (Double.hashCode(this.amount) + result) * 31;
      result = (Double.hashCode(this.price) + result) * 31;
      result = (Double.hashCode(this.revenue) + result) * 31;
      return Double.hashCode(this.discount) + result;
   }

   @Override
   public final String toString() {
      return "GetSalesPDFReport(order_id=" + this.orderId + ", model=" + this.model + ", unit=" + this.unit + ", amount=" + this.amount + ", price=" + this.price + ", revenue=" + this.revenue + ", discount=" + this.discount + ")";
   }
}
