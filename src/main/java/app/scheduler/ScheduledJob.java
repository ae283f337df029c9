/*
 * Can act in three roles, depending on which interface method is called and which fields were
 * filled. As a Schedulable it wraps a Runnable or Callable with a completer and schedules it on
 * the executor's delegate. As a Recorder it stores a keyed entry only if none exists. As a DbTask
 * it raises attempt counts for a batch of event ids and then sets one event's next run time. Each
 * method casts owner, subject and payload to its own types.
 */
package app.scheduler;

import app.attributes.Attributes;

import app.deferred.Provider;

import app.deferred.Recorder;

import app.executors.CallableTask;

import app.executors.RunnableTask;

import app.executors.Schedulable;

import app.executors.ScheduledExecutor;

import app.futures.Completer;

import app.ops.ScheduleRetryOp;

import app.records.RecordStore;

import app.records.RecordStoreImpl;

import app.sql.RawSqlCommand;

import clock.SwitchableClock;

import java.util.concurrent.Callable;

import java.util.concurrent.ScheduledFuture;

import java.util.concurrent.TimeUnit;

import transport.model.PersistedEvent;

import transport.storage.SqliteEventStore;

import transport.sync.DbTask;

public final class ScheduledJob implements DbTask, Schedulable, Recorder {
  // For scheduling, 1 runs a Callable and any other value a Runnable.
  public final int kind;
  
  public final Object owner;
  
  public final Object subject;
  
  public final Object payload;
  
  public final long delay;
  
  /**
   * Used for the DbTask role: subject holds event ids, payload the event to reschedule, and delay
   * the offset from the current time.
   */
  public ScheduledJob(SchedulerHost paramSchedulerHost, Iterable paramIterable, PersistedEvent paramPersistedEvent, long paramLong) {
    this.kind = 0;
    this.owner = paramSchedulerHost;
    this.subject = paramIterable;
    this.payload = paramPersistedEvent;
    this.delay = paramLong;
  }
  
  /**
   * General form for the scheduling and recording roles; for scheduling, kind 1 selects a Callable
   * and any other value a Runnable.
   */
  public ScheduledJob(Object paramObject1, Object paramObject2, long paramLong, Object paramObject3, int paramInt) {
    this.kind = paramInt;
    this.owner = paramObject1;
    this.subject = paramObject2;
    this.delay = paramLong;
    this.payload = paramObject3;
  }
  
  @Override
  public final ScheduledFuture schedule(Completer paramCompleter) {
    int kind = this.kind;
    long delay = this.delay;
    Object payload = this.payload;
    Object subject = this.subject;
    Object owner = this.owner;
    switch (kind) {
      case 1: {
        ScheduledExecutor scheduledExecutor = (ScheduledExecutor)owner;
        Callable callable = (Callable)subject;
        TimeUnit timeUnit = (TimeUnit)payload;
        CallableTask callableTask = new CallableTask(scheduledExecutor, callable, paramCompleter);
        // delay is measured in the TimeUnit held in payload.
        return scheduledExecutor.delegate.schedule(callableTask, delay, timeUnit);
      }
      default: {
        ScheduledExecutor scheduledExecutor = (ScheduledExecutor)owner;
        Runnable runnable = (Runnable)subject;
        TimeUnit timeUnit = (TimeUnit)payload;
        RunnableTask runnableTask = new RunnableTask(scheduledExecutor, runnable, paramCompleter, 2);
        return scheduledExecutor.delegate.schedule(runnableTask, delay, timeUnit);
      }
    } 
  }
  
  @Override
  public final void record(Provider paramProvider) {
    String str1 = (String)this.owner;
    String str2 = (String)this.subject;
    long l = this.delay;
    Attributes attributes = (Attributes)this.payload;
    ((RecordStoreImpl)(RecordStore)paramProvider.get()).storeIfAbsent(str1, str2, l, attributes);
  }
  
  @Override
  public final Object execute() {
    SchedulerHost schedulerHost = (SchedulerHost)this.owner;
    Iterable iterable = (Iterable)this.subject;
    PersistedEvent persistedEvent = (PersistedEvent)this.payload;
    SqliteEventStore sqliteEventStore = (SqliteEventStore)schedulerHost.store;
    // With no ids the attempt update is skipped, but the reschedule below still runs.
    if (iterable.iterator().hasNext()) {
      String str = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + SqliteEventStore.placeholders(iterable);
      // RawSqlCommand receives both the increment and a query that counts, per transport name, the
      // events with 16 or more attempts.
      RawSqlCommand rawSqlCommand = new RawSqlCommand(sqliteEventStore, str, "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", 6);
      sqliteEventStore.runInTransaction(rawSqlCommand);
    } 
    // The next run time is absolute: the clock's current time plus delay, so 10000 and 3000 give
    // 13000.
    long l = ((SwitchableClock)schedulerHost.clock).currentTime() + this.delay;
    ScheduleRetryOp scheduleRetryOp = new ScheduleRetryOp(l, persistedEvent);
    sqliteEventStore.runInTransaction(scheduleRetryOp);
    return null;
  }
}
