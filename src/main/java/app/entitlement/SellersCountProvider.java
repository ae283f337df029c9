/*
 * Answers shouldSkip by running a SalesmanTimeoutCheck built around this provider on the IO
 * dispatcher, suspending the caller until the check returns its result.
 */
package app.entitlement;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Dispatchers;

import app.coroutines.steps.RepositoryFacade;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SellersCountProvider implements TimeSource {
    public final RepositoryFacade api;

    public SellersCountProvider(RepositoryFacade backendServerFacade) {
        this.api = backendServerFacade;
    }

    @Override
    public final Object shouldSkip(Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(),
                (Function2<CoroutineScope, Continuation<? super Boolean>, Object>) (scope, check) -> new SalesmanTimeoutCheck(this).invoke(check), continuation);
    }
}
