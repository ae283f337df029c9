/*
 * Abstract holder of the public int constant zero, whose value is 0.
 */
package diff;

import java.util.ArrayList;

public abstract class DiffConstants {
   public static final int zero = 0;

   static {
      new ArrayList<>();
   }
}
