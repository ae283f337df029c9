/*
 * Builds the Koin module once at class load, filling it via ModuleInitLambda.APP_MODULE_INIT
 * before publishing it.
 */
package app.di;

import app.notify.ModuleInitLambda;

import org.koin.core.module.Module;

public abstract class AppModule {
    public static final Module module;

    static {
        Module newModule = new Module(false);
        ModuleInitLambda.APP_MODULE_INIT.invoke(newModule);
        module = newModule;
    }
}
