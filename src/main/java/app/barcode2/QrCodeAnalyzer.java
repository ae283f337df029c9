package app.barcode2;

import app.ui.content.CallbackLambda;

import app.ui9.ListFactory;

import base.Pair;

import bitmaps.LuminanceBinarizer;

import camera.AnalysisFrame;
import camera.FrameAnalyzer;
import camera.FramePlane;

import checks.NullChecks;

import com.google.android.gms.internal.measurement.x_2;

import decoding.BarcodeType;
import decoding.DecodeHint;
import decoding.DecodeResult;
import decoding.FormatReader;
import decoding.YuvLuminanceSource;

import functions.Function1;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class QrCodeAnalyzer implements FrameAnalyzer {
    public final List formats;
    public final Function1 listener;
    public final FormatReader reader;

    public QrCodeAnalyzer(CallbackLambda listener) {
        this.listener = listener;
        FormatReader reader = new FormatReader();
        DecodeHint hint = DecodeHint.POSSIBLE_FORMATS;
        // Decoding is limited to these linear formats, so no other symbology is reported.
        ArrayList possibleFormats = ListFactory.toArrayList(new BarcodeType[]{BarcodeType.CODE_39, BarcodeType.CODE_93,
                BarcodeType.CODE_128, BarcodeType.EAN_8, BarcodeType.EAN_13, BarcodeType.RSS_14, BarcodeType.RSS_EXPANDED,
                BarcodeType.UPC_A, BarcodeType.UPC_E, BarcodeType.UPC_EAN_EXTENSION});
        reader.setHints(ListFactory.singletonMap(new Pair(hint, possibleFormats)));
        this.reader = reader;
        // Frames whose format is not listed here return early, before the finally block, so they
        // are not closed by this method.
        this.formats = ListFactory.toList(new Integer[]{35, 39, 40});
    }

    @Override
    public final void analyze(AnalysisFrame frame) {
        FormatReader reader = this.reader;
        Integer format = frame.getFormat();
        if (!this.formats.contains(format)) {
            return;
        }
        FramePlane plane = frame.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        NullChecks.checkValue(buffer, "plane.buffer");
        // Copies the whole plane, then rewinds so the buffer is left at its start.
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        buffer.rewind();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        int width = frame.width;
        int height = frame.height;
        int size = width * height;
        // Copy the luminance plane into a tightly packed array
        byte[] luminance = new byte[size];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // Row stride can exceed width, so each pixel is read at row*rowStride +
                // col*pixelStride. With width 640 and rowStride 704, row 1 starts at byte 704.
                luminance[row * width + col] = bytes[col * pixelStride + row * rowStride];
            }
        }
        int rotation = frame.imageInfo.getRotationDegrees();
        // Rotates the packed luminance so the decoder sees the frame upright.
        if (rotation != 0 && rotation % 90 == 0) {
            byte[] rotated = new byte[size];
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    if (rotation != 90) {
                        if (rotation != 180) {
                            if (rotation == 270) {
                                rotated[col * height + row] = luminance[row * width + width - col - 1];
                            }
                        } else {
                            rotated[(height - row - 1) * width + width - col - 1] = luminance[row * width + col];
                        }
                    } else {
                        // At 90 degrees, source (row, col) lands at row col, column height-row-1
                        // of an image height pixels wide.
                        rotated[col * height + height - row - 1] = luminance[row * width + col];
                    }
                }
            }
            // 90 and 270 swap width and height. 180 keeps them.
            if (rotation != 180) {
                int swap = height;
                height = width;
                width = swap;
            }
            luminance = rotated;
        }
        YuvLuminanceSource source = new YuvLuminanceSource(luminance, width, height, width, height);
        x_2 binaryBitmap = new x_2(new LuminanceBinarizer(source));
        try {
            if (reader.hints == null) {
                reader.setHints(null);
            }
            DecodeResult rawResult = reader.decode(binaryBitmap);
            Function1 function1 = this.listener;
            String text = rawResult.text;
            NullChecks.checkValue(text, "rawResult.text");
            function1.invoke(text);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Resets the reader and closes the frame after every decode attempt, success or
            // failure.
            reader.reset();
            frame.close();
        }
    }
}
