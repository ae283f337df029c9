package app.util;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.android.gms.internal.ads.cm0;
import support.Asserts;
import com.google.firebase.encoders.FieldDescriptor.Builder;

/**
 * Stateless encoder. The static block builds four field descriptors once, when the class
 * initializes.
 */
public final class InferenceLogEventEncoder implements ObjectEncoder {
    public static final InferenceLogEventEncoder INSTANCE = new InferenceLogEventEncoder();

    static {
        // Field descriptors with protobuf tags 1 to 4
        Builder inferenceCommonLogEvent = FieldDescriptor.builder("inferenceCommonLogEvent");
        cm0 firstProperty = new cm0(18);
        firstProperty.c = 1;
        // Each tagged property pairs with the name before it: inferenceCommonLogEvent=1,
        // detectorOptions=2, imageInfo=3, detectedFaces=4. Reordering the chain shifts the tags
        // and changes the encoding.
        Builder detectorOptions = FieldChains.chain(firstProperty, inferenceCommonLogEvent, "detectorOptions");
        cm0 secondProperty = new cm0(18);
        secondProperty.c = 2;
        Builder imageInfo = FieldChains.chain(secondProperty, detectorOptions, "imageInfo");
        cm0 thirdProperty = new cm0(18);
        thirdProperty.c = 3;
        Builder detectedFaces = FieldChains.chain(thirdProperty, imageInfo, "detectedFaces");
        cm0 fourthProperty = new cm0(18);
        fourthProperty.c = 4;
        FieldChains.finish(fourthProperty, detectedFaces);
    }

    @Override
    public final void a(Object obj, Object protoWriter) {
        Asserts.verify(obj);
        ObjectEncoderContext writer = (ObjectEncoderContext) protoWriter;
        throw new NullPointerException();
    }
}
