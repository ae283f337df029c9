/*
 * Holds one shared encoder instance; at class load it builds three linked field descriptors,
 * inferenceCommonLogEvent, options and imageInfo, passing each into the SharedUtils2.chainField
 * call that creates the next and ending with endField, using cm0 values whose c fields are 1, 2
 * and 3.
 */
package app.util;

import com.google.android.gms.internal.ads.cm0;

import support.Asserts;

public final class InferenceEventEncoder implements cn.d_2 {
    public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();

    static {
        wl.w4_2 commonLogEvent = cn.c_2.a("inferenceCommonLogEvent");
        cm0 cm0Var = new cm0(18);
        cm0Var.c = 1;
        wl.w4_2 options = SharedUtils2.chainField(cm0Var, commonLogEvent, "options");
        cm0 cm0Var2 = new cm0(18);
        cm0Var2.c = 2;
        wl.w4_2 imageInfo = SharedUtils2.chainField(cm0Var2, options, "imageInfo");
        cm0 cm0Var3 = new cm0(18);
        cm0Var3.c = 3;
        SharedUtils2.endField(cm0Var3, imageInfo);
    }

    @Override
    public final void a(Object obj, Object obj2) {
        Asserts.checkCast(obj);
        cn.e_2 protoWriter = (cn.e_2) obj2;
        throw null;
    }
}
