/*
 * Decodes linear barcodes from CameraX frames with ZXing: for an accepted frame format it copies
 * the first plane into a packed luminance array, rotates it by the frame's rotation, binarizes it
 * and passes the decoded text to the listener. Decode failures are printed and dropped, and every
 * frame past the format check is closed whether or not a code was found.
 */
package app.barcode2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.Pair;

import com.google.zxing.common.HybridBinarizer;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy.PlaneProxy;

import kotlin.jvm.internal.Intrinsics;

import com.google.zxing.BinaryBitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;

import kotlin.jvm.functions.Function1;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class QrCodeAnalyzer implements ImageAnalysis.Analyzer {
    /**
     * Image format codes accepted by analyze; frames of any other format are returned from without
     * decoding.
     */
    public final List formats;
    public final Function1 listener;
    public final MultiFormatReader reader;

    public QrCodeAnalyzer(Function1 listener) {
        this.listener = listener;
        MultiFormatReader reader = new MultiFormatReader();
        DecodeHintType hint = DecodeHintType.POSSIBLE_FORMATS;
        // The POSSIBLE_FORMATS hint limits decoding to these formats, so QR and other
        // two-dimensional codes in the frame are not reported.
        ArrayList possibleFormats = CollectionsKt.arrayListOf(new BarcodeFormat[]{BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                BarcodeFormat.CODE_128, BarcodeFormat.EAN_8, BarcodeFormat.EAN_13, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED,
                BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.UPC_EAN_EXTENSION});
        reader.setHints(MapsKt.mapOf(new Pair(hint, possibleFormats)));
        this.reader = reader;
        this.formats = CollectionsKt.listOf(new Integer[]{35, 39, 40});
    }

    @Override
    public final void analyze(ImageProxy frame) {
        MultiFormatReader reader = this.reader;
        Integer format = frame.getFormat();
        if (!this.formats.contains(format)) {
            return;
        }
        PlaneProxy plane = frame.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        Intrinsics.checkNotNullExpressionValue(buffer, "plane.buffer");
        // Copies the whole plane, row padding included, then rewinds so the buffer's position is
        // back at zero.
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        buffer.rewind();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        int width = frame.getWidth();
        int height = frame.getHeight();
        int size = width * height;
        // Copy the luminance plane into a tightly packed array
        byte[] luminance = new byte[size];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // The index skips row padding and interleaved bytes: with width 640, rowStride 672
                // and pixelStride 1, pixel (row 2, col 5) is read from 1349 and written to 1285.
                luminance[row * width + col] = bytes[col * pixelStride + row * rowStride];
            }
        }
        int rotation = frame.getImageInfo().getRotationDegrees();
        // A rotation of 90 moves source (row, col) to row col, column height-1-row of an image
        // height wide; with width 4 and height 3, source (0,0) lands at index 2, the top-right
        // corner.
        if (rotation != 0 && rotation % 90 == 0) {
            byte[] rotated = new byte[size];
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    if (rotation != 90) {
                        if (rotation != 180) {
                            if (rotation == 270) {
                                // A rotation of 270 fills rotated (col, row) from source (row,
                                // width-1-col); with width 4 and height 3, index 0 takes source
                                // (0,3), the top-right pixel.
                                rotated[col * height + row] = luminance[row * width + width - col - 1];
                            }
                        } else {
                            // A rotation of 180 reverses the array: source index i lands at
                            // size-1-i.
                            rotated[(height - row - 1) * width + width - col - 1] = luminance[row * width + col];
                        }
                    } else {
                        rotated[col * height + height - row - 1] = luminance[row * width + col];
                    }
                }
            }
            // A quarter turn swaps the dimensions, so from here on width and height describe the
            // rotated array.
            if (rotation != 180) {
                int swap = height;
                height = width;
                width = swap;
            }
            luminance = rotated;
        }
        // The crop covers the whole packed array, and false leaves it unmirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            // Reuses the hints set in the constructor; when no code is found, ZXing throws
            // NotFoundException, which the catch below handles.
            Result rawResult = reader.decodeWithState(binaryBitmap);
            Function1 function1 = this.listener;
            String text = rawResult.getText();
            Intrinsics.checkNotNullExpressionValue(text, "rawResult.text");
            function1.invoke(text);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Clears the reader's per-decode state and closes the frame on both success and
            // failure.
            reader.reset();
            frame.close();
        }
    }
}
