/*
 * Builds one of two services from four providers, chosen by kind. Kind 0 yields a SchedulerService
 * from a context, an event store and a scheduler config; any other kind yields a SyncWorker from
 * an executor, an event store, a sync store and a cache. Each get() call resolves its providers
 * again and constructs a new instance.
 */
package app.repository;

import android.content.Context;

import caching.SyncCache;

import factories.ServiceFactory;

import providers.Provider;

import app.scheduler.SchedulerConfig;
import scheduling.SchedulerService;
import scheduling.SyncStore;
import scheduling.SyncWorker;

import transport.storage.EventStore;

import java.util.concurrent.Executor;

public final class ServiceProvider implements ServiceFactory {
    // Selects which service get() builds
    public final int kind;
    public final Provider firstSource;
    public final Provider secondSource;
    public final Provider thirdSource;
    public final Provider fourthSource;


    public ServiceProvider(Provider firstSource, Provider secondSource, ServiceFactory thirdSource, Provider fourthSource, int i) {
        this.kind = i;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
        this.fourthSource = fourthSource;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0: {
                // The casts fix which type each provider must return for this kind; a mismatch
                // fails with ClassCastException when get() is called.
                Context context = (Context) this.firstSource.get();
                EventStore eventStore = (EventStore) this.secondSource.get();
                SchedulerConfig config = (SchedulerConfig) this.thirdSource.get();
                // The fourth dependency is still resolved but not passed on
                this.fourthSource.get();
                return new SchedulerService(context, eventStore, config);
            }
            // Every value other than 0, negatives included, lands here with the four providers
            // read in constructor order.
            default:
                return new SyncWorker((Executor) this.firstSource.get(), (EventStore) this.secondSource.get(), (SyncStore) this.thirdSource.get(), (SyncCache) this.fourthSource.get());
        }
    }
}
