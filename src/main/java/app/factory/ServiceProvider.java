/*
 * Assembles twelve kinds of app-level service from four injected providers, selected by an integer
 * case index fixed at construction. get reads each needed provider in first-to-fourth order, casts
 * the values to the constructor's parameter types and returns a new instance. One branch returns
 * either a real or a no-op session manager, and another builds a full histogram reporting chain
 * when no reporter is supplied. Most branches from 4 upward take a DataSource from the first
 * provider as their base input.
 */
package app.factory;

import android.content.Context;

import com.google.android.gms.internal.ads.op;

import a0.Asserts;

import c0.ResultSink;

import ct.Formatter;
import ct.Sorter;

import dt.Dispatcher;

import dv.ExpressionResolver;

import ft.Filter;

import gt.Options;

import gx.Provider;

import hv.ClientOptions;
import hv.ConfigBuilder;
import hv.HistogramReporter;
import hv.NetworkClient;
import hv.ReporterImpl;
import hv.ResponseParser;

import ju.HistogramAdapter;
import ju.ParsingHistogramReporter;

import lt.Cache;

import lu.HistogramReporterDelegate;

import ui.view.InvoiceSource;
import ui.view.MapBinder;
import ui.view.ServiceExecutor;
import ui.view.Validator;
import ui.view.ViewVisibilityContext;

import app.ui9.HistogramLogger;

import ts.CartStore;
import ts.CatalogHolder;
import ts.InvoiceStore;
import ts.OrderLoader;
import ts.ProductSource;

import app.obberel.Controller;
import app.obberel.DataSource;
import app.obberel.Fetcher;
import app.obberel.ItemLoader;
import app.obberel.ItemMapper;
import app.obberel.Navigator;
import app.obberel.Presenter;
import app.obberel.Renderer;
import app.obberel.Settings;
import app.obberel.Transformer;
import app.obberel.Updater;

import tu.NoopSessionManager;
import tu.SessionConfig;
import tu.SessionManager;
import tu.SessionSource;

import uu.TokenFactory;

import wt.HistogramSink;

import xs.Source;
import xs.Wrapper;

import xv.Intrinsics;

import yt.Tracker;

public final class ServiceProvider implements Provider {
    /**
     * Indices 0 to 10 pick named branches, and every other value builds an Updater.
     */
    public final int caseIndex;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    public ServiceProvider(Provider provider, Provider provider2, Provider provider3, Provider provider4, int n) {
        this.caseIndex = n;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
    }

    // The case index selects which component this provider builds.
    @Override
    public final Object get() {
        int n = this.caseIndex;
        // The locals run opposite to the fields: provider4 is the first provider and provider is
        // the fourth. Reading provider4, provider3, provider2 and then provider therefore follows
        // constructor order.
        Provider provider = this.fourthProvider;
        Provider provider2 = this.thirdProvider;
        Provider provider3 = this.secondProvider;
        Provider provider4 = this.firstProvider;
        switch (n) {
            case 0: {
                InvoiceSource invoiceSource = (InvoiceSource) provider4.get();
                OrderLoader orderLoader = (OrderLoader) provider3.get();
                // The third provider is resolved and passed to Asserts.consume, not to
                // InvoiceStore, so the store receives only three of the four values.
                Asserts.consume(provider2.get());
                Dispatcher dispatcher = (Dispatcher) provider.get();
                return new InvoiceStore(invoiceSource, orderLoader, dispatcher);
            }
            case 1: {
                // All four providers are resolved before the flag is checked, so the session
                // source, token factory and config are built even when a NoopSessionManager is
                // returned. A null flag throws on unboxing.
                boolean bl = (Boolean) provider4.get();
                SessionSource sessionSource = (SessionSource) provider3.get();
                TokenFactory tokenFactory = (TokenFactory) provider2.get();
                SessionConfig sessionConfig = (SessionConfig) provider.get();
                return bl ? new SessionManager(sessionSource, tokenFactory, sessionConfig) : new NoopSessionManager();
            }
            case 2: {
                HistogramReporter reporter = (HistogramReporter) provider4.get();
                Context context = (Context) provider3.get();
                HistogramReporterDelegate delegate = (HistogramReporterDelegate) provider2.get();
                ParsingHistogramReporter parsingReporter = (ParsingHistogramReporter) provider.get();
                // These checks run only after all four providers have been called, so a null
                // context or delegate surfaces after every get has already happened. The reporter
                // alone may be null, which selects the build-up below.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(delegate, "histogramReporterDelegate");
                Intrinsics.checkNotNullParameter(parsingReporter, "parsingHistogramReporter");
                // Build a default reporter when none was supplied.
                if (reporter == null) {
                    // A ReporterProvider with index 1 returns the given parsing reporter
                    // unchanged, so the ConfigBuilder is handed a provider of that same reporter.
                    ReporterProvider reporterProvider = new ReporterProvider(1, parsingReporter);
                    ResultSink resultSink = ExpressionResolver.DEFAULT;
                    ClientOptions options = new ClientOptions(true);
                    // One NetworkClient is shared by the collector, logger, parser and final
                    // reporter, so the whole chain works through a single client instance.
                    NetworkClient client = new NetworkClient(context, options, "");
                    HistogramAdapter adapter = new HistogramAdapter(1, new ConfigBuilder(reporterProvider, 1));
                    // delegateSink wraps the delegate and goes into both the collector and the
                    // logger. The collector has to exist before sink, which wraps it with the
                    // default result sink, and the logger needs both sinks, so this construction
                    // order cannot be rearranged.
                    HistogramSink delegateSink = new HistogramSink(delegate);
                    op collector = new op(client, resultSink, delegateSink, adapter);
                    HistogramSink sink = new HistogramSink(null, collector, resultSink);
                    HistogramLogger logger = new HistogramLogger(client, collector, delegateSink, adapter, sink);
                    ResponseParser parser = new ResponseParser(client);
                    // The default reporter joins the logger, a parser over the same client and the
                    // client itself. It is rebuilt on every call that receives a null reporter,
                    // because nothing here stores it.
                    reporter = new ReporterImpl(logger, parser, client);
                }
                return reporter;
            }
            case 3: {
                ProductSource productSource = (ProductSource) provider4.get();
                CartStore cartStore = (CartStore) provider3.get();
                CatalogHolder catalogHolder = (CatalogHolder) provider2.get();
                Settings settings = (Settings) provider.get();
                return new ViewVisibilityContext(productSource, cartStore, catalogHolder, settings);
            }
            case 4: {
                Fetcher fetcher = (Fetcher) provider4.get();
                Cache cache = (Cache) provider3.get();
                Transformer transformer = (Transformer) provider2.get();
                Validator validator = (Validator) provider.get();
                return new DataSource(fetcher, cache, transformer, validator);
            }
            case 5: {
                DataSource dataSource = (DataSource) provider4.get();
                Filter filter = (Filter) provider3.get();
                ServiceExecutor executor = (ServiceExecutor) provider2.get();
                Tracker tracker = (Tracker) provider.get();
                // Cases 5 and 7 read the same four inputs in the same order and differ only in
                // building an ItemLoader versus a Renderer.
                return new ItemLoader(dataSource, filter, executor, tracker);
            }
            case 6: {
                DataSource dataSource = (DataSource) provider4.get();
                Wrapper wrapper = (Wrapper) provider3.get();
                Source source = (Source) provider2.get();
                // The fourth provider is passed on as a provider rather than resolved, so
                // ItemMapper chooses when to read it; only three values are fetched here.
                return new ItemMapper(dataSource, wrapper, source, provider);
            }
            case 7: {
                DataSource dataSource = (DataSource) provider4.get();
                Filter filter = (Filter) provider3.get();
                ServiceExecutor executor = (ServiceExecutor) provider2.get();
                Tracker tracker = (Tracker) provider.get();
                return new Renderer(dataSource, filter, executor, tracker);
            }
            case 8: {
                DataSource dataSource = (DataSource) provider4.get();
                MapBinder mapBinder = (MapBinder) provider3.get();
                Formatter formatter = (Formatter) provider2.get();
                Tracker tracker = (Tracker) provider.get();
                // Cases 8 and 9 take identical inputs and differ only in building a Navigator
                // versus a Presenter.
                return new Navigator(dataSource, mapBinder, formatter, tracker);
            }
            case 9: {
                DataSource dataSource = (DataSource) provider4.get();
                MapBinder mapBinder = (MapBinder) provider3.get();
                Formatter formatter = (Formatter) provider2.get();
                Tracker tracker = (Tracker) provider.get();
                return new Presenter(dataSource, mapBinder, formatter, tracker);
            }
            case 10: {
                DataSource dataSource = (DataSource) provider4.get();
                MapBinder mapBinder = (MapBinder) provider3.get();
                Filter filter = (Filter) provider2.get();
                // The fourth value is unboxed to a boolean, so a null from that provider throws
                // before the Controller is built.
                boolean bl = (Boolean) provider.get();
                return new Controller(dataSource, mapBinder, filter, bl);
            }
            default: {
                DataSource dataSource = (DataSource) provider4.get();
                Sorter sorter = (Sorter) provider3.get();
                CatalogHolder catalogHolder = (CatalogHolder) provider2.get();
                Options options = (Options) provider.get();
                // Any index outside 0 to 10 lands here and builds an Updater over the data source,
                // sorter, catalog holder and options.
                return new Updater(dataSource, sorter, catalogHolder, options);
            }
        }
    }
}
