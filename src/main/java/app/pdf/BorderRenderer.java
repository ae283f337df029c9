package app.pdf;

import eq.b2_2;
import eq.c2_2;
import eq.v0_2;

import yp.a0_2;

/**
 * Draws the borders selected by the mask around a table cell.
 */
public final class BorderRenderer implements c2_2 {
    /**
     * Each of bits 1, 2, 8 and 4 adds one edge segment; 3 gives the first two, 15 all four.
     */
    public int borderMask = 0;

    public BorderRenderer(int borderMask) {
        this.borderMask = borderMask;
    }

    @Override
    public final void a(b2_2 tableCell,
                        a0_2 rect,
                        v0_2[] canvases) {

        // Draws only on canvases[2], so the array must hold at least three entries.
        final v0_2 over = canvases[2];

        over.Z();
        over.g0(0.0f, 3.0f, 2.0f);

        if ((borderMask & 1) == 1) {
            over.N(rect.d, rect.e);
            over.K(rect.b, rect.e);
        }

        if ((borderMask & 2) == 2) {
            over.N(rect.d, rect.c);
            over.K(rect.b, rect.c);
        }

        if ((borderMask & 8) == 8) {
            over.N(rect.d, rect.e);
            over.K(rect.d, rect.c);
        }

        if ((borderMask & 4) == 4) {
            over.N(rect.b, rect.e);
            over.K(rect.b, rect.c);
        }

        over.r0();
        over.V();
    }
}
