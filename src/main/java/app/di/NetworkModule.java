package app.di;

import app.util.SharedUtils2;

import org.koin.core.module.Module;

public abstract class NetworkModule {
    /**
     * Built once, when this class is first initialised, from SessionsModules.viewModelModule.
     */
    public static final Module module = SharedUtils2.buildWithInvoke(false, SessionsModules.viewModelModule);
}
