package app.util;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.android.gms.internal.ads.cm0;
import support.Asserts;
import com.google.firebase.encoders.FieldDescriptor.Builder;

/**
 * Stateless encoder. The static block builds its one field descriptor once, when the class
 * initializes.
 */
public final class ConfidenceEncoder implements ObjectEncoder {
    public static final ConfidenceEncoder INSTANCE = new ConfidenceEncoder();

    static {
        // Field descriptor with protobuf tag 1
        Builder confidence = FieldDescriptor.builder("confidence");
        cm0 firstProperty = new cm0(18);
        // Tag 1 identifies confidence in the protobuf encoding. Changing it breaks data encoded
        // with the old tag.
        firstProperty.c = 1;
        FieldChains.finish(firstProperty, confidence);
    }

    @Override
    public final void a(Object obj, Object protoWriter) {
        Asserts.verify(obj);
        ObjectEncoderContext writer = (ObjectEncoderContext) protoWriter;
        throw new NullPointerException();
    }
}
