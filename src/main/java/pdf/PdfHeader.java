/*
 * Holds the parts of a PDF file header and some header settings. The byte arrays are a newline,
 * the "%PDF-" marker and a comment line of non-ASCII characters. The settings are a binary flag, a
 * version digit that defaults to '4' and an unset version name. versionFor turns a version digit
 * into the matching PdfWriter constant.
 */
package pdf;

import com.lowagie.text.DocWriter;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfWriter;

public final class PdfHeader {
   public static final byte[][] headerBytes = new byte[][]{
      DocWriter.getISOBytes("\n"),
      DocWriter.getISOBytes("%PDF-"),
      DocWriter.getISOBytes("\n%\u00e2\u00e3\u00cf\u00d3\n")
   };
   public boolean binaryMode = false;
   public char versionCode = '4';
   public PdfName version = null;

   // Maps a header version digit to its constant; unknown digits fall back to the '4' constant.
   public static final PdfName versionFor(char segment) {
      return segment == '2'
         ? PdfWriter.PDF_VERSION_1_2
         : (
            segment == '3'
               ? PdfWriter.PDF_VERSION_1_3
               : (
                  segment == '4'
                     ? PdfWriter.PDF_VERSION_1_4
                     : (segment == '5' ? PdfWriter.PDF_VERSION_1_5 : (segment == '6' ? PdfWriter.PDF_VERSION_1_6 : (segment == '7' ? PdfWriter.PDF_VERSION_1_7 : PdfWriter.PDF_VERSION_1_4)))
               )
         );
   }
}
