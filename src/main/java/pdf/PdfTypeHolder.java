/*
 * Holds one PdfWriter in a final field set at construction.
 */
package pdf;

import com.lowagie.text.pdf.PdfWriter;

public final class PdfTypeHolder {
   public final PdfWriter value;

   public PdfTypeHolder(PdfWriter value) {
      super();
      this.value = value;
   }
}
