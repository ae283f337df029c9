/*
 * Singleton object encoder whose class initializer declares three fields, detectorOptions,
 * eventType and errorCode, each paired with a cm0 built from 18 whose c holds its position, 1 to
 * 3.
 */
package app.util;

import com.google.android.gms.internal.ads.cm0;

public final class DetectorEventEncoder implements encoding.ObjectEncoder {
    public static final DetectorEventEncoder INSTANCE = new DetectorEventEncoder();

    @Override
    public final void encode(Object value, Object context) {
        casts.Casts.check(value);
        encoding.ProtoWriter protoWriter = (encoding.ProtoWriter) context;
        throw null;
    }

    static {
        descriptors.FieldBuilder field1 = encoding.Fields.named("detectorOptions");
        cm0 tag1 = new cm0(18);
        tag1.c = 1;
        // FieldChain.then takes the earlier field's cm0 and builder plus the next name, so the
        // chain has to be built in field order.
        descriptors.FieldBuilder field2 = FieldChain.then(tag1, field1, "eventType");
        cm0 tag2 = new cm0(18);
        tag2.c = 2;
        descriptors.FieldBuilder field3 = FieldChain.then(tag2, field2, "errorCode");
        cm0 tag3 = new cm0(18);
        tag3.c = 3;
        FieldChain.end(tag3, field3);
    }
}
