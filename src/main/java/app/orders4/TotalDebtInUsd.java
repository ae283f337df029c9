/*
 * Result holder pairing a total debt with a percent, built and compared like the market-currency
 * variant. Both fields are nullable and compared through Double.equals.
 */
package app.orders4;

public final class TotalDebtInUsd {
   public final Double totalDebt;

   /**
    * Both final fields are assigned here, including percent, which is declared further down; in
    * Java, declaration position does not affect this.
    */
   public TotalDebtInUsd(Double totalDebt, Double percent) {
      this.totalDebt = totalDebt;
      this.percent = percent;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof TotalDebtInUsd)) {
         return false;
      } else {
         TotalDebtInUsd other = (TotalDebtInUsd)obj;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.totalDebt, other.totalDebt)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.percent, other.percent)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Set only by the constructor; equals, hashCode and toString each read it.
    */
   public final Double percent;

   @Override
   public final int hashCode() {
      Double totalDebt = this.totalDebt;
      int percentHash = 0;
      int result;
      if (totalDebt == null) {
         result = 0;
      } else {
         result = totalDebt.hashCode();
      }

      // The hash is total * 31 + percent, each null counting as 0, matching the field order used
      // in equals.
      result *= 31;
      Double percent = this.percent;
      if (percent != null) {
         percentHash = percent.hashCode();
      }

      return result + percentHash;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("GetTotalDebtInUsd(totalDebt=");
      sb.append(this.totalDebt);
      sb.append(", percent=");
      sb.append(this.percent);
      sb.append(")");
      return sb.toString();
   }
}
