/*
 * Singleton object encoder declaring options and then errorCode, each paired with a cm0 built from
 * 18 whose c gives its position, 1 and 2.
 */
package app.util;

import com.google.android.gms.internal.ads.cm0;

public final class ErrorOptionsCodeEncoder implements encoding.ObjectEncoder {
    public static final ErrorOptionsCodeEncoder INSTANCE = new ErrorOptionsCodeEncoder();

    @Override
    public final void encode(Object value, Object context) {
        // Casts.check sees the value before the context is cast, and a context that is not a
        // ProtoWriter fails with ClassCastException.
        casts.Casts.check(value);
        encoding.ProtoWriter protoWriter = (encoding.ProtoWriter) context;
        throw null;
    }

    static {
        descriptors.FieldBuilder field1 = encoding.Fields.named("options");
        cm0 tag1 = new cm0(18);
        tag1.c = 1;
        descriptors.FieldBuilder field2 = FieldChain.then(tag1, field1, "errorCode");
        cm0 tag2 = new cm0(18);
        tag2.c = 2;
        FieldChain.end(tag2, field2);
    }
}
