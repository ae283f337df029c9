/*
 * Registers language and then inferenceCommonLogEvent in the static block and shares a single
 * encoder instance. The language cm0, with c = 1, is chained to produce the second descriptor, and
 * endField closes it with c = 2.
 */
package app.util;

import app.check.Asserts;
import app.descriptor.FieldDescriptor;
import app.proto.FieldDescriptors;
import app.proto.ObjectEncoder;
import app.proto.ProtoWriter;
import com.google.android.gms.internal.ads.cm0;

public final class LanguageEventEncoder implements ObjectEncoder {

    public static final LanguageEventEncoder INSTANCE = new LanguageEventEncoder();

    static {
        FieldDescriptor languageField = FieldDescriptors.of("language");
        cm0 languageTag = new cm0(18);
        languageTag.c = 1;
        FieldDescriptor inferenceCommonLogEventField = SharedUtils2.chainField(languageTag, languageField, "inferenceCommonLogEvent");
        cm0 inferenceCommonLogEventTag = new cm0(18);
        inferenceCommonLogEventTag.c = 2;
        SharedUtils2.endField(inferenceCommonLogEventTag, inferenceCommonLogEventField);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The null check runs before the cast; a non-ProtoWriter second argument fails with
        // ClassCastException.
        Asserts.checkNotNull(obj);
        ProtoWriter protoWriter = (ProtoWriter) obj2;
        throw null;
    }
}
