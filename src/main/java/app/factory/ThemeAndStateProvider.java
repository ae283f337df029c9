/*
 * Supplies theme wrappers, state switchers, histogram singletons, settings and a state joiner from
 * three injected providers, selected by a case index fixed at construction. Some branches read
 * provider values. Others pass a provider on, pick between two providers so only the chosen one is
 * resolved, or only null-check inputs and return a shared instance.
 */
package app.factory;

import android.view.ContextThemeWrapper;

import java.util.Objects;

import bu.StateSwitcher;

import gx.Provider;

import ht.ThemeWrapper;

import ju.HistogramConfiguration;
import ju.ParsingHistogramReporter;
import ju.ParsingHistogramReporterHolder;

import lu.ColdTypeChecker;

import pv.ValueSource;

import ui.view.ViewState;

import qv.NonNullWrapper;

import app.util.AppUtils;

import app.obberel.Settings;

import xv.Intrinsics;

import yt.StateJoiner;
import yt.Tracker;

public final class ThemeAndStateProvider implements Provider {
    public final int caseIndex;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    public ThemeAndStateProvider(Provider provider, Provider provider2, Provider provider3, int n) {
        this.caseIndex = n;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    // The case index selects which component this provider builds.
    @Override
    public final Object get() {
        int n = this.caseIndex;
        // provider3 holds the first provider and provider holds the third.
        Provider provider = this.thirdProvider;
        Provider provider2 = this.secondProvider;
        Provider provider3 = this.firstProvider;
        switch (n) {
            case 0: {
                ContextThemeWrapper wrapper = (ContextThemeWrapper) provider3.get();
                int n2 = (Integer) provider2.get();
                // The third provider's flag chooses ThemeWrapper over a plain ContextThemeWrapper,
                // and both wrap the same base with the same int from the second provider.
                return ((Boolean) provider.get()).booleanValue() ? new ThemeWrapper(wrapper, n2)
                        : new ContextThemeWrapper(wrapper, n2);
            }
            case 1: {
                boolean bl = (Boolean) provider3.get();
                Intrinsics.checkNotNullParameter(provider2, "joinedStateSwitcher");
                Intrinsics.checkNotNullParameter(provider, "multipleStateSwitcher");
                // Only the selected switcher provider is resolved: true reads the third provider
                // and false the second. The message passed to the check names whichever one was
                // read, and a null result from it throws.
                Object v = bl ? provider.get() : provider2.get();
                Intrinsics.checkNotNullExpressionValue(v, bl ? "multipleStateSwitcher.get()" : "joinedStateSwitcher.get()");
                return (StateSwitcher) v;
            }
            case 2: {
                // The configuration is resolved and checked, and the two providers are only
                // null-checked. None of them feeds the result, which is the value of the holder's
                // lazy instance.
                Intrinsics.checkNotNullParameter((HistogramConfiguration) provider3.get(), "histogramConfiguration");
                Intrinsics.checkNotNullParameter(provider2, "histogramReporterDelegate");
                Intrinsics.checkNotNullParameter(provider, "executorService");
                ParsingHistogramReporter.Companion.getClass();
                ParsingHistogramReporter v = (ParsingHistogramReporter) ParsingHistogramReporterHolder.lazyInstance.getValue();
                AppUtils.checkProviderResultNonNull(v);
                return v;
            }
            case 3:
                Intrinsics.checkNotNullParameter((HistogramConfiguration) provider3.get(), "histogramConfiguration");
                Intrinsics.checkNotNullParameter(provider2, "histogramRecorderProvider");
                Intrinsics.checkNotNullParameter(provider, "histogramColdTypeCheckerProvider");
                // This branch also ignores its inputs apart from the null checks and returns the
                // ColdTypeChecker INSTANCE.
                return ColdTypeChecker.INSTANCE;
            case 4: {
                Object unset = NonNullWrapper.EMPTY;
                // The first provider is used directly when it already is a ValueSource and is
                // otherwise wrapped in NonNullWrapper after a null check. Settings therefore gets
                // a source to read later rather than a resolved value.
                ValueSource valueSource = provider3 instanceof ValueSource ? (ValueSource) provider3
                        : new NonNullWrapper(Objects.requireNonNull(provider3));
                boolean bl = (Boolean) provider2.get();
                boolean bl2 = (Boolean) provider.get();
                return new Settings(valueSource, bl, bl2);
            }
            default: {
                Tracker tracker = (Tracker) provider3.get();
                boolean bl = (Boolean) provider2.get();
                ViewState viewState = (ViewState) provider.get();
                // Any index above 4 or below 0 builds a StateJoiner from a tracker, a flag and a
                // view state, read in first-to-third order.
                return new StateJoiner(tracker, bl, viewState);
            }
        }
    }
}
