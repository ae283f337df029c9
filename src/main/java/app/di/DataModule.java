package app.di;

import org.koin.dsl.ModuleDSLKt;

import org.koin.core.module.Module;

public abstract class DataModule {
    /**
     * Built once, when this class is first initialised, from SessionsModules.authModule.
     */
    public static final Module module = ModuleDSLKt.module(false, SessionsModules.authModule);

    static {
        // The app's database and the repositories over it come with this module.
        module.includes(app.data.DatabaseModuleKt.getDatabaseModule());
    }
}
