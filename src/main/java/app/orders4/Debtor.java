/*
 * Holds one debtor row as an immutable value: customer id, USD-conversion flag, name, city,
 * phones, total debt and a debt status string. equals, hashCode and toString cover all seven
 * fields in declaration order.
 */
package app.orders4;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class Debtor {
   public final UUID customerId;
   public final boolean isUsdConversionTriggered;
   public final String name;
   public final String city;
   public final List phones;
   public final Double totalDebt;
   public final String debtStatus;

   /**
    * customerId, name, phones and debtStatus must be non-null; city and totalDebt may be null.
    */
   public Debtor(UUID customerId, boolean isUsdConversionTriggered, String name, String city, List phones, Double totalDebt, String debtStatus) {
      Intrinsics.checkNotNullParameter(customerId, "customerId");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(phones, "phones");
      Intrinsics.checkNotNullParameter(debtStatus, "debtStatus");
      this.customerId = customerId;
      this.isUsdConversionTriggered = isUsdConversionTriggered;
      this.name = name;
      this.city = city;
      this.phones = phones;
      this.totalDebt = totalDebt;
      this.debtStatus = debtStatus;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Debtor)) {
         return false;
      } else {
         Debtor that = (Debtor)other;
         // Compared in field order, and the first difference returns false. totalDebt goes through
         // Double.equals, so NaN equals NaN and 0.0 differs from -0.0.
         if (!Intrinsics.areEqual(this.customerId, that.customerId)) {
            return false;
         } else if (this.isUsdConversionTriggered != that.isUsdConversionTriggered) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.city, that.city)) {
            return false;
         } else if (!Intrinsics.areEqual(this.phones, that.phones)) {
            return false;
         } else if (!Intrinsics.areEqual(this.totalDebt, that.totalDebt)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.debtStatus, that.debtStatus);
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = this.customerId.hashCode() * 31;
      result = (result + (this.isUsdConversionTriggered ? 1 : 0)) * 31;
      result = (result + this.name.hashCode()) * 31;
      String city = this.city;
      int fieldHash;
      if (city == null) {
         fieldHash = 0;
      } else {
         fieldHash = city.hashCode();
      }

      // Two steps are folded into one expression: city (0 when null) is added and multiplied, then
      // phones is added and multiplied again.
      result = ((result + fieldHash) * 31 + this.phones.hashCode()) * 31;
      Double totalDebt = this.totalDebt;
      if (totalDebt == null) {
         fieldHash = 0;
      } else {
         fieldHash = totalDebt.hashCode();
      }

      result = (result + fieldHash) * 31;
      // debtStatus closes the chain, added without the multiply by 31 that follows every other
      // field.
      return this.debtStatus.hashCode() + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // Output is labelled 'GetDebtors(' and lists name=value pairs in declaration order.
      builder.append("GetDebtors(customerId=");
      builder.append(this.customerId);
      builder.append(", isUsdConversionTriggered=");
      builder.append(this.isUsdConversionTriggered);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", city=");
      builder.append(this.city);
      builder.append(", phones=");
      builder.append(this.phones);
      builder.append(", totalDebt=");
      builder.append(this.totalDebt);
      builder.append(", debtStatus=");
      return builder.append(this.debtStatus).append(")").toString();
   }
}
