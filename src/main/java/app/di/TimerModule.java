/*
 * Exposes a Koin module built from SessionsModules.networkModule, not created at start.
 */
package app.di;

import org.koin.dsl.ModuleDSLKt;

import org.koin.core.module.Module;

public abstract class TimerModule {
    public static final Module module = ModuleDSLKt.module(false, SessionsModules.networkModule);
}
