package app.di;

import app.util.SharedUtils2;

import org.koin.core.module.Module;

public abstract class ShareModule {
    /**
     * Built once, when this class is first initialised, from SessionsModules.dataModule.
     */
    public static final Module module = SharedUtils2.buildWithInvoke(false, SessionsModules.dataModule);
}
