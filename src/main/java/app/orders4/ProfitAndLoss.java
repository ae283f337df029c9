/*
 * Carries one row of the profit and loss report: a required creation instant plus nullable sales,
 * purchase and gross profit amounts, with value equality over all four fields.
 */
package app.orders4;

public final class ProfitAndLoss {
   public final kotlinx.datetime.Instant createdAt;
   public final Double salesAmount;
   public final Double purchaseAmount;
   public final Double grossProfit;

   public ProfitAndLoss(kotlinx.datetime.Instant createdAt, Double salesAmount, Double purchaseAmount, Double grossProfit) {
      // createdAt must not be null, because hashCode calls its hashCode without a check; the
      // amounts may be null.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createdAt, "createdAt");
      this.createdAt = createdAt;
      this.salesAmount = salesAmount;
      this.purchaseAmount = purchaseAmount;
      this.grossProfit = grossProfit;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ProfitAndLoss)) {
         return false;
      }
      ProfitAndLoss that = (ProfitAndLoss) other;
      // areEqual treats two nulls as equal and otherwise calls equals, so a Double NaN equals NaN
      // while 0.0 and -0.0 differ.
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.createdAt, that.createdAt)) {
         return false;
      }
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.salesAmount, that.salesAmount)) {
         return false;
      }
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.purchaseAmount, that.purchaseAmount)) {
         return false;
      }
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.grossProfit, that.grossProfit)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Folds the fields in declaration order with the multiplier 31 and uses 0 for a null amount,
      // so objects that are equal hash alike.
      int result = this.createdAt.hashCode() * 31;
      result = (result + (this.salesAmount == null ? 0 : this.salesAmount.hashCode())) * 31;
      result = (result + (this.purchaseAmount == null ? 0 : this.purchaseAmount.hashCode())) * 31;
      return result + (this.grossProfit != null ? this.grossProfit.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "GetProfitAndLoss(createdAt=" + this.createdAt + ", salesAmount=" + this.salesAmount + ", purchaseAmount=" + this.purchaseAmount + ", grossProfit=" + this.grossProfit + ")";
   }
}
