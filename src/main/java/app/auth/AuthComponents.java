/*
 * Answers whether a user is signed in and which phone was kept at sign-in, by running the suspend
 * lambdas of this package on the IO dispatcher. The lambdas reach the three collaborators held
 * here through their this$0 field. Reads and writes go through the shared-preferences storage.
 */
package app.auth;

import app.settings.SettingsFactory;

import app.session.SessionRepository;
import app.storage.SharedPrefsStorage;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.reset.DatabaseCleaner;

public final class AuthComponents implements LocalStore, SessionRepository {
    public final SettingsFactory auth;
    /**
     * Key-value store read and written under the keys bearer_token and phone_number by the read
     * and save lambdas.
     */
    public final SharedPrefsStorage storage;
    public final DatabaseCleaner preferences;

    public AuthComponents(SettingsFactory settingsFactory, SharedPrefsStorage localStorage, DatabaseCleaner databaseCleaner) {
        this.auth = settingsFactory;
        this.storage = localStorage;
        this.preferences = databaseCleaner;
    }

    /** Signed in while a token is kept: the read-token body, on the IO dispatcher. */
    @Override
    public final Object isSignedIn(Continuation continuation) {
        // The token lambda's body is run directly inside the IO block. Only a null read counts as
        // signed out; any stored token value means signed in.
        return BuildersKt.withContext(Dispatchers.getIO(), (Function2<CoroutineScope, Continuation<? super Boolean>, Object>)
                (scope, read) -> new ReadBearerTokenLambda(this, null).invokeSuspend(Unit.INSTANCE) != null, continuation);
    }

    /** The phone kept at sign-in: the read-phone body, on the IO dispatcher. */
    @Override
    public final Object loadPhoneNumber(Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new ReadPhoneLambda(this, null), continuation);
    }
}
