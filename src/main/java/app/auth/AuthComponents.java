package app.auth;

import app.settings.SettingsFactory;

import storage.LocalStorage;

import app.reset.DatabaseCleaner;

/**
 * CheckCompleteLambda casts auth to AppDatabase, so the object passed here must be one.
 */
public final class AuthComponents implements LocalStore {
    public final SettingsFactory auth;
    public final LocalStorage storage;
    public final DatabaseCleaner preferences;

    public AuthComponents(SettingsFactory settingsFactory, LocalStorage localStorage, DatabaseCleaner databaseCleaner) {
        this.auth = settingsFactory;
        this.storage = localStorage;
        this.preferences = databaseCleaner;
    }
}
