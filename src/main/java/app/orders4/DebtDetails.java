/*
 * Holds one customer's debt summary as an immutable value: name, city, phones, a reminder instant,
 * a USD-conversion flag and four nullable amounts. equals, hashCode and toString all cover the
 * same nine fields in declaration order.
 */
package app.orders4;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.datetime.Instant;

public final class DebtDetails {
   public final String name;
   public final String city;
   public final List phones;
   public final Instant remindDate;
   public final boolean isUsdConversionTriggered;
   /**
    * These four amounts are boxed and nullable, and equals compares them with Double.equals, so
    * NaN matches NaN but 0.0 and -0.0 differ.
    */
   public final Double paidOut;
   public final Double totalDueAmount;
   public final Double totalDebt;
   public final Double progress;

   /**
    * Rejects a null name or phones list; city, remindDate and the amounts may be null. The phones
    * list is stored as given, not copied.
    */
   public DebtDetails(String name, String city, List phones, Instant remindDate, boolean isUsdConversionTriggered, Double paidOut, Double totalDueAmount, Double totalDebt, Double progress) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(phones, "phones");
      this.name = name;
      this.city = city;
      this.phones = phones;
      this.remindDate = remindDate;
      this.isUsdConversionTriggered = isUsdConversionTriggered;
      this.paidOut = paidOut;
      this.totalDueAmount = totalDueAmount;
      this.totalDebt = totalDebt;
      this.progress = progress;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DebtDetails)) {
         return false;
      } else {
         DebtDetails that = (DebtDetails)other;
         // Fields are compared in declaration order and the first mismatch returns false;
         // Intrinsics.areEqual counts two nulls as equal.
         if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.city, that.city)) {
            return false;
         } else if (!Intrinsics.areEqual(this.phones, that.phones)) {
            return false;
         } else if (!Intrinsics.areEqual(this.remindDate, that.remindDate)) {
            return false;
         } else if (this.isUsdConversionTriggered != that.isUsdConversionTriggered) {
            return false;
         } else if (!Intrinsics.areEqual(this.paidOut, that.paidOut)) {
            return false;
         } else if (!Intrinsics.areEqual(this.totalDueAmount, that.totalDueAmount)) {
            return false;
         } else if (!Intrinsics.areEqual(this.totalDebt, that.totalDebt)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.progress, that.progress);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Horner-style chain over the same nine fields equals checks, so equal objects hash alike:
      // each step adds one field's hash and multiplies by 31, with a null field adding 0. E.g. a
      // name hash of 2 and a null city give (2*31 + 0)*31 = 1922 after the first two steps.
      int result = this.name.hashCode() * 31;
      String city = this.city;
      int fieldHash;
      if (city == null) {
         fieldHash = 0;
      } else {
         fieldHash = city.hashCode();
      }

      result = (result + fieldHash) * 31;
      result = (result + this.phones.hashCode()) * 31;
      Instant remindDate = this.remindDate;
      if (remindDate == null) {
         fieldHash = 0;
      } else {
         fieldHash = remindDate.hashCode();
      }

      result = (result + fieldHash) * 31;
      // The flag counts as 1 when true, 0 when false.
      result = (result + (this.isUsdConversionTriggered ? 1 : 0)) * 31;
      Double value = this.paidOut;
      if (value == null) {
         fieldHash = 0;
      } else {
         fieldHash = value.hashCode();
      }

      result = (result + fieldHash) * 31;
      value = this.totalDueAmount;
      if (value == null) {
         fieldHash = 0;
      } else {
         fieldHash = value.hashCode();
      }

      result = (result + fieldHash) * 31;
      value = this.totalDebt;
      if (value == null) {
         fieldHash = 0;
      } else {
         fieldHash = value.hashCode();
      }

      result = (result + fieldHash) * 31;
      value = this.progress;
      if (value == null) {
         fieldHash = 0;
      } else {
         fieldHash = value.hashCode();
      }

      // The last field is added without the trailing multiply by 31.
      return result + fieldHash;
   }

   @Override
   public final String toString() {
      // Output starts with 'GetDebtDetails(' rather than the class name and lists name=value pairs
      // in field order, with a null field printed as 'null'.
      StringBuilder builder = new StringBuilder();
      builder.append("GetDebtDetails(name=");
      builder.append(this.name);
      builder.append(", city=");
      builder.append(this.city);
      builder.append(", phones=");
      builder.append(this.phones);
      builder.append(", remindDate=");
      builder.append(this.remindDate);
      builder.append(", isUsdConversionTriggered=");
      builder.append(this.isUsdConversionTriggered);
      builder.append(", paidOut=");
      builder.append(this.paidOut);
      builder.append(", totalDueAmount=");
      builder.append(this.totalDueAmount);
      builder.append(", totalDebt=");
      builder.append(this.totalDebt);
      builder.append(", progress=");
      builder.append(this.progress);
      builder.append(")");
      return builder.toString();
   }
}
