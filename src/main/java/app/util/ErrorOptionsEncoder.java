/*
 * Provides a shared singleton encoder. Its static block describes two fields in order, "options"
 * then "errorCode". Each field gets its own cm0 built from 18, with c set to the field's position,
 * 1 and then 2.
 */
package app.util;

import com.google.android.gms.internal.ads.cm0;
import a0.Asserts;
import cn.FieldDescriptors;
import cn.ObjectEncoder;
import cn.ProtoWriter;
import wl.FieldDescriptorBuilder;

public final class ErrorOptionsEncoder implements ObjectEncoder {
    public static final ErrorOptionsEncoder INSTANCE = new ErrorOptionsEncoder();

    // Describes the encoded fields in order.
    static {
        FieldDescriptorBuilder builder = FieldDescriptors.of("options");
        cm0 annotation = new cm0(18);
        annotation.c = 1;
        // applyAndGetFactory takes the previous field's cm0 and builder plus the next field's
        // name, and returns the builder that the next cm0 goes onto. The last field is closed with
        // applyAndBuildVoid instead.
        FieldDescriptorBuilder builder1 = SharedUtils2.applyAndGetFactory(annotation, builder, "errorCode");
        cm0 annotation1 = new cm0(18);
        annotation1.c = 2;
        SharedUtils2.applyAndBuildVoid(annotation1, builder1);
    }

    @Override
    public final void encode(Object value, Object context) {
        Asserts.checkNotNull(value);
        ProtoWriter encoder = (ProtoWriter) context;
        throw null;
    }
}
