/*
 * Builds one of sixteen components from two injected providers, selected by an integer case index
 * that is fixed at construction. Each call to get reads the first provider and then the second,
 * where it reads both, and casts their values to the constructor's parameter types. It then
 * returns a fresh object; the factory itself keeps no state beyond its three final fields.
 */
package app.factory;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import a0.Asserts;

import bu.StateHolder;

import ct.Formatter;
import ct.Sorter;

import et.Lookup;

import gv.Parser;

import gx.Provider;

import jt.Config;
import jt.Decoder;

import kt.Adapter;

import ui.view.Binding;
import ui.view.Bridge;
import ui.view.CategoryRepository;
import ui.view.ContextBinder;
import ui.view.IdRegistry;
import ui.view.Linker;
import ui.view.MapBinder;
import ui.view.Mapper;
import ui.view.ServiceExecutor;
import ui.view.ViewRouter;
import ui.view.ViewVisibilityContext;

import ts.CatalogHolder;
import ts.Gateway;

import app.obberel.Combiner;
import app.obberel.DataSource;
import app.obberel.FlowState;

import tu.SessionBase;
import tu.SessionOptions;
import tu.SessionSource;

import uu.ResourceFactory;

import xs.Source;
import xs.Wrapper;

import xv.Intrinsics;

import yt.Tracker;

import zs.Resolver;

public final class ComponentFactory implements Provider {
    /**
     * Picks the switch branch in get. Indices 0 to 14 select named cases, and every other value,
     * negative ones included, falls through to the ResourceFactory branch.
     */
    public final int caseIndex;
    public final Provider firstProvider;
    public final Provider secondProvider;

    public ComponentFactory(Provider provider, Provider provider2, int n) {
        this.caseIndex = n;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    // The case index selects which component this provider builds.
    @Override
    public final Object get() {
        // provider3 holds the first provider and provider2 the second, so each branch passes
        // values in the order the constructor received the providers.
        int n = this.caseIndex;
        SessionSource provider = null;
        Provider provider2 = this.secondProvider;
        Provider provider3 = this.firstProvider;
        switch (n) {
            case 0: {
                // Both providers are resolved before the flag is tested, so the session base is
                // fetched even when the result is null, and a null flag throws on unboxing. A true
                // flag gives a new SessionSource over the base, and a false flag returns the null
                // local.
                boolean bl = (Boolean) provider3.get();
                SessionBase sessionBase = (SessionBase) provider2.get();
                return bl ? new SessionSource(sessionBase) : provider;
            }
            case 1: {
                Context context = (Context) provider3.get();
                // The second provider's value is fetched and handed to Asserts.consume rather than
                // kept. The branch then only checks that the context is non-null and yields null.
                Asserts.consume(provider2.get());
                Intrinsics.checkNotNullParameter(context, "context");
                return null;
            }
            case 2: {
                // The second provider is passed to Wrapper as a provider, not as its value, so
                // Wrapper decides when or how often to read it.
                return new Wrapper((Source) provider3.get(), provider2);
            }
            case 3: {
                return new Sorter((Tracker) provider3.get(), (Resolver) provider2.get());
            }
            case 4: {
                return new Formatter((Tracker) provider3.get(), (Resolver) provider2.get());
            }
            case 5: {
                return new Decoder((Parser) provider3.get(), (Config) provider2.get());
            }
            case 6: {
                return new Adapter((CatalogHolder) provider3.get(), (Tracker) provider2.get());
            }
            case 7: {
                return new Bridge((CategoryRepository) provider3.get(), (Linker) provider2.get());
            }
            case 8: {
                return new ServiceExecutor((Gateway) provider3.get(), (ExecutorService) provider2.get());
            }
            case 9: {
                return new ContextBinder((Context) provider3.get(), (IdRegistry) provider2.get());
            }
            case 10: {
                return new MapBinder((Map) provider3.get(), (Lookup) provider2.get());
            }
            case 11: {
                return new ViewRouter((Mapper) provider3.get(), (ViewVisibilityContext) provider2.get());
            }
            case 12: {
                return new Combiner((DataSource) provider3.get(), (FlowState) provider2.get());
            }
            case 13: {
                // Cases 13 and 14 build StateHolder from the same two inputs and differ only in
                // the trailing int, 0 here and 1 in the next case.
                return new StateHolder((Binding) provider3.get(), (Linker) provider2.get(), 0);
            }
            case 14: {
                return new StateHolder((Binding) provider3.get(), (Linker) provider2.get(), 1);
            }
            default: {
                return new ResourceFactory((Context) provider3.get(), (SessionOptions) provider2.get());
            }
        }
    }
}
