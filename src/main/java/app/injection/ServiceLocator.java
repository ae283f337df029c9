/*
 * Keeps a context and a Lazy of EntitlementService built from rb_2.s in SYNCHRONIZED mode with a
 * ServiceFactory; resolveService forwards a continuation to resolve on that Lazy's value.
 * showInternal fills in defaults chosen by the bits of $mask, builds an lx.d_2 from reference,
 * total and hint, writes the secured flag, both alignments, an optional style and the layout into
 * a new lx.g_2, passes that config to entry.e and hands the entry to the receiver cast to s1_2.
 * showWithDefaults calls it with mask 251.
 */
package app.injection;

import android.content.Context;

import app.entitlement.EntitlementService;

import app.factory.ServiceFactory;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import lx.j_2;

import mx.k0_2;
import mx.s1_2;

import app.util.k2_2;
import app.util.rb_2;

public final class ServiceLocator implements n20.a_2
{
    public final Context context;
    public final Lazy<EntitlementService> lazyService;

    public ServiceLocator(final Context context)
    {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Only the Lazy handle is stored here; resolveService reaches the service through
        // getValue() on each call.
        this.lazyService = rb_2.s(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceFactory(this, 2));
    }

    public static final void showWithDefaults(final ServiceLocator $this, final j_2 $this$showWithDefaults)
    {
        // Mask 251 sets every bit except 4, so reference becomes 0, total comes from the
        // receiver's i field, secured and large become false, alignments become TOP and LEFT and
        // the default layout is built, while the empty hint is kept.
        showInternal($this, $this$showWithDefaults, 0, 0, "", false, null, false,
                     null, 251);
    }

    public static final Object resolveService(final ServiceLocator $this, final Continuation<? super Unit> continuation)
    {
        return $this.lazyService.getValue().resolve(continuation);
    }

    /** Each set bit of $mask replaces the matching parameter with its default value. */
    public static void showInternal(ServiceLocator $this, final j_2 $this$showInternal, int reference,
                                    int total, final String hint, boolean secured,
                                    kx.a_2 alignment, boolean large, final lx.h_2 layout, final int $mask)
    {
        try
        {
            // No branch tests bit 4, so hint is always used as passed, whatever the mask.
            if (($mask & 1) != 0) {
                reference = 0;
            }

            if (($mask & 2) != 0) {
                // The receiver must be an s1_2, or this cast and the final hand-off throw
                // ClassCastException.
                total = ((s1_2)$this$showInternal).i;
            }

            if (($mask & 8) != 0) {
                secured = false;
            }

            final kx.j_2 verticalAlignment;
            // No parameter supplies a vertical alignment, so with bit 16 clear, config.l is set to
            // null.
            if (($mask & 16) != 0)
            {
                verticalAlignment = kx.j_2.c;
                Intrinsics.checkNotNullExpressionValue(verticalAlignment, "TOP");
            }
            else {
                verticalAlignment = null;
            }

            if (($mask & 32) != 0)
            {
                alignment = kx.a_2.d;
                Intrinsics.checkNotNullExpressionValue(alignment, "LEFT");
            }

            if (($mask & 64) != 0) {
                large = false;
            }

            final lx.h_2 layout2;
            if (($mask & 128) != 0) {
                layout2 = new lx.h_2(12, lx.h_2.o, kx.i_2.c, kx.d_2.d, kx.h_2.c);
            } else {
                layout2 = layout;
            }

            final mx.g_2 entry = new lx.d_2(reference, total, hint);

            final lx.g_2 config = new lx.g_2();

            // Each of the three writes repeats one guard: throw k0_2 when config.E is set,
            // otherwise call k2_2.j0 with true, write one field and OR 0x10 into config.g.
            final boolean lockedBeforeWrap = config.E;
            if (lockedBeforeWrap) {
                throw new k0_2(k0_2.b);
            }
            k2_2.j0(!lockedBeforeWrap);
            config.n = secured;
            config.g |= 0x10;

            final boolean lockedBeforeVertical = config.E;
            if (lockedBeforeVertical) {
                throw new k0_2(k0_2.b);
            }
            k2_2.j0(!lockedBeforeVertical);
            config.l = verticalAlignment;
            config.g |= 0x10;

            final boolean lockedBeforeHorizontal = config.E;
            if (lockedBeforeHorizontal) {
                throw new k0_2(k0_2.b);
            }
            k2_2.j0(!lockedBeforeHorizontal);
            config.k = alignment;
            config.g |= 0x10;

            // When large is set, the same kx.b_2.e value is passed to config.u with four e30.a_2
            // keys.
            if (large)
            {
                final kx.b_2 style = kx.b_2.e;
                config.u(e30.a_2.v, style);
                config.u(e30.a_2.w, style);
                config.u(e30.a_2.y_3, style);
                config.u(e30.a_2.x, style);
            }

            config.C = layout2;
            entry.e(config);

            ((s1_2)$this$showInternal).a(entry);
        }
        catch (Throwable thrown)
        {
            // rethrow always throws, so this outer throw is never reached and only marks the path
            // as ending; the original throwable propagates unchanged, checked or not.
            throw rethrow(thrown);
        }
    }

    @Override
    public final n.c_2 a() {
        return sm.g_2.t();
    }

    /** Rethrows checked exceptions without declaring them. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and never fails at run time, so the throwable is thrown exactly
        // as received.
        throw (T) thrown;
    }
}
