/*
 * Builds per-screen providers on top of an existing AppComponent. It wraps the given Screen and
 * adds its own action-holder and action-constants singletons. These are combined with AppComponent
 * fields (theme wrapper, case5 and case6, oneArgCase6, the presenter placeholder, case22,
 * navigator and case2) into DoubleCheck-wrapped factories.
 */
package app.factory;

import common.ActionConstants;
import common.ActionHolder;

import checkout.DelegateFactory;
import checkout.DoubleCheck;
import checkout.InstanceFactory;

import factories.OneArgFactory;

import modules.SwitchingProvider;

import navigation.Navigator;

import presentation.Screen;

import providers.Provider;

import reducers.ReducerFactory;

public final class ScopeComponent implements ScopeComponentApi {
    public final AppComponent appComponent;
    public Provider actionHolderProvider;
    public Provider twoArgCase9Provider;
    public InstanceFactory screenProvider;
    public Provider reducerProvider;
    public Provider twoArgCase13Provider;
    public Provider threeArgCase1Provider;
    public Provider oneArgCase13Provider;
    public Provider actionConstantsProvider;
    public Provider threeArgCase5Provider;

    /**
     * Reads appComponent fields right away, so that AppComponent must have finished its
     * constructor, or these inputs would be null.
     */
    public ScopeComponent(AppComponent appComponent, Screen screen) {
        this.appComponent = appComponent;
        Provider actionHolder = actionHolderProvider = DoubleCheck.provider(ActionHolder.INSTANCE);
        InstanceFactory themeWrapper = appComponent.themeWrapperProvider;
        twoArgCase9Provider = DoubleCheck.provider(new TwoArgFactory(themeWrapper, actionHolder, 9));
        InstanceFactory screenInstance = this.screenProvider = InstanceFactory.create(screen);
        SwitchingProvider case6 = appComponent.case6Provider;
        SwitchingProvider case5 = appComponent.case5Provider;
        Provider oneArgCase6 = appComponent.oneArgCase6Provider;
        reducerProvider = DoubleCheck.provider(new ReducerFactory(screenInstance, case6, case5, oneArgCase6));
        InstanceFactory screenForTwoArgCase13 = this.screenProvider;
        // The presenter placeholder, already filled by AppComponent, goes into both twoArgCase13
        // and twoArgCase14.
        DelegateFactory presenter = appComponent.presenterProvider;
        this.twoArgCase13Provider = DoubleCheck.provider(new TwoArgFactory(screenForTwoArgCase13, presenter, 13));
        InstanceFactory screenForTwoArgCase14 = this.screenProvider;
        DelegateFactory presenterForTwoArgCase14 = appComponent.presenterProvider;
        // twoArgCase14 has the same inputs as twoArgCase13 apart from the trailing number, and is
        // kept only as a local for threeArgCase1.
        Provider twoArgCase14 = DoubleCheck.provider(new TwoArgFactory(screenForTwoArgCase14, presenterForTwoArgCase14, 14));
        SwitchingProvider case22 = appComponent.case22Provider;
        Provider twoArgCase13 = this.twoArgCase13Provider;
        this.threeArgCase1Provider = DoubleCheck.provider(new ThreeArgFactory(case22, twoArgCase13, twoArgCase14, 1));
        InstanceFactory screenForOneArgCase13 = this.screenProvider;
        oneArgCase13Provider = DoubleCheck.provider(new OneArgFactory(screenForOneArgCase13, 13));
        Provider actionConstants = actionConstantsProvider = DoubleCheck.provider(ActionConstants.INSTANCE);
        Provider navigator = appComponent.navigatorProvider;
        SwitchingProvider case2 = appComponent.case2Provider;
        // Combines AppComponent's navigator and case2 with this scope's action constants.
        threeArgCase5Provider = DoubleCheck.provider(new ThreeArgFactory(navigator, case2, actionConstants, 5));
    }

    /**
     * Goes straight to AppComponent's navigator provider, so every scope built on one AppComponent
     * returns from that same provider.
     */
    public final Navigator getNavigator() {
        return (Navigator) appComponent.navigatorProvider.get();
    }
}
