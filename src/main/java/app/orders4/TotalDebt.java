/*
 * Single-value result holder for a total-debt figure. The Double is boxed, so a missing total
 * (null) stays distinct from 0.0, and equality uses Double.equals.
 */
package app.orders4;

public final class TotalDebt {
   public final Double totalDebt;

   public TotalDebt(Double totalDebt) {
      this.totalDebt = totalDebt;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof TotalDebt)) {
         return false;
      } else {
         TotalDebt other = (TotalDebt)obj;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.totalDebt, other.totalDebt)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash is 0 for null, otherwise Double.hashCode, so it matches equals.
      Double totalDebt = this.totalDebt;
      int result;
      if (totalDebt == null) {
         result = 0;
      } else {
         result = totalDebt.hashCode();
      }

      return result;
   }

   @Override
   public final String toString() {
      // The label reads GetTotalDebt rather than the class name.
      StringBuilder sb = new StringBuilder("GetTotalDebt(totalDebt=");
      sb.append(this.totalDebt);
      sb.append(")");
      return sb.toString();
   }
}
