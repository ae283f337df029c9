package app.util;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.android.gms.internal.ads.cm0;
import support.Asserts;
import com.google.firebase.encoders.FieldDescriptor.Builder;

/**
 * Stateless encoder. The static block builds two field descriptors, once, when the class
 * initializes.
 */
public final class FaceMeshEncoder implements ObjectEncoder {
    public static final FaceMeshEncoder INSTANCE = new FaceMeshEncoder();

    static {
        // Field descriptors with protobuf tags 1 and 2
        Builder isFaceMeshEnabled = FieldDescriptor.builder("isFaceMeshEnabled");
        cm0 firstProperty = new cm0(18);
        firstProperty.c = 1;
        // isFaceMeshEnabled takes tag 1 and useCase tag 2. Swapping the order of these names swaps
        // their tags on the wire.
        Builder useCase = FieldChains.chain(firstProperty, isFaceMeshEnabled, "useCase");
        cm0 secondProperty = new cm0(18);
        secondProperty.c = 2;
        FieldChains.finish(secondProperty, useCase);
    }

    @Override
    public final void a(Object obj, Object protoWriter) {
        Asserts.verify(obj);
        ObjectEncoderContext writer = (ObjectEncoderContext) protoWriter;
        throw new NullPointerException();
    }
}
