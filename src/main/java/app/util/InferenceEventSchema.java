/*
 * Singleton ObjectEncoder whose static initializer sets up field descriptors for an inference log
 * event. The fields are inferenceCommonLogEvent, options, imageInfo, labelCount and
 * highestConfidence, chained in that order through SharedUtils2.
 */
package app.util;

import com.google.android.gms.internal.ads.cm0;
import encoding.FieldDescriptors;
import encoding.ObjectEncoder;
import encoding.ProtoWriter;
import schema.FieldDescriptor;
import support.Asserts;

public final class InferenceEventSchema implements ObjectEncoder {
    public static final InferenceEventSchema INSTANCE = new InferenceEventSchema();

    @Override
    public final void accept(Object obj, Object obj2) {
        Asserts.checkCast(obj);
        ProtoWriter protoWriter = (ProtoWriter) obj2;
        throw null;
    }

    static {
        // Each step passes a fresh cm0(18), with c set to the next number from 1 to 5, along with
        // the previously named descriptor. The last call, applyAndBuildVoid, returns no
        // descriptor, so highestConfidence takes 5 and the chain ends.
        FieldDescriptor descriptor = FieldDescriptors.forName("inferenceCommonLogEvent");
        cm0 cm0Var = new cm0(18);
        cm0Var.c = 1;
        descriptor = SharedUtils2.applyAndGetFactory(cm0Var, descriptor, "options");
        cm0 cm0Var2 = new cm0(18);
        cm0Var2.c = 2;
        descriptor = SharedUtils2.applyAndGetFactory(cm0Var2, descriptor, "imageInfo");
        cm0Var2 = new cm0(18);
        cm0Var2.c = 3;
        descriptor = SharedUtils2.applyAndGetFactory(cm0Var2, descriptor, "labelCount");
        cm0Var2 = new cm0(18);
        cm0Var2.c = 4;
        descriptor = SharedUtils2.applyAndGetFactory(cm0Var2, descriptor, "highestConfidence");
        cm0Var2 = new cm0(18);
        cm0Var2.c = 5;
        SharedUtils2.applyAndBuildVoid(cm0Var2, descriptor);
    }
}
