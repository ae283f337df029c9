/*
 * Exposes a Koin module built from SessionsModules.coroutineModule, not created at start.
 */
package app.di;

import org.koin.dsl.ModuleDSLKt;

import org.koin.core.module.Module;

public abstract class ExportModule {
    public static final Module module = ModuleDSLKt.module(false, SessionsModules.coroutineModule);
}
