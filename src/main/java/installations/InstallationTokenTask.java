/*
 * Runnable that brings the stored installation entry up to date, or hands the work to the manager.
 * In mode 0 it reads the entry under a static lock plus a lock built from the app context, then
 * registers anew, refreshes the token, or stops when no refresh is due. The result is written back
 * under the same locks and, when REGISTERED, cached as the current id. It then either reports
 * success through onRegistered or passes an error to each token listener, dropping any listener
 * whose onException returns true.
 */
package installations;

import helpers.Asserts;

import appinstance.AppInstance;

import persistence.PersistedInstallationEntry;
import persistence.RegistrationStatus;

import moduleinstall.ModuleInstallScope;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Iterator;

public final class InstallationTokenTask implements Runnable {
    /**
     * 0 selects the inline path in run; any other value calls owner.refresh.
     */
    public final int mode;
    public final InstallationsManager owner;
    /**
     * When true, the token is refreshed even if needsRefresh reports the entry as still valid.
     */
    public final boolean force;

    public InstallationTokenTask(InstallationsManager owner, boolean force, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.force = force;
    }

    @Override
    public final void run() {
        // Mode 0 validates or refreshes the stored entry; any other mode delegates to the manager.
        switch (this.mode) {
            case 0: {
                InstallationsManager manager = this.owner;
                boolean force = this.force;
                manager.getClass();
                // LOCK is static, so it guards the store across every manager in the process,
                // while the scope from acquire adds a second lock tied to the context.
                Object lock = InstallationsManager.LOCK;
                PersistedInstallationEntry entry;
                synchronized (lock) {
                    AppInstance app = manager.app;
                    app.ensureActive();
                    ModuleInstallScope processLock = ModuleInstallScope.acquire(app.context);
                    try {
                        entry = manager.store.readEntry();
                    } finally {
                        // acquire may return null, in which case only the static lock guards the
                        // read.
                        if (processLock != null) {
                            processLock.release();
                        }
                    }
                }
                Exception error;
                fetch: {
                    PersistedInstallationEntry updated;
                    try {
                        RegistrationStatus status = entry.status;
                        // An entry in REGISTER_ERROR or UNREGISTERED is registered again; any
                        // other status is only refreshed.
                        if (status != RegistrationStatus.REGISTER_ERROR && status != RegistrationStatus.UNREGISTERED) {
                            if (!force && !manager.tokenValidator.needsRefresh(entry)) {
                                // No refresh needed and not forced: returns without writing,
                                // caching or notifying anyone.
                                return;
                            }
                            updated = manager.refreshToken(entry);
                        } else {
                            updated = manager.registerInstallation(entry);
                        }
                    } catch (InstallationsException exception) {
                        // A failed network step skips the write and goes straight to notifying
                        // listeners of this exception.
                        error = exception;
                        break fetch;
                    }
                    // The new entry is written under the same two locks as the read, so readers
                    // never see a half-written entry.
                    synchronized (lock) {
                        AppInstance app = manager.app;
                        app.ensureActive();
                        ModuleInstallScope processLock = ModuleInstallScope.acquire(app.context);
                        try {
                            manager.store.writeEntry(updated);
                        } finally {
                            if (processLock != null) {
                                processLock.release();
                            }
                        }
                    }
                    synchronized (manager) {
                        if (manager.idListeners.size() != 0 && !TextUtils.equals(entry.installationId, updated.installationId)) {
                            Iterator iterator = manager.idListeners.iterator();
                            if (iterator.hasNext()) {
                                Asserts.requireListener(iterator.next());
                                throw null;
                            }
                        }
                    }
                    // The cached id is updated only for a REGISTERED result; other outcomes keep
                    // the previous value.
                    if (updated.status == RegistrationStatus.REGISTERED) {
                        String installationId = updated.installationId;
                        synchronized (manager) {
                            manager.cachedId = installationId;
                        }
                    }
                    RegistrationStatus updatedStatus = updated.status;
                    // REGISTER_ERROR becomes an InstallationsException and NOT_GENERATED or
                    // ATTEMPT_MIGRATION an IOException; every other status counts as success and
                    // returns without touching listeners.
                    if (updatedStatus == RegistrationStatus.REGISTER_ERROR) {
                        error = new InstallationsException();
                    } else {
                        if (updatedStatus != RegistrationStatus.NOT_GENERATED && updatedStatus != RegistrationStatus.ATTEMPT_MIGRATION) {
                            manager.onRegistered(updated);
                            return;
                        }
                        error = new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.");
                    }
                }
                // Listeners are walked under listenerLock; removing through the iterator lets a
                // listener that returns true from onException be dropped during the walk.
                synchronized (manager.listenerLock) {
                    Iterator iterator = manager.listeners.iterator();
                    while (iterator.hasNext()) {
                        if (((TokenListener) iterator.next()).onException(error)) {
                            iterator.remove();
                        }
                    }
                }
                return;
            }
            default:
                this.owner.refresh(this.force);
                return;
        }
    }
}
