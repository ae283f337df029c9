/*
 * Feeds CameraX analysis frames to an ML Kit barcode scanner: each frame launches a coroutine on
 * the default dispatcher that runs ImageAnalysisTask, which scans the frame, passes the first
 * barcode's raw value to the listener and closes the frame.
 */
package app.barcode2;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.google.mlkit.vision.barcode.BarcodeScannerOptions;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.barcode.BarcodeScanner;

import kotlin.jvm.functions.Function1;

import com.google.mlkit.vision.barcode.BarcodeScanning;

public final class BarcodeAnalyzer implements ImageAnalysis.Analyzer {
    public final Function1 listener;
    public final BarcodeScanner scanner;

    public BarcodeAnalyzer(Function1 listener) {
        this.listener = listener;
        // Default options leave the scanner looking for every barcode format ML Kit supports.
        BarcodeScannerOptions barcodeScannerOptions = new BarcodeScannerOptions.Builder().build();
        this.scanner = BarcodeScanning.getClient(barcodeScannerOptions);
    }

    @Override
    public final void analyze(ImageProxy frame) {
        // A new scope is made for each frame and analyze returns at once, so the frame stays open
        // until the task closes it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImageAnalysisTask(frame, this, null));
    }
}
