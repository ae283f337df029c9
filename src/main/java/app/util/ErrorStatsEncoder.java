/*
 * Singleton object encoder for five fields in order, durationMs, handledErrors,
 * partiallyHandledErrors, unhandledErrors and httpResponseCode, each paired with a cm0 built from
 * 18 whose c runs 1 to 5.
 */
package app.util;

import com.google.android.gms.internal.ads.cm0;

public final class ErrorStatsEncoder implements encoding.ObjectEncoder {
    public static final ErrorStatsEncoder INSTANCE = new ErrorStatsEncoder();

    @Override
    public final void encode(Object value, Object context) {
        casts.Casts.check(value);
        encoding.ProtoWriter protoWriter = (encoding.ProtoWriter) context;
        throw null;
    }

    static {
        descriptors.FieldBuilder field1 = encoding.Fields.named("durationMs");
        cm0 tag1 = new cm0(18);
        tag1.c = 1;
        // Each FieldChain.then call receives the previous cm0 and builder along with the next
        // name, so reordering these statements changes which number each name gets.
        descriptors.FieldBuilder field2 = FieldChain.then(tag1, field1, "handledErrors");
        cm0 tag2 = new cm0(18);
        tag2.c = 2;
        descriptors.FieldBuilder field3 = FieldChain.then(tag2, field2, "partiallyHandledErrors");
        cm0 tag3 = new cm0(18);
        tag3.c = 3;
        descriptors.FieldBuilder field4 = FieldChain.then(tag3, field3, "unhandledErrors");
        cm0 tag4 = new cm0(18);
        tag4.c = 4;
        descriptors.FieldBuilder field5 = FieldChain.then(tag4, field4, "httpResponseCode");
        cm0 tag5 = new cm0(18);
        tag5.c = 5;
        FieldChain.end(tag5, field5);
    }
}
