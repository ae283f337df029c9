/*
 * Wraps the nullable sales total for a period, with equality and hashing on that one value.
 */
package app.orders4;

public final class SalesSum {
   public final Double salesSum;

   public SalesSum(Double salesSum) {
      this.salesSum = salesSum;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof SalesSum)) {
         return false;
      }
      SalesSum that = (SalesSum) other;
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.salesSum, that.salesSum)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // A null sum hashes to 0, consistent with equals treating two null sums as equal.
      return this.salesSum == null ? 0 : this.salesSum.hashCode();
   }

   @Override
   public final String toString() {
      return "GetSalesSumForPeriod(salesSum=" + this.salesSum + ")";
   }
}
