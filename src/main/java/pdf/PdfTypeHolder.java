package pdf;

import eq.v2_2;

/**
 * Immutable holder whose value is set once; null is accepted.
 */
public final class PdfTypeHolder {
   public final v2_2 value;

   public PdfTypeHolder(v2_2 value) {
      super();
      this.value = value;
   }
}
