/*
 * Registers two fields, inferenceCommonLogEvent and then imageInfo, during static initialization
 * and shares one encoder instance. The first cm0 is given c = 1 and chained to the first
 * descriptor to produce the imageInfo descriptor, which endField closes with c = 2.
 */
package app.util;

import app.check.Asserts;
import app.descriptor.FieldDescriptor;
import app.proto.FieldDescriptors;
import app.proto.ObjectEncoder;
import app.proto.ProtoWriter;
import com.google.android.gms.internal.ads.cm0;

public final class ImageInfoEncoder implements ObjectEncoder {

    public static final ImageInfoEncoder INSTANCE = new ImageInfoEncoder();

    static {
        FieldDescriptor inferenceCommonLogEventField = FieldDescriptors.of("inferenceCommonLogEvent");
        cm0 inferenceCommonLogEventTag = new cm0(18);
        inferenceCommonLogEventTag.c = 1;
        FieldDescriptor imageInfoField = SharedUtils2.chainField(inferenceCommonLogEventTag, inferenceCommonLogEventField, "imageInfo");
        cm0 imageInfoTag = new cm0(18);
        imageInfoTag.c = 2;
        SharedUtils2.endField(imageInfoTag, imageInfoField);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The value is checked for null first; a second argument that is not a ProtoWriter causes
        // a ClassCastException.
        Asserts.checkNotNull(obj);
        ProtoWriter protoWriter = (ProtoWriter) obj2;
        throw null;
    }
}
