/*
 * Singleton ObjectEncoder whose static initializer chains field descriptors for
 * inferenceCommonLogEvent, options and imageInfo. Each cm0 tag, numbered 1 to 3 through its c
 * field, goes to SharedUtils2 with the preceding descriptor.
 */
package app.util;

import com.google.android.gms.internal.ads.cm0;
import descriptors.FieldDescriptor;
import encoders.FieldDescriptors;
import encoders.ObjectEncoder;
import encoders.ProtoWriter;
import support.Asserts;

public final class InferenceLogEncoder2 implements ObjectEncoder {
    public static final InferenceLogEncoder2 INSTANCE;


    static {
        InferenceLogEncoder2 inferenceLogEncoder = new InferenceLogEncoder2();
        INSTANCE = inferenceLogEncoder;


        FieldDescriptor builder = FieldDescriptors.of("inferenceCommonLogEvent");
        cm0 tag = new cm0(18);
        tag.c = 1;
        FieldDescriptor descriptor = SharedUtils2.applyAndGetFactory(tag, builder, "options");

        cm0 tag2 = new cm0(18);

        tag2.c = 2;
        FieldDescriptor descriptor2 = SharedUtils2.applyAndGetFactory(tag2, descriptor, "imageInfo");

        cm0 tag3 = new cm0(18);
        tag3.c = 3;
        // The third tag is passed without another field name, which ends the chain at imageInfo.
        SharedUtils2.applyAndBuildVoid(tag3, descriptor2);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        Asserts.check(obj);
        ProtoWriter protoWriter = (ProtoWriter) obj2;
        throw null;
    }
}
