/*
 * Wraps one nullable total expense as a value, with equals, hashCode and toString over that single
 * field.
 */
package app.orders4;

import kotlin.jvm.internal.Intrinsics;

public final class ExpenseAmount {
   public final Double totalExpense;

   public ExpenseAmount(Double totalExpense) {
      this.totalExpense = totalExpense;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ExpenseAmount)) {
         return false;
      } else {
         ExpenseAmount that = (ExpenseAmount)other;
         return Intrinsics.areEqual(this.totalExpense, that.totalExpense);
      }
   }

   @Override
   public final int hashCode() {
      Double totalExpense = this.totalExpense;
      // A null total hashes to 0 and, through Intrinsics.areEqual, equals another null total;
      // totals of 0.0 and -0.0 are unequal under Double.equals.
      return totalExpense == null ? 0 : totalExpense.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("GetExpenseAmountForPeriod(totalExpense=");
      builder.append(this.totalExpense);
      builder.append(")");
      return builder.toString();
   }
}
