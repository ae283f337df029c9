package app.di;

import app.util.SharedUtils2;

import org.koin.core.module.Module;

public abstract class NotificationModule {
    /**
     * Built once, when this class is first initialised, from SessionsModules.appModule.
     */
    public static final Module module = SharedUtils2.buildWithInvoke(false, SessionsModules.appModule);
}
