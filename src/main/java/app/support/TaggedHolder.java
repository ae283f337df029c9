/*
 * One class serves many unrelated roles, chosen by the constructor used: each constructor stores a
 * kind code and fills the two untyped slots, primary and secondary, and each method casts those
 * slots to the types its role expects. Roles include camera manager and capture-session wrappers,
 * a per-camera use-case attach-state map, billing event logging and purchase broadcast
 * registration, transport backend lookup from service metadata, a per-thread value table and an
 * availability cache keyed by minimum version. A caller must only use methods matching the
 * constructor it used, because a mismatched call fails with ClassCastException or
 * NullPointerException. Apart from the first constructor, only onFailure, onSuccess and toString
 * branch on kind.
 */
package app.support;

import kotlin.jvm.internal.Intrinsics;

import a0.j_2;

import al.q_2;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.util.SparseIntArray;
import android.widget.TextView;

import b.e_2;

import b0.d_2;

import app.state.s_2;

import com.android.billingclient.api.i0_2;
import com.android.billingclient.api.u_2;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.internal.ads.bk_2;
import com.google.android.gms.internal.play_billing.d0_2;
import com.google.android.gms.internal.play_billing.g2_2;
import com.google.android.gms.internal.play_billing.k2_2;
import com.google.android.gms.internal.play_billing.n_2;
import com.google.android.gms.internal.play_billing.w1_2;
import com.google.android.gms.internal.play_billing.z1_2;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import l1.v1_2;
import l1.y0_2;

import l5.o_2;

import app.support.a_2;

import m1.g_2;

import app.ads2.e0_2;

import app.rules.j0_2;

import q.t0_2;

import app.lambdas.b0_2;

import qy.i_2;

import r.k_2;
import r.p_2;
import r.t_2;
import r.z_2;

import app.core.v_2;
import app.core.w_2;

import app.ui7.l_2;
import app.ui7.m_2;

import app.util.b9_2;
import app.util.y9_2;

import w.s0_2;
import w.w0_2;

import w3.f_2;

import y.e1_2;
import y.f1_2;
import y.k1_2;
import y.m1_2;

import yk.c_2;

public class TaggedHolder implements d_2, f_2, qk.b_2 {
    /**
     * Fixed at construction; onFailure, onSuccess and toString switch on it, so a method's
     * behaviour can differ for the same slot types.
     */
    public final int kind;
    public Object primary;
    public Object secondary;

    /**
     * Builds its own slot contents from kind alone and ignores extra: 9 gives a thread-value
     * table, 21 only a HashMap in secondary, 23 a ConcurrentHashMap with a zero AtomicInteger, 11
     * a g_2 over a 16-slot Reference array with a ReferenceQueue, 12 an i_2 and an a3.a_2. Any
     * other kind leaves both slots null.
     */
    public TaggedHolder(int kind, Object extra) {
        super();
        this.kind = kind;
        if(kind != 9) {
            if(kind != 21) {
                if(kind != 23) {
                    if(kind != 11) {
                        if(kind != 12) {
                            return;
                        }

                        this.primary = new i_2();
                        this.secondary = new a3.a_2();
                        return;
                    }

                    this.primary = new g_2(new Reference[16]);
                    this.secondary = new ReferenceQueue();
                    return;
                }

                this.primary = new ConcurrentHashMap();
                this.secondary = new AtomicInteger(0);
                return;
            }

            this.secondary = new HashMap();
            return;
        }

        // primary holds the current l_2 snapshot read by getCurrentValue; secondary is a plain
        // monitor that setCurrentValue locks so that writers publish copies one at a time.
        this.primary = new AtomicReference(m_2.a);
        this.secondary = new Object();
    }
    /**
     * The argument order is second, kind, first, unlike the constructor below; swapping these
     * calls stores each object in the other slot.
     */
    public TaggedHolder(Object second, int kind, Object first) {
        this.kind = kind;
        this.secondary = second;
        this.primary = first;
    }
    public TaggedHolder(Object first, Object second, int kind) {
        super();
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
    }
    /**
     * tag is ignored and kind is always 28. target is passed to b9_2.v first, then kept only so
     * toString can print its simple class name; add fills the list in primary.
     */
    public TaggedHolder(Object target, int tag) {
        super();
        this.kind = 28;
        b9_2.v(target);
        this.secondary = target;
        this.primary = new ArrayList();
    }
    /**
     * secondary starts null so that getBackendFactory reads the service metadata on its first call
     * and caches the resulting map there.
     */
    public TaggedHolder(Context context) {
        super();
        this.kind = 20;
        this.secondary = null;
        this.primary = context;
    }
    /**
     * logContext may be null; the log methods then build messages without it. The v1_2 built from
     * context receives every finished message.
     */
    public TaggedHolder(Context context, g2_2 logContext) {
        super();
        this.kind = 17;
        this.secondary = new v1_2(context);
        this.primary = logContext;
    }
    /**
     * The i0_2 is given this holder, and registerReceiver and unregisterReceiver later reach back
     * through its d field to this object's slots.
     */
    public TaggedHolder(Context context, TaggedHolder logger) {
        super();
        this.kind = 18;
        this.primary = context;
        this.secondary = new i0_2(this, logger);
    }
    public TaggedHolder(Context context, u_2 listener, TaggedHolder logger) {
        super();
        this.kind = 18;
        this.primary = context;
        this.secondary = new i0_2(this, listener, logger);
    }
    /**
     * The CameraManager comes from the "camera" system service; compat supplies the callback map a
     * and the handler b used by openCamera and the availability methods.
     */
    public TaggedHolder(Context context, r.d0_2 compat) {
        super();
        this.kind = 3;
        this.primary = (CameraManager) context.getSystemService("camera");
        this.secondary = compat;
    }
    public TaggedHolder(CameraCaptureSession session, p_2 compat) {
        super();
        this.kind = 2;
        // getClass() is used only to fail early with NullPointerException on a null session.
        session.getClass();
        this.primary = session;
        this.secondary = compat;
    }
    public TaggedHolder(TextView textView) {
        super();
        this.kind = 1;
        textView.getClass();
        this.primary = textView;
    }
    public TaggedHolder(androidx.appcompat.widget.i_2 controller, AlertDialog dialog) {
        super();
        this.kind = 27;
        this.secondary = controller;
        this.primary = dialog;
    }
    /**
     * Looks up the declared field layoutDelegate of the node class reflectively and makes it
     * accessible. On any exception the logger gets a message and primary stays null, so code
     * reading this field must handle null.
     */
    public TaggedHolder(g7.a_2 logger) {
        super();
        this.kind = 16;
        this.primary = null;
        this.secondary = logger;
        try {
            b0_2 ignored = androidx.compose.ui.node.a_2.J;
            AccessibleObject field = androidx.compose.ui.node.a_2.class.getDeclaredField("layoutDelegate");
            this.primary = field;
            field.setAccessible(true);
        }
        catch(Exception unused_ex) {
            logger.a("Could not find LayoutNode.layoutDelegate field");
        }
    }
    /**
     * The LinkedHashMap keys use cases by name and keeps insertion order, so the builder and
     * config lists come out in the order entries were added.
     */
    public TaggedHolder(String cameraId) {
        super();
        this.kind = 7;
        this.secondary = new LinkedHashMap();
        this.primary = cameraId;
    }
    /**
     * owner is unused; the two y0_2 collections are the ones updateNode and removeNode act on.
     */
    public TaggedHolder(o_2 owner) {
        super();
        this.kind = 10;
        this.primary = new y0_2();
        this.secondary = new y0_2();
    }
    /**
     * source is unused. The SparseIntArray caches one result per minimum version for
     * getAvailability, and secondary holds c_2.d, which computes results on a cache miss.
     */
    public TaggedHolder(a_2 source) {
        c_2 availability = c_2.d;
        this.kind = 29;
        this.primary = new SparseIntArray();
        this.secondary = availability;
    }
    public TaggedHolder(TaggedHolder parent, c3.d0_2 value) {
        super();
        this.kind = 8;
        Intrinsics.checkNotNullParameter(value, "value");
        this.primary = parent;
        this.secondary = value;
    }
    /**
     * Obtains a transport from the shared w_2.a, holding the lock on w_2.class throughout.
     */
    public TaggedHolder(no.g_2 delegate) {
        super();
        this.kind = 0;
        rl.s_2 transport;
        synchronized(w_2.class) {
            byte flags = (byte) ((byte) 1 | 2);
            if(flags != 3) {
                StringBuilder stringBuilder0 = new StringBuilder();
                if((flags & 1) == 0) {
                    stringBuilder0.append(" enableFirelog");
                }
                if((flags & 2) == 0) {
                    stringBuilder0.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:".concat(stringBuilder0.toString()));
            }

            rl.q_2 options = new rl.q_2("common", true, 1);
            // The inner lock is on the same class object and is re-entrant, so this cannot
            // deadlock; w_2.a is created at most once and then reused.
            synchronized(w_2.class) {
                if(w_2.a == null) {
                    w_2.a = new v_2(0);
                }
                transport = (rl.s_2) w_2.a.c(options);
            }
        }

        this.primary = delegate;
        this.secondary = transport;
    }
    public TaggedHolder(tk.a_2 owner, String s) {
        super();
        this.kind = 26;
        this.secondary = owner;
        this.primary = s;
    }
    /**
     * The bk_2(17) goes to secondary and the no-argument bk_2 to primary, because this call uses
     * the (second, kind, first) constructor.
     */
    public static TaggedHolder createDefault() {
        bk_2 first = new bk_2(17);
        return new TaggedHolder(first, 24, new bk_2());
    }

    /**
     * Builds a k2_2 message holding the optional log context and the event, then hands it to the
     * v1_2 in secondary. builder.m() is called before each setter. Any Throwable is caught and
     * logged, so logging never propagates a failure, and a null event is a no-op.
     */
    public final void logClientEvent(z1_2 event) {
        if(event == null) {
            return;
        }
        try {
            d0_2 builder = k2_2.m();
            g2_2 logContext = (g2_2) this.primary;
            if(logContext != null) {
                builder.m();
                k2_2.p(((k2_2) builder.c), logContext);
            }
            builder.m();
            k2_2.l(((k2_2) builder.c), event);
            ((v1_2) this.secondary).e(((k2_2) builder.k()));
        }
        catch(Throwable unused_ex) {
            n_2.e("BillingLogger", "Unable to log.");
        }
    }

    /**
     * Locks the same i0_2 as registerReceiver so the registered flag c and the platform
     * registration stay in step. Calling it twice only logs, which avoids the
     * IllegalArgumentException Context.unregisterReceiver throws for an unregistered receiver.
     */
    public final void unregisterReceiver() {
        i0_2 receiver = (i0_2) this.secondary;
        Context context = (Context) this.primary;
        synchronized(receiver) {
            if(receiver.c) {
                context.unregisterReceiver((i0_2) receiver.d.secondary);
                receiver.c = false;
            }
            else {
                n_2.e("BillingBroadcastManager", "Receiver is not registered.");
            }
        }
    }

    /**
     * The filter covers both purchase-update and alternative-billing actions. Registration happens
     * only while flag c is false, so repeated calls never register the same receiver twice. From
     * API 33 it goes through s_2.q; below that it uses Context.registerReceiver directly.
     */
    public final void registerReceiver(boolean enabled) {
        IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        ((Context) this.primary).getApplicationContext().getPackageName();
        filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
        i0_2 receiver = (i0_2) this.secondary;
        Context context = (Context) this.primary;
        synchronized(receiver) {
            if(!receiver.c) {
                if(Build.VERSION.SDK_INT >= 33) {
                    s_2.q(context, (i0_2) receiver.d.secondary, filter);
                }
                else {
                    ((Context) receiver.d.primary).getApplicationContext().getPackageName();
                    context.registerReceiver((i0_2) receiver.d.secondary, filter);
                }
                receiver.c = true;
            }
        }
    }

    @Override
    public final void a() {
        ((l5.s_2) this.primary).cancel();
    }

    /**
     * With z true the node is passed only to primary's b. Otherwise it reaches secondary's b only
     * when primary's f returns false for it.
     */
    public final void updateNode(androidx.compose.ui.node.a_2 node, boolean z) {
        Intrinsics.checkNotNullParameter(node, "node");
        if(z) {
            ((y0_2) this.primary).b(node);
            return;
        }
        if(!((y0_2) this.primary).f(node)) {
            ((y0_2) this.secondary).b(node);
        }
    }

    /**
     * Stores one "name=value" string per call, in call order; toString joins them.
     */
    public final void add(Object value, String name) {
        ((List) this.primary).add(name + "=" + value);
    }

    /**
     * The executor and callback are wrapped in a k_2, and the p_2 field a is passed as the Handler
     * argument of captureBurst.
     */
    public int captureBurst(ArrayList requests, Executor executor, t0_2 callback) throws CameraAccessException {
        k_2 wrapped = new k_2(executor, callback);
        return ((CameraCaptureSession) this.primary).captureBurst(requests, wrapped, ((p_2) this.secondary).a);
    }

    /**
     * Resolves a backend name to a newly created factory instance, or returns null when the name
     * is unknown or instantiation fails.
     */
    public final CctBackendFactory getBackendFactory(String name) {
        // Backend names are read lazily from the service metadata on first use.
        if(((Map) this.secondary) == null) {
            Context context = (Context) this.primary;
            BaseBundle metadata;
            try {
                PackageManager packageManager = context.getPackageManager();
                if(packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    metadata = null;
                }
                else {
                    // 128 is PackageManager.GET_META_DATA, which is needed for
                    // serviceInfo.metaData to be filled.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if(serviceInfo != null) {
                        metadata = serviceInfo.metaData;
                    }
                    else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        metadata = null;
                    }
                }
            }
            catch(PackageManager.NameNotFoundException unused_ex) {
                Log.w("BackendRegistry", "Application info not found.");
                metadata = null;
            }
            Map backends;
            if(metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                // An empty map is still cached below, so a failed metadata read is not retried on
                // later calls.
                backends = Collections.emptyMap();
            }
            else {
                HashMap hashMap0 = new HashMap();
                for(String key : metadata.keySet()) {
                    Object value = metadata.get(key);
                    // Only String values under keys starting with "backend:" count. For example,
                    // key "backend:x.Factory" with value "cct, gcm" maps both cct and gcm to
                    // "x.Factory", because substring(8) drops the 8-character prefix.
                    if(value instanceof String && key.startsWith("backend:")) {
                        // The limit -1 keeps trailing empty parts; after trimming, empty names
                        // such as the one from "a,,b" are skipped.
                        for(String part : ((String) value).split(",", -1)) {
                            String backendName = part.trim();
                            if(!backendName.isEmpty()) {
                                hashMap0.put(backendName, key.substring(8));
                            }
                        }
                    }
                }
                backends = hashMap0;
            }
            this.secondary = backends;
        }
        String className = (String) ((Map) this.secondary).get(name);
        if(className == null) {
            return null;
        }
        ReflectiveOperationException error;
        String message;
        try {
            // The class must extend CctBackendFactory and have an accessible no-argument
            // constructor; otherwise one of the catches below logs and null is returned.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
        }
        catch(ClassNotFoundException e) {
            error = e;
            message = String.format("Class %s is not found.", className);
        }
        catch(IllegalAccessException | InstantiationException e) {
            error = e;
            message = String.format("Could not instantiate %s.", className);
        }
        catch(NoSuchMethodException | InvocationTargetException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e);
            return null;
        }
        Log.w("BackendRegistry", message, error);
        return null;
    }

    /**
     * Reads without locking, since the snapshot in primary is only ever replaced, never resized. A
     * negative index from a means this thread has no entry, and then the result is null.
     */
    public final Object getCurrentValue() {
        l_2 values = (l_2) ((AtomicReference) this.primary).get();
        int index = values.a(Thread.currentThread().getId());
        return index < 0 ? null : values.c[index];
    }

    /**
     * Only entries whose c flag is set contribute their session config a, and their names are
     * logged with the camera id held in primary.
     */
    public final e1_2 getAttachedBuilder() {
        e1_2 builder = new e1_2();
        ArrayList names = new ArrayList();
        for(Map.Entry entry : (Set<Map.Entry>) ((Map) this.secondary).entrySet()) {
            k1_2 state = (k1_2) entry.getValue();
            if(state.c) {
                builder.a(state.a);
                names.add((String) entry.getKey());
            }
        }
        y9_2.a("UseCaseAttachState", "All use case: " + names + " for camera: " + (String) this.primary);
        return builder;
    }

    /**
     * The result is an unmodifiable view over a fresh list, so callers cannot change the map
     * through it.
     */
    public final Collection getSessionConfigs() {
        return Collections.unmodifiableCollection(this.filterSessionConfigs(new j0_2(9)));
    }

    /**
     * Same selection as filterSessionConfigs, but collects each entry's use-case config b instead
     * of its session config a.
     */
    public final Collection getUseCaseConfigs() {
        j0_2 filter = new j0_2(10);
        ArrayList configs = new ArrayList();
        for(Map.Entry entry : (Set<Map.Entry>) ((Map) this.secondary).entrySet()) {
            if(filter.e((k1_2) entry.getValue())) {
                configs.add(((k1_2) entry.getValue()).b);
            }
        }
        return Collections.unmodifiableCollection(configs);
    }

    public CameraCharacteristics getCameraCharacteristics(String s) throws r.f_2 {
        try {
            return ((CameraManager) this.primary).getCameraCharacteristics(s);
        }
        catch(CameraAccessException cameraAccessException0) {
            // CameraAccessException is converted with r.f_2.a, while openCamera uses the r.f_2
            // constructor instead.
            throw r.f_2.a(cameraAccessException0);
        }
    }

    public final ArrayList filterSessionConfigs(j0_2 filter) {
        ArrayList configs = new ArrayList();
        for(Map.Entry entry : (Set<Map.Entry>) ((Map) this.secondary).entrySet()) {
            if(filter.e((k1_2) entry.getValue())) {
                configs.add(((k1_2) entry.getValue()).a);
            }
        }
        return configs;
    }

    /**
     * String.valueOf turns a null error into "null". The script posts an object with the primary
     * id and the error text to the page through the WebView held in the tk.a_2.
     */
    public final void reportQueryError(String s) {
        e0_2.j("Failed to generate query info for the tagging library, error: ".concat(String.valueOf(s)));
        String script = String.format("window.postMessage({'paw_id': '%1$s', 'error': '%2$s'}, '*');", (String) this.primary, s);
        ((tk.a_2) this.secondary).b.evaluateJavascript(script, null);
    }

    /**
     * Status 0 posts the success runnable with the payload result.a; any other status posts the
     * failure runnable with that status. Both run on the Handler's thread, not the caller's.
     */
    public final void deliverResult(x3.d_2 result) {
        int status = result.b;
        if(status == 0) {
            ((Handler) this.secondary).post(new x3.a_2(this, ((sg.b_2) this.primary), result.a, 0));
            return;
        }
        ((Handler) this.secondary).post(new e_2(this, ((sg.b_2) this.primary), status));
    }

    /**
     * Both getClass calls fail early on null arguments. The callback is wrapped in a t_2 tied to
     * the executor, and compat's handler b is passed to the platform.
     */
    public void openCamera(String s, j_2 executor, CameraDevice.StateCallback callback) throws r.f_2 {
        executor.getClass();
        callback.getClass();
        t_2 wrapped = new t_2(executor, callback);
        r.d0_2 compat = (r.d0_2) this.secondary;
        try {
            ((CameraManager) this.primary).openCamera(s, wrapped, compat.b);
        }
        catch(CameraAccessException cameraAccessException0) {
            throw new r.f_2(cameraAccessException0);
        }
    }

    /**
     * Under the lock on compat.a each callback gets exactly one z_2 wrapper, reused on repeat
     * registration, so unregisterAvailabilityCallback can find the same wrapper.
     */
    public void registerAvailabilityCallback(j_2 executor, q.t_2 callback) {
        r.d0_2 compat = (r.d0_2) this.secondary;
        z_2 wrapped;
        synchronized(compat.a) {
            wrapped = (z_2) compat.a.get(callback);
            if(wrapped == null) {
                wrapped = new z_2(executor, callback);
                compat.a.put(callback, wrapped);
            }
        }
        ((CameraManager) this.primary).registerAvailabilityCallback(wrapped, compat.b);
    }

    /**
     * Kind 4 closes the w0_2 in primary. Every other kind calls H on secondary and then passes the
     * error to primary's b. Any throwable is rethrown unchecked through sneakyThrow.
     */
    @Override
    public final void onFailure(Throwable error) {
        try {
            switch(this.kind) {
                case 4: {
                    ((w0_2) this.primary).close();
                    return;
                }
                default: {
                    ((s0_2) this.secondary).H();
                    ((m3.i_2) this.primary).b(error);
                    return;
                }
            }
        }
        catch(Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Kind 4 does nothing on success; other kinds call H on secondary, the same step onFailure
     * takes first.
     */
    @Override
    public final void onSuccess(Object result) {
        switch(this.kind) {
            case 4: {
                break;
            }
            default: {
                ((s0_2) this.secondary).H();
            }
        }
    }

    /**
     * Calls p on both collections, so the node is handled in each regardless of where updateNode
     * put it.
     */
    public final void removeNode(androidx.compose.ui.node.a_2 node) {
        Intrinsics.checkNotNullParameter(node, "node");
        ((y0_2) this.primary).p(node);
        ((y0_2) this.secondary).p(node);
    }

    /**
     * Takes the lock so that two writers cannot each copy the same snapshot and lose one entry. An
     * existing slot is overwritten in place; otherwise the reference is replaced by the copy from
     * b.
     */
    public final void setCurrentValue(Object value) {
        long id = Thread.currentThread().getId();
        synchronized(this.secondary) {
            l_2 values = (l_2) ((AtomicReference) this.primary).get();
            int index = values.a(id);
            if(index >= 0) {
                values.c[index] = value;
            }
            else {
                // No slot for this thread yet: publish a copy with the new entry.
                ((AtomicReference) this.primary).set(values.b(value, id));
            }
        }
    }

    public int setRepeatingRequest(CaptureRequest captureRequest0, Executor executor0, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
        k_2 k_20 = new k_2(executor0, callback);
        return ((CameraCaptureSession) this.primary).setRepeatingRequest(captureRequest0, k_20, ((p_2) this.secondary).a);
    }

    /**
     * Unknown names are ignored. Clearing d removes the entry only when c is also false, so an
     * entry stays while either flag is set.
     */
    public final void setUseCaseInactive(String s) {
        if(!((Map) this.secondary).containsKey(s)) {
            return;
        }
        k1_2 state = (k1_2) ((Map) this.secondary).get(s);
        state.d = false;
        if(!state.c) {
            ((Map) this.secondary).remove(s);
        }
    }

    /**
     * The wrapper is removed from the map, and its d flag is set under the wrapper's own lock c
     * before the platform unregister call.
     */
    public void unregisterAvailabilityCallback(q.t_2 callback) {
        z_2 wrapped;
        if(callback != null) {
            r.d0_2 compat = (r.d0_2) this.secondary;
            synchronized(compat.a) {
                wrapped = (z_2) compat.a.remove(callback);
            }
        }
        else {
            wrapped = null;
        }
        if(wrapped != null) {
            synchronized(wrapped.c) {
                wrapped.d = true;
            }
        }
        ((CameraManager) this.primary).unregisterAvailabilityCallback(wrapped);
    }

    /**
     * For kind 28, a target of class Foo with entries a=1 and b=2 gives "Foo{a=1, b=2}"; other
     * kinds use Object's form.
     */
    @Override
    public final String toString() {
        switch(this.kind) {
            case 28: {
                StringBuilder stringBuilder0 = new StringBuilder(100);
                stringBuilder0.append(this.secondary.getClass().getSimpleName());
                stringBuilder0.append('{');
                int size = ((List) this.primary).size();
                for(int i = 0; i < size; ++i) {
                    stringBuilder0.append(((String) ((List) this.primary).get(i)));
                    if(i < size - 1) {
                        stringBuilder0.append(", ");
                    }
                }
                stringBuilder0.append('}');
                return stringBuilder0.toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    /**
     * Only replaces existing entries, and the new k1_2 keeps the previous c and d flags, so an
     * update never changes attach or active state.
     */
    public final void updateUseCase(String s, f1_2 sessionConfig, m1_2 useCaseConfig) {
        if(!((Map) this.secondary).containsKey(s)) {
            return;
        }
        k1_2 updated = new k1_2(sessionConfig, useCaseConfig);
        k1_2 previous = (k1_2) ((Map) this.secondary).get(s);
        updated.c = previous.c;
        updated.d = previous.d;
        ((Map) this.secondary).put(s, updated);
    }

    public final void notifyListener() {
        ((q_2) ((androidx.appcompat.widget.i_2) this.secondary).d).getClass();
        throw null;
    }

    /**
     * -1 marks a missing entry. If the cache holds {20000: 0} and the requirement is 15000, the
     * loop finds 20000 > 15000 with result 0 and stores 0 for 15000 without asking secondary. Only
     * a 0 from a higher key is reused.
     */
    public final int getAvailability(Context context, bl.g_2 client) {
        b9_2.v(context);
        b9_2.v(client);
        int minVersion = client.e();
        int cached = ((SparseIntArray) this.primary).get(minVersion, -1);
        if(cached != -1) {
            return cached;
        }
        // A satisfied higher requirement implies this one is satisfied too.
        int result = -1;
        for(int i = 0; i < ((SparseIntArray) this.primary).size(); ++i) {
            int key = ((SparseIntArray) this.primary).keyAt(i);
            if(key > minVersion && ((SparseIntArray) this.primary).get(key) == 0) {
                result = 0;
                break;
            }
        }
        if(result == -1) {
            result = ((yk.d_2) this.secondary).c(context, minVersion);
        }
        ((SparseIntArray) this.primary).put(minVersion, result);
        return result;
    }

    /**
     * Clears every cached result, so the next getAvailability calls go back to the secondary
     * check.
     */
    public final void clearCache() {
        ((SparseIntArray) this.primary).clear();
    }

    /**
     * Same flow as logClientEvent, but the event is set with q rather than l; a null event does
     * nothing and failures are only logged.
     */
    public final void logPurchaseEvent(w1_2 event) {
        if(event == null) {
            return;
        }
        try {
            d0_2 builder = k2_2.m();
            g2_2 logContext = (g2_2) this.primary;
            if(logContext != null) {
                builder.m();
                k2_2.p(((k2_2) builder.c), logContext);
            }
            builder.m();
            k2_2.q(((k2_2) builder.c), event);
            ((v1_2) this.secondary).e(((k2_2) builder.k()));
        }
        catch(Throwable unused_ex) {
            n_2.e("BillingLogger", "Unable to log.");
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so a checked throwable passes
        // through undeclared; the RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
