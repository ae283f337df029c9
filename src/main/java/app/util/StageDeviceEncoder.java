/*
 * Singleton object encoder declaring stageId and then device, each with a cm0 built from 18 whose
 * c gives its position, 1 and 2.
 */
package app.util;

import com.google.android.gms.internal.ads.cm0;

public final class StageDeviceEncoder implements encoding.ObjectEncoder {
    public static final StageDeviceEncoder INSTANCE = new StageDeviceEncoder();

    @Override
    public final void encode(Object value, Object context) {
        casts.Casts.check(value);
        encoding.ProtoWriter protoWriter = (encoding.ProtoWriter) context;
        throw null;
    }

    static {
        descriptors.FieldBuilder field1 = encoding.Fields.named("stageId");
        cm0 tag1 = new cm0(18);
        tag1.c = 1;
        // The device field is chained from stageId's builder and cm0.
        descriptors.FieldBuilder field2 = FieldChain.then(tag1, field1, "device");
        cm0 tag2 = new cm0(18);
        tag2.c = 2;
        FieldChain.end(tag2, field2);
    }
}
