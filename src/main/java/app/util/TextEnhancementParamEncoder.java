/*
 * Provides a shared singleton encoder. Its static block describes three fields in order:
 * "textEnhancementParam", "autoWhiteBalanceEnabled" and "lightnessEnhancementParam". Each field
 * gets a cm0 built from 18, with c set to its position 1, 2 and 3.
 */
package app.util;

import com.google.android.gms.internal.ads.cm0;
import a0.Asserts;
import cn.FieldDescriptors;
import cn.ObjectEncoder;
import cn.ProtoWriter;
import wl.FieldDescriptorBuilder;

public final class TextEnhancementParamEncoder implements ObjectEncoder {
    public static final TextEnhancementParamEncoder INSTANCE = new TextEnhancementParamEncoder();

    // Describes the encoded fields in order.
    static {
        FieldDescriptorBuilder builder = FieldDescriptors.of("textEnhancementParam");
        cm0 annotation = new cm0(18);
        annotation.c = 1;
        // Each call takes the previous field's cm0 and builder plus the next field's name, and
        // returns the builder for the next step. applyAndBuildVoid ends the chain.
        FieldDescriptorBuilder builder1 = SharedUtils2.applyAndGetFactory(annotation, builder, "autoWhiteBalanceEnabled");
        cm0 annotation1 = new cm0(18);
        annotation1.c = 2;
        FieldDescriptorBuilder builder2 = SharedUtils2.applyAndGetFactory(annotation1, builder1, "lightnessEnhancementParam");
        cm0 annotation2 = new cm0(18);
        annotation2.c = 3;
        SharedUtils2.applyAndBuildVoid(annotation2, builder2);
    }

    @Override
    public final void encode(Object value, Object context) {
        Asserts.checkNotNull(value);
        ProtoWriter encoder = (ProtoWriter) context;
        throw null;
    }
}
