/*
 * Returns a histogram reporter object chosen by a case index: index 0 wraps the stored object in a
 * new ReporterAdapter, and any other index returns the stored object itself after a non-null
 * check.
 */
package app.factory;

import gx.Provider;

import ju.ParsingHistogramReporter;

import lu.HistogramReporterDelegate;
import lu.ReporterAdapter;

import xv.Intrinsics;

public final class ReporterProvider
implements Provider {
    public final int caseIndex;
    public final Object reporter;

    public ReporterProvider(int n, ParsingHistogramReporter parsingHistogramReporter) {
        this.caseIndex = n;
        this.reporter = parsingHistogramReporter;
    }

    /**
     * Case 0 builds a new adapter on every call, while other indices hand back the same stored
     * instance each time.
     */
    @Override
    public final Object get() {
        int n = this.caseIndex;
        Object object = this.reporter;
        switch (n) {
            case 0: {
                HistogramReporterDelegate delegate = (HistogramReporterDelegate) object;
                Intrinsics.checkNotNullParameter(delegate, "$histogramReporterDelegate");
                return new ReporterAdapter(delegate);
            }
            default: {
                ParsingHistogramReporter parsingReporter = (ParsingHistogramReporter) object;
                Intrinsics.checkNotNullParameter(parsingReporter, "$parsingHistogramReporter");
                return parsingReporter;
            }
        }
    }
}
