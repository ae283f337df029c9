/*
 * Runnable that carries one of two unrelated jobs, chosen by the constructor used and recorded in
 * kind. The persisted-event job first runs a store operation. It then passes the event back to the
 * scheduler host when a network is connected, or reschedules it with a higher attempt number when
 * none is, and always runs a completion callback afterwards. The other job records an update id on
 * an outer receiver and replaces that receiver's current entries with a new list.
 */
package app.scheduler;

import android.database.sqlite.SQLiteDatabase;

import android.net.ConnectivityManager;

import android.net.NetworkInfo;

import app.entries.OuterReceiver;

import app.entries.Snapshot;

import app.entries.UpdateReceiver;

import app.render.DbOperation;

import app.rules.CursorMapper;

import app.sinks.Sink;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import transport.model.PersistedEvent;

import transport.storage.EventStore;

import transport.storage.SqliteEventStore;

import transport.sync.RollbackException;

import transport.sync.TransactionHelper;

public final class DelayedRetryTask implements Runnable {
  // 0 retries a persisted event, any other value pushes entries to an update receiver.
  public final int kind;
  
  public final Object owner;
  
  public final Object subject;
  
  public final int number;
  
  public final Object payload;
  
  /**
   * number is the event's current attempt count; the offline and rollback paths reschedule with
   * number + 1.
   */
  public DelayedRetryTask(SchedulerHost paramSchedulerHost, PersistedEvent paramPersistedEvent, int paramInt, Runnable paramRunnable) {
    this.kind = 0;
    this.owner = paramSchedulerHost;
    this.subject = paramPersistedEvent;
    this.number = paramInt;
    this.payload = paramRunnable;
  }
  
  public DelayedRetryTask(OuterReceiver paramOuterReceiver, int paramInt, UpdateReceiver paramUpdateReceiver, List paramList) {
    this.kind = 1;
    this.owner = paramOuterReceiver;
    this.number = paramInt;
    this.subject = paramUpdateReceiver;
    this.payload = paramList;
  }
  
  @Override
  public final void run() {
    int kind = this.kind;
    Object payload = this.payload;
    int number = this.number;
    Object subject = this.subject;
    Object owner = this.owner;
    switch (kind) {
      case 0: {
        SchedulerHost schedulerHost = (SchedulerHost)owner;
        PersistedEvent persistedEvent = (PersistedEvent)subject;
        Runnable runnable = (Runnable)payload;
        RetryScheduling retryScheduling = schedulerHost.retryScheduler;
        TransactionHelper transactionHelper = schedulerHost.transactions;
        try {
          EventStore eventStore = schedulerHost.store;
          // The store's critical section runs before the connectivity check, and a
          // RollbackException from it goes to the catch below, which reschedules without a
          // transaction.
          DbOperation dbOperation = new DbOperation(24, eventStore);
          ((SqliteEventStore)transactionHelper).runCriticalSection(dbOperation);
          NetworkInfo activeNetworkInfo = ((ConnectivityManager)schedulerHost.context.getSystemService("connectivity")).getActiveNetworkInfo();
          // A null NetworkInfo means there is no active network, so it is handled the same as a
          // disconnected one.
          if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected())) {
            SqliteEventStore sqliteEventStore = (SqliteEventStore)transactionHelper;
            SQLiteDatabase sQLiteDatabase = sqliteEventStore.writableDatabase();
            // The reschedule is marked successful only if scheduleRetry returns; endTransaction in
            // finally then commits, or rolls back when an exception skipped that mark.
            sqliteEventStore.beginTransaction(new DbOperation(29, sQLiteDatabase), new CursorMapper(21));
            int i = number + 1;
            try {
              ((JobRetryScheduler)retryScheduling).scheduleRetry(persistedEvent, i, false);
              sQLiteDatabase.setTransactionSuccessful();
            } finally {
              sQLiteDatabase.endTransaction();
            } 
          } else {
            // With a connection, the event and its unchanged attempt number go back to the host.
            schedulerHost.retry(persistedEvent, number);
          } 
        } catch (RollbackException rollbackException) {
          ((JobRetryScheduler)retryScheduling).scheduleRetry(persistedEvent, number + 1, false);
        } finally {
          // The callback runs on every exit path, including rollback and other exceptions, which
          // still propagate after it.
          runnable.run();
        } 
        return;
      }
      default: {
        OuterReceiver outerReceiver = (OuterReceiver)owner;
        UpdateReceiver updateReceiver = (UpdateReceiver)subject;
        List entries = (List)payload;
        Intrinsics.checkNotNullParameter(outerReceiver, "this$0");
        Intrinsics.checkNotNullParameter(updateReceiver, "$updateReceiver");
        Intrinsics.checkNotNullParameter(entries, "$entries");
        // The update id is stored before the entries are replaced, so it is set even if the
        // replacement throws.
        outerReceiver.lastUpdateId = number;
        Snapshot snapshot = (Snapshot)updateReceiver.snapshotSupplier.invoke();
        List list;
        if (snapshot != null) {
          list = snapshot.getEntries();
        } else {
          list = null;
        } 
        // A missing snapshot and a snapshot without entries both become an empty list, so
        // replaceEntries never gets null as the current list.
        List currentEntries = (list == null) ? EmptyList.INSTANCE : list;
        ((Sink)updateReceiver.sink).replaceEntries(currentEntries, entries);
        updateReceiver.onComplete.invoke();
        return;
      }
    } 
  }
}
