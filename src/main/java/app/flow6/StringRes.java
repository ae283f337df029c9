/*
 * Wraps a moko-resources StringResource as an InputError, comparing and hashing by the wrapped
 * resource so equal resources give equal wrappers.
 */
package app.flow6;

import dev.icerock.moko.resources.StringResource;
import kotlin.jvm.internal.Intrinsics;

public final class StringRes implements InputError {
   public final StringResource res;

   public StringRes(StringResource res) {
      // Throws on a null res, which lets hashCode and toString use res without null checks.
      Intrinsics.checkNotNullParameter(res, "res");
      this.res = res;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StringRes)) {
         return false;
      } else {
         StringRes that = (StringRes)other;
         // Equality depends entirely on StringResource's own equals.
         if (!Intrinsics.areEqual(this.res, that.res)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.res.hashCode();
   }

   @Override
   public final String toString() {
      return "StringRes(res=" + this.res + ")";
   }
}
