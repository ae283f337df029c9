package app.util;

import com.google.android.gms.internal.ads.cm0;

import support.Asserts;

public final class ErrorCodeEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        com.google.firebase.encoders.FieldDescriptor.Builder errorCode = com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
        cm0 cm0Var = new cm0(18);
        cm0Var.c = 1;
        SharedUtils2.endField(cm0Var, errorCode);
    }

    @Override
    public final void a(Object obj, Object obj2) {
        Asserts.checkCast(obj);
        com.google.firebase.encoders.ObjectEncoderContext protoWriter = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        throw null;
    }
}
