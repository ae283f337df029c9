/*
 * Immutable value holder for calendar layout state: a start offset, two dates and a day count.
 * equals, hashCode and toString all cover the same four fields in the same order, so equal
 * instances hash alike and print alike.
 */
package app.calendar;

import java.time.LocalDate;

public final class CalendarData {
   public final int offsetStart;
   public final LocalDate cameraDate;
   public final LocalDate weekCameraDate;
   public final int days;
   
   /**
    * The offset argument fills offsetStart, and weekCameraDate comes before cameraDate here, the
    * reverse of the field declarations.
    */
   public CalendarData(int offset, LocalDate weekCameraDate, LocalDate cameraDate, int days) {
      this.offsetStart = offset;
      this.weekCameraDate = weekCameraDate;
      this.cameraDate = cameraDate;
      this.days = days;
   }
   
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CalendarData)) {
         return false;
      } else {
         CalendarData that = (CalendarData)other;
         if(this.offsetStart != that.offsetStart) {
            return false;
         } else if(!kotlin.jvm.internal.Intrinsics.areEqual(this.weekCameraDate, that.weekCameraDate)) {
            return false;
         } else if(!kotlin.jvm.internal.Intrinsics.areEqual(this.cameraDate, that.cameraDate)) {
            return false;
         } else {
            return this.days == that.days;
         }
      }
   }
   
   @Override
   public final int hashCode() {
      // Folds fields with the usual multiply-by-31 scheme: ((h(offset)*31 + h(week))*31 +
      // h(camera))*31 + h(days).
      int result = Integer.hashCode(this.offsetStart);
      result = result * 31 + this.weekCameraDate.hashCode();
      return (result * 31 + this.cameraDate.hashCode()) * 31 + Integer.hashCode(this.days);
   }
   
   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder()).append("CalendarData(offsetStart=");
      builder = builder.append(this.offsetStart);
      String part = ", weekCameraDate=" + this.weekCameraDate;
      builder = builder.append(part);
      part = ", cameraDate=" + this.cameraDate;
      builder = builder.append(part);
      int days = this.days;
      builder = builder.append(", days=").append(days);
      return builder.append(')').toString();
   }
}
