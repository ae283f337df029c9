package app.calendar;

import android.util.Range;

import kotlin.jvm.functions.Function2;
import defaults.CalendarDefaults;
import app.ui6.TypedValue;

public final class SelectedRangeSelection extends CalendarSelection {
   public final Range selectedRange;
   public final Function2 onSelectRange;
   public final boolean enabled;
   public final TypedValue negativeButton;
   public final kotlin.jvm.functions.Function0 neutralButton;
   public final TypedValue secondaryButton;
   public final kotlin.jvm.functions.Function0 tertiaryButton;
   public final TypedValue positiveButton;
   
   /**
    * Only the positive button and onSelectRange go through the checks. selectedRange is stored as
    * given and may be null.
    */
   public SelectedRangeSelection(Range selectedRange, Function2 onSelectRange) {
      TypedValue positive = CalendarDefaults.DEFAULT_POSITIVE;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(positive, "positiveButton");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSelectRange, "onSelectRange");
      // Always enabled. Negative, neutral and tertiary are always null.
      this.enabled = true;
      this.negativeButton = null;
      this.neutralButton = null;
      this.secondaryButton = CalendarDefaults.DEFAULT_SECONDARY;
      this.tertiaryButton = null;
      this.positiveButton = positive;
      this.selectedRange = selectedRange;
      this.onSelectRange = onSelectRange;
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
