/*
 * Holds the nullable sold totals for pieces, kilograms, liters and meters, with value equality
 * over all four fields.
 */
package app.orders4;

public final class SoldProductsSum {
   public final Double soldPieces;
   public final Double soldKilograms;
   public final Double soldLiters;
   public final Double soldMeters;

   public SoldProductsSum(Double soldPieces, Double soldKilograms, Double soldLiters, Double soldMeters) {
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
      if (!(other instanceof SoldProductsSum)) {
         return false;
      }
      SoldProductsSum that = (SoldProductsSum) other;
      // Each field goes through areEqual, so two nulls match and a null never matches a number.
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
      // Starts from the first field's hash times 31, then adds each later field and multiplies
      // again, with no multiply after the last field; a null field contributes 0, so four nulls
      // give 0.
      int result = (this.soldPieces == null ? 0 : this.soldPieces.hashCode()) * 31;
      result = (result + (this.soldKilograms == null ? 0 : this.soldKilograms.hashCode())) * 31;
      result = (result + (this.soldLiters == null ? 0 : this.soldLiters.hashCode())) * 31;
      return result + (this.soldMeters != null ? this.soldMeters.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "GetSoldProductsSumForPeriod(soldPieces=" + this.soldPieces + ", soldKilograms=" + this.soldKilograms + ", soldLiters=" + this.soldLiters + ", soldMeters=" + this.soldMeters + ")";
   }
}
