/*
 * Builds a three-field descriptor chain, language, durationMs and errorCode, once in the static
 * block and exposes one shared INSTANCE. chainField receives the current cm0, the current
 * descriptor and the next name, and returns the next descriptor. endField ends the chain, giving
 * errorCode c = 3.
 */
package app.util;

import app.check.Asserts;
import app.descriptor.FieldDescriptor;
import app.proto.FieldDescriptors;
import app.proto.ObjectEncoder;
import app.proto.ProtoWriter;
import com.google.android.gms.internal.ads.cm0;

public final class LanguageDurationEncoder implements ObjectEncoder {

    public static final LanguageDurationEncoder INSTANCE = new LanguageDurationEncoder();

    static {
        FieldDescriptor languageField = FieldDescriptors.of("language");
        cm0 languageTag = new cm0(18);
        // The c values follow chaining order: language 1, durationMs 2, errorCode 3.
        languageTag.c = 1;
        FieldDescriptor durationMsField = SharedUtils2.chainField(languageTag, languageField, "durationMs");
        cm0 durationMsTag = new cm0(18);
        durationMsTag.c = 2;
        FieldDescriptor errorCodeField = SharedUtils2.chainField(durationMsTag, durationMsField, "errorCode");
        cm0 errorCodeTag = new cm0(18);
        errorCodeTag.c = 3;
        SharedUtils2.endField(errorCodeTag, errorCodeField);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The value is checked for null before the second argument is cast to ProtoWriter.
        Asserts.checkNotNull(obj);
        ProtoWriter protoWriter = (ProtoWriter) obj2;
        throw null;
    }
}
