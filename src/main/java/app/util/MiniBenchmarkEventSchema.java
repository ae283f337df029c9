/*
 * Singleton ObjectEncoder whose static initializer chains field descriptors for name, stages and
 * runMiniBenchmark through SharedUtils2.
 */
package app.util;

import com.google.android.gms.internal.ads.cm0;
import encoding.FieldDescriptors;
import encoding.ObjectEncoder;
import encoding.ProtoWriter;
import schema.FieldDescriptor;
import support.Asserts;

public final class MiniBenchmarkEventSchema implements ObjectEncoder {
    public static final MiniBenchmarkEventSchema INSTANCE = new MiniBenchmarkEventSchema();

    @Override
    public final void accept(Object obj, Object obj2) {
        Asserts.checkCast(obj);
        ProtoWriter protoWriter = (ProtoWriter) obj2;
        throw null;
    }

    static {
        // Each cm0(18) has c set to the next number, 1 to 3, and is applied to the descriptor
        // named in the previous step. applyAndBuildVoid closes the chain on runMiniBenchmark.
        FieldDescriptor descriptor = FieldDescriptors.forName("name");
        cm0 cm0Var = new cm0(18);
        cm0Var.c = 1;
        descriptor = SharedUtils2.applyAndGetFactory(cm0Var, descriptor, "stages");
        cm0 cm0Var2 = new cm0(18);
        cm0Var2.c = 2;
        descriptor = SharedUtils2.applyAndGetFactory(cm0Var2, descriptor, "runMiniBenchmark");
        cm0 cm0Var3 = new cm0(18);
        cm0Var3.c = 3;
        SharedUtils2.applyAndBuildVoid(cm0Var3, descriptor);
    }
}
