/*
 * Axis value formatter that keeps at most two decimals and rounds half up. For example, 0.125
 * prints as "0.13", -0.125 as "−0.13" with a Unicode minus, and 3.0 as "3".
 */
package numeric.format;

import com.patrykandpatrick.vico.core.formatter.DecimalFormatValueFormatter;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public final class HalfUpDecimalFormat extends DecimalFormatValueFormatter implements DecimalRounding {
   public HalfUpDecimalFormat() {
      super(createFormat());
   }

   private static DecimalFormat createFormat() {
      RoundingMode m = RoundingMode.HALF_UP;
      DecimalFormat format = new DecimalFormat("#.##;\u2212#.##");
      format.setRoundingMode(m);
      return format;
   }
}
