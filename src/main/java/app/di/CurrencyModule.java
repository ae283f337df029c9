package app.di;

import app.util.SharedUtils2;

import org.koin.core.module.Module;

public abstract class CurrencyModule {
    /**
     * Built once, when this class is first initialised, from SessionsModules.dataStoreModule.
     */
    public static final Module module = SharedUtils2.buildWithInvoke(false, SessionsModules.dataStoreModule);
}
