/*
 * Builds the context-level providers that AppComponent reads. It wraps the given Context, creates
 * numbered FactoryProviders over contextModule, and chains them into two-, three- and four-input
 * factories, most wrapped by DoubleCheck.provider. It also wraps four singleton holders that
 * AppComponent gathers into a SetFactory. Every field is filled in this constructor, so it must
 * finish before an AppComponent is built from it.
 */
package app.factory;

import android.content.Context;

import app.util.HashUtils;
import common.NetworkConstants;
import common.StorageConstants;
import common.TimerConstants;

import checkout.DoubleCheck;
import checkout.InstanceFactory;

import factories.OneArgFactory;

import modules.ContextModule;
import modules.FactoryProvider;

import params.ExtraParams;

import providers.Provider;

import storage.StoreHolder;

public final class ContextComponent {
    public final ContextComponent component = this;
    public final ContextModule contextModule;
    public InstanceFactory contextProvider;
    public Provider twoArgCase1Provider;
    public Provider factoryCase3Provider;
    public FactoryProvider factoryCase2Provider;
    public ThreeArgFactory threeArgCase3Provider;
    public FactoryProvider factoryCase1Provider;
    public Provider threeArgCase2Provider;
    public Provider oneArgCase4Provider;
    public Provider fourArgCase2Provider;
    public Provider networkConstantsProvider;
    public Provider timerConstantsProvider;
    public Provider hashUtilsProvider;
    public Provider storageConstantsProvider;

    public ContextComponent(ContextModule contextModule, Context context, ExtraParams params) {
        this.contextModule = contextModule;
        // The context instance provider is read again by fourArgCase2 and by AppComponent for
        // twoArgCase15.
        InstanceFactory contextInstance = contextProvider = InstanceFactory.create(context);
        FactoryProvider factoryCase4 = new FactoryProvider(contextModule, 4);
        twoArgCase1Provider = DoubleCheck.provider(new TwoArgFactory(contextInstance, factoryCase4, 1));
        // Index 3 is DoubleCheck-wrapped while indices 2 and 1 stay bare FactoryProviders;
        // AppComponent reads factoryCase1 bare.
        this.factoryCase3Provider = DoubleCheck.provider(new FactoryProvider(contextModule, 3));
        factoryCase2Provider = new FactoryProvider(contextModule, 2);
        Provider storeHolder = DoubleCheck.provider(StoreHolder.INSTANCE);
        FactoryProvider factoryCase2 = factoryCase2Provider;
        Provider factoryCase3 = this.factoryCase3Provider;
        // threeArgCase3 is kept unwrapped and shared by threeArgCase2, fourArgCase2 and
        // AppComponent's oneArgCase3.
        ThreeArgFactory threeArgCase3 = this.threeArgCase3Provider = new ThreeArgFactory(factoryCase2, factoryCase3, storeHolder, 3);
        FactoryProvider factoryCase1 = factoryCase1Provider = new FactoryProvider(contextModule, 1);
        this.threeArgCase2Provider = DoubleCheck.provider(new ThreeArgFactory(factoryCase2, threeArgCase3, factoryCase1, 2));
        Provider factoryCase0 = DoubleCheck.provider(new FactoryProvider(contextModule, 0));
        oneArgCase4Provider = DoubleCheck.provider(new OneArgFactory(factoryCase0, 4));
        // A null params is replaced by the shared InstanceFactory.b; any other value gets a new
        // InstanceFactory of its own.
        InstanceFactory paramsInstance = params == null ? InstanceFactory.b : new InstanceFactory(params);
        InstanceFactory contextForFourArgCase2 = contextProvider;
        ThreeArgFactory threeArgCase3ForFourArgCase2 = this.threeArgCase3Provider;
        Provider threeArgCase2 = this.threeArgCase2Provider;
        fourArgCase2Provider = DoubleCheck.provider(new FourArgFactory(paramsInstance, contextForFourArgCase2,
                threeArgCase3ForFourArgCase2, threeArgCase2, 2));
        // These four singleton holders are read only by AppComponent, which adds them in this
        // order to its SetFactory.
        networkConstantsProvider = DoubleCheck.provider(NetworkConstants.INSTANCE);
        timerConstantsProvider = DoubleCheck.provider(TimerConstants.INSTANCE);
        hashUtilsProvider = DoubleCheck.provider(HashUtils.INSTANCE);
        storageConstantsProvider = DoubleCheck.provider(StorageConstants.INSTANCE);
    }
}
