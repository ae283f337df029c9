/*
 * Holds one row of the sales-for-period report: a required instant, totals for price, discount and
 * debt, the order count, and nullable sold quantities per unit. Equality and hashing cover all
 * nine fields.
 */
package app.orders4;

public final class SalesForPeriod {
   /**
    * The only reference field checked in the constructor; hashCode relies on it being non-null.
    */
   public final kotlinx.datetime.Instant createdAt;
   public final double totalPrice;
   public final double totalDiscount;
   public final double totalDebtPrice;
   public final long amountOfOrders;
   /**
    * Unlike the primitive totals above, the per-unit sold quantities may be null; a null one
    * compares equal only to null and hashes as 0.
    */
   public final Double soldPieces;
   public final Double soldKilograms;
   public final Double soldLiters;
   public final Double soldMeters;

   public SalesForPeriod(kotlinx.datetime.Instant createdAt, double totalPrice, double totalDiscount, double totalDebtPrice, long amountOfOrders, Double soldPieces, Double soldKilograms, Double soldLiters, Double soldMeters) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createdAt, "createdAt");
      this.createdAt = createdAt;
      this.totalPrice = totalPrice;
      this.totalDiscount = totalDiscount;
      this.totalDebtPrice = totalDebtPrice;
      this.amountOfOrders = amountOfOrders;
      this.soldPieces = soldPieces;
      this.soldKilograms = soldKilograms;
      this.soldLiters = soldLiters;
      this.soldMeters = soldMeters;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof SalesForPeriod)) {
         return false;
      }
      SalesForPeriod that = (SalesForPeriod) other;
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.createdAt, that.createdAt)) {
         return false;
      }
      // Double.compare rather than == makes NaN equal NaN and 0.0 differ from -0.0, the same rules
      // Double.hashCode follows, so equals and hashCode stay consistent.
      if (Double.compare(this.totalPrice, that.totalPrice) != 0) {
         return false;
      }
      if (Double.compare(this.totalDiscount, that.totalDiscount) != 0) {
         return false;
      }
      if (Double.compare(this.totalDebtPrice, that.totalDebtPrice) != 0) {
         return false;
      }
      // The order count is a primitive long, so it is compared directly.
      if (this.amountOfOrders != that.amountOfOrders) {
         return false;
      }
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.soldPieces, that.soldPieces)) {
         return false;
      }
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.soldKilograms, that.soldKilograms)) {
         return false;
      }
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.soldLiters, that.soldLiters)) {
         return false;
      }
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.soldMeters, that.soldMeters)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Each step adds the next field's hash and multiplies by 31; the last field is added without
      // the multiply.
      int result = this.createdAt.hashCode() * 31;
      result = (Double.hashCode(this.totalPrice) + result) * 31;
      result = (Double.hashCode(this.totalDiscount) + result) * 31;
      result = (Double.hashCode(this.totalDebtPrice) + result) * 31;
      result = (result + Long.hashCode(this.amountOfOrders)) * 31;
      result = (result + (this.soldPieces == null ? 0 : this.soldPieces.hashCode())) * 31;
      result = (result + (this.soldKilograms == null ? 0 : this.soldKilograms.hashCode())) * 31;
      result = (result + (this.soldLiters == null ? 0 : this.soldLiters.hashCode())) * 31;
      return result + (this.soldMeters != null ? this.soldMeters.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "GetSalesForPeriod(createdAt=" + this.createdAt + ", totalPrice=" + this.totalPrice + ", totalDiscount=" + this.totalDiscount + ", totalDebtPrice=" + this.totalDebtPrice + ", amountOfOrders=" + this.amountOfOrders + ", soldPieces=" + this.soldPieces + ", soldKilograms=" + this.soldKilograms + ", soldLiters=" + this.soldLiters + ", soldMeters=" + this.soldMeters + ")";
   }
}
