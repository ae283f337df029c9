/*
 * Immutable value describing one subscription product: id, optional price, period code, trial flag
 * and an immutable feature list. equals compares all five fields, hashCode folds them in the same
 * order, and toString prints the period by name.
 */
package app.subscription;

import kotlinx.collections.immutable.ImmutableList;

import kotlinx.collections.immutable.PersistentList;




import kotlin.jvm.internal.Intrinsics;

public final class Subscription {
   public final boolean hasTrialPeriod;
   public final ImmutableList features;
   public final String price;
   public final int subscriptionPeriod;
   public final String productId;

   public Subscription(String productId, String price, int subscriptionPeriod, boolean hasTrialPeriod, PersistentList features) {
      Intrinsics.checkNotNullParameter(productId, "productId");
      // Period code 0 is refused like a null argument; productId and features are required too,
      // while price may be null.
      if (subscriptionPeriod == 0) throw new NullPointerException("subscriptionPeriod");
      Intrinsics.checkNotNullParameter(features, "features");
      this.productId = productId;
      this.price = price;
      this.subscriptionPeriod = subscriptionPeriod;
      this.hasTrialPeriod = hasTrialPeriod;
      this.features = features;
   }

   public boolean equals(Object obj) {
      if(this == obj) {
         return true;
      } else if(!(obj instanceof Subscription)) {
         return false;
      } else {
         Subscription other = (Subscription)obj;
         // Fields are compared in the same order hashCode folds them, and the first mismatch
         // returns false; features use the list's own equals.
         if(!Intrinsics.areEqual((Object)this.productId, (Object)other.productId)) {
            return false;
         } else if(!Intrinsics.areEqual((Object)this.price, (Object)other.price)) {
            return false;
         } else if(this.subscriptionPeriod != other.subscriptionPeriod) {
            return false;
         } else if(this.hasTrialPeriod != other.hasTrialPeriod) {
            return false;
         } else {
            return Intrinsics.areEqual((Object)this.features, (Object)other.features);
         }
      }
   }

   public int hashCode() {
      // Each step multiplies the running value by 31, e.g. id hash 5, null price, period 1, no
      // trial: 155, 4805, 148986, 4618566, then the feature hash is added; larger values wrap in
      // int arithmetic.
      int result = this.productId.hashCode() * 31;
      String price = this.price;
      result = (result + (price == null ? 0 : price.hashCode())) * 31;
      // The period is an enum stored as its code, 1 ANNUAL or 2 MONTHLY; 0 stands for null.
      result = (Integer.hashCode(this.subscriptionPeriod) + result) * 31;
      result = (result + (this.hasTrialPeriod ? 1 : 0)) * 31;
      return this.features.hashCode() + result;
   }

   public String toString() {
      String productId = this.productId;
      String price = this.price;
      // toString prints the period's name rather than its code.
      String period = this.subscriptionPeriod == 1 ? "ANNUAL" : this.subscriptionPeriod == 2 ? "MONTHLY" : "null";
      boolean hasTrialPeriod = this.hasTrialPeriod;
      ImmutableList features = this.features;
      // Any code other than 1 or 2, for example 3, is printed as null, the same as the absent
      // value.
      StringBuilder builder = new StringBuilder("Subscription(productId=").append(productId).append(", price=").append(price);
      builder = builder.append(", subscriptionPeriod=");
      StringBuilder result = builder.append(period).append(", hasTrialPeriod=").append(hasTrialPeriod);
      return result.append(", features=").append(features).append(')').toString();
   }
}
