/*
 * Immutable per-day state for a calendar cell: an optional date plus seven flags for disabled,
 * selection and other-month status. The constructor takes every value plus a defaults bitmask that
 * can force any of them back to its default, and equals, hashCode and toString all work over the
 * same eight fields in declaration order.
 */
package app.calendar;

import java.time.LocalDate;

public final class CalendarDateData {
   public final LocalDate date;
   public final boolean disabled;
   public final boolean disabledPassively;
   public final boolean selected;
   public final boolean selectedBetween;
   public final boolean selectedStart;
   public final boolean selectedEnd;
   public final boolean otherMonth;
   
   // Each set bit of defaults replaces the matching argument with its default.
   public CalendarDateData(LocalDate date, boolean disabled, boolean disabledPassively, boolean selected, boolean selectedBetween, boolean selectedStart, boolean selectedEnd, boolean otherMonth, int defaults) {
      // Bit 1 discards the passed date, so the date field is null whenever that bit is set.
      LocalDate resolvedDate = null;
      if ((defaults & 1) != 0) {
         resolvedDate = null;
      } else {
         resolvedDate = date;
      }
      
      // Bits 2 through 128 map, in declaration order, to disabled, disabledPassively, selected,
      // selectedBetween, selectedStart, selectedEnd and otherMonth, each forcing false. For
      // example defaults 130 (128 + 2) yields disabled false and otherMonth false, with the other
      // flags as passed.
      boolean resolvedDisabledPassively = false;
      if ((defaults & 2) != 0) {
         disabled = false;
      }
      
      // The disabled flag is captured here, before the parameter is reused below, so it is not
      // lost.
      boolean resolvedDisabled = disabled;
      if ((defaults & 4) != 0) {
         disabledPassively = false;
      }
      
      resolvedDisabledPassively = disabledPassively;
      if ((defaults & 8) != 0) {
         selected = false;
      }
      
      // the disabled parameter now carries the resolved selected flag
      disabled = selected;
      if ((defaults & 16) != 0) {
         selectedBetween = false;
      }
      
      boolean resolvedSelectedBetween = selectedBetween;
      if ((defaults & 32) != 0) {
         selectedStart = false;
      }
      
      boolean resolvedSelectedStart = selectedStart;
      if ((defaults & 64) != 0) {
         selectedEnd = false;
      }
      
      boolean resolvedSelectedEnd = selectedEnd;
      if ((defaults & 128) != 0) {
         otherMonth = false;
      }
      
      boolean resolvedOtherMonth = otherMonth;
      this.date = resolvedDate;
      this.disabled = resolvedDisabled;
      this.disabledPassively = resolvedDisabledPassively;
      // Reads the reused disabled parameter, which at this point holds the resolved selected flag,
      // not the disabled one.
      this.selected = disabled;
      this.selectedBetween = resolvedSelectedBetween;
      this.selectedStart = resolvedSelectedStart;
      this.selectedEnd = resolvedSelectedEnd;
      this.otherMonth = resolvedOtherMonth;
   }
   
   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof CalendarDateData)) {
         return false;
      } else {
         CalendarDateData that = (CalendarDateData)object;
         LocalDate otherDate = that.date;
         // Null-safe date comparison: two cells with null dates compare equal on that field.
         if(!kotlin.jvm.internal.Intrinsics.areEqual(this.date, otherDate)) {
            return false;
         } else if(this.disabled != that.disabled) {
            return false;
         } else if(this.disabledPassively != that.disabledPassively) {
            return false;
         } else if(this.selected != that.selected) {
            return false;
         } else if(this.selectedBetween != that.selectedBetween) {
            return false;
         } else if(this.selectedStart != that.selectedStart) {
            return false;
         } else if(this.selectedEnd != that.selectedEnd) {
            return false;
         } else {
            return this.otherMonth == that.otherMonth;
         }
      }
   }
   
   @Override
   public final int hashCode() {
      // A null date contributes 0. Each flag then adds 1 or 0 after a multiply by 31, so flag
      // order matters: with a null date and only selected true the result is 31^4 = 923521, while
      // only otherMonth true gives 1.
      int result = 0;
      if (this.date != null) {
         result = this.date.hashCode();
      }
      
      result *= 31;
      int flag = this.disabled ? 1 : 0;
      int one = 1;
      if (flag != 0) {
         flag = 1;
      }
      
      result = result + flag;
      result *= 31;
      flag = this.disabledPassively ? 1 : 0;
      if (flag != 0) {
         flag = 1;
      }
      
      result += flag;
      result *= 31;
      flag = this.selected ? 1 : 0;
      if (flag != 0) {
         flag = 1;
      }
      
      result += flag;
      result *= 31;
      flag = this.selectedBetween ? 1 : 0;
      if (flag != 0) {
         flag = 1;
      }
      
      result += flag;
      result *= 31;
      flag = this.selectedStart ? 1 : 0;
      if (flag != 0) {
         flag = 1;
      }
      
      result += flag;
      result *= 31;
      flag = this.selectedEnd ? 1 : 0;
      if (flag != 0) {
         flag = 1;
      }
      
      result += flag;
      result *= 31;
      flag = this.otherMonth ? 1 : 0;
      // last starts at 1 and drops to 0 only when otherMonth is false, matching the 1-or-0 mapping
      // of the other flags.
      int last = one;
      if (flag == 0) {
         last = flag;
      }
      
      return result + last;
   }
   
   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder()).append("CalendarDateData(date=");
      // String concatenation prints a null date as null instead of throwing.
      String dateText = "" + this.date;
      builder = builder.append(dateText);
      boolean flag = this.disabled;
      builder = builder.append(", disabled=").append(flag);
      flag = this.disabledPassively;
      builder = builder.append(", disabledPassively=").append(flag);
      flag = this.selected;
      builder = builder.append(", selected=").append(flag);
      flag = this.selectedBetween;
      builder = builder.append(", selectedBetween=").append(flag);
      flag = this.selectedStart;
      builder = builder.append(", selectedStart=").append(flag);
      flag = this.selectedEnd;
      builder = builder.append(", selectedEnd=").append(flag);
      flag = this.otherMonth;
      builder = builder.append(", otherMonth=").append(flag);
      return builder.append(')').toString();
   }
}
