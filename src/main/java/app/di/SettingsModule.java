/*
 * Builds the Koin module once at class load; SETTINGS_MODULE_INIT fills it before the final field
 * is assigned.
 */
package app.di;

import app.notify.ModuleInitLambda;

import org.koin.core.module.Module;

public abstract class SettingsModule {
    public static final Module module;

    static {
        Module newModule = new Module(false);
        ModuleInitLambda.SETTINGS_MODULE_INIT.invoke(newModule);
        module = newModule;
    }
}
