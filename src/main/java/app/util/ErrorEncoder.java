/*
 * Writes an ErrorEvent to a ProtoWriter as a single field, the event's errorCode under
 * ERROR_CODE_KEY. The shared INSTANCE holds no state, and its descriptor is built once when the
 * class loads.
 */
package app.util;

import com.google.android.gms.internal.ads.cm0;

import descriptors.DescriptorBuilder;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ProtoWriter;

import java.io.IOException;

public final class ErrorEncoder implements ObjectEncoder {
    public static final ErrorEncoder INSTANCE = new ErrorEncoder();

    public static final FieldDescriptor ERROR_CODE_KEY;

    static {
        DescriptorBuilder builder = FieldDescriptor.builder("errorCode");
        // The c field is set to 1 before buildField attaches this object to the errorCode
        // descriptor.
        cm0 tag = new cm0(18);
        tag.c = 1;
        ERROR_CODE_KEY = SharedHelpers.buildField(tag, builder);
    }

    @Override
    public final void encode(Object value, Object receiver) throws IOException {
        // Both casts throw ClassCastException if the encoder receives another event type or writer
        // type.
        ErrorEvent event = (ErrorEvent) value;
        ProtoWriter context = (ProtoWriter) receiver;
        context.add(ERROR_CODE_KEY, event.errorCode);
    }
}
