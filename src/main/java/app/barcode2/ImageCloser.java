package app.barcode2;

import android.media.Image;

import camera.CameraFrame;

import tasks.CompletionListener;
import tasks.TaskBase;

public final class ImageCloser implements CompletionListener {
    public final Image image;
    public final CameraFrame imageProxy;

    public ImageCloser(Image image, CameraFrame imageProxy) {
        this.image = image;
        this.imageProxy = imageProxy;
    }

    @Override
    public final void onComplete(TaskBase task) {
        // Runs on every completion, success or failure, so both the image and the frame get
        // closed.
        try {
            this.image.close();
            this.imageProxy.close();
        } catch (Throwable th) {
            // Passes the original throwable on unchanged rather than wrapping it.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
