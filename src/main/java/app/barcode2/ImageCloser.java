/*
 * Closes a camera frame and its underlying media image once an ML Kit scan task completes,
 * whatever the outcome.
 */
package app.barcode2;

import android.media.Image;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ImageCloser implements OnCompleteListener {
    public final Image image;
    public final ImageProxy imageProxy;

    public ImageCloser(Image image, ImageProxy imageProxy) {
        this.image = image;
        this.imageProxy = imageProxy;
    }

    @Override
    public final void onComplete(Task task) {
        try {
            // The Image is closed before its ImageProxy; if either close throws, the throwable is
            // rethrown unchanged, and a throw from image.close leaves the proxy unclosed.
            this.image.close();
            this.imageProxy.close();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
