/*
 * Singleton ObjectEncoder whose static initializer builds a chain of field descriptors for
 * errorCode, imageInfo, isColdCall and detectorOptions in that order. Each cm0 tag has its c field
 * numbered 1 to 4 and is handed to SharedUtils2 together with the preceding descriptor.
 */
package app.util;

import com.google.android.gms.internal.ads.cm0;
import descriptors.FieldDescriptor;
import encoders.FieldDescriptors;
import encoders.ObjectEncoder;
import encoders.ProtoWriter;
import support.Asserts;

public final class DetectionErrorEncoder implements ObjectEncoder {
    public static final DetectionErrorEncoder INSTANCE;

    static {
        // INSTANCE is assigned before the descriptor chain is built.
        DetectionErrorEncoder detectionErrorEncoder = new DetectionErrorEncoder();
        INSTANCE = detectionErrorEncoder;

        FieldDescriptor builder = FieldDescriptors.of("errorCode");
        cm0 tag = new cm0(18);
        tag.c = 1;
        FieldDescriptor descriptor = SharedUtils2.applyAndGetFactory(tag, builder, "imageInfo");
        cm0 tag2 = new cm0(18);
        tag2.c = 2;
        FieldDescriptor descriptor2 = SharedUtils2.applyAndGetFactory(tag2, descriptor, "isColdCall");
        cm0 tag3 = new cm0(18);
        tag3.c = 3;
        FieldDescriptor descriptor3 = SharedUtils2.applyAndGetFactory(tag3, descriptor2, "detectorOptions");
        cm0 tag4 = new cm0(18);
        tag4.c = 4;
        // The last tag is passed without a further field name, which ends the chain at
        // detectorOptions.
        SharedUtils2.applyAndBuildVoid(tag4, descriptor3);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        Asserts.check(obj);
        ProtoWriter protoWriter = (ProtoWriter) obj2;
        throw null;
    }

}
