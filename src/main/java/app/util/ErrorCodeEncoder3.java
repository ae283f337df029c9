/*
 * Singleton encoder for one field named errorCode; at class load the static block sets up that
 * field's tag holder and hands it with the descriptor to FieldChains.finish.
 */
package app.util;

import cn.c_2;
import cn.d_2;
import cn.e_2;
import com.google.android.gms.internal.ads.cm0;
import support.Asserts;
import wl.w4_2;

public final class ErrorCodeEncoder3 implements d_2 {
    public static final ErrorCodeEncoder3 INSTANCE = new ErrorCodeEncoder3();

    static {
        // Field descriptor with protobuf tag 1
        w4_2 errorCode = c_2.a("errorCode");
        cm0 firstProperty = new cm0(18);
        firstProperty.c = 1;
        FieldChains.finish(firstProperty, errorCode);
    }

    @Override
    public final void a(Object obj, Object protoWriter) {
        Asserts.verify(obj);
        e_2 writer = (e_2) protoWriter;
        throw new NullPointerException();
    }
}
