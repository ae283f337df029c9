/*
 * Builds an immutable calendar configuration from two flags, a boundary and a defaults bitmask.
 * Locale, style and icons have no parameters and come only from that bitmask, and extraDays is
 * always null.
 */
package app.calendar;

import java.util.List;
import java.util.Locale;

import boundary.BoundaryProvider;
import boundary.CalendarBoundary;
import dates.DateRange;
import defaults.CalendarDefaults;
import graphics.IconSource;
import icons.IconSet;
import app.ui6.OrientedIconHolder;
import app.util.SharedUtils2;

public final class CalendarParams extends OrientedIconHolder {
   public final Locale locale;
   public final int style;
   public final boolean selectable;
   public final boolean clearable;
   public final CalendarBoundary boundary;
   public final List extraDays;
   public final IconSource icons;
   
   // Each set bit of defaults replaces the matching value with its default.
   public CalendarParams(
      boolean selectable, boolean clearable, BoundaryProvider range, int defaults
   ) {
      // Bit 1 selects Locale.getDefault(); without it locale stays null.
      Locale locale = null;
      if ((defaults & 1) != 0) {
         locale = Locale.getDefault();
         xv.a_2.l(locale, "getDefault()");
      }

      // style is 1 when bit 2 is set and 0 otherwise.
      int style = 0;
      if ((defaults & 2) != 0) {
         style = 1;
      }

      if ((defaults & 4) != 0) {
         selectable = false;
      }

      if ((defaults & 8) != 0) {
         clearable = false;
      }

      // Bit 16 replaces the given range with DateRange.range; bit 32 is not read anywhere in this
      // constructor.
      if ((defaults & 16) != 0) {
         range = DateRange.range;
      }

      IconSet icons = null;
      if ((defaults & 64) != 0) {
         icons = CalendarDefaults.DEFAULT_ICONS;
      }

      // Each resolved value goes to a named check before any field is assigned.
      xv.a_2.m(locale, "locale");
      SharedUtils2.checkNotNullMessage(style, "style");
      xv.a_2.m(range, "boundary");
      xv.a_2.m(icons, "icons");
      this.locale = locale;
      this.style = style;
      this.selectable = selectable;
      this.clearable = clearable;
      this.boundary = range;
      this.extraDays = null;
      this.icons = icons;
   }
}
