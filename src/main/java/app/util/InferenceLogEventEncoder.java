/*
 * Singleton encoder for four fields, inferenceCommonLogEvent, detectorOptions, imageInfo and
 * detectedFaces. At class load its static block passes each descriptor, with a tag holder numbered
 * in order, to FieldChains, which returns the next field's descriptor.
 */
package app.util;

import cn.c_2;
import cn.d_2;
import cn.e_2;
import com.google.android.gms.internal.ads.cm0;
import support.Asserts;
import wl.w4_2;

public final class InferenceLogEventEncoder implements d_2 {
    public static final InferenceLogEventEncoder INSTANCE = new InferenceLogEventEncoder();

    static {
        // Field descriptors with protobuf tags 1 to 4
        w4_2 inferenceCommonLogEvent = c_2.a("inferenceCommonLogEvent");
        cm0 firstProperty = new cm0(18);
        firstProperty.c = 1;
        // Each call's result is the input of the next, so the name order here fixes the tag order.
        w4_2 detectorOptions = FieldChains.chain(firstProperty, inferenceCommonLogEvent, "detectorOptions");
        cm0 secondProperty = new cm0(18);
        secondProperty.c = 2;
        w4_2 imageInfo = FieldChains.chain(secondProperty, detectorOptions, "imageInfo");
        cm0 thirdProperty = new cm0(18);
        thirdProperty.c = 3;
        w4_2 detectedFaces = FieldChains.chain(thirdProperty, imageInfo, "detectedFaces");
        cm0 fourthProperty = new cm0(18);
        fourthProperty.c = 4;
        FieldChains.finish(fourthProperty, detectedFaces);
    }

    @Override
    public final void a(Object obj, Object protoWriter) {
        Asserts.verify(obj);
        e_2 writer = (e_2) protoWriter;
        throw new NullPointerException();
    }
}
