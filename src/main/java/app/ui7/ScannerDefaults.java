package app.ui7;

import app.scan.ScanEngine;
import java.util.Arrays;
import java.util.List;

/**
 * The scanner engines that the settings offer, in declaration order.
 */
public final class ScannerDefaults {
    public static final List<ScanEngine> scannerTypes = Arrays.asList(ScanEngine.values());

    private ScannerDefaults() {
    }
}
