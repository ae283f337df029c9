/*
 * Routes analytics events and listener registrations from named origins into one
 * MeasurementClient. registerListener keeps at most one handler per origin in a concurrent map,
 * and builds a handler only for "fiam" or "clx". logEvent checks the event against EventRules, may
 * add one parameter, then wraps the event in an s1_2 and passes it to the client's delegate.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.s1_2;
import com.google.android.gms.internal.measurement.x_2;

import moduleinstall.ModuleInstallScope;

import java.util.concurrent.ConcurrentHashMap;

import clx.ClxListenerHandler;
import fiam.FiamListenerHandler;
import rules.EventRules;
import sdk.MeasurementClient;
import app.util.SharedUtils;

public final class AppMeasurementConnector implements AnalyticsListener {
    public static volatile AppMeasurementConnector instance;
    public final MeasurementClient analytics;
    /**
     * Maps an origin string to the handler registered for it; entries are added only by
     * registerListener.
     */
    public final ConcurrentHashMap listeners;

    public AppMeasurementConnector(MeasurementClient analytics) {
        SharedUtils.requireNonNull(analytics);
        this.analytics = analytics;
        this.listeners = new ConcurrentHashMap();
    }

    public final x_2 registerListener(ModuleInstallScope scope, String origin) {
        Object handler;
        // Excluded or empty origins are refused with null, before the map is consulted.
        if (!EventRules.excludedOrigins.contains(origin) && !origin.isEmpty()) {
            ConcurrentHashMap concurrentHashMap = this.listeners;
            // A non-null handler already stored for this origin blocks a second registration,
            // which returns null.
            if (concurrentHashMap.containsKey(origin) && concurrentHashMap.get(origin) != null) {
                return null;
            }
            MeasurementClient client = this.analytics;
            if ("fiam".equals(origin)) {
                handler = new FiamListenerHandler(client, scope);
            } else {
                handler = "clx".equals(origin) ? new ClxListenerHandler(client, scope) : null;
            }
            // Any origin other than "fiam" or "clx" yields no handler, so nothing is stored and
            // null is returned.
            if (handler == null) {
                return null;
            }
            concurrentHashMap.put(origin, handler);
            return new x_2(this, origin, 6);
        }
        return null;
    }

    public final void logEvent(String origin, String name, Bundle params) {
        // An event goes through only if its origin is not excluded, its params pass
        // hasAllowedParams and isAllowedEvent accepts it.
        if (!EventRules.excludedOrigins.contains(origin) && EventRules.hasAllowedParams(params, name)) {
            if (!EventRules.isAllowedEvent(origin, name, params)) {
                return;
            }
            // For origin "clx" with event "_ae", "_r" is set to 1 in the caller's own Bundle
            // before it is forwarded.
            if ("clx".equals(origin) && "_ae".equals(name)) {
                params.putLong("_r", 1L);
            }
            g1_2 measurement = (g1_2) this.analytics.delegate;
            // getClass() throws NullPointerException here if the delegate is null, before any work
            // is queued.
            measurement.getClass();
            measurement.f(new s1_2(measurement, origin, name, params));
        }
    }
}
