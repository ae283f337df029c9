/*
 * Starts a k0_2 from ScanRequest's default instance; ScanRequest.o returns a new one for code 5.
 */
package barcode.options2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k0_2;

public final class SettingsBuilder extends k0_2 {

    public SettingsBuilder() {
        super(ScanRequest.getDefaultInstance());
    }
}
