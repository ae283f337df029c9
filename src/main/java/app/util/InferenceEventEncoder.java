package app.util;

import com.google.android.gms.internal.ads.cm0;

import support.Asserts;

public final class InferenceEventEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();

    static {
        com.google.firebase.encoders.FieldDescriptor.Builder commonLogEvent = com.google.firebase.encoders.FieldDescriptor.builder("inferenceCommonLogEvent");
        cm0 cm0Var = new cm0(18);
        cm0Var.c = 1;
        com.google.firebase.encoders.FieldDescriptor.Builder options = SharedUtils2.chainField(cm0Var, commonLogEvent, "options");
        cm0 cm0Var2 = new cm0(18);
        cm0Var2.c = 2;
        com.google.firebase.encoders.FieldDescriptor.Builder imageInfo = SharedUtils2.chainField(cm0Var2, options, "imageInfo");
        cm0 cm0Var3 = new cm0(18);
        cm0Var3.c = 3;
        SharedUtils2.endField(cm0Var3, imageInfo);
    }

    @Override
    public final void a(Object obj, Object obj2) {
        Asserts.checkCast(obj);
        com.google.firebase.encoders.ObjectEncoderContext protoWriter = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        throw null;
    }
}
