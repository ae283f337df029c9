/*
 * Wraps a single nullable Long with value equality, a hash of 0 when it is null, and a text form
 * labelled GetOrdersMaxNumber rather than with the class name.
 */
package app.orders4;

public final class OrdersMaxNumber {
   /**
    * Boxed so it can be null. Two instances holding null are equal.
    */
   public final Long MAX;

   public OrdersMaxNumber(Long maxNumber) {
      this.MAX = maxNumber;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OrdersMaxNumber)) {
         return false;
      } else {
         OrdersMaxNumber maxNumber = (OrdersMaxNumber)other;
         return kotlin.jvm.internal.Intrinsics.areEqual(this.MAX, maxNumber.MAX);
      }
   }

   @Override
   public final int hashCode() {
      return this.MAX == null ? 0 : this.MAX.hashCode();
   }

   @Override
   public final String toString() {
      return "GetOrdersMaxNumber(MAX=" + this.MAX + ")";
   }
}
