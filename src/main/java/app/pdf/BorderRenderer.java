/*
 * Cell event that strokes a dotted path along the edges chosen by borderMask and returns the
 * canvas to its saved state.
 */
package app.pdf;

import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPCellEvent;

/**
 * Draws the borders selected by the mask around a table cell.
 */
public final class BorderRenderer implements PdfPCellEvent {
    public int borderMask = 0;

    public BorderRenderer(int borderMask) {
        this.borderMask = borderMask;
    }

    @Override
    public final void cellLayout(PdfPCell tableCell,
                        Rectangle rect,
                        PdfContentByte[] canvases) {

        // Index 2 is PdfPTable's line canvas in the canvases array.
        final PdfContentByte over = canvases[2];

        over.saveState();
        // Dashes of length 0, with gaps of 3 and phase 2, combine with round caps so that each
        // dash renders as a round dot.
        over.setLineDash(0.0f, 3.0f, 2.0f);
        over.setLineCap(PdfContentByte.LINE_CAP_ROUND);

        // Bits follow the Rectangle side constants: 1 top, 2 bottom, 4 left, 8 right. Mask 3 draws
        // only the top and bottom lines; 15 draws all four.
        if ((borderMask & 1) == 1) {
            over.moveTo(rect.getRight(), rect.getTop());
            over.lineTo(rect.getLeft(), rect.getTop());
        }

        if ((borderMask & 2) == 2) {
            over.moveTo(rect.getRight(), rect.getBottom());
            over.lineTo(rect.getLeft(), rect.getBottom());
        }

        if ((borderMask & 8) == 8) {
            over.moveTo(rect.getRight(), rect.getTop());
            over.lineTo(rect.getRight(), rect.getBottom());
        }

        if ((borderMask & 4) == 4) {
            over.moveTo(rect.getLeft(), rect.getTop());
            over.lineTo(rect.getLeft(), rect.getBottom());
        }

        // All chosen segments form one path stroked once; with mask 0 the path is empty.
        over.stroke();
        over.restoreState();
    }
}
