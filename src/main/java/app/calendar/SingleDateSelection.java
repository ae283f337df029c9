package app.calendar;

import java.time.LocalDate;

import kotlin.jvm.functions.Function1;
import defaults.CalendarDefaults;
import app.ui6.TypedValue;

public final class SingleDateSelection extends CalendarSelection {
   public final LocalDate selectedDate;
   public final Function1 onSelectDate;
   public final boolean enabled;
   public final TypedValue negativeButton;
   public final kotlin.jvm.functions.Function0 neutralButton;
   public final TypedValue secondaryButton;
   public final kotlin.jvm.functions.Function0 tertiaryButton;
   public final TypedValue positiveButton;
   
   /**
    * Only the positive button and onSelectDate go through the checks. selectedDate is stored as
    * given and may be null.
    */
   public SingleDateSelection(LocalDate selectedDate, Function1 onSelectDate) {
      TypedValue positive = CalendarDefaults.DEFAULT_POSITIVE;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(positive, "positiveButton");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSelectDate, "onSelectDate");
      // Always enabled. Negative, neutral and tertiary are always null.
      this.enabled = true;
      this.negativeButton = null;
      this.neutralButton = null;
      this.secondaryButton = CalendarDefaults.DEFAULT_SECONDARY;
      this.tertiaryButton = null;
      this.positiveButton = positive;
      this.selectedDate = selectedDate;
      this.onSelectDate = onSelectDate;
   }
   
   @Override
   public final TypedValue getPrimaryStyle() {
      // Returns negativeButton, which is always null from this constructor.
      return this.negativeButton;
   }
   
   @Override
   public final TypedValue getSecondaryStyle() {
      // Always CalendarDefaults.DEFAULT_SECONDARY.
      return this.secondaryButton;
   }
   
   @Override
   public final kotlin.jvm.functions.Function0 getPrimaryColor() {
      return this.neutralButton;
   }
   
   @Override
   public final kotlin.jvm.functions.Function0 getSecondaryColor() {
      return this.tertiaryButton;
   }
   
   @Override
   public final TypedValue getTextStyle() {
      // Always CalendarDefaults.DEFAULT_POSITIVE.
      return this.positiveButton;
   }
   
   @Override
   public final boolean isEnabled() {
      return this.enabled;
   }
}
