/*
 * Exposes a single shared ObjectEncoder whose static initializer declares field descriptors
 * through SharedHelpers. It starts a builder named inferenceCommonLogEvent and chains options and
 * imageInfo onto it, creating a fresh cm0 before each step with its c field set to 1, 2 and 3 in
 * turn.
 */
package app.util;

import com.google.android.gms.internal.ads.cm0;

import common.Asserts;
import descriptors.DescriptorBuilder;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ProtoWriter;

public final class InferenceCommonEncoder implements ObjectEncoder {
    public static final InferenceCommonEncoder INSTANCE = new InferenceCommonEncoder();

    // Field descriptors of the encoded properties, tagged 1 to 3.
    static {
        // The names are passed in the same order as the values 1, 2 and 3, so reordering either
        // sequence changes which name meets which value.
        DescriptorBuilder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        cm0 tag = new cm0(18);
        tag.c = 1;
        DescriptorBuilder builder1 = SharedHelpers.nextField(tag, builder, "options");
        cm0 tag1 = new cm0(18);
        tag1.c = 2;
        DescriptorBuilder builder2 = SharedHelpers.nextField(tag1, builder1, "imageInfo");
        cm0 tag2 = new cm0(18);
        tag2.c = 3;
        SharedHelpers.finishField(tag2, builder2);
    }

    @Override
    public final void encode(Object value, Object receiver) {
        Asserts.nullify(value);
        ProtoWriter context = (ProtoWriter) receiver;
        throw null;
    }
}
