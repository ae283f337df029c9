/*
 * Runs startup Initializer classes named in a Bundle, each once per AppInitializer, with
 * dependencies first. discoverAndInitialize collects class names from the bundle and calls
 * doInitialize for each. doInitialize builds an instance, initializes its dependencies
 * recursively, then calls create and caches the result. A set of in-progress classes passes
 * through the recursion to detect cycles, while the initialized map keeps finished results across
 * calls.
 */
package app.startup2;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.dalsadex.R;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

/**
 * Process-wide singleton that runs each Initializer listed in a metadata Bundle once,
 * running its dependencies first.
 */
public final class AppInitializer {
    public static final Object lock = new Object();
    /**
     * Volatile, so the unsynchronized first check in getInstance sees a fully built instance; lock
     * ensures that only one thread creates it.
     */
    public static volatile AppInitializer instance = null;

    public final Context context;
    public final HashSet discoveredInitializers;
    /**
     * Maps each finished class to what its create returned; a class present here is never built
     * again.
     */
    public final HashMap initialized;

    public AppInitializer(Context context) {
        this.context = context.getApplicationContext();
        discoveredInitializers = new HashSet();
        initialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    // Only the context from the first call is kept; contexts passed on later calls
                    // are ignored.
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    /**
     * A null bundle does nothing. Only keys whose value equals the androidx_startup string are
     * loaded as class names. Classes that are not an Initializer are skipped.
     */
    public final void discoverAndInitialize(Bundle bundle) {
        String providerKey = context.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                // One in-progress set is shared by every root class in this call.
                HashSet initializing = new HashSet();
                Iterator keys = bundle.keySet().iterator();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    if (providerKey.equals(bundle.getString(key, null))) {
                        Class clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            discoveredInitializers.add(clazz);
                        }
                    }
                }
                // Classes found by earlier calls are iterated again too; those already initialized
                // just return their cached result.
                Iterator iterator = discoveredInitializers.iterator();
                while (iterator.hasNext()) {
                    Class cls = (Class) iterator.next();
                    doInitialize(cls, initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    /**
     * Returns the cached result or builds the class. For example, if A lists B and B lists A, A
     * enters the set, then B enters, then A is found there; the IllegalStateException is then
     * wrapped in StartupException by B's catch and again by A's.
     */
    public final Object doInitialize(Class clazz, HashSet hashSet) {
        boolean traceActive = androidx.tracing.Trace.isEnabled();
        try {
            if (traceActive) {
                Trace.beginSection(clazz.getSimpleName());
            }
            if (hashSet.contains(clazz)) {
                String msg = String.format("Cannot initialize %s. Cycle detected.", clazz.getName());
                throw new IllegalStateException(msg);
            }
            if (!initialized.containsKey(clazz)) {
                hashSet.add(clazz);
                try {
                    // Each Initializer needs a no-argument constructor; reflection failures
                    // surface as StartupException.
                    Constructor declaredConstructor = clazz.getDeclaredConstructor(new Class[0]);
                    Initializer instance = (Initializer) declaredConstructor.newInstance(new Object[0]);
                    List deps = instance.dependencies();
                    if (!deps.isEmpty()) {
                        Iterator depIt = deps.iterator();
                        while (depIt.hasNext()) {
                            Class dep = (Class) depIt.next();
                            // Dependency results are cached but not passed to create; the loop
                            // only sets the order.
                            if (!initialized.containsKey(dep)) {
                                doInitialize(dep, hashSet);
                            }
                        }
                    }
                    Object result = instance.create(context);
                    hashSet.remove(clazz);
                    initialized.put(clazz, result);
                    return result;
                } catch (Throwable e) {
                    throw new StartupException(e);
                }
            } else {
                return initialized.get(clazz);
            }
        } finally {
            Trace.endSection();
        }
    }
}
