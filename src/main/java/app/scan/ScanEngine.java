/*
 * Selectable scan engines, each holding a fixed display name as a DynamicString exposed as
 * InputError.
 */
package app.scan;

import app.flow6.DynamicString;
import app.flow6.InputError;

public enum ScanEngine {
    ML_KIT(new DynamicString("ML Kit")),
    ZXING(new DynamicString("ZXing"));

    public final InputError displayName;

    ScanEngine(DynamicString displayName) {
        this.displayName = displayName;
    }
}
