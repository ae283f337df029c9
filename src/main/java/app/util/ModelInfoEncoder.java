/*
 * Singleton encoder for model info. When the class loads, its static block chains the field names
 * "name", "type", "version" and "featureLevel" in that order. Each link gets a fresh cm0 whose c
 * counts 1 to 4, and each applyAndGetFactory call takes the builder returned by the previous call.
 * The last link goes through applyAndBuildVoid.
 */
package app.util;

import app.common.Asserts;
import app.descriptors.FieldDescriptorBuilder;
import app.encoders.FieldDescriptors;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;

import com.google.android.gms.internal.ads.cm0;

public final class ModelInfoEncoder implements ObjectEncoder {
    public static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();

    static {
        FieldDescriptorBuilder builder = FieldDescriptors.builder("name");
        cm0 cm0Var = new cm0(18);
        cm0Var.c = 1;
        FieldDescriptorBuilder builder2 = SharedUtils2.applyAndGetFactory(cm0Var, builder, "type");
        cm0 cm0Var2 = new cm0(18);
        cm0Var2.c = 2;
        FieldDescriptorBuilder builder3 = SharedUtils2.applyAndGetFactory(cm0Var2, builder2, "version");
        cm0 cm0Var3 = new cm0(18);
        cm0Var3.c = 3;
        FieldDescriptorBuilder builder4 = SharedUtils2.applyAndGetFactory(cm0Var3, builder3, "featureLevel");
        cm0 cm0Var4 = new cm0(18);
        cm0Var4.c = 4;
        SharedUtils2.applyAndBuildVoid(cm0Var4, builder4);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // obj passes through Asserts.checkType, and obj2 must be an ObjectEncoderContext or the
        // cast throws.
        Asserts.checkType(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
