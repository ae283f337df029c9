/*
 * Holds one shared encoder instance; at class load it creates a field descriptor named errorCode
 * through cn.c_2.a and ends it with SharedUtils2.endField, using a cm0 whose c field is 1.
 */
package app.util;

import com.google.android.gms.internal.ads.cm0;

import support.Asserts;

public final class ErrorCodeEncoder implements cn.d_2 {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        wl.w4_2 errorCode = cn.c_2.a("errorCode");
        cm0 cm0Var = new cm0(18);
        cm0Var.c = 1;
        SharedUtils2.endField(cm0Var, errorCode);
    }

    @Override
    public final void a(Object obj, Object obj2) {
        Asserts.checkCast(obj);
        cn.e_2 protoWriter = (cn.e_2) obj2;
        throw null;
    }
}
