/*
 * Singleton object encoder declaring a single field, errorCode, paired with a cm0 built from 18
 * whose c is 1.
 */
package app.util;

import com.google.android.gms.internal.ads.cm0;

public final class ErrorCodeEncoder2 implements encoding.ObjectEncoder {
    public static final ErrorCodeEncoder2 INSTANCE = new ErrorCodeEncoder2();

    @Override
    public final void encode(Object value, Object context) {
        casts.Casts.check(value);
        encoding.ProtoWriter protoWriter = (encoding.ProtoWriter) context;
        throw null;
    }

    static {
        descriptors.FieldBuilder field1 = encoding.Fields.named("errorCode");
        cm0 tag1 = new cm0(18);
        tag1.c = 1;
        // With only one field, no FieldChain.then call is needed.
        FieldChain.end(tag1, field1);
    }
}
