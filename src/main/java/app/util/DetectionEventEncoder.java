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
public final class DetectionEventEncoder implements ObjectEncoder {
    public static final DetectionEventEncoder INSTANCE = new DetectionEventEncoder();

    static {
        // Field descriptors with protobuf tags 1 to 4
        Builder durationMs = FieldDescriptor.builder("durationMs");
        cm0 firstProperty = new cm0(18);
        firstProperty.c = 1;
        // Each tagged property pairs with the name before it: durationMs=1, detectorOptions=2,
        // eventType=3, errorCode=4. Reordering the chain shifts the tags and changes the encoding.
        Builder detectorOptions = FieldChains.chain(firstProperty, durationMs, "detectorOptions");
        cm0 secondProperty = new cm0(18);
        secondProperty.c = 2;
        Builder eventType = FieldChains.chain(secondProperty, detectorOptions, "eventType");
        cm0 thirdProperty = new cm0(18);
        thirdProperty.c = 3;
        Builder errorCode = FieldChains.chain(thirdProperty, eventType, "errorCode");
        cm0 fourthProperty = new cm0(18);
        fourthProperty.c = 4;
        FieldChains.finish(fourthProperty, errorCode);
    }

    @Override
    public final void a(Object obj, Object protoWriter) {
        Asserts.verify(obj);
        ObjectEncoderContext writer = (ObjectEncoderContext) protoWriter;
        throw new NullPointerException();
    }
}
