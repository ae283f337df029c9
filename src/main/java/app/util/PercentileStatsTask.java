/*
 * Runnable that, for one LogKey, turns each span's pending measurements in the owner's shared
 * pendingEvents map into duration statistics and logs one aggregated event per span. Each event
 * carries the span name, the sample count, the stats and a thick or thin module type taken from
 * the context options. The key's pending entry is removed after all its spans are logged.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.RandomAccess;

import context.OptionsContext;
import logging.LogEvent;
import settings.ModelSettings;
import stats.StatsBuilder;

public final class PercentileStatsTask implements Runnable {
    public final MetricsLogger owner;
    public final LogKey key;
    public final OptionsContext context;

    public PercentileStatsTask(MetricsLogger owner, LogKey key, OptionsContext context) {
        this.owner = owner;
        this.key = key;
        this.context = context;
    }

    @Override
    public final void run() {
        MetricsLogger owner = this.owner;
        HashMap pendingEvents = owner.pendingEvents;
        LogKey key = this.key;
        MeasurementMultimap metadata = (MeasurementMultimap) pendingEvents.get(key);
        // A key with no pending entry logs nothing and leaves the map unchanged.
        if (metadata != null) {
            for (Object spanName : (KeySetView) metadata.keySet()) {
                Collection measurements = (Collection) metadata.map.get(spanName);
                // A span with no stored list is given a new empty list and wrapped like a stored
                // one.
                if (measurements == null) {
                    measurements = new ArrayList(3);
                }
                List list = (List) measurements;
                // Copying the wrapped view into a new ArrayList lets the sort reorder the copy and
                // leave the stored measurements alone.
                ArrayList<Long> mList = new ArrayList<>(list instanceof RandomAccess
                        ? new RandomAccessWrappedList(metadata, spanName, list, null)
                        : new WrappedList(metadata, spanName, list, null));
                Collections.sort(mList);
                StatsBuilder builder = new StatsBuilder();
                long min = 0L;
                for (Long e : mList) {
                    min += e.longValue();
                }
                // The mean uses integer division, so [3, 4] gives 7 / 2 = 3; each masked value has
                // its sign bit cleared.
                builder.mean = Long.valueOf(min / ((long) mList.size())).longValue() & Long.MAX_VALUE;
                // Max and min are taken as the 100th and 0th percentiles of the sorted copy.
                builder.max = Long.valueOf(MetricsLogger.percentile(mList, 100.0d)).longValue() & Long.MAX_VALUE;
                builder.p75 = Long.valueOf(MetricsLogger.percentile(mList, 75.0d)).longValue() & Long.MAX_VALUE;
                builder.median = Long.valueOf(MetricsLogger.percentile(mList, 50.0d)).longValue() & Long.MAX_VALUE;
                builder.p25 = Long.valueOf(MetricsLogger.percentile(mList, 25.0d)).longValue() & Long.MAX_VALUE;
                builder.min = Long.valueOf(MetricsLogger.percentile(mList, 0.0d)).longValue() & Long.MAX_VALUE;
                DurationStats stats = new DurationStats(builder);
                int count = mList.size();
                ModelSettings options = (ModelSettings) this.context.options;
                EventType spanName2 = (EventType) spanName;
                androidx.appcompat.widget.o3_2 builder2 = new androidx.appcompat.widget.o3_2();
                builder2.d = options.thickModel ? ModuleConfig.TYPE_THICK : ModuleConfig.TYPE_THIN;
                ChainedRecord record = new ChainedRecord();
                // The count is masked to a non-negative int and stored in head, while label holds
                // the span name and stats holds the summary.
                record.head = Integer.valueOf(count).intValue() & 2147483647;
                record.label = spanName2;
                record.stats = stats;
                builder2.g = new AggregatedEvent(record);
                this.owner.log(new LogEvent(builder2, 0), this.key, this.owner.timestamp());
            }
            // Removing the key after the loop means each batch of measurements is reported once.
            pendingEvents.remove(this.key);
        }
    }
}
