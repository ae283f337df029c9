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
public final class ErrorCodeEncoder3 implements ObjectEncoder {
    public static final ErrorCodeEncoder3 INSTANCE = new ErrorCodeEncoder3();

    static {
        // Field descriptor with protobuf tag 1
        Builder errorCode = FieldDescriptor.builder("errorCode");
        cm0 firstProperty = new cm0(18);
        // Tag 1 identifies errorCode in the protobuf encoding. Changing it breaks data encoded
        // with the old tag.
        firstProperty.c = 1;
        FieldChains.finish(firstProperty, errorCode);
    }

    @Override
    public final void a(Object obj, Object protoWriter) {
        Asserts.verify(obj);
        ObjectEncoderContext writer = (ObjectEncoderContext) protoWriter;
        throw new NullPointerException();
    }
}
