/*
 * Singleton object encoder declaring inferenceCommonLogEvent, options and imageInfo, each paired
 * with a cm0 built from 18 whose c is its position, 1 to 3.
 */
package app.util;

import com.google.android.gms.internal.ads.cm0;

public final class InferenceLogEncoder3 implements encoding.ObjectEncoder {
    public static final InferenceLogEncoder3 INSTANCE = new InferenceLogEncoder3();

    @Override
    public final void encode(Object value, Object context) {
        casts.Casts.check(value);
        encoding.ProtoWriter protoWriter = (encoding.ProtoWriter) context;
        throw null;
    }

    static {
        descriptors.FieldBuilder field1 = encoding.Fields.named("inferenceCommonLogEvent");
        cm0 tag1 = new cm0(18);
        tag1.c = 1;
        descriptors.FieldBuilder field2 = FieldChain.then(tag1, field1, "options");
        cm0 tag2 = new cm0(18);
        tag2.c = 2;
        descriptors.FieldBuilder field3 = FieldChain.then(tag2, field2, "imageInfo");
        cm0 tag3 = new cm0(18);
        tag3.c = 3;
        // FieldChain.end closes the chain with the last field and its cm0.
        FieldChain.end(tag3, field3);
    }
}
