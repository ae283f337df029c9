/*
 * Collects a stateless helper that answers several callback interfaces, mostly with constants,
 * pass-throughs or no-ops, plus static utilities. The largest part compares descriptors:
 * areDescriptorsEqual picks a rule from the kind of both arguments and calls areCallablesEqual for
 * x0_2 pairs. areCallablesEqual relies on areOverriddenEquivalent, which either calls
 * areDescriptorsEqual again on the containers or asks a supplied callback. unwrapFakeOverride
 * walks fake overrides when two callables share a container. Other helpers keep named y6.a_2
 * instances, probe whether a class loads, dispatch lifecycle events, add a report fragment once
 * and build back-stack entries with random ids.
 */
package app.core;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.util.Log;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.q0_2;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.dalsadex.R;
import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.UUID;

import ry.d1_2;
import ry.f0_2;
import ry.t0_2;
import ry.x0_2;

import uy.i0_2;
import uy.z0_2;

/**
 * The class has no instance fields, so every instance behaves the same and the static instances
 * differ only in identity.
 */
public class MiscHelper implements tj.d_2, s6.f_2, ty.c_2, zl.d_2, androidx.preference.e_2, a5.c_2, n00.a_2, y10.c0_2, zy.s_2 {
    public static final MiscHelper helperB = new MiscHelper();
    /**
     * Not final and not set here, so it stays null until some code assigns it.
     */
    public static MiscHelper current;
    public static final MiscHelper helperRuntime = new MiscHelper();
    public static final MiscHelper helperC = new MiscHelper();
    public static final MiscHelper helperD = new MiscHelper();
    public static final MiscHelper helperE = new MiscHelper();
    public static final MiscHelper helperCache = new MiscHelper();
    public static final MiscHelper helperState = new MiscHelper();

    public MiscHelper() {
    }

    /**
     * The argument is ignored, so this builds the same stateless object as the no-argument
     * constructor.
     */
    public MiscHelper(Object ignored) {
    }

    @Override
    public boolean a() {
        return true;
    }

    @Override
    public Object apply_2(Object input) {
        // A non-byte[] input throws ClassCastException, while null passes through as null.
        return (byte[]) input;
    }

    @Override
    public void d() {
    }

    @Override
    public CharSequence e(Preference preference) {
        ListPreference listPreference = (ListPreference) preference;
        // Calling getClass() makes a null preference fail with NullPointerException before the
        // entry is read.
        listPreference.getClass();
        // A null or empty entry gives the R.string.not_set text resolved through listPreference.b;
        // otherwise the entry itself is returned, so an entry of "Daily" yields "Daily".
        return TextUtils.isEmpty(listPreference.getEntry()) ? listPreference.b.getString(R.string.not_set) : listPreference.getEntry();
    }

    @Override
    public void v0(Exception exc) {
        com.android.billingclient.api.v_2 logger = MobileVisionBase.f;
        // The failure is logged under the MobileVisionBase tag only when logger.a(6) is true;
        // otherwise the exception is dropped silently.
        if (logger.a(6)) {
            Log.e("MobileVisionBase", logger.b("Error preloading model resource"), exc);
        }
    }

    public void setOptionThree(boolean enabled) {
    }

    public void setOptionOne(boolean enabled) {
    }

    public void setOptionTwo(boolean enabled) {
    }

    public InputFilter[] applyInputFilters(InputFilter[] inputFilterArr) {
        return inputFilterArr;
    }

    @Override
    public boolean c(e00.j_2 classDescriptor, e00.s_2 memberScope) {
        xv.a_2.m(classDescriptor, "classDescriptor");
        // Every descriptor pair is accepted; memberScope is never read.
        return true;
    }

    public boolean isAvailable() {
        return false;
    }

    public boolean isActive() {
        return false;
    }

    public boolean isSpannableAllowed(Spannable spannable) {
        return false;
    }

    public TransformationMethod passThroughTransformation(TransformationMethod transformationMethod) {
        return transformationMethod;
    }

    @Override
    public void f(int i, Object value) {
    }

    @Override
    public void shutdown() {
    }

    @Override
    public Iterable b(Object obj) {
        d1_2 treeNode = (d1_2) obj;
        int tmp = wz.c_2.a;
        Collection nodes = ((z0_2) treeNode).k();
        ArrayList list = new ArrayList<>(ox.o_2.A(nodes, 10));
        // k() must hand back an ArrayList, since the cast fails for any other Collection.
        for (d1_2 node : (ArrayList<d1_2>) nodes) {
            // The list gets one a() result per node, in the order the nodes are iterated.
            list.add(((z0_2) node).a());
        }
        return list;
    }

    // Structural equality of two descriptors, depending on their kind.
    public boolean areDescriptorsEqual(ry.l_2 descriptor, ry.l_2 descriptor2, boolean unwrapOverrides, boolean compareFlags) {
        Object left = descriptor;
        Object right = descriptor2;
        boolean result;

        // Each branch needs both arguments to be the same kind; mixed kinds reach the last branch
        // and are compared with xv.a_2.f.
        if (descriptor instanceof ry.g_2 && descriptor2 instanceof ry.g_2) {
            ry.i_2 packageDescr = (ry.g_2) descriptor;
            ry.i_2 packageDescr2 = (ry.g_2) descriptor2;
            // ry.g_2 descriptors are equal when their f() values match, whatever their identity.
            result = xv.a_2.f(packageDescr.f(), packageDescr2.f());
        } else if (descriptor instanceof x0_2 && descriptor2 instanceof x0_2) {
            result = areCallablesEqual((x0_2) descriptor, (x0_2) descriptor2, unwrapOverrides, sz.b_2.e);
        } else if (descriptor instanceof ry.b_2 && descriptor2 instanceof ry.b_2) {
            ry.b_2 callableDescr = (ry.b_2) descriptor;
            ry.b_2 callableDescr2 = (ry.b_2) descriptor2;
            xv.a_2.m(callableDescr, "a");
            xv.a_2.m(callableDescr2, "b");

            // Callables that already match under xv.a_2.f skip every check below and count as
            // equal.
            if (!xv.a_2.f(callableDescr, callableDescr2)) {
                // Rejects on differing names, on differing G() when compareFlags is set and both
                // are ry.y_2, on a shared container unless unwrapOverrides is set and both unwrap
                // to the same declaration, or when sz.d_2.o holds for either.
                if (!xv.a_2.f(callableDescr.getName(), callableDescr2.getName())
                        || compareFlags && callableDescr instanceof ry.y_2 && callableDescr2 instanceof ry.y_2
                                && ((ry.y_2) callableDescr).G() != ((ry.y_2) callableDescr2).G()
                        || xv.a_2.f(callableDescr.i_4(), callableDescr2.i_4())
                                && (!unwrapOverrides || !xv.a_2.f(unwrapFakeOverride(callableDescr), unwrapFakeOverride(callableDescr2)))
                        || sz.d_2.o(callableDescr)
                        || sz.d_2.o(callableDescr2)) {
                    return false;
                }

                ry.l_2 container = callableDescr.i_4();
                ry.l_2 container2 = callableDescr2.i_4();
                // When neither container is a ry.d_2, the containers are compared recursively with
                // compareFlags forced to true.
                if (!(container instanceof ry.d_2) && !(container2 instanceof ry.d_2)
                        ? !areDescriptorsEqual(container, container2, unwrapOverrides, true)
                        : !Boolean.FALSE.booleanValue()) {
                    return false;
                }

                // The check runs in both directions with the arguments swapped, so c() must be 1
                // each way before the callables count as equal.
                sz.k_2 overridingUtil = new sz.k_2(new w.c_2(unwrapOverrides, callableDescr, callableDescr2));
                if (overridingUtil.m(callableDescr, callableDescr2, null, true).c() != 1
                        || overridingUtil.m(callableDescr2, callableDescr, null, true).c() != 1) {
                    return false;
                }
            }
            result = true;
        } else {
            if (descriptor instanceof f0_2 && descriptor2 instanceof f0_2) {
                // For f0_2 pairs, the i0_2 field f of each side is compared instead of the
                // descriptors themselves.
                left = ((i0_2) (f0_2) descriptor).f;
                right = ((i0_2) (f0_2) descriptor2).f;
            }
            result = xv.a_2.f(left, right);
        }
        return result;
    }

    public boolean areCallablesEqual(x0_2 indexedDescriptor, x0_2 indexedDescriptor2, boolean unwrapOverrides, ay.o_2 equivalentCallables) {
        xv.a_2.m(indexedDescriptor, "a");
        xv.a_2.m(indexedDescriptor2, "b");
        xv.a_2.m(equivalentCallables, "equivalentCallables");

        if (xv.a_2.f(indexedDescriptor, indexedDescriptor2)) {
            return true;
        }

        // Having failed the equality check above, two descriptors with the same container are
        // treated as distinct.
        if (xv.a_2.f(indexedDescriptor.i_4(), indexedDescriptor2.i_4())) {
            return false;
        }

        if (!areOverriddenEquivalent(indexedDescriptor, indexedDescriptor2, equivalentCallables, unwrapOverrides)) {
            return false;
        }

        // Matching containers are not enough: indices 0 and 1 still give false.
        return indexedDescriptor.getIndex() != indexedDescriptor2.getIndex() ? false : true;
    }

    public void setOptionFour(boolean enabled) {
    }

    public boolean areOverriddenEquivalent(ry.l_2 descriptor, ry.l_2 descriptor2, ay.o_2 callbacks, boolean unwrapOverrides) {
        ry.l_2 descriptor3 = descriptor.i_4();
        ry.l_2 descriptor4 = descriptor2.i_4();
        // If either container is a ry.d_2, the callback decides. Otherwise the containers are
        // compared recursively with compareFlags set.
        return !(descriptor3 instanceof ry.d_2) && !(descriptor4 instanceof ry.d_2)
                ? areDescriptorsEqual(descriptor3, descriptor4, unwrapOverrides, true)
                : ((Boolean) callbacks.invoke(descriptor3, descriptor4)).booleanValue();
    }

    public static y6.a_2 getOrCreateInstance(String name) {
        xv.a_2.m(name, "instanceName");
        y6.a_2 instance;
        // The lookup and the insert happen under one lock on y6.a_2.c, so two concurrent callers
        // cannot each create an instance for the same name.
        synchronized (y6.a_2.c) {
            LinkedHashMap map = y6.a_2.d;
            Object existing = map.get(name);
            // An instance is created only on the first request for a name; later calls with that
            // name return the stored one.
            if (existing == null) {
                existing = new y6.a_2();
                map.put(name, existing);
            }
            instance = (y6.a_2) existing;
        }
        return instance;
    }

    // Follows fake overrides down to the first real declaration.
    public static t0_2 unwrapFakeOverride(ry.b_2 callableDescriptor) {
        while (callableDescriptor instanceof ry.d_2) {
            // Any kind other than FAKE_OVERRIDE ends the walk at the current descriptor.
            if (((ry.d_2) callableDescriptor).l() != ry.c_2.FAKE_OVERRIDE) {
                break;
            }
            Collection overriddenDescriptors = ((ry.d_2) callableDescriptor).k();
            xv.a_2.l(overriddenDescriptors, "overriddenDescriptors");
            callableDescriptor = (ry.d_2) ox.r_2.r1((Iterable) overriddenDescriptors);
            // If ox.r_2.r1 yields null for the overridden set, the whole unwrap returns null
            // instead of calling e().
            if (callableDescriptor == null) {
                return null;
            }
        }
        // e() is taken from wherever the walk stopped: a non-ry.d_2, or a ry.d_2 that is not a
        // fake override.
        return callableDescriptor.e();
    }

    public static boolean isClassAvailable(String name, g7.a_2 logger) {
        Class<?> clazz;

        // ClassNotFoundException and UnsatisfiedLinkError are caught before Throwable so each gets
        // its own message. Other failures, including errors thrown by the class's static
        // initializer, land in the last handler, and every failure returns false.
        try {
            // Class.forName also initializes the class, so a successful probe runs its static
            // initializers.
            clazz = Class.forName(name);
            return clazz != null;
        } catch (ClassNotFoundException e) {
            // A null logger is allowed and just suppresses the message.
            if (logger != null) {
                logger.debug("Class not available:" + name + ": " + e);
            }

        } catch (UnsatisfiedLinkError e2) {
            if (logger != null) {
                logger.b("Failed to load (UnsatisfiedLinkError) " + name + ": " + e2);
            }

        } catch (Throwable t) {
            if (logger != null) {
                logger.b("Failed to initialize " + name + ": " + t);
            }
        }

        return false;
    }

    public static void dispatchLifecycleEvent(Activity activity, androidx.lifecycle.m_2 event) {
        xv.a_2.m(activity, "activity");
        xv.a_2.m(event, "event");
        // Activities that are not androidx.lifecycle.t_2, or whose lifecycle is not a v_2, get no
        // event at all.
        if (activity instanceof androidx.lifecycle.t_2) {
            androidx.lifecycle.o_2 lifecycle = ((androidx.lifecycle.t_2) activity).getLifecycle();
            if (lifecycle instanceof androidx.lifecycle.v_2) {
                ((androidx.lifecycle.v_2) lifecycle).f(event);
            }
        }
    }

    public static void initLifecycleDispatcher(Activity activity) {
        xv.a_2.m(activity, "activity");
        // The callback registration happens only on API 29 and above; the fragment below is added
        // on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            p0_2.Companion.getClass();
            activity.registerActivityLifecycleCallbacks(new p0_2());
        }
        FragmentManager androidFm = activity.getFragmentManager();
        // The tag lookup keeps repeated calls from adding a second report fragment.
        if (androidFm.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            q0_2 fragment = new q0_2();
            androidFm.beginTransaction().add(fragment, "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // commit() only schedules the add, so running pending transactions makes the fragment
            // findable by tag right away.
            androidFm.executePendingTransactions();
        }
    }

    public static u4.k_2 createBackStackEntry(Context destinationContext, u4.w_2 destination, Bundle arguments, androidx.lifecycle.n_2 hostLifecycleState, u4.p_2 viewModelStoreProvider) {
        // Each entry gets a fresh random UUID string as its id, so two entries for the same
        // destination never share one.
        String uuid = UUID.randomUUID().toString();
        xv.a_2.l(uuid, "randomUUID().toString()");
        xv.a_2.m(destination, "destination");
        xv.a_2.m(hostLifecycleState, "hostLifecycleState");
        // The final constructor argument is always passed as null.
        return new u4.k_2(destinationContext, destination, arguments, hostLifecycleState, viewModelStoreProvider, uuid, null);
    }
}
