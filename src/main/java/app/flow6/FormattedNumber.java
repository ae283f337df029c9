/*
 * A two-argument suspend lambda: invoke casts its arguments to a CoroutineScope and a
 * Continuation, and create builds a fresh instance carrying the same number and fractionDigits.
 * invokeSuspend then does all the work at once and never suspends, so what it returns is the
 * finished string itself.
 */
package app.flow6;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Formats a number with space grouping, rounding down; yields "" if formatting fails.
public final class FormattedNumber extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Number number;
   public final int fractionDigits;

   public FormattedNumber(Number number, int fractionDigits, Continuation completion) {
      super(2, completion);
      this.number = number;
      this.fractionDigits = fractionDigits;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new FormattedNumber(this.number, this.fractionDigits, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // The scope argument is only cast; the body never reads it.
      return ((FormattedNumber)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if resumed with a failed Result; a first run passes Unit, so this passes.
      ResultKt.throwOnFailure(result);

      Object formatted;
      try {
         // The pattern's four-decimal limit is overridden below, so fractionDigits alone caps
         // decimals: 1234567.891 with 2 gives "1 234 567.89" where the locale's decimal separator
         // is a period.
         DecimalFormat format = new DecimalFormat("#,###.####");
         int digits = this.fractionDigits;
         DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
         // Only grouping changes; the decimal separator still comes from the default locale.
         symbols.setGroupingSeparator(' ');
         // A negative fractionDigits is treated as zero, giving whole numbers only.
         format.setMaximumFractionDigits(digits);
         // DOWN truncates toward zero: 2.999 with 2 digits gives 2.99, and -2.999 gives -2.99.
         format.setRoundingMode(RoundingMode.DOWN);
         format.setDecimalFormatSymbols(symbols);
         // The string is held in the reused result parameter and then returned through formatted.
         result = format.format(this.number);
      } catch (RuntimeException e) {
         formatted = "";
         return formatted;
      }

      formatted = result;
      return formatted;
   }
}
