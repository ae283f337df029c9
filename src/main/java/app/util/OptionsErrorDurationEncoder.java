/*
 * Singleton object encoder declaring options, errorCode and durationMs, each paired with a cm0
 * built from 18 whose c gives its position, 1 to 3.
 */
package app.util;

import com.google.android.gms.internal.ads.cm0;

public final class OptionsErrorDurationEncoder implements encoding.ObjectEncoder {
    public static final OptionsErrorDurationEncoder INSTANCE = new OptionsErrorDurationEncoder();

    @Override
    public final void encode(Object value, Object context) {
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
        // The third field is chained from the second builder and its cm0, so the numbers follow
        // statement order.
        descriptors.FieldBuilder field3 = FieldChain.then(tag2, field2, "durationMs");
        cm0 tag3 = new cm0(18);
        tag3.c = 3;
        FieldChain.end(tag3, field3);
    }
}
