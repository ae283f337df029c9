package app.entitlement;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Dispatchers;

import app.coroutines.steps.RepositoryFacade;

import app.util.CoroutineBuilders;

public final class SellersCountProvider {
    public final RepositoryFacade api;

    public SellersCountProvider(RepositoryFacade backendServerFacade) {
        this.api = backendServerFacade;
    }

    /**
     * Runs SalesmanTimeoutCheck, given this provider, on the IO dispatcher and suspends until it
     * returns.
     */
    public final Object fetchSellersCount(Continuation continuation) {
        return CoroutineBuilders.withContext(continuation, Dispatchers.getIO(), new SalesmanTimeoutCheck(this, null));
    }
}
