/*
 * Runs one of four deferred jobs chosen by kind: record a stats sample and maybe queue a
 * percentile task, update a screen service's last screen, set a logged property, or log a screen
 * view. The constructors fill four untyped slots plus a timestamp, and run casts each slot to the
 * type its branch expects, so a task built with other types fails with ClassCastException only
 * when it runs.
 */
package app.util;

import analytics.PropertyLogger;
import analytics.ScreenInfo;
import analytics.ScreenService;
import analytics.ScreenTracker;
import analytics.ServiceHolder;
import android.os.Bundle;
import android.os.SystemClock;
import executors.TaskExecutor;
import executors.Tasks;
import stats.EventFactory;

import java.util.HashMap;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run: 0, 1 and 2 have their own cases, and every other value takes the
     * screen-view branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Passed as the time to whichever branch runs; case 1 uses it only when it builds a
     * ScreenInfo.
     */
    public final long timestamp;
    public final Object owner;

    public DispatchTask(Object owner, Object first, Object second, Object third, long timestamp, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.timestamp = timestamp;
        this.owner = owner;
    }

    @Override
    public final void run() {
        Object third = this.third;
        long j = this.timestamp;
        ScreenInfo screen;
        switch (this.kind) {
            case 0:
                // Kind 0 slots: first is the logger, second the event, third the sample and owner
                // the factory, matching the second constructor.
                StatsLogger logger = (StatsLogger) this.first;
                LogEvent event = (LogEvent) this.second;
                EventFactory factory = (EventFactory) this.owner;
                HashMap aggregators = logger.aggregators;
                // The handler for an event is created on its first sample, so later samples for
                // the same event go to that one handler.
                if (!aggregators.containsKey(event)) {
                    aggregators.put(event, new DefaultHandler());
                }
                ((BackingMap) aggregators.get(event)).record(third, j);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // When shouldLog allows it, the elapsed time is stored for the event before a
                // PercentileStatsTask for the same logger, event and factory is handed to the
                // executor.
                if (logger.shouldLog(event, elapsedRealtime)) {
                    logger.lastLogTimes.put(event, Long.valueOf(elapsedRealtime));
                    Object executor = Tasks.DEFAULT;
                    TaskExecutor.INSTANCE.execute(new PercentileStatsTask(logger, event, factory));
                    return;
                }
                return;
            case 1:
                Object obj = this.first;
                // A null first slot leaves screen null.
                if (obj != null) {
                    screen = new ScreenInfo((String) third, (String) obj, j);
                } else {
                    screen = null;
                }
                ScreenService service = ((ServiceHolder) this.owner).service;
                String str = (String) this.second;
                service.scheduler().checkOnWorkerThread();
                String str2 = service.lastScreenName;
                // Name and screen are replaced only when no name was stored yet, the name repeats,
                // or a screen was built; a different name with a null screen leaves both fields as
                // they were.
                if (str2 == null || str2.equals(str) || screen != null) {
                    service.lastScreenName = str;
                    service.lastScreen = screen;
                    return;
                }
                return;
            case 2:
                PropertyLogger propertyLogger = (PropertyLogger) this.owner;
                String firstValue = (String) this.first;
                String secondValue = (String) this.second;
                long time = j;
                propertyLogger.setProperty(firstValue, secondValue, third, time);
                return;
            default:
                ScreenTracker tracker = (ScreenTracker) this.owner;
                Bundle bundle = (Bundle) this.first;
                ScreenInfo sourceScreen = (ScreenInfo) this.second;
                ScreenInfo targetScreen = (ScreenInfo) third;
                // The keys are removed from the caller's own bundle before it is copied into the
                // screen_view event, so the caller sees them gone too.
                if (bundle != null) {
                    bundle.remove("screen_name");
                    bundle.remove("screen_class");
                }
                tracker.logScreenView(sourceScreen, targetScreen, j, true, tracker.utils().copyBundle("screen_view", bundle, null, false));
                return;
        }
    }

    /**
     * Builds a kind 0 task whose event is always AGGREGATED_ON_DEVICE_BARCODE_DETECTION, with
     * details as the sample and j as its time.
     */
    public DispatchTask(StatsLogger logger, EventDetails details, long j, EventFactory factory) {
        LogEvent event = LogEvent.AGGREGATED_ON_DEVICE_BARCODE_DETECTION;
        this.kind = 0;
        this.first = logger;
        this.second = event;
        this.third = details;
        this.timestamp = j;
        this.owner = factory;
    }
}
