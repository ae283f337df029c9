/*
 * DbTask that runs one StoreQuery for a persisted event inside a store transaction, choosing the
 * query variant from kind and returning either a Boolean or an Iterable.
 */
package app.scheduler;

import transport.model.PersistedEvent;

import transport.storage.SqliteEventStore;

import transport.storage.StoreQuery;

import transport.sync.DbTask;

public final class QueryTask implements DbTask {
  // 0 returns a Boolean query result, any other value an Iterable one.
  public final int kind;
  
  public final SchedulerHost host;
  
  public final PersistedEvent event;
  
  public QueryTask(SchedulerHost paramSchedulerHost, PersistedEvent paramPersistedEvent, int paramInt) {
    this.kind = paramInt;
    this.host = paramSchedulerHost;
    this.event = paramPersistedEvent;
  }
  
  @Override
  public final Object execute() {
    int kind = this.kind;
    PersistedEvent event = this.event;
    SchedulerHost host = this.host;
    switch (kind) {
      case 0: {
        SqliteEventStore sqliteEventStore = (SqliteEventStore)host.store;
        // kind 0 is also the variant code passed to StoreQuery, and the unboxed boolean is boxed
        // again on return as an Object.
        return ((Boolean)sqliteEventStore.runInTransaction(new StoreQuery(sqliteEventStore, event, 0))).booleanValue();
      }
      default: {
        SqliteEventStore sqliteEventStore = (SqliteEventStore)host.store;
        return (Iterable)sqliteEventStore.runInTransaction(new StoreQuery(sqliteEventStore, event, 1));
      }
    } 
  }
}
