/*
 * Result holder pairing a total debt with a percent. Either value may be null, and equality
 * compares both through Double.equals.
 */
package app.orders4;

public final class TotalDebtInMarketCurrency {
   public final Double totalDebt;
   public final Double percent;

   public TotalDebtInMarketCurrency(Double totalDebt, Double percent) {
      this.totalDebt = totalDebt;
      this.percent = percent;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof TotalDebtInMarketCurrency)) {
         return false;
      } else {
         TotalDebtInMarketCurrency other = (TotalDebtInMarketCurrency)obj;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.totalDebt, other.totalDebt)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.percent, other.percent)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      Double totalDebt = this.totalDebt;
      // Two-field hash: totalDebt's hash times 31 plus percent's hash, with null counting as 0.
      // Example: a null total and a percent with hash p give 0 * 31 + p = p, and two nulls give 0.
      int percentHash = 0;
      int result;
      if (totalDebt == null) {
         result = 0;
      } else {
         result = totalDebt.hashCode();
      }

      result *= 31;
      Double percent = this.percent;
      if (percent != null) {
         percentHash = percent.hashCode();
      }

      return result + percentHash;
   }

   @Override
   public final String toString() {
      // The label is GetTotalDebtInMarketCurrency, not the class name.
      StringBuilder sb = new StringBuilder("GetTotalDebtInMarketCurrency(totalDebt=");
      sb.append(this.totalDebt);
      sb.append(", percent=");
      sb.append(this.percent);
      sb.append(")");
      return sb.toString();
   }
}
