/*
 * Callback whose meaning depends on which interface method is called. As a database function it
 * adds to a drop count for one log source and reason. As a DbTask it sets a persisted event's next
 * run a fixed amount of time from now. As a resolver it runs startup, and as a listener it passes
 * its values to a static helper. Each method casts owner and payload to different types, so an
 * instance only fits the method that matches how it was built.
 */
package app.scheduler;

import android.content.ContentValues;

import android.database.sqlite.SQLiteDatabase;

import app.ops.ScheduleRetryOp;

import app.resolve.ResolveContext;

import app.resolve.Resolver;

import app.rules.CursorMapper;

import app.startup.StartupCoordinator;

import clock.SwitchableClock;

import com.yandex.mobile.ads.impl.fv_2;

import com.yandex.mobile.ads.impl.na_2;

import com.yandex.mobile.ads.impl.vk0;

import java.util.HashMap;

import java.util.Map;

import transport.meta.LogTag;

import transport.metrics.DropReason;

import transport.model.PersistedEvent;

import transport.storage.DatabaseFunction;

import transport.storage.SqliteEventStore;

import transport.sync.DbTask;

public final class EventDropRecorder implements DbTask, DatabaseFunction, Resolver, vk0.a_2 {
  public final Object owner;
  
  public final Object payload;
  
  public final long amount;
  
  public EventDropRecorder(long paramLong, Object paramObject1, Object paramObject2) {
    this.owner = paramObject1;
    this.payload = paramObject2;
    this.amount = paramLong;
  }
  
  public EventDropRecorder(StartupCoordinator paramStartupCoordinator, long paramLong, HashMap paramHashMap) {
    this.owner = paramStartupCoordinator;
    this.amount = paramLong;
    this.payload = paramHashMap;
  }
  
  @Override
  public final Object apply(Object paramObject) {
    String[] arrayOfString = new String[2];
    String logSource = (String)this.owner;
    arrayOfString[0] = logSource;
    DropReason dropReason = (DropReason)this.payload;
    SQLiteDatabase sQLiteDatabase = (SQLiteDatabase)paramObject;
    LogTag logTag = SqliteEventStore.LOG_TAG;
    arrayOfString[1] = Integer.toString(dropReason.value);
    // The existence check binds the log source and the numeric reason as strings, and its cursor
    // is read as a Boolean that chooses between insert and update.
    boolean bool = (Boolean)SqliteEventStore.readFirst(sQLiteDatabase.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", arrayOfString), new CursorMapper(24));
    long l = this.amount;
    int reason = dropReason.value;
    if (!bool) {
      ContentValues contentValues = new ContentValues();
      contentValues.put("log_source", logSource);
      contentValues.put("reason", Integer.valueOf(reason));
      contentValues.put("events_dropped_count", Long.valueOf(l));
      sQLiteDatabase.insert("log_event_dropped", null, contentValues);
    } else {
      // An existing row is incremented in place, so an amount of 3 on a stored count of 5 gives 8;
      // a new row starts at amount.
      sQLiteDatabase.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + l + " WHERE log_source = ? AND reason = ?", new String[] { logSource, Integer.toString(reason) });
    } 
    return null;
  }
  
  @Override
  public final Object execute() {
    SchedulerHost schedulerHost = (SchedulerHost)this.owner;
    PersistedEvent persistedEvent = (PersistedEvent)this.payload;
    // The next run time is absolute: the clock's current time plus amount, so 1000 plus 500 gives
    // 1500.
    long l = ((SwitchableClock)schedulerHost.clock).currentTime() + this.amount;
    SqliteEventStore sqliteEventStore = (SqliteEventStore)schedulerHost.store;
    ScheduleRetryOp scheduleRetryOp = new ScheduleRetryOp(l, persistedEvent);
    sqliteEventStore.runInTransaction(scheduleRetryOp);
    return null;
  }
  
  @Override
  public final void invoke(Object paramObject) {
    na_2.a_2 entry = (na_2.a_2)this.owner;
    long l = this.amount;
    na_2 item = (na_2)paramObject;
    fv_2.s(entry, this.payload, l, item);
  }
  
  @Override
  public final Object resolve(ResolveContext paramResolveContext) {
    StartupCoordinator startupCoordinator = (StartupCoordinator)this.owner;
    Map map = (Map)this.payload;
    int[] arrayOfInt = StartupCoordinator.PRIORITIES;
    // amount goes to runStartup as its first argument, along with the resolver context and the map
    // from the constructor.
    return startupCoordinator.runStartup(this.amount, paramResolveContext, map);
  }
}
