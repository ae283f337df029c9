package pdf;

import eq.v1_2;
import eq.v2_2;

import yp.g_2;

public final class PdfHeader {
   /**
    * Written in this order: a newline, the "%PDF-" marker, then a newline-framed comment line of
    * four non-ASCII bytes.
    */
   public static final byte[][] headerBytes = new byte[][]{
      g_2.b("\n"),
      g_2.b("%PDF-"),
      g_2.b("\n%\u00e2\u00e3\u00cf\u00d3\n")
   };
   public boolean binaryMode = false;
   /**
    * The default digit '4' matches the constant that versionFor returns for any unrecognised
    * digit.
    */
   public char versionCode = '4';
   public v1_2 version = null;

   // Maps a header version digit to its constant; unknown digits fall back to the '4' constant.
   public static final v1_2 versionFor(char segment) {
      return segment == '2'
         ? v2_2.O
         : (
            segment == '3'
               ? v2_2.P
               : (
                  segment == '4'
                     ? v2_2.Q
                     : (segment == '5' ? v2_2.R : (segment == '6' ? v2_2.S : (segment == '7' ? v2_2.T : v2_2.Q)))
               )
         );
   }
}
