/*
 * Singleton encoder for an error log entry. Its static block names the fields "errorCode" and
 * "durationMs" in that order when the class loads. Each step is paired with a fresh cm0 whose c is
 * 1, then 2, and the last step goes through applyAndBuildVoid.
 */
package app.util;

import app.common.Asserts;
import app.descriptors.FieldDescriptorBuilder;
import app.encoders.FieldDescriptors;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;

import com.google.android.gms.internal.ads.cm0;

public final class ErrorLogEncoder implements ObjectEncoder {
    public static final ErrorLogEncoder INSTANCE = new ErrorLogEncoder();

    static {
        FieldDescriptorBuilder builder = FieldDescriptors.builder("errorCode");
        cm0 cm0Var = new cm0(18);
        cm0Var.c = 1;
        FieldDescriptorBuilder builder2 = SharedUtils2.applyAndGetFactory(cm0Var, builder, "durationMs");
        cm0 cm0Var2 = new cm0(18);
        cm0Var2.c = 2;
        SharedUtils2.applyAndBuildVoid(cm0Var2, builder2);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // obj goes through Asserts.checkType first; obj2 must be an ObjectEncoderContext or the
        // cast throws.
        Asserts.checkType(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
