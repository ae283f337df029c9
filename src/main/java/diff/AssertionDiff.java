/*
 * Assertion error that keeps the expected and actual strings and builds its message only when
 * asked. getMessage measures the shared prefix and suffix of the two strings and stores them in a
 * StringDiffCompactor. It compacts both strings around the differing middle and passes them with
 * the base message to z8_2.b. If either string is null or both are equal, the raw values are
 * passed instead.
 */
package diff;

import java.util.Objects;

import app.ui9.z8_2;

public final class AssertionDiff extends AssertionError {
   public final String expectedValue;
   public final String actualValue;

   public AssertionDiff(String message, String expectedValue, String actualValue) {
      super(message);
      this.expectedValue = expectedValue;
      this.actualValue = actualValue;
   }

   @Override
   public String getMessage() {
      String message = super.getMessage();
      StringDiffCompactor compactor = new StringDiffCompactor(this.expectedValue, this.actualValue);
      String expectedOut = this.expectedValue;
      String resultOut = this.actualValue;
      if (this.expectedValue != null && this.actualValue != null && !Objects.equals(this.expectedValue, this.actualValue)) {
         compactor.beginIndex = 0;

         // Length of the common prefix.
         for(int minLength = Math.min(this.expectedValue.length(), this.actualValue.length()); compactor.beginIndex < minLength && this.expectedValue.charAt(compactor.beginIndex) == this.actualValue.charAt(compactor.beginIndex); ++compactor.beginIndex) {
         }

         int endPartsPosition = this.expectedValue.length() - 1;

         // Walk back over the common suffix.
         for(int actualPosition = this.actualValue.length() - 1; actualPosition >= compactor.beginIndex && endPartsPosition >= compactor.beginIndex && this.expectedValue.charAt(endPartsPosition) == this.actualValue.charAt(actualPosition); --actualPosition) {
            --endPartsPosition;
         }

         // endIndex is the suffix length plus one, which matches the +1 in compact. For expected
         // "abcX12" and actual "abcY12", beginIndex is 3 and endPartsPosition falls from 5 to 3,
         // so endIndex is 3. compact then gives "abc[X]12" and "abc[Y]12".
         compactor.endIndex = this.expectedValue.length() - endPartsPosition;
         expectedOut = compactor.compact(this.expectedValue);
         resultOut = compactor.compact(this.actualValue);
      }

      String formatted = z8_2.b(expectedOut, message, resultOut);
      return formatted;
   }
}
