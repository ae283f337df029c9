/*
 * Holds the single nullable rate column returned by the rate lookup, with value equality on it.
 */
package app.orders4;

public final class CustomerRate {
   public final Double rate;

   public CustomerRate(Double rate) {
      this.rate = rate;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof CustomerRate)) {
         return false;
      }
      CustomerRate that = (CustomerRate) other;
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.rate, that.rate)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // A null rate hashes to 0, which matches equals, where two null rates count as equal.
      return this.rate == null ? 0 : this.rate.hashCode();
   }

   @Override
   public final String toString() {
      return "GetRateForCustomer(rate=" + this.rate + ")";
   }
}
