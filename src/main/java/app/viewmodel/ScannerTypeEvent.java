/*
 * Four shared, stateless event instances; since equals is not overridden, each compares equal only
 * to itself.
 */
package app.viewmodel;

public final class ScannerTypeEvent implements BarcodeSettingsEvent {
    public static final ScannerTypeEvent firstOption = new ScannerTypeEvent();
    public static final ScannerTypeEvent secondOption = new ScannerTypeEvent();
    public static final ScannerTypeEvent thirdOption = new ScannerTypeEvent();
    public static final ScannerTypeEvent fourthOption = new ScannerTypeEvent();
}
