/*
 * A CalendarSelection for choosing a date range: it holds the current Range and the onSelectRange
 * callback, is always enabled, and fixes its button values to CalendarDefaults entries or null.
 * The overridden getters expose those fields to SelectionBase's accessors.
 */
package app.calendar;

import android.util.Range;

import ay.o_2;
import defaults.CalendarDefaults;
import app.ui6.TypedValue;

public final class SelectedRangeSelection extends CalendarSelection {
   public final Range selectedRange;
   public final o_2 onSelectRange;
   public final boolean enabled;
   public final TypedValue negativeButton;
   public final ay.a_2 neutralButton;
   public final TypedValue secondaryButton;
   public final ay.a_2 tertiaryButton;
   public final TypedValue positiveButton;
   
   public SelectedRangeSelection(Range selectedRange, o_2 onSelectRange) {
      // The positive value and the callback are each passed to a check with their names;
      // selectedRange is stored without one.
      TypedValue positive = CalendarDefaults.DEFAULT_POSITIVE;
      xv.a_2.m(positive, "positiveButton");
      xv.a_2.m(onSelectRange, "onSelectRange");
      this.enabled = true;
      this.negativeButton = null;
      this.neutralButton = null;
      this.secondaryButton = CalendarDefaults.DEFAULT_SECONDARY;
      this.tertiaryButton = null;
      this.positiveButton = positive;
      this.selectedRange = selectedRange;
      this.onSelectRange = onSelectRange;
   }
   
   /**
    * Getters map by position rather than name: primary style is negativeButton and text style
    * positiveButton, while both color getters return fields fixed at null.
    */
   @Override
   public final TypedValue getPrimaryStyle() {
      return this.negativeButton;
   }
   
   @Override
   public final TypedValue getSecondaryStyle() {
      return this.secondaryButton;
   }
   
   @Override
   public final ay.a_2 getPrimaryColor() {
      return this.neutralButton;
   }
   
   @Override
   public final ay.a_2 getSecondaryColor() {
      return this.tertiaryButton;
   }
   
   @Override
   public final TypedValue getTextStyle() {
      return this.positiveButton;
   }
   
   @Override
   public final boolean isEnabled() {
      return this.enabled;
   }
}
