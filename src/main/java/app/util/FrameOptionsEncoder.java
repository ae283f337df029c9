/*
 * Chains four field descriptors, options, latencyMs, frameCount and errorCode, in the static
 * block, so the setup runs only once per class load. Each cm0 object gets its c value before
 * chainField pairs it with the current descriptor and returns the descriptor for the next name.
 * endField takes the final pair.
 */
package app.util;

import app.check.Asserts;
import app.descriptor.FieldDescriptor;
import app.proto.FieldDescriptors;
import app.proto.ObjectEncoder;
import app.proto.ProtoWriter;
import com.google.android.gms.internal.ads.cm0;

public final class FrameOptionsEncoder implements ObjectEncoder {

    public static final FrameOptionsEncoder INSTANCE = new FrameOptionsEncoder();

    static {
        FieldDescriptor optionsField = FieldDescriptors.of("options");
        cm0 optionsTag = new cm0(18);
        // c rises by one per field, from 1 for options to 4 for errorCode.
        optionsTag.c = 1;
        FieldDescriptor latencyMsField = SharedUtils2.chainField(optionsTag, optionsField, "latencyMs");
        cm0 latencyMsTag = new cm0(18);
        latencyMsTag.c = 2;
        FieldDescriptor frameCountField = SharedUtils2.chainField(latencyMsTag, latencyMsField, "frameCount");
        cm0 frameCountTag = new cm0(18);
        frameCountTag.c = 3;
        FieldDescriptor errorCodeField = SharedUtils2.chainField(frameCountTag, frameCountField, "errorCode");
        cm0 errorCodeTag = new cm0(18);
        errorCodeTag.c = 4;
        SharedUtils2.endField(errorCodeTag, errorCodeField);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Null input is rejected here, before the writer cast.
        Asserts.checkNotNull(obj);
        ProtoWriter protoWriter = (ProtoWriter) obj2;
        throw null;
    }
}
