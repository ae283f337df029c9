/*
 * Builds an application-level provider graph entirely in the constructor. The theme wrapper,
 * integer and two configs passed in become instance providers, and numbered SwitchingProviders are
 * made over appModule. These, plus providers read from the given ContextComponent, are chained
 * into multi-input factories; most are wrapped by DoubleCheck.provider and kept in public fields.
 * Order matters, since each factory is handed providers built before it. Two DelegateFactory
 * placeholders, presenterProvider and twoArgCase7Provider, are handed out empty and filled at the
 * end, which closes dependency loops. ScopeComponent later reads several of these fields.
 */
package app.factory;

import android.view.ContextThemeWrapper;

import java.util.List;

import bundles.ProviderBundle;

import app.util.ConstantsHolder;
import common.DispatcherHolder;
import common.Lists;
import common.NavigatorFactory;
import app.util.ResultCallback;
import app.util.ServiceConstants;
import app.util.StringResourceResolver;

import composite.FiveArgFactory;

import config.PrimaryConfig;
import config.SecondaryConfig;

import checkout.DelegateFactory;
import checkout.DoubleCheck;
import checkout.InstanceFactory;
import checkout.SetFactory;

import factories.OneArgFactory;
import factories.SimpleFactory;

import grouped.SixArgFactory;

import modules.AppModule;
import modules.DependencyHolder;
import modules.FactoryProvider;
import modules.SwitchingProvider;

import presentation.Presenter;
import presentation.PresenterFactory;
import presentation.Settings;

import providers.Provider;

import storage.ConverterHolder;
import storage.DataHolder;

import tracking.EventTracker;

import views.NineArgFactory;

public final class AppComponent implements AppComponentApi {
    public final AppComponent component = this;
    /**
     * Source of context-level providers; its fields are read during construction, so it must be
     * fully built before this component.
     */
    public final ContextComponent contextComponent;
    public final AppModule appModule;
    public final SecondaryConfig secondaryConfig;
    public final PrimaryConfig primaryConfig;
    public final DependencyHolder dependencyHolder;
    /**
     * Holds the constructor's theme wrapper; read here for threeArgCase0 and oneArgCase1, and by
     * ScopeComponent for its twoArgCase9 factory.
     */
    public InstanceFactory themeWrapperProvider;
    /**
     * Each provider field is assigned once inside the constructor and is null before that. Names
     * follow the factory class and its trailing number, so threeArgCase0 is the ThreeArgFactory
     * built with 0; settings, the event tracker and the singleton holders are named otherwise.
     */
    public Provider threeArgCase0Provider;
    public SwitchingProvider case25Provider;
    public Provider twoArgCase0Provider;
    public Provider oneArgCase14Provider;
    public Provider fourArgCase1Provider;
    public Provider constantsProvider;
    public SwitchingProvider case16Provider;
    public Provider twoArgCase15Provider;
    public Provider fiveArgCase1Provider;
    public SwitchingProvider case11Provider;
    public Provider oneArgCase10Provider;
    /**
     * Placeholder for the TwoArgFactory with 7; fiveArgCase0 and twoArgCase2 receive it while its
     * delegate is still empty, and the delegate is set near the end of the constructor.
     */
    public DelegateFactory twoArgCase7Provider;
    public SwitchingProvider case13Provider;
    public SwitchingProvider case4Provider;
    public SwitchingProvider case9Provider;
    public SwitchingProvider case0Provider;
    public Provider threeArgCase4Provider;
    public Provider fourArgCase3Provider;
    public Provider settingsProvider;
    public Provider oneArgCase9Provider;
    public SwitchingProvider case6Provider;
    public SwitchingProvider case5Provider;
    public Provider oneArgCase6Provider;
    public Provider fourArgCase0Provider;
    public Provider navigatorProvider;
    public Provider fiveArgCase0Provider;
    public SwitchingProvider case17Provider;
    public Provider sixArgCase1Provider;
    public Provider oneArgCase11Provider;
    public Provider fourArgCase4Provider;
    public SwitchingProvider case14Provider;
    public Provider twoArgCase10Provider;
    public Provider fourArgCase10Provider;
    public Provider dispatcherProvider;
    public Provider twoArgCase2Provider;
    /**
     * Placeholder read by getPresenter. Several factories receive it while empty, and its delegate
     * becomes the DoubleCheck-wrapped PresenterFactory at the end of construction; ScopeComponent
     * also passes it into two of its factories.
     */
    public DelegateFactory presenterProvider;
    public Provider sixArgCase2Provider;
    public Provider oneArgCase12Provider;
    public Provider twoArgCase8Provider;
    public Provider fourArgCase7Provider;
    public Provider fourArgCase5Provider;
    public Provider fourArgCase6Provider;
    public Provider fiveArgCase3Provider;
    public Provider resultCallbackProvider;
    public Provider sixArgCase3Provider;
    public Provider nineArgProvider;
    public SwitchingProvider case8Provider;
    public Provider dataHolderProvider;
    public InstanceFactory primaryConfigProvider;
    public InstanceFactory secondaryConfigProvider;
    public Provider oneArgCase5Provider;
    public Provider sixArgCase0Provider;
    public Provider twoArgCase4Provider;
    public Provider bundleProvider;
    /**
     * Stored as the bare factory type without a DoubleCheck wrapper, as are twoArgCase12Provider
     * and sixArgCase4Provider.
     */
    public FiveArgFactory fiveArgCase2Provider;
    public TwoArgFactory twoArgCase12Provider;
    public Provider twoArgCase3Provider;
    public SwitchingProvider case2Provider;
    public SixArgFactory sixArgCase4Provider;
    public Provider fourArgCase8Provider;
    public Provider fourArgCase9Provider;
    public Provider converterHolderProvider;
    public Provider twoArgCase6Provider;
    public Provider oneArgCase7Provider;
    public Provider eventTrackerProvider;
    public Provider oneArgCase3Provider;
    public Provider oneArgCase1Provider;
    public Provider serviceConstantsProvider;
    public Provider oneArgCase0Provider;
    /**
     * Not used inside this constructor; ScopeComponent feeds it into its threeArgCase1 factory.
     */
    public SwitchingProvider case22Provider;

    /**
     * Runs in dependency order. A field read by a later factory must already be assigned, because
     * Java leaves it null until then and that null would be passed into the factory. The many
     * locals only copy fields, so a block can move up only if every field it reads is assigned
     * above it.
     */
    public AppComponent(ContextComponent contextComponent, AppModule appModule, ContextThemeWrapper wrapper,
            Integer integer, DependencyHolder dependencyHolder, SecondaryConfig secondaryConfig,
            PrimaryConfig primaryConfig) {
        this.contextComponent = contextComponent;
        this.appModule = appModule;
        this.secondaryConfig = secondaryConfig;
        this.primaryConfig = primaryConfig;
        this.dependencyHolder = dependencyHolder;
        themeWrapperProvider = InstanceFactory.create(wrapper);
        // Used only by threeArgCase0, so it stays a local rather than a field.
        InstanceFactory integerInstance = InstanceFactory.create(integer);
        // Each new SwitchingProvider is a separate object, even for an index used elsewhere; index
        // 23 is needed only by threeArgCase0.
        SwitchingProvider case23 = new SwitchingProvider(appModule, 23);
        InstanceFactory themeWrapper = themeWrapperProvider;
        threeArgCase0Provider = DoubleCheck.provider(new ThreeArgFactory(themeWrapper, integerInstance, case23, 0));
        this.case25Provider = new SwitchingProvider(appModule, 25);
        SwitchingProvider case26 = new SwitchingProvider(appModule, 26);
        SwitchingProvider case15 = new SwitchingProvider(appModule, 15);
        this.twoArgCase0Provider = DoubleCheck.provider(new TwoArgFactory(case26, case15, 0));
        SwitchingProvider case19 = new SwitchingProvider(appModule, 19);
        // The chained assignment stores the wrapped factory both in the field and in the local
        // later passed to fourArgCase1.
        Provider oneArgCase14 = this.oneArgCase14Provider = DoubleCheck.provider(new OneArgFactory(case19, 14));
        SwitchingProvider case25 = this.case25Provider;
        Provider twoArgCase0 = this.twoArgCase0Provider;
        // First read from contextComponent; ContextComponent fills this field in its own
        // constructor.
        Provider oneArgCase4 = contextComponent.oneArgCase4Provider;
        fourArgCase1Provider = DoubleCheck.provider(new FourArgFactory(case25, twoArgCase0, oneArgCase14, oneArgCase4, 1));
        // A singleton holder wrapped once; the same constants provider also goes to
        // PresenterFactory.
        constantsProvider = DoubleCheck.provider(ConstantsHolder.INSTANCE);
        // One case16 object is shared: it feeds twoArgCase15 and, through the
        // case16ForFiveArgCase1 copy, fiveArgCase1.
        SwitchingProvider case16 = case16Provider = new SwitchingProvider(appModule, 16);
        InstanceFactory context = contextComponent.contextProvider;
        Provider twoArgCase15 = twoArgCase15Provider = DoubleCheck.provider(new TwoArgFactory(context, case16, 15));
        Provider threeArgCase0 = threeArgCase0Provider;
        Provider fourArgCase1 = fourArgCase1Provider;
        Provider constants = constantsProvider;
        SwitchingProvider case16ForFiveArgCase1 = case16Provider;
        // fiveArgCase1 needs threeArgCase0, fourArgCase1, constants, case16 and twoArgCase15 to
        // exist already. It is then reused by sixArgCase2, fiveArgCase3, sixArgCase3, nineArg, the
        // bundle and the real twoArgCase7 factory.
        this.fiveArgCase1Provider = DoubleCheck.provider(new FiveArgFactory(threeArgCase0, fourArgCase1, constants,
                case16ForFiveArgCase1, twoArgCase15, 1));
        // case11Provider is one shared object; oneArgCase10, oneArgCase9, fourArgCase10,
        // fourArgCase7 and fourArgCase5 all receive this same instance.
        SwitchingProvider case11 = this.case11Provider = new SwitchingProvider(appModule, 11);
        this.oneArgCase10Provider = DoubleCheck.provider(new OneArgFactory(case11, 10));
        // Filled in below, once the bindings that depend on it exist.
        this.twoArgCase7Provider = new DelegateFactory();
        this.case13Provider = new SwitchingProvider(appModule, 13);
        this.case4Provider = new SwitchingProvider(appModule, 4);
        this.case9Provider = new SwitchingProvider(appModule, 9);
        this.case0Provider = new SwitchingProvider(appModule, 0);
        SwitchingProvider case24 = new SwitchingProvider(appModule, 24);
        SwitchingProvider case27 = new SwitchingProvider(appModule, 27);
        Provider twoArgCase1 = contextComponent.twoArgCase1Provider;
        // Combines twoArgCase1 from ContextComponent with two switching providers that nothing
        // else uses; the result goes to fourArgCase3, sixArgCase1 and the bundle.
        Provider threeArgCase4 = threeArgCase4Provider = DoubleCheck.provider(new ThreeArgFactory(twoArgCase1, case24, case27, 4));
        SwitchingProvider case4 = this.case4Provider;
        SwitchingProvider case9 = this.case9Provider;
        SwitchingProvider case0 = this.case0Provider;
        Provider fourArgCase3 = fourArgCase3Provider = DoubleCheck.provider(new FourArgFactory(case4, case9, case0, threeArgCase4, 3));
        // The resolver's PROVIDER constant is passed in directly as an input, without its own
        // DoubleCheck wrapper.
        SimpleFactory stringResources = StringResourceResolver.PROVIDER;
        // The TwoArgFactory built with 11 is the provider getSettings returns; nineArg and the
        // bundle take the same wrapped instance.
        this.settingsProvider = DoubleCheck.provider(new TwoArgFactory(stringResources, fourArgCase3, 11));
        SwitchingProvider case11ForOneArgCase9 = this.case11Provider;
        oneArgCase9Provider = DoubleCheck.provider(new OneArgFactory(case11ForOneArgCase9, 9));
        case6Provider = new SwitchingProvider(appModule, 6);
        case5Provider = new SwitchingProvider(appModule, 5);
        SwitchingProvider case10 = new SwitchingProvider(appModule, 10);
        // oneArgCase6 is shared by fourArgCase0, fiveArgCase2, PresenterFactory and
        // ScopeComponent's ReducerFactory.
        Provider oneArgCase6 = oneArgCase6Provider = DoubleCheck.provider(new OneArgFactory(case10, 6));
        Provider oneArgCase9 = oneArgCase9Provider;
        SwitchingProvider case6 = case6Provider;
        SwitchingProvider case5 = case5Provider;
        fourArgCase0Provider = DoubleCheck.provider(new FourArgFactory(oneArgCase9, case6, case5, oneArgCase6, 0));
        // A single wrapped navigator provider is handed to most later factories, and
        // ScopeComponent.getNavigator reads it.
        Provider navigator = navigatorProvider = DoubleCheck.provider(NavigatorFactory.INSTANCE);
        DelegateFactory twoArgCase7 = this.twoArgCase7Provider;
        SwitchingProvider case13 = this.case13Provider;
        Provider settings = this.settingsProvider;
        Provider fourArgCase0 = fourArgCase0Provider;
        // Receives twoArgCase7 while its delegate is still null. The real factory set later takes
        // the presenter placeholder, so this closes a loop: twoArgCase7, presenter,
        // PresenterFactory, fourArgCase10, fourArgCase4, fiveArgCase0 and back to twoArgCase7.
        fiveArgCase0Provider = DoubleCheck.provider(new FiveArgFactory(twoArgCase7, case13, settings, fourArgCase0, navigator, 0));
        SwitchingProvider case21 = new SwitchingProvider(appModule, 21);
        SwitchingProvider case18 = new SwitchingProvider(appModule, 18);
        SwitchingProvider case17 = case17Provider = new SwitchingProvider(appModule, 17);
        SwitchingProvider case0ForSixArgCase1 = this.case0Provider;
        SwitchingProvider case4ForSixArgCase1 = this.case4Provider;
        Provider threeArgCase4ForSixArgCase1 = threeArgCase4Provider;
        // Takes three switching providers, indices 21, 18 and 17; only 17 is kept as a field,
        // because oneArgCase8 also needs it.
        Provider sixArgCase1 = sixArgCase1Provider = DoubleCheck.provider(new SixArgFactory(case0ForSixArgCase1,
                case4ForSixArgCase1, threeArgCase4ForSixArgCase1, case21, case18, case17, 1));
        oneArgCase11Provider = DoubleCheck.provider(new OneArgFactory(sixArgCase1, 11));
        SwitchingProvider case17ForOneArgCase8 = case17Provider;
        Provider oneArgCase8 = DoubleCheck.provider(new OneArgFactory(case17ForOneArgCase8, 8));
        Provider oneArgCase10 = this.oneArgCase10Provider;
        Provider fiveArgCase0 = fiveArgCase0Provider;
        Provider oneArgCase11 = oneArgCase11Provider;
        // fourArgCase4 is the most widely shared node: many later factories, among them
        // fourArgCase10, nineArg, the bundle and most other PresenterFactory inputs, take this
        // same instance.
        fourArgCase4Provider = DoubleCheck.provider(new FourArgFactory(oneArgCase10, fiveArgCase0, oneArgCase11, oneArgCase8, 4));
        SwitchingProvider case1 = new SwitchingProvider(appModule, 1);
        SwitchingProvider case14 = case14Provider = new SwitchingProvider(appModule, 14);
        // twoArgCase10 goes on to fourArgCase10, fourArgCase8 and fourArgCase9.
        Provider twoArgCase10 = twoArgCase10Provider = DoubleCheck.provider(new TwoArgFactory(case1, case14, 10));
        SwitchingProvider case20 = new SwitchingProvider(appModule, 20);
        Provider fourArgCase4 = fourArgCase4Provider;
        SwitchingProvider case11ForFourArgCase10 = this.case11Provider;
        fourArgCase10Provider = DoubleCheck.provider(new FourArgFactory(fourArgCase4, twoArgCase10, case11ForFourArgCase10, case20, 10));
        Provider dispatcher = dispatcherProvider = DoubleCheck.provider(DispatcherHolder.INSTANCE);
        DelegateFactory twoArgCase7ForTwoArgCase2 = this.twoArgCase7Provider;
        // Also receives the twoArgCase7 placeholder while it is still empty.
        Provider twoArgCase2 = twoArgCase2Provider = DoubleCheck.provider(new TwoArgFactory(dispatcher, twoArgCase7ForTwoArgCase2, 2));
        // Filled in below, once the bindings that depend on it exist.
        DelegateFactory presenter = presenterProvider = new DelegateFactory();
        Provider fourArgCase4ForSixArgCase2 = fourArgCase4Provider;
        Provider fiveArgCase1 = this.fiveArgCase1Provider;
        Provider dispatcherForSixArgCase2 = dispatcherProvider;
        Provider navigatorForSixArgCase2 = navigatorProvider;
        // sixArgCase2 takes the presenter placeholder while its delegate is null. fourArgCase6,
        // fiveArgCase3, sixArgCase3 and the bundle do the same, and all five then feed
        // PresenterFactory, which is why a placeholder is needed.
        sixArgCase2Provider = DoubleCheck.provider(new SixArgFactory(fourArgCase4ForSixArgCase2, fiveArgCase1, twoArgCase2,
                dispatcherForSixArgCase2, presenter, navigatorForSixArgCase2, 2));
        Provider fourArgCase4ForOneArgCase12 = fourArgCase4Provider;
        oneArgCase12Provider = DoubleCheck.provider(new OneArgFactory(fourArgCase4ForOneArgCase12, 12));
        SwitchingProvider case3 = new SwitchingProvider(appModule, 3);
        FactoryProvider factoryCase1 = contextComponent.factoryCase1Provider;
        // factoryCase1 from ContextComponent is a bare FactoryProvider, used here without a
        // DoubleCheck wrapper.
        Provider twoArgCase8 = twoArgCase8Provider = DoubleCheck.provider(new TwoArgFactory(case3, factoryCase1, 8));
        Provider fourArgCase4ForFourArgCase7 = fourArgCase4Provider;
        SwitchingProvider case11ForFourArgCase7 = this.case11Provider;
        Provider navigatorForFourArgCase7 = navigatorProvider;
        // fourArgCase7 and fourArgCase5 receive identical inputs and differ only in their trailing
        // number; each still gets its own DoubleCheck wrapper.
        fourArgCase7Provider = DoubleCheck.provider(new FourArgFactory(fourArgCase4ForFourArgCase7, case11ForFourArgCase7,
                twoArgCase8, navigatorForFourArgCase7, 7));
        Provider fourArgCase4ForFourArgCase5 = fourArgCase4Provider;
        SwitchingProvider case11ForFourArgCase5 = this.case11Provider;
        Provider twoArgCase8ForFourArgCase5 = twoArgCase8Provider;
        Provider navigatorForFourArgCase5 = navigatorProvider;
        fourArgCase5Provider = DoubleCheck.provider(new FourArgFactory(fourArgCase4ForFourArgCase5, case11ForFourArgCase5,
                twoArgCase8ForFourArgCase5, navigatorForFourArgCase5, 5));
        Provider fourArgCase4ForFourArgCase6 = fourArgCase4Provider;
        Provider twoArgCase2ForFourArgCase6 = twoArgCase2Provider;
        Provider dispatcherForFourArgCase6 = dispatcherProvider;
        DelegateFactory presenterForFourArgCase6 = presenterProvider;
        fourArgCase6Provider = DoubleCheck.provider(new FourArgFactory(fourArgCase4ForFourArgCase6, twoArgCase2ForFourArgCase6,
                dispatcherForFourArgCase6, presenterForFourArgCase6, 6));
        SwitchingProvider case12 = new SwitchingProvider(appModule, 12);
        Provider fourArgCase4ForFiveArgCase3 = fourArgCase4Provider;
        Provider fiveArgCase1ForFiveArgCase3 = this.fiveArgCase1Provider;
        DelegateFactory presenterForFiveArgCase3 = presenterProvider;
        Provider dispatcherForFiveArgCase3 = dispatcherProvider;
        // The local case12 is used only here.
        fiveArgCase3Provider = DoubleCheck.provider(new FiveArgFactory(fourArgCase4ForFiveArgCase3, fiveArgCase1ForFiveArgCase3,
                presenterForFiveArgCase3, dispatcherForFiveArgCase3, case12, 3));
        // resultCallback feeds sixArgCase3, twoArgCase12 and PresenterFactory.
        Provider resultCallback = resultCallbackProvider = DoubleCheck.provider(ResultCallback.INSTANCE);
        Provider fourArgCase4ForSixArgCase3 = fourArgCase4Provider;
        Provider fiveArgCase1ForSixArgCase3 = this.fiveArgCase1Provider;
        DelegateFactory presenterForSixArgCase3 = presenterProvider;
        Provider dispatcherForSixArgCase3 = dispatcherProvider;
        Provider sixArgCase1ForSixArgCase3 = sixArgCase1Provider;
        sixArgCase3Provider = DoubleCheck.provider(new SixArgFactory(fourArgCase4ForSixArgCase3, fiveArgCase1ForSixArgCase3,
                presenterForSixArgCase3, dispatcherForSixArgCase3, sixArgCase1ForSixArgCase3, resultCallback, 3));
        SwitchingProvider case14ForOneArgCase2 = case14Provider;
        // oneArgCase2 wraps the shared case14 and is used only by nineArg.
        Provider oneArgCase2 = DoubleCheck.provider(new OneArgFactory(case14ForOneArgCase2, 2));
        Provider fourArgCase4ForNineArg = fourArgCase4Provider;
        Provider fiveArgCase1ForNineArg = this.fiveArgCase1Provider;
        Provider fourArgCase1ForNineArg = fourArgCase1Provider;
        Provider sixArgCase1ForNineArg = sixArgCase1Provider;
        SwitchingProvider case4ForNineArg = this.case4Provider;
        Provider settingsForNineArg = this.settingsProvider;
        Provider dispatcherForNineArg = dispatcherProvider;
        Provider threeArgCase0ForNineArg = threeArgCase0Provider;
        // NineArgFactory takes no trailing number, just the nine providers in this order.
        this.nineArgProvider = DoubleCheck.provider(new NineArgFactory(fourArgCase4ForNineArg, fiveArgCase1ForNineArg,
                fourArgCase1ForNineArg, oneArgCase2, sixArgCase1ForNineArg, case4ForNineArg, settingsForNineArg,
                dispatcherForNineArg, threeArgCase0ForNineArg));
        this.case8Provider = new SwitchingProvider(appModule, 8);
        this.dataHolderProvider = DoubleCheck.provider(DataHolder.INSTANCE);
        // The config arguments are kept both as plain fields and as instance providers; only the
        // providers enter the graph, as the first two sixArgCase0 inputs.
        this.primaryConfigProvider = InstanceFactory.create(primaryConfig);
        this.secondaryConfigProvider = InstanceFactory.create(secondaryConfig);
        Provider fourArgCase2 = contextComponent.fourArgCase2Provider;
        // Reads fourArgCase2 from ContextComponent, which depends on the optional ExtraParams
        // passed there.
        Provider oneArgCase5 = oneArgCase5Provider = DoubleCheck.provider(new OneArgFactory(fourArgCase2, 5));
        InstanceFactory primaryConfigInstance = this.primaryConfigProvider;
        InstanceFactory secondaryConfigInstance = this.secondaryConfigProvider;
        SwitchingProvider case0ForSixArgCase0 = this.case0Provider;
        Provider navigatorForSixArgCase0 = navigatorProvider;
        SwitchingProvider case4ForSixArgCase0 = this.case4Provider;
        Provider sixArgCase0 = this.sixArgCase0Provider = DoubleCheck.provider(new SixArgFactory(primaryConfigInstance,
                secondaryConfigInstance, case0ForSixArgCase0, navigatorForSixArgCase0, case4ForSixArgCase0, oneArgCase5, 0));
        Provider navigatorForTwoArgCase4 = navigatorProvider;
        // twoArgCase4 and twoArgCase3 get the same navigator and sixArgCase0 inputs and differ
        // only in the trailing number; this local copy also feeds the bundle.
        Provider twoArgCase4 = this.twoArgCase4Provider = DoubleCheck.provider(new TwoArgFactory(navigatorForTwoArgCase4, sixArgCase0, 4));
        Provider fourArgCase4ForBundle = fourArgCase4Provider;
        Provider fiveArgCase1ForBundle = this.fiveArgCase1Provider;
        DelegateFactory presenterForBundle = presenterProvider;
        SwitchingProvider case8 = this.case8Provider;
        Provider dataHolder = this.dataHolderProvider;
        Provider sixArgCase1ForBundle = sixArgCase1Provider;
        Provider threeArgCase4ForBundle = threeArgCase4Provider;
        Provider twoArgCase2ForBundle = twoArgCase2Provider;
        Provider dispatcherForBundle = dispatcherProvider;
        SwitchingProvider case4ForBundle = this.case4Provider;
        Provider settingsForBundle = this.settingsProvider;
        Provider navigatorForBundle = navigatorProvider;
        // ProviderBundle takes thirteen providers and no trailing number, and it too receives the
        // still-empty presenter placeholder.
        this.bundleProvider = DoubleCheck.provider(new ProviderBundle(fourArgCase4ForBundle, fiveArgCase1ForBundle,
                presenterForBundle, case8, dataHolder, sixArgCase1ForBundle, threeArgCase4ForBundle, twoArgCase2ForBundle,
                dispatcherForBundle, case4ForBundle, settingsForBundle, navigatorForBundle, twoArgCase4));
        SwitchingProvider case7 = new SwitchingProvider(appModule, 7);
        Provider fourArgCase4ForFiveArgCase2 = fourArgCase4Provider;
        SwitchingProvider case6ForFiveArgCase2 = case6Provider;
        SwitchingProvider case5ForFiveArgCase2 = case5Provider;
        Provider oneArgCase6ForFiveArgCase2 = oneArgCase6Provider;
        // fiveArgCase2, twoArgCase12 and sixArgCase4 are kept as bare factory objects, not
        // DoubleCheck-wrapped, and PresenterFactory receives them that way.
        this.fiveArgCase2Provider = new FiveArgFactory(fourArgCase4ForFiveArgCase2, case7, case6ForFiveArgCase2,
                case5ForFiveArgCase2, oneArgCase6ForFiveArgCase2, 2);
        Provider resultCallbackForTwoArgCase12 = resultCallbackProvider;
        // Reuses the fourArgCase4 copy taken for fiveArgCase2; it is the same provider instance.
        this.twoArgCase12Provider = new TwoArgFactory(fourArgCase4ForFiveArgCase2, resultCallbackForTwoArgCase12, 12);
        Provider navigatorForTwoArgCase3 = navigatorProvider;
        Provider sixArgCase0ForTwoArgCase3 = this.sixArgCase0Provider;
        Provider twoArgCase3 = this.twoArgCase3Provider = DoubleCheck.provider(new TwoArgFactory(navigatorForTwoArgCase3,
                sixArgCase0ForTwoArgCase3, 3));
        // case2Provider is a field because ScopeComponent also passes it into its threeArgCase5
        // factory.
        SwitchingProvider case2 = case2Provider = new SwitchingProvider(appModule, 2);
        Provider fourArgCase4ForSixArgCase4 = fourArgCase4Provider;
        SwitchingProvider case4ForSixArgCase4 = this.case4Provider;
        SwitchingProvider case14ForSixArgCase4 = case14Provider;
        Provider navigatorForSixArgCase4 = navigatorProvider;
        this.sixArgCase4Provider = new SixArgFactory(fourArgCase4ForSixArgCase4, case4ForSixArgCase4, case14ForSixArgCase4,
                twoArgCase3, navigatorForSixArgCase4, case2, 4);
        Provider twoArgCase10ForFourArgCase8 = twoArgCase10Provider;
        Provider twoArgCase4ForFourArgCase8 = this.twoArgCase4Provider;
        // fourArgCase8 and fourArgCase9 get identical inputs and differ only in the trailing
        // number.
        this.fourArgCase8Provider = DoubleCheck.provider(new FourArgFactory(fourArgCase4ForSixArgCase4, twoArgCase10ForFourArgCase8,
                twoArgCase4ForFourArgCase8, navigatorForSixArgCase4, 8));
        Provider fourArgCase4ForFourArgCase9 = fourArgCase4Provider;
        Provider twoArgCase10ForFourArgCase9 = twoArgCase10Provider;
        Provider twoArgCase4ForFourArgCase9 = this.twoArgCase4Provider;
        Provider navigatorForFourArgCase9 = navigatorProvider;
        this.fourArgCase9Provider = DoubleCheck.provider(new FourArgFactory(fourArgCase4ForFourArgCase9, twoArgCase10ForFourArgCase9,
                twoArgCase4ForFourArgCase9, navigatorForFourArgCase9, 9));
        // converterHolder feeds fourArgCase11 and later oneArgCase7.
        Provider converterHolder = this.converterHolderProvider = DoubleCheck.provider(ConverterHolder.INSTANCE);
        Provider fourArgCase4ForFourArgCase11 = fourArgCase4Provider;
        Provider twoArgCase3ForFourArgCase11 = this.twoArgCase3Provider;
        SwitchingProvider case0ForFourArgCase11 = this.case0Provider;
        // fourArgCase11 stays a local because its only consumer is PresenterFactory.
        Provider fourArgCase11 = DoubleCheck.provider(new FourArgFactory(fourArgCase4ForFourArgCase11, twoArgCase3ForFourArgCase11,
                case0ForFourArgCase11, converterHolder, 11));
        DelegateFactory presenterDelegate = presenterProvider;
        Provider constantsForPresenter = constantsProvider;
        Provider fourArgCase10 = fourArgCase10Provider;
        Provider sixArgCase2 = sixArgCase2Provider;
        Provider oneArgCase12 = oneArgCase12Provider;
        Provider fourArgCase7 = fourArgCase7Provider;
        Provider fourArgCase5 = fourArgCase5Provider;
        Provider fourArgCase6 = fourArgCase6Provider;
        Provider fiveArgCase3 = fiveArgCase3Provider;
        Provider sixArgCase3 = sixArgCase3Provider;
        Provider nineArg = this.nineArgProvider;
        Provider bundle = this.bundleProvider;
        FiveArgFactory fiveArgCase2 = this.fiveArgCase2Provider;
        TwoArgFactory twoArgCase12 = this.twoArgCase12Provider;
        SixArgFactory sixArgCase4 = this.sixArgCase4Provider;
        Provider fourArgCase8 = this.fourArgCase8Provider;
        Provider fourArgCase9 = this.fourArgCase9Provider;
        Provider oneArgCase6ForPresenter = oneArgCase6Provider;
        Provider resultCallbackForPresenter = resultCallbackProvider;
        // PresenterFactory takes nineteen inputs, several of which already hold the presenter
        // placeholder, so the presenter depends on itself through them.
        Provider presenterFactory = DoubleCheck.provider(new PresenterFactory(constantsForPresenter, fourArgCase10, sixArgCase2,
                oneArgCase12, fourArgCase7, fourArgCase5, fourArgCase6, fiveArgCase3, sixArgCase3, nineArg, bundle,
                fiveArgCase2, twoArgCase12, sixArgCase4, fourArgCase8, fourArgCase9, fourArgCase11, oneArgCase6ForPresenter,
                resultCallbackForPresenter));
        // A DelegateFactory is filled only once: if its delegate is already set, the constructor
        // throws IllegalStateException instead of replacing it.
        if (presenterDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        // From here on, the placeholder held by getPresenter, ScopeComponent and the earlier
        // factories carries the wrapped PresenterFactory as its delegate.
        presenterDelegate.delegate = presenterFactory;
        DelegateFactory twoArgCase7Delegate = this.twoArgCase7Provider;
        Provider fiveArgCase1ForTwoArgCase7 = this.fiveArgCase1Provider;
        DelegateFactory presenterForTwoArgCase7 = presenterProvider;
        // The real twoArgCase7 factory takes fiveArgCase1 and the now-filled presenter
        // placeholder.
        Provider twoArgCase7Factory = DoubleCheck.provider(new TwoArgFactory(fiveArgCase1ForTwoArgCase7, presenterForTwoArgCase7, 7));
        if (twoArgCase7Delegate.delegate != null) {
            throw new IllegalStateException();
        }
        // The same once-only rule applies; fiveArgCase0 and twoArgCase2 reach this factory through
        // the placeholder they already hold.
        twoArgCase7Delegate.delegate = twoArgCase7Factory;
        SwitchingProvider case0ForTwoArgCase6 = this.case0Provider;
        Provider navigatorForTwoArgCase6 = navigatorProvider;
        // twoArgCase6 and the providers after it, up to oneArgCase0, feed no other factory in this
        // constructor; they are only kept in fields.
        twoArgCase6Provider = DoubleCheck.provider(new TwoArgFactory(case0ForTwoArgCase6, navigatorForTwoArgCase6, 6));
        Provider converterHolderForOneArgCase7 = this.converterHolderProvider;
        oneArgCase7Provider = DoubleCheck.provider(new OneArgFactory(converterHolderForOneArgCase7, 7));
        SwitchingProvider case8ForEventTracker = this.case8Provider;
        Provider dataHolderForEventTracker = this.dataHolderProvider;
        // The TwoArgFactory built with 5 is what getEventTracker returns.
        eventTrackerProvider = DoubleCheck.provider(new TwoArgFactory(case8ForEventTracker, dataHolderForEventTracker, 5));
        ThreeArgFactory threeArgCase3 = contextComponent.threeArgCase3Provider;
        // Takes ContextComponent's bare ThreeArgFactory, which is not DoubleCheck-wrapped there.
        oneArgCase3Provider = DoubleCheck.provider(new OneArgFactory(threeArgCase3, 3));
        InstanceFactory themeWrapperForOneArgCase1 = themeWrapperProvider;
        oneArgCase1Provider = DoubleCheck.provider(new OneArgFactory(themeWrapperForOneArgCase1, 1));
        serviceConstantsProvider = DoubleCheck.provider(ServiceConstants.INSTANCE);
        int setFactoryValue = SetFactory.c;
        // The lists are presized to the counts they receive: four individual providers and no
        // collection providers.
        List individualProviders = Lists.presizedList(4);
        List collectionProviders = Lists.presizedList(0);
        // The adds follow ContextComponent's singleton holders in order: network, timer, hash
        // utils, storage.
        individualProviders.add(contextComponent.networkConstantsProvider);
        individualProviders.add(contextComponent.timerConstantsProvider);
        individualProviders.add(contextComponent.hashUtilsProvider);
        individualProviders.add(contextComponent.storageConstantsProvider);
        // The SetFactory built from these lists is the only input of oneArgCase0.
        SetFactory setFactory = new SetFactory(individualProviders, collectionProviders);
        oneArgCase0Provider = DoubleCheck.provider(new OneArgFactory(setFactory, 0));
        case22Provider = new SwitchingProvider(appModule, 22);
    }

    /**
     * Reads through the presenter placeholder, whose delegate the constructor set; the cast throws
     * ClassCastException if the provider yields another type.
     */
    public final Presenter getPresenter() {
        return (Presenter) presenterProvider.get();
    }

    /**
     * Yields from the TwoArgFactory with 5 built over case8 and dataHolder.
     */
    public final EventTracker getEventTracker() {
        return (EventTracker) eventTrackerProvider.get();
    }

    /**
     * Yields from the TwoArgFactory with 11 built over the string resources and fourArgCase3.
     */
    public final Settings getSettings() {
        return (Settings) settingsProvider.get();
    }
}
