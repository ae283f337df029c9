package app.barcode2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;
import android.os.SystemClock;

import androidx.appcompat.widget.o3_2;

import app.core.ServiceFactory;
import app.lambdas.DispatchingLambda;
import app.ui11.ScanResultMapper;
import app.ui9.InputImageDetails;
import app.ui9.InputImageFormat;
import app.ui9.InputImageSource;
import app.ui9.LogEventBuilder;
import app.ui9.LoggerOptions;
import app.ui9.ModuleLoader;
import app.ui9.ModuleLoaders;
import app.ui9.VisionEvent;
import kotlin.ResultKt;
import app.util.ArgumentChecks;

import base.Unit;

import callables.SwitchCallable;

import camera.CameraFrame;

import com.google.android.gms.internal.measurement.x_2;
import com.google.mlkit.vision.common.internal.MobileVisionBase;

import continuations.Continuation;

import coroutines.SuspendLambda;

import errors.ScanException;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import listeners.SuccessListenerAdapter;

import runnables.DispatchRunnable;

import runtime.BackgroundExecutor;
import runtime.ExecutorRegistry;

import scopes.CoroutineScope;

import tasks.CancellationToken;
import tasks.MainExecutors;
import tasks.Task;
import tasks.TaskResults;

import versions.LibraryVersions;

import vision.ScanImage;

/**
 * Coroutine body for one camera frame. It builds an input image, logs its construction at most
 * every 30 seconds, and submits it to the barcode scanner. Frames with no image are skipped.
 */
public final class ImageAnalysisTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraFrame imageProxy;
    public final BarcodeAnalyzer detector;

    public ImageAnalysisTask(CameraFrame imageProxy, BarcodeAnalyzer barcodeAnalyzer, Continuation continuation) {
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
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ScanImage.checkRotation(rotationDegrees);
            // 256 is ImageFormat.JPEG and 35 is ImageFormat.YUV_420_888. Any other format fails
            // this check.
            ArgumentChecks.require("Only JPEG and YUV_420_888 are supported now", image.getFormat() == 256 || image.getFormat() == 35);
            Image.Plane[] planes = image.getPlanes();
            ScanImage inputImage;
            int limit = 0;
            if (image.getFormat() == 256) {
                // For JPEG, the logged size is the compressed byte count.
                limit = image.getPlanes()[0].getBuffer().limit();
                ArgumentChecks.require("Only JPEG is supported now", image.getFormat() == 256);
                Image.Plane[] jpegPlanes = image.getPlanes();
                if (jpegPlanes == null || jpegPlanes.length != 1) {
                    throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
                }
                ByteBuffer buffer = jpegPlanes[0].getBuffer();
                // Rewinds so the whole compressed buffer is copied even if it was read before.
                buffer.rewind();
                byte[] bytes = new byte[buffer.remaining()];
                buffer.get(bytes);
                Bitmap decodedBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                int width = decodedBitmap.getWidth();
                int height = decodedBitmap.getHeight();
                Bitmap rotatedBitmap;
                if (rotationDegrees == 0) {
                    rotatedBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, width, height);
                } else {
                    Matrix matrix = new Matrix();
                    matrix.postRotate((float) rotationDegrees);
                    // With filtering on, the rotated pixels are smoothed. At 90 or 270 degrees the
                    // result has width and height swapped.
                    rotatedBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, width, height, matrix, true);
                }
                inputImage = new ScanImage(rotatedBitmap);
            } else {
                // Rewinds every plane so the scanner reads each one from its start.
                for (Image.Plane plane : planes) {
                    if (plane.getBuffer() != null) {
                        plane.getBuffer().rewind();
                    }
                }
                ScanImage yuvImage = new ScanImage(image, image.getWidth(), image.getHeight(), rotationDegrees);
                // Estimates the full 4:2:0 size from the Y plane, since chroma adds half again. A
                // 1,000,000-byte Y plane logs as 1,500,000.
                limit = (image.getPlanes()[0].getBuffer().limit() * 3) / 2;
                inputImage = yuvImage;
            }
            int format = image.getFormat();
            int height2 = image.getHeight();
            int width2 = image.getWidth();
            ModuleLoader moduleLoader;
            synchronized (ModuleLoaders.class) {
                // Both required logger options are always set
                byte presentFlags = (byte) (2 | ((byte) 1));
                if (presentFlags != 3) {
                    StringBuilder stringBuilder = new StringBuilder();
                    if ((presentFlags & 1) == 0) {
                        stringBuilder.append(" enableFirelog");
                    }
                    if ((presentFlags & 2) == 0) {
                        stringBuilder.append(" firelogEventType");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(stringBuilder.toString()));
                }
                LoggerOptions loggerOptions = new LoggerOptions("vision-common", true, 1);
                // Java locks are reentrant, so taking the same class lock again cannot deadlock.
                // The factory is created once and then shared.
                synchronized (ModuleLoaders.class) {
                    if (ModuleLoaders.factory == null) {
                        ModuleLoaders.factory = new ServiceFactory(2);
                    }
                    moduleLoader = (ModuleLoader) ModuleLoaders.factory.get(loggerOptions);
                }
            }
            // Covers everything since the first timestamp: rotation check, bitmap decode or plane
            // rewind, and loader lookup.
            long elapsedRealtime2 = SystemClock.elapsedRealtime() - elapsedRealtime;
            VisionEvent event = VisionEvent.INPUT_IMAGE_CONSTRUCTION;
            long elapsedRealtime3 = SystemClock.elapsedRealtime();
            HashMap cache = moduleLoader.cache;
            // Logs this event at most once every 30 seconds
            if (cache.get(event) == null || elapsedRealtime3 - ((Long) cache.get(event)).longValue() > TimeUnit.SECONDS.toMillis(30)) {
                // The time is stored before the event is built, so the 30-second window starts
                // even if logging fails below.
                cache.put(event, Long.valueOf(elapsedRealtime3));
                o3_2 details = new o3_2();
                // Only 256 and 35 get this far, so JPEG frames are logged as UNKNOWN_FORMAT.
                switch (format) {
                    case -1:
                        details.d = InputImageFormat.BITMAP;
                        break;
                    case 16:
                        details.d = InputImageFormat.NV16;
                        break;
                    case 17:
                        details.d = InputImageFormat.NV21;
                        break;
                    case 35:
                        details.d = InputImageFormat.YUV_420_888;
                        break;
                    case 842094169:
                        details.d = InputImageFormat.YV12;
                        break;
                    default:
                        details.d = InputImageFormat.UNKNOWN_FORMAT;
                        break;
                }
                details.c = InputImageSource.ANDROID_MEDIA_IMAGE;
                // Masking clears the sign bit so every logged value is non-negative. For example,
                // -1 becomes 2147483647.
                details.e = Integer.valueOf(limit).intValue() & 0x7fffffff;
                details.g = Integer.valueOf(height2).intValue() & 0x7fffffff;
                details.f = Integer.valueOf(width2).intValue() & 0x7fffffff;
                details.b = Long.valueOf(elapsedRealtime2) & 0x7fffffffffffffffL;
                details.h = Integer.valueOf(rotationDegrees).intValue() & 0x7fffffff;
                InputImageDetails imageDetails = new InputImageDetails(details);
                LogEventBuilder eventBuilder = new LogEventBuilder();
                eventBuilder.imageDetails = imageDetails;
                x_2 logEvent = new x_2(eventBuilder);
                Task task = moduleLoader.primaryTask;
                String version;
                // Uses the version resolved by the loader task, or the version recorded for the
                // module name when that task has not succeeded.
                if (task.isSuccessful()) {
                    version = (String) task.getResult();
                } else {
                    version = LibraryVersions.INSTANCE.getVersion(moduleLoader.moduleName);
                }
                Object executorRegistry = ExecutorRegistry.DEFAULT;
                // Logging goes to a background executor so this frame does not wait on it.
                BackgroundExecutor.INSTANCE.execute(new DispatchRunnable(moduleLoader, logEvent, event, version, 10, 0));
            }
            MobileVisionBase scanner = this.detector.scanner;
            Task scanTask;
            // Holding the scanner's lock makes the closed check and the submit one step for anyone
            // else locking the scanner.
            synchronized (scanner) {
                if (scanner.b.get()) {
                    scanTask = TaskResults.failed(new ScanException("This detector is already closed!", 14));
                } else if (inputImage.width >= 32 && inputImage.height >= 32) {
                    scanTask = scanner.c.submit(scanner.e, new SwitchCallable(scanner, inputImage, 11), (CancellationToken) scanner.d.token);
                } else {
                    scanTask = TaskResults.failed(new ScanException("InputImage width and height should be at least 32!", 3));
                }
            }
            int imageWidth = inputImage.width;
            int imageHeight = inputImage.height;
            Task resultTask = scanTask.chain(new ScanResultMapper(scanner, imageWidth, imageHeight));
            DispatchingLambda resultHandler = new DispatchingLambda(15, this.detector);
            SuccessListenerAdapter successListener = new SuccessListenerAdapter(22, resultHandler);
            // Mapped results are delivered on the main thread.
            resultTask.addSuccessListener(MainExecutors.MAIN_THREAD, successListener);
            // Attached for every outcome, including the failed tasks above, so the image and frame
            // are always closed once the task completes.
            resultTask.addCompleteListener(new ImageCloser(image, this.imageProxy));
        }
        return Unit.INSTANCE;
    }
}
