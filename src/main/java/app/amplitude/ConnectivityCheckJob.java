/*
 * Coroutine body that decides whether the device is online and writes the opposite, an offline
 * flag, into the event's payload. It reads a NetworkConnectivityChecker from the shared
 * ConnectivityState, so that state's checker must be set before this runs. The checker's
 * useNetworkCapabilities flag chooses between the active network's capabilities and the older
 * NetworkInfo API.
 */
package app.amplitude;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import ay.Function2;

import app.analytics.NetworkConnectivityChecker;
import app.misc.AmplitudeEvent;
import app.route.EventContext;

import events.EventPayload;

import nx.Unit;

import app.url.ResultKt;

import rx.Continuation;

import tx.SuspendLambda;

import x00.CoroutineScope;

import xv.Intrinsics;

import sx.CoroutineSingletons;

public final class ConnectivityCheckJob extends SuspendLambda implements Function2 {
    public final AmplitudeEvent amplitude;
    public final ConnectivityState checker;

    public ConnectivityCheckJob(AmplitudeEvent amplitudeEvent, ConnectivityState connectivityState, Continuation continuation) {
        super(2, continuation);
        this.amplitude = amplitudeEvent;
        this.checker = connectivityState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConnectivityCheckJob(this.amplitude, this.checker, continuation);
    }

    @Override // ay.Function2
    public final Object invoke(Object obj, Object completion) {
        ConnectivityCheckJob connectivityCheckJob = (ConnectivityCheckJob) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        connectivityCheckJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        EventContext eventContext = this.amplitude.a;
        NetworkConnectivityChecker networkConnectivityChecker = this.checker.checker;
        // A null checker means the property was never set; this throws Kotlin's
        // uninitialised-property exception instead of returning, so the payload is left as it was.
        if (networkConnectivityChecker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("networkConnectivityChecker");
            throw null;
        }
        // When the check cannot be made, the device is treated as online
        boolean isConnected;
        if (networkConnectivityChecker.checkEnabled) {
            // On Android, getSystemService with "connectivity" returns the ConnectivityManager;
            // any other result, including null, takes the debug-log branch below.
            Object systemService = networkConnectivityChecker.context.getSystemService("connectivity");
            if (systemService instanceof ConnectivityManager) {
                ConnectivityManager manager = (ConnectivityManager) systemService;
                boolean useNetworkCapabilities = networkConnectivityChecker.useNetworkCapabilities;
                // Starts as offline, and only the branches below that find a usable network set it
                // to true.
                isConnected = false;
                if (useNetworkCapabilities) {
                    Network activeNetwork = manager.getActiveNetwork();
                    if (activeNetwork != null) {
                        NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(activeNetwork);
                        // Only Wi-Fi or cellular transport counts, so an active network that has
                        // neither, such as Ethernet alone, leaves the device counted as offline.
                        if (networkCapabilities != null
                                && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))) {
                            isConnected = true;
                        }
                    }
                } else {
                    NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                    // isConnectedOrConnecting also counts a network that is still connecting as
                    // online.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                        isConnected = true;
                    }
                }
            } else {
                networkConnectivityChecker.logger.debug("Service is not an instance of ConnectivityManager. Offline mode is not supported");
                isConnected = true;
            }
        } else {
            isConnected = true;
        }
        // For example, a disabled check gives isConnected true and so offline false, while an
        // active network with no Wi-Fi or cellular gives offline true. The context is cast to
        // EventPayload, so any other context type throws ClassCastException.
        Boolean isOffline = !isConnected;
        ((EventPayload) eventContext).offline = isOffline;
        return Unit.INSTANCE;
    }
}
