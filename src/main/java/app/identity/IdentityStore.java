/*
 * Holds the current Identity behind a fair read-write lock and notifies listeners when setIdentity
 * stores a value unequal to the old one. setIdentity reads the old value under the read lock and
 * swaps in the new one under the write lock. Only after releasing every lock does it call each
 * listener from a snapshot.
 */
package app.identity;

import kotlin.jvm.functions.Function1;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class IdentityStore {

    public final ReentrantReadWriteLock lock;
    public Identity identity;
    public final Object listenersLock;
    public final LinkedHashSet listeners;

    public IdentityStore() {
        // Fair mode hands the lock to waiting threads roughly in arrival order.
        this.lock = new ReentrantReadWriteLock(true);
        // Flag 7 starts with null ids and an empty property map.
        this.identity = new Identity(null, null, 7);
        this.listenersLock = new Object();
        this.listeners = new LinkedHashSet();
    }

    public final void setIdentity(final Identity identity) {
        final ReentrantReadWriteLock.ReadLock currentReadLock = this.lock.readLock();
        currentReadLock.lock();
        Identity previous;
        try {
            previous = this.identity;
        }
        finally {
            currentReadLock.unlock();
        }
        final ReentrantReadWriteLock.ReadLock readLock = this.lock.readLock();
        final int writeHoldCount = this.lock.getWriteHoldCount();
        int n;
        // A thread that already holds the write lock can re-enter it directly, so it drops no read
        // holds. Otherwise n counts this thread's read holds; with 2 nested holds, both are
        // released here and retaken below.
        if (writeHoldCount == 0) {
            n = this.lock.getReadHoldCount();
        }
        else {
            n = 0;
        }
        // Read holds must be released before the write lock can be taken.
        int i = 0;
        while (i < n) {
            readLock.unlock();
            ++i;
        }
        final ReentrantReadWriteLock.WriteLock writeLock = this.lock.writeLock();
        writeLock.lock();
        try {
            this.identity = identity;
        }
        finally {
            // Read holds are retaken before the write lock is released, so the caller gets back
            // its read holds without another writer slipping in between.
            for (int k = 0; k < n; ++k) {
                readLock.lock();
            }
            writeLock.unlock();
        }
        // Equality covers userId, deviceId and userProperties, so setting an equal Identity
        // notifies nobody.
        if (!Intrinsics.areEqual(identity, previous)) {
            Set snapshot;
            synchronized (this.listenersLock) {
                // The loop below runs outside listenersLock over the result of toSet, not over
                // the listeners set itself.
                snapshot = CollectionsKt.toSet(this.listeners);
            }
            for (final Function1 function1 : (Set<Function1>) snapshot) {
                // Listeners run on the calling thread after all locks are released.
                function1.invoke(identity);
            }
        }
    }
}
