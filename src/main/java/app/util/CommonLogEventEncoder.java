/*
 * Singleton encoder for an inference common log event. The static block builds its field
 * descriptors once, when the class loads. It walks the names "inferenceCommonLogEvent", "options"
 * and "imageInfo" in a fixed order. Each step is paired with a fresh cm0 whose c counts up 1, 2,
 * 3. The final step goes through applyAndBuildVoid.
 */
package app.util;

import app.common.Asserts;
import app.descriptors.FieldDescriptorBuilder;
import app.encoders.FieldDescriptors;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;

import com.google.android.gms.internal.ads.cm0;

public final class CommonLogEventEncoder implements ObjectEncoder {
    public static final CommonLogEventEncoder INSTANCE = new CommonLogEventEncoder();

    static {
        FieldDescriptorBuilder builder = FieldDescriptors.builder("inferenceCommonLogEvent");
        cm0 cm0Var = new cm0(18);
        cm0Var.c = 1;
        FieldDescriptorBuilder builder2 = SharedUtils2.applyAndGetFactory(cm0Var, builder, "options");
        cm0 cm0Var2 = new cm0(18);
        cm0Var2.c = 2;
        FieldDescriptorBuilder builder3 = SharedUtils2.applyAndGetFactory(cm0Var2, builder2, "imageInfo");
        cm0 cm0Var3 = new cm0(18);
        cm0Var3.c = 3;
        SharedUtils2.applyAndBuildVoid(cm0Var3, builder3);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // obj2 must be an ObjectEncoderContext; any other type fails the cast with
        // ClassCastException.
        Asserts.checkType(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
