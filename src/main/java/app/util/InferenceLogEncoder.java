/*
 * Singleton encoder for an inference log event. When the class loads, its static block chains the
 * field names "logEventKey", "eventCount" and "inferenceDurationStats". Each link gets a fresh cm0
 * whose c counts 1, 2, 3. Every applyAndGetFactory call consumes the builder returned by the one
 * before, so the order of the names fixes their numbering.
 */
package app.util;

import app.common.Asserts;
import app.descriptors.FieldDescriptorBuilder;
import app.encoders.FieldDescriptors;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;

import com.google.android.gms.internal.ads.cm0;

public final class InferenceLogEncoder implements ObjectEncoder {
    public static final InferenceLogEncoder INSTANCE = new InferenceLogEncoder();

    static {
        FieldDescriptorBuilder builder = FieldDescriptors.builder("logEventKey");
        cm0 cm0Var = new cm0(18);
        cm0Var.c = 1;
        FieldDescriptorBuilder builder2 = SharedUtils2.applyAndGetFactory(cm0Var, builder, "eventCount");
        cm0 cm0Var2 = new cm0(18);
        cm0Var2.c = 2;
        FieldDescriptorBuilder builder3 = SharedUtils2.applyAndGetFactory(cm0Var2, builder2, "inferenceDurationStats");
        cm0 cm0Var3 = new cm0(18);
        cm0Var3.c = 3;
        SharedUtils2.applyAndBuildVoid(cm0Var3, builder3);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // obj is checked with Asserts.checkType, and obj2 must be an ObjectEncoderContext or the
        // cast throws.
        Asserts.checkType(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
