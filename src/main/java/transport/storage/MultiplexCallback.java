/*
 * One class stands in for several callback interfaces. Each instance holds a kind and an untyped
 * target, and whichever interface method runs casts target to the type it expects. The pair given
 * to the constructor must therefore match the interface through which the instance is called, or a
 * ClassCastException follows. Some methods branch on kind and the rest ignore it. The branches
 * group cursor rows, encode session events to bytes, wire in components once they become
 * available, and react to finished tasks.
 */
package transport.storage;

import android.database.Cursor;
import android.util.Log;

import bo.ConfigRegistry;

import app.startup.ConfigFetcher;
import app.startup.StartupEvent;
import app.startup.StartupGate;
import app.startup.StartupState;

import com.yandex.mobile.ads.impl.nf1;
import com.yandex.mobile.ads.impl.qj_2;

import eo.RemoteConfigInterop;

import eu.ChatViewModel;

import fu.VariableProvider;

import go.Repository;
import go.SessionEncoders;
import go.SessionEventSink;

import h0.ListenerAdapter;

import inject.ProgressListener;
import inject.Provider;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import p00.Encodings;

import pm.CrashNativeComponent;
import pm.NativeComponentHolder;
import pm.RolloutsSubscriber;

import sm.BackgroundExecutors;
import sm.ReportResult;

import tj.ComponentListener;

import app.ui9.Logger2;

import wm.ReportSender;

import x5.ConfigContainer;

import xv.Intrinsics;

import zl.Continuation;
import zl.Task;
import zl.Tasks;

import zs.VariableScope;

// Shared callback; each method picks its behaviour from kind.
public final class MultiplexCallback
        implements DatabaseFunction, ProgressListener, Continuation, zl.g_2, ComponentListener, nf1.b_2, qj_2.a_2, VariableProvider {
    /**
     * Selects the branch in apply (0 or other), onComponentAvailable (1 or other) and then (3 or
     * other); any other value falls to that method's default branch.
     */
    public final int kind;
    /**
     * Object the chosen branch works on; its real type depends on kind and on the method called.
     */
    public final Object target;

    public MultiplexCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(long first, long second, long third) {
        // Passes the three values on, together with the target, to a static helper of the target's
        // class; kind is ignored.
        com.monetization.ads.exo.offline.e_2.a((com.monetization.ads.exo.offline.e_2) this.target, first, second, third);
    }

    @Override
    public final Object apply(Object input) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Kind 0 expects a Map target and a Cursor input, and rows sharing a column-0 key
                // land in one set. For example, rows (5,a,b), (5,c,d) and (7,e,f) give key 5 two
                // pairs and key 7 one pair.
                Map map = (Map) target;
                Cursor cursor = (Cursor) input;
                while (cursor.moveToNext()) {
                    long key = cursor.getLong(0);
                    // The long key is boxed to Long for both lookup and insert, so the map must be
                    // keyed by Long for later rows to find an earlier set.
                    Set set = (Set) map.get(key);
                    if (set == null) {
                        set = new HashSet();
                        map.put(key, set);
                    }
                    // ColumnPair does not override equals, so repeated name/value rows stay
                    // separate entries in the set.
                    set.add(new ColumnPair(cursor.getString(1), cursor.getString(2)));
                }
                return null;
            default:
                // Any other kind treats target as a SessionEventSink and input as a session event.
                // It returns the encoded text as bytes in the charset from Encodings.
                SessionEventSink sessionEventSink = (SessionEventSink) target;
                Repository sessionEvent = (Repository) input;
                sessionEventSink.getClass();
                String encode = SessionEncoders.SESSION_EVENT_ENCODER.encode(sessionEvent);
                Intrinsics.l(encode, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
                // The full encoded event is logged at debug level before conversion.
                Log.d("EventGDTLogger", "Session Event: ".concat(encode));
                byte[] bytes = encode.getBytes(Encodings.charset);
                Intrinsics.l(bytes, "this as java.lang.String).getBytes(charset)");
                return bytes;
        }
    }

    @Override
    public final void onComponentAvailable(Provider provider) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                // Kind 1 stores the newly provided component in the holder. The debug message is
                // written only when the tag is loggable at level 3 (DEBUG).
                NativeComponentHolder nativeComponentHolder = (NativeComponentHolder) target;
                nativeComponentHolder.getClass();
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                }
                CrashNativeComponent crashNativeComponent = (CrashNativeComponent) provider.get();
                nativeComponentHolder.nativeComponent.set(crashNativeComponent);
                return;
            default:
                // Any other kind looks up a config component, adds the subscriber to its listener
                // set and starts a fetch. It then passes the container's executor and a
                // ListenerAdapter, holding the container, task and subscriber, to that task.
                RolloutsSubscriber rolloutsSubscriber = (RolloutsSubscriber) target;
                ConfigRegistry configRegistry = (ConfigRegistry) (RemoteConfigInterop) provider.get();
                ConfigContainer component = configRegistry.component("firebase").container;
                Set set = (Set) component.listeners;
                set.add(rolloutsSubscriber);
                Task fetch = ((ConfigFetcher) component.fetcher).fetch();
                fetch.c((Executor) component.executor, new ListenerAdapter(component, fetch, rolloutsSubscriber, 11));
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
                }
                return;
        }
    }

    @Override
    public final Object get(String variableName) {
        // Resolves a variable by name through the scope's repository and returns its value, or
        // null when no variable has that name; kind is ignored.
        VariableScope variableScope = (VariableScope) this.target;
        Intrinsics.m(variableScope, "this$0");
        Intrinsics.m(variableName, "variableName");
        ChatViewModel variable = variableScope.repository.find(variableName);
        if (variable != null) {
            return variable.getValue();
        }
        return null;
    }

    @Override
    public final zl.s_2 m(Object input) {
        // Target must be a StartupGate, and the result is built from the gate alone; kind is
        // ignored.
        StartupGate startupGate = (StartupGate) this.target;
        StartupEvent startupEvent = (StartupEvent) input;
        int[] values = StartupState.values;
        return Tasks.e(startupGate);
    }

    @Override
    public final Object then(Task task) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 3 returns Boolean true only when the task succeeded. On success it logs the
            // report id and deletes the report file; on failure it logs the task's exception.
            case 3:
                ((ReportSender) target).getClass();
                boolean isSuccessful = task.isSuccessful();
                if (isSuccessful) {
                    ReportResult reportResult = (ReportResult) task.getResult();
                    Logger2 logger2 = Logger2.INSTANCE;
                    StringBuilder sb = new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ");
                    sb.append(reportResult.reportId);
                    logger2.info(sb.toString());
                    File file = reportResult.reportFile;
                    // A failed delete is logged as an error but does not change the returned
                    // success value.
                    if (file.delete()) {
                        logger2.info("Deleted report file: ".concat(file.getPath()));
                    } else {
                        logger2.error("Crashlytics could not delete report file: ".concat(file.getPath()), null);
                    }
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                }
                return Boolean.valueOf(isSuccessful);
            default:
                // Any other kind counts the latch down once, whatever the task's outcome, so a
                // thread waiting on that latch is released when the task completes.
                CountDownLatch countDownLatch = (CountDownLatch) target;
                ExecutorService executor = BackgroundExecutors.executor;
                countDownLatch.countDown();
                return null;
        }
    }

    @Override
    public final void a(nf1 source, int value) {
        // Passes the source and value on, with the target, to a static helper of the target's
        // class; kind is ignored.
        com.monetization.ads.exo.offline.c_2.b((com.monetization.ads.exo.offline.c_2) this.target, source, value);
    }
}
