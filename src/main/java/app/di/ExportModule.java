package app.di;

import app.util.SharedUtils2;

import org.koin.core.module.Module;

public abstract class ExportModule {
    /**
     * Built once, when this class is first initialised, from SessionsModules.coroutineModule.
     */
    public static final Module module = SharedUtils2.buildWithInvoke(false, SessionsModules.coroutineModule);
}
