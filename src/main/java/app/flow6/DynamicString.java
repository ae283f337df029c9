/*
 * Wraps a plain string as an InputError, with value-based equality so two wrappers holding equal
 * text compare equal and hash alike.
 */
package app.flow6;

import kotlin.jvm.internal.Intrinsics;

public final class DynamicString implements InputError {
   public final String value;

   public DynamicString(String value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DynamicString)) {
         return false;
      } else {
         DynamicString that = (DynamicString)other;
         // Intrinsics.areEqual accepts null on either side, so equals works even when value is
         // null.
         if (!Intrinsics.areEqual(this.value, that.value)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Calls the string's own hashCode, so a null value throws NullPointerException here.
      return this.value.hashCode();
   }

   @Override
   public final String toString() {
      return new StringBuilder("DynamicString(value=").append(this.value).append(")").toString();
   }
}
