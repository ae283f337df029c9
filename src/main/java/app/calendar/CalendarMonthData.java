/*
 * Immutable value holder for month-picker state: the selected month, a list of disabled months and
 * the current month, with equals, hashCode and toString over those three fields.
 */
package app.calendar;

import java.time.Month;
import java.util.List;

public final class CalendarMonthData {
   public final Month selectedMonth;
   public final List disabledMonths;
   public final Month thisMonth;
   
   public CalendarMonthData(Month selectedMonth, List disabled, Month thisMonth) {
      this.selectedMonth = selectedMonth;
      this.disabledMonths = disabled;
      this.thisMonth = thisMonth;
   }
   
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CalendarMonthData)) {
         return false;
      } else {
         CalendarMonthData that = (CalendarMonthData)other;
         Month otherSelected = that.selectedMonth;
         // Month is an enum, so != compares constants by identity, which is its equality.
         if(this.selectedMonth != otherSelected) {
            return false;
         } else if(!kotlin.jvm.internal.Intrinsics.areEqual(this.disabledMonths, that.disabledMonths)) {
            return false;
         } else {
            return this.thisMonth == that.thisMonth;
         }
      }
   }
   
   @Override
   public final int hashCode() {
      // Combines as (31*h(selected) + h(disabled))*31 + h(thisMonth); the list hash depends on
      // element order.
      int result = 31 * this.selectedMonth.hashCode();
      result = (result + this.disabledMonths.hashCode()) * 31;
      return result + this.thisMonth.hashCode();
   }
   
   @Override
   public final String toString() {
      // Labels read selected and disabled, not the field names selectedMonth and disabledMonths.
      StringBuilder builder = (new StringBuilder()).append("CalendarMonthData(selected=");
      builder = builder.append(this.selectedMonth);
      String part = ", disabled=" + this.disabledMonths;
      builder = builder.append(part);
      part = ", thisMonth=" + this.thisMonth;
      builder = builder.append(part);
      builder = builder.append(')');
      return builder.toString();
   }
}
