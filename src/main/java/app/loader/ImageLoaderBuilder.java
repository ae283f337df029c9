/*
 * Collects the parts of a LoaderImpl and builds one, filling any part left null with a default. A
 * builder started from a Context has every optional part set to null, and those fields are final,
 * so its build always creates the defaults. A builder started from an existing LoaderImpl carries
 * over that loader's lazy holders, registry, defaults and options, so the loader built from it
 * holds the same references.
 */
package app.loader;

import android.content.Context;

import androidx.compose.ui.platform.e1_2;

import collections.Money;

import app.util.LazyUtils;

public final class ImageLoaderBuilder {

    public final Context appContext;

    public final image.target.RequestDefaults policy;

    public final Defaults registry;

    public final basics.LazyValue memoryCacheLazy;

    public final basics.LazyValue diskCacheLazy;

    public final basics.LazyValue eventListenerLazy;

    public imageutil.LoaderOptions options;

    public final Registry defaults;

    public ImageLoaderBuilder(Context context) {
        this.appContext = context.getApplicationContext();
        this.policy = imageutil.DefaultOptions.DEFAULT;
        this.memoryCacheLazy = null;
        this.diskCacheLazy = null;
        this.eventListenerLazy = null;
        this.registry = null;
        this.defaults = null;
        // Options is the only field that isn't final, so it is the only part that can be replaced
        // after construction.
        this.options = new imageutil.LoaderOptions(true, true, true, 4, decoding.PerformancePolicy.RESPECT_PERFORMANCE);
    }

    public final LoaderImpl build() {
        Context context = this.appContext;
        return new LoaderImpl(
                context, this.policy,
                this.memoryCacheLazy != null ? this.memoryCacheLazy : LazyUtils.lazy(new LazyInitializer(this, 0)),
                this.diskCacheLazy != null ? this.diskCacheLazy : LazyUtils.lazy(new LazyInitializer(this, 1)),
                this.eventListenerLazy != null ? this.eventListenerLazy : LazyUtils.lazy(e1_2.z),
                this.registry != null ? this.registry : Defaults.defaultLimit,
                this.defaults != null ? this.defaults : new Registry(Money.INSTANCE, Money.INSTANCE, Money.INSTANCE, Money.INSTANCE, Money.INSTANCE),
                this.options
        );
    }

    public ImageLoaderBuilder(LoaderImpl loader) {
        this.appContext = loader.appContext.getApplicationContext();
        this.policy = loader.policy;
        this.memoryCacheLazy = loader.memoryCacheLazy;
        this.diskCacheLazy = loader.diskCacheLazy;
        this.eventListenerLazy = loader.eventListenerLazy;
        this.registry = loader.registry;
        this.defaults = loader.defaults;
        this.options = loader.options;
    }
}
