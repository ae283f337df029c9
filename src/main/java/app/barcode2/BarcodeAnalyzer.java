package app.barcode2;

import app.ui.content.CallbackLambda;

import app.util.AppUtils2;
import app.util.CloseableKt;
import app.util.CoroutineBuilders;
import app.util.StringResourceResolver;

import barcode.ScannerOptions;

import camera.AnalysisFrame;
import camera.FrameAnalyzer;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

import functions.Function1;

import java.util.concurrent.Executor;

import runtime.ComponentRegistry;

import scanning.BarcodeDetector;
import scanning.ModuleInfo;
import scanning.ScannerFactory;

public final class BarcodeAnalyzer implements FrameAnalyzer {
    public final Function1 listener;
    public final BarcodeScannerImpl scanner;

    public BarcodeAnalyzer(CallbackLambda listener) {
        this.listener = listener;
        ScannerOptions barcodeScannerOptions = new ScannerOptions(0, false, null);
        ScannerFactory scannerFactory = (ScannerFactory) ComponentRegistry.getInstance().get(ScannerFactory.class);
        // getClass() here only forces a NullPointerException if the registry returned no factory.
        scannerFactory.getClass();
        String str = "play-services-mlkit-barcode-scanning";
        this.scanner = new BarcodeScannerImpl(barcodeScannerOptions, (BarcodeDetector) scannerFactory.detectorCache.get(barcodeScannerOptions),
                (Executor) scannerFactory.executorSource.provider.get(),
                AppUtils2.getInstance(true != ModuleInfo.isBundled() ? str : "barcode-scanning"));
    }

    @Override
    public final void analyze(AnalysisFrame frame) {
        // Starts a separate coroutine per frame. The frame is closed later, when its scan task
        // completes.
        CoroutineBuilders.launch(CloseableKt.scope(StringResourceResolver.dispatcher()), null, 0, new ImageAnalysisTask(frame, this, null), 3);
    }
}
