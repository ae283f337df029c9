/*
 * Cuts a string down to its differing middle, in brackets, plus nearby context, using begin and
 * end indexes the caller sets before calling compact.
 */
package diff;

import java.util.Objects;

public final class StringDiffCompactor {
   public final String text;
   public int beginIndex;
   public int endIndex;

   /**
    * Only the first string is stored, so both context pieces are always cut from it, whichever
    * string compact is given.
    */
   public StringDiffCompactor(String text, String otherText) {
      super();
      this.text = text;
   }

   // Brackets the differing part and keeps at most 20 characters of context from text on each side.
   public final String compact(String message) {
      String diff = message.substring(this.beginIndex, message.length() - this.endIndex + 1);
      String prefix = "[" + diff + "]";
      if (this.beginIndex > 0) {
         String start = this.beginIndex > 20 ? "..." : "";
         Objects.requireNonNull(this.text);
         String startContext = this.text.substring(Math.max(0, this.beginIndex - 20), this.beginIndex);
         String startPart = start + startContext;
         prefix = startPart + prefix;
      }

      if (this.endIndex > 0) {
         Objects.requireNonNull(this.text);
         int end = Math.min(this.text.length() - this.endIndex + 1 + 20, this.text.length());
         // The "..." is added only when more than 20 characters follow the middle; in that case
         // the context stops 20 characters after it.
         String postfix = this.text.length() - this.endIndex + 1 >= this.text.length() - 20 ? "" : "...";
         String endContext = this.text.substring(this.text.length() - this.endIndex + 1, end);
         String endPart = endContext + postfix;
         prefix = prefix + endPart;
      }

      return prefix;
   }
}
