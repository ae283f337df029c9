/*
 * Provides a shared singleton encoder. Its static block describes one field, "api", marks it with
 * a cm0 built from 18 whose c is set to 1, and closes the builder through
 * SharedUtils2.applyAndBuildVoid.
 */
package app.util;

import com.google.android.gms.internal.ads.cm0;
import a0.Asserts;
import cn.FieldDescriptors;
import cn.ObjectEncoder;
import cn.ProtoWriter;
import wl.FieldDescriptorBuilder;

public final class ApiEncoder implements ObjectEncoder {
    public static final ApiEncoder INSTANCE = new ApiEncoder();

    // Describes the encoded field.
    static {
        FieldDescriptorBuilder builder = FieldDescriptors.of("api");
        cm0 annotation = new cm0(18);
        annotation.c = 1;
        SharedUtils2.applyAndBuildVoid(annotation, builder);
    }

    @Override
    public final void encode(Object value, Object context) {
        Asserts.checkNotNull(value);
        ProtoWriter encoder = (ProtoWriter) context;
        throw null;
    }
}
