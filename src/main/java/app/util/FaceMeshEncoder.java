/*
 * Singleton encoder for two fields, isFaceMeshEnabled and useCase; its static block chains the
 * first descriptor into the second through FieldChains and finishes the chain with the tag 2
 * holder.
 */
package app.util;

import cn.c_2;
import cn.d_2;
import cn.e_2;
import com.google.android.gms.internal.ads.cm0;
import support.Asserts;
import wl.w4_2;

public final class FaceMeshEncoder implements d_2 {
    public static final FaceMeshEncoder INSTANCE = new FaceMeshEncoder();

    static {
        // Field descriptors with protobuf tags 1 and 2
        w4_2 isFaceMeshEnabled = c_2.a("isFaceMeshEnabled");
        cm0 firstProperty = new cm0(18);
        firstProperty.c = 1;
        w4_2 useCase = FieldChains.chain(firstProperty, isFaceMeshEnabled, "useCase");
        cm0 secondProperty = new cm0(18);
        secondProperty.c = 2;
        FieldChains.finish(secondProperty, useCase);
    }

    @Override
    public final void a(Object obj, Object protoWriter) {
        Asserts.verify(obj);
        e_2 writer = (e_2) protoWriter;
        throw new NullPointerException();
    }
}
