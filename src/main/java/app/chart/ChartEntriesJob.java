/*
 * Coroutine body that turns a list of sales into one series of chart points and hands it to a vico
 * ChartEntryModelProducer. With two or more sales, each point's x is its position after sorting
 * and its y is that sale's total price; with fewer, a fixed flat series of 20 points is used. It
 * runs once per invoke, on a fresh copy made by create, and never suspends.
 */
package app.chart;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer;
import com.patrykandpatrick.vico.core.entry.FloatEntry;
import java.util.Comparator;
import kotlinx.collections.immutable.ImmutableList;
import reportmodel.Sale;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ChartEntriesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChartEntryModelProducer chart;
    public final ImmutableList<Sale> values;

    public ChartEntriesJob(ChartEntryModelProducer chartView, ImmutableList<Sale> detailGroup, Continuation continuation) {
        super(2, continuation);
        this.chart = chartView;
        this.values = detailGroup;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChartEntriesJob(this.chart, this.values, continuation);
    }

    @Override // ay.Function2
    public final Object invoke(Object obj, Object completion) {
        return ((ChartEntriesJob) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ArrayList entries;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // setEntries takes a list of series, and this one-element array holds the only series.
        List[] listArr = new List[1];
        ImmutableList<Sale> detailGroup = this.values;
        if (detailGroup.size() >= 2) {
            // Points are plotted by date, oldest first, not in the group's own order (newest first).
            Iterable iterable = (Iterable) CollectionsKt.sortedWith(detailGroup, Comparator.comparing(Sale::getDate));
            // The 10 is only a capacity hint, used when the iterable's size is not known.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Sale sale : (Iterable<Sale>) iterable) {
                arrayList.add(Double.valueOf(sale.getTotalPrice()));
            }
            entries = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            int index = 0;
            for (Object value : arrayList) {
                int nextIndex = index + 1;
                // The negative check only trips if the index counter overflows past
                // Integer.MAX_VALUE, which then throws instead of writing a negative x.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // x is the position in date order, not the date itself: three sales with totals 5,
                // 7 and 2 in that date order become points (0, 5), (1, 7) and (2, 2). Totals are
                // narrowed from double to float here.
                entries.add(new FloatEntry(index, (float) ((Number) value).doubleValue()));
                index = nextIndex;
            }
        } else {
            // Too few values: show a flat placeholder line
            entries = new ArrayList(20);
            // A group of zero or one sale ends up here, so a single sale is not drawn; this gives
            // 20 points with x from 0 to 19, all at y 1.
            for (int i = 0; i < 20; i++) {
                entries.add(new FloatEntry(i, 1.0f));
            }
        }
        listArr[0] = entries;
        ChartEntryModelProducer chartView = this.chart;
        chartView.getClass();
        // The lambda passed with the entries does nothing but return Unit.
        chartView.setEntries(listArr, store -> Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
