package app.di;

import app.util.SharedUtils2;

import org.koin.core.module.Module;

public abstract class PurchaseModule {
    /**
     * Built once, when this class is first initialised, from SessionsModules.loggingModule.
     */
    public static final Module module = SharedUtils2.buildWithInvoke(false, SessionsModules.loggingModule);
}
