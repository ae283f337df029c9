package app.barcode2;

import android.media.Image;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body for one camera frame. It builds an input image, logs its construction at most
 * every 30 seconds, and submits it to the barcode scanner. Frames with no image are skipped.
 */
public final class ImageAnalysisTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageProxy imageProxy;
    public final BarcodeAnalyzer detector;

    public ImageAnalysisTask(ImageProxy imageProxy, BarcodeAnalyzer barcodeAnalyzer, Continuation continuation) {
        super(2, continuation);
        this.imageProxy = imageProxy;
        this.detector = barcodeAnalyzer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageAnalysisTask(this.imageProxy, this.detector, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImageAnalysisTask imageAnalysisTask = (ImageAnalysisTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Runs the body directly on the new instance and always returns Unit, dropping whatever
        // invokeSuspend returns.
        imageAnalysisTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        Image image = this.imageProxy.getImage();
        if (image != null) {
            int rotationDegrees = this.imageProxy.getImageInfo().getRotationDegrees();
            // ML Kit's input image checks the rotation and the format (JPEG or YUV_420_888 only) and logs its
            // construction at most every 30 seconds; the scanner refuses images under 32 pixels a side.
            InputImage inputImage = InputImage.fromMediaImage(image, rotationDegrees);
            Task<List<Barcode>> resultTask = this.detector.scanner.process(inputImage);
            // Mapped results are delivered on the main thread: the first barcode's raw value goes to the
            // listener; no barcode, or one with no raw value, reports nothing.
            resultTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, barcodes -> {
                Barcode barcode = CollectionsKt.firstOrNull(barcodes);
                if (barcode != null && barcode.getRawValue() != null) {
                    this.detector.listener.invoke(barcode.getRawValue());
                }
            });
            // Attached for every outcome, including the scanner's refusals, so the image and frame
            // are always closed once the task completes.
            resultTask.addOnCompleteListener(new ImageCloser(image, this.imageProxy));
        } else {
            this.imageProxy.close();
        }
        return Unit.INSTANCE;
    }
}
