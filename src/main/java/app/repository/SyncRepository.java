/*
 * Holds the executor, event source, sync store, event store and cache handed to it, and does
 * nothing beyond keeping them in public final fields.
 */
package app.repository;

import caching.SyncCache;

import engine.SyncEngine;

import events.EventSource;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import scheduling.SyncStore;

import transport.storage.EventStore;

public final class SyncRepository implements SyncContract {
        /**
         * The logger is named after SyncEngine, not this class, so its records appear under that
         * name.
         */
        public static final Logger logger = Logger.getLogger(SyncEngine.class.getName());
        public final Executor executor;
        public final EventSource eventSource;
        public final SyncStore store;
        public final EventStore api;
        public final SyncCache cache;

        public SyncRepository(Executor executor, EventSource eventSource, SyncStore store, EventStore api, SyncCache cache) {
                this.executor = executor;
                this.eventSource = eventSource;
                this.store = store;
                this.api = api;
                this.cache = cache;
        }

}
