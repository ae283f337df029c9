/*
 * Each instance owns its own new z0_2 store. Loading the class reads the static field v1_2.e many
 * times. That field is an object, not a compile-time constant, so the first read makes the JVM
 * initialize v1_2 before this class's static setup finishes.
 */
package pdf;

import eq.v1_2;
import eq.z0_2;

public final class PdfStyleDefaults {
   public final z0_2 store = new z0_2();

   static {
      // Only reads the shared default entry; none of the values is kept.
      v1_2 entry = v1_2.e;
      entry = v1_2.e;
      entry = v1_2.e;
      entry = v1_2.e;
      entry = v1_2.e;
      entry = v1_2.e;
      entry = v1_2.e;
      entry = v1_2.e;
      entry = v1_2.e;
      entry = v1_2.e;
      entry = v1_2.e;
      entry = v1_2.e;
      entry = v1_2.e;
      entry = v1_2.e;
      entry = v1_2.e;
      entry = v1_2.e;
      entry = v1_2.e;
      entry = v1_2.e;
      entry = v1_2.e;
      entry = v1_2.e;
      entry = v1_2.e;
      entry = v1_2.e;
      entry = v1_2.e;
      entry = v1_2.e;
      entry = v1_2.e;
      entry = v1_2.e;
      entry = v1_2.e;
      entry = v1_2.e;
      entry = v1_2.e;
      entry = v1_2.e;
      entry = v1_2.e;
      entry = v1_2.e;
      entry = v1_2.e;
   }
}
