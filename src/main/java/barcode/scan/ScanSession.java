package barcode.scan;

import l5.a0_2;

/**
 * Adds nothing of its own; all behaviour comes from a0_2, built with 2.
 */
public final class ScanSession extends a0_2 implements ScanListener, ScanEvents {
    public ScanSession() {
        super(2);
    }
}
