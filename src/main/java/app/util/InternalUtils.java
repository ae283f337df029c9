/*
 * Static helpers in three groups. The first is argument, state and index checks that throw with
 * lenient-formatted messages. The second is routines for a chained hash table whose buckets live
 * in a byte, short or int array chosen by size: createTable allocates the buckets, getUnsignedAt
 * and setElement read and write them, and removeEntry unlinks one entry. The third is future
 * helpers; each builds a wrapper, registers it as a listener on the source future through an
 * executor, and returns the wrapper. Subclasses implement apply.
 */
package app.util;

import android.os.RemoteException;
import android.util.Log;

import app.ads2.AdLogger;
import app.common.Asserts;
import app.concurrent.UncheckedFutureException;
import app.future.ObservableFuture;
import app.hashing.Hashing;
import app.io.InputSource;
import app.lists.ListHolder;
import app.output.OutputTarget;

import com.google.android.gms.internal.ads.bx0;
import com.google.android.gms.internal.ads.dx0;
import com.google.android.gms.internal.ads.e01;
import com.google.android.gms.internal.ads.g01;
import com.google.android.gms.internal.ads.kz0;
import com.google.android.gms.internal.ads.lv0;
import com.google.android.gms.internal.ads.lz0;
import com.google.android.gms.internal.ads.md0;
import com.google.android.gms.internal.ads.mz0;
import com.google.android.gms.internal.ads.pf_2;
import com.google.android.gms.internal.ads.q01;
import com.google.android.gms.internal.ads.s01;
import com.google.android.gms.internal.ads.sn0;
import com.google.android.gms.internal.ads.sy0;
import com.google.android.gms.internal.ads.sz0;
import com.google.android.gms.internal.ads.tr0;
import com.google.android.gms.internal.ads.ty0;
import com.google.android.gms.internal.ads.tz0;
import com.google.android.gms.internal.ads.um0;
import com.google.android.gms.internal.ads.yz0;
import com.google.android.gms.internal.ads.zz0;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class InternalUtils {
    /**
     * Returns the s01 wrapper as soon as it has been handed to the executor, possibly before the
     * task has run.
     */
    public static s01 executeAsyncTask(sz0 sz0Var, Executor executor) {
        s01 s01Var = new s01(sz0Var);
        executor.execute(s01Var);
        return s01Var;
    }

    public abstract int apply(int i, InputSource input, OutputTarget output);

    /**
     * Builds the message for a failed range check. A negative i gives the "must not be negative"
     * text, and a negative size throws IllegalArgumentException instead. Otherwise i is taken to
     * exceed the size: (7, 5, "index") gives "index (7) must not be greater than size (5)".
     */
    public static String sizeErrorMessage(int i, int i2, String str) {
        if (i < 0) {
            return CommonUtils.lenientFormat("%s (%s) must not be negative", str, Integer.valueOf(i));
        }
        if (i2 < 0) {
            throw new IllegalArgumentException(Asserts.concat("negative size: ", i2));
        }
        return CommonUtils.lenientFormat("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
    }

    /**
     * Grows by four below 32 and by two from there on, counted from i + 1. Example: 10 gives 44,
     * and 40 gives 82.
     */
    public static int nextTableSize(int i) {
        return (i + 1) * (i < 32 ? 4 : 2);
    }

    /**
     * Maps codes 2 to 8 to names; every other code, including 0, 1 and negatives, yields
     * "WRONG_EXP_SETUP".
     */
    public static String errorCodeToString(int i) {
        switch (i) {
            case 2:
                return "CONTEXT_NOT_AN_ACTIVITY";
            case 3:
                return "CONTEXT_NULL";
            case 4:
                return "CCT_NOT_SUPPORTED";
            case 5:
                return "CCT_READY_TO_OPEN";
            case 6:
                return "ACTIVITY_NOT_FOUND";
            case 7:
                return "EMPTY_URL";
            case 8:
                return "UNKNOWN";
            default:
                return "WRONG_EXP_SETUP";
        }
    }

    /**
     * Requires 0 <= i < i2 and throws with no message.
     */
    public static void checkIndex(int i, int i2) {
        if (i < 0 || i >= i2) {
            throw new IndexOutOfBoundsException();
        }
    }

    /**
     * Logs only when the pf_2.a flag reads true. A value that is not a Boolean fails the cast.
     */
    public static void logDebug(String str) {
        if (((Boolean) pf_2.a.j()).booleanValue()) {
            AdLogger.debug(str);
        }
    }

    /**
     * Logs through android.util.Log at error level under the tag "OMIDLIB".
     */
    public static void logError(String str, Exception exc) {
        tr0.a.booleanValue();
        Log.e("OMIDLIB", str, exc);
    }

    /**
     * Reads the reference once, so a null target skips the call. RemoteException is logged as an
     * error and NullPointerException as a warning; every other exception propagates to the caller.
     */
    public static void invokeRemoteSafely(AtomicReference atomicReference, sn0 sn0Var) {
        Object obj = atomicReference.get();
        if (obj == null) {
            return;
        }
        try {
            // keeps the RemoteException handler legal for the compiler
            if (false) {
                throw (RemoteException) null;
            }
            sn0Var.a(obj);
        } catch (RemoteException e) {
            AdLogger.error("#007 Could not call remote method.", e);
        } catch (NullPointerException e2) {
            AdLogger.warn("NullPointerException occurs when invoking a method from a delegating listener.", e2);
        }
    }

    /**
     * Requires 0 <= i < i2. A negative index reports "must not be negative". A non-negative index
     * with a negative size throws IllegalArgumentException. Otherwise (3, 3) reports "index (3)
     * must be less than size (3)".
     */
    public static void checkElementIndex(int i, int i2) {
        String strLenientFormat;
        if (i < 0 || i >= i2) {
            if (i >= 0) {
                if (i2 >= 0) {
                    strLenientFormat = CommonUtils.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2));
                } else {
                    throw new IllegalArgumentException(Asserts.concat("negative size: ", i2));
                }
            } else {
                strLenientFormat = CommonUtils.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(i));
            }
            throw new IndexOutOfBoundsException(strLenientFormat);
        }
    }

    /**
     * Removes key obj from a chained table. i is the bucket mask, obj3 the bucket table, iArr the
     * packed entries and objArr the keys. When objArr2 is non-null, a value equal to obj2 is also
     * required. Returns the 0-based index of the unlinked entry, or -1 if there is no match. The
     * entry's own slots are not cleared here.
     */
    public static int removeEntry(Object obj, Object obj2, int i, Object obj3, int[] iArr, Object[] objArr, Object[] objArr2) {
        int hash = Hashing.smearedHash(obj);
        // Bucket is the hash under the mask; with mask 7 a hash of 0x2A lands in bucket 2. Buckets
        // and links hold 1-based entry numbers, so 0 means empty.
        int i3 = i & hash;
        int uncheckedAt = getUnsignedAt(i3, obj3);
        if (uncheckedAt == 0) {
            return -1;
        }
        // Bits outside the mask store a hash prefix in each entry, so keys with a different prefix
        // are rejected without calling equals.
        int i4 = ~i;
        int i5 = hash & i4;
        int i6 = -1;
        while (true) {
            int i2 = uncheckedAt - 1;
            int i7 = iArr[i2];
            if ((i7 & i4) == i5 && SelectionComposables.equalsNullable(obj, objArr[i2]) && (objArr2 == null || SelectionComposables.equalsNullable(obj2, objArr2[i2]))) {
                // The low bits hold the match's next link, which is copied into whatever pointed
                // at the match.
                int i9 = i7 & i;
                if (i6 == -1) {
                    // The match was first in its chain, so the bucket now points to its successor,
                    // or to 0.
                    setElement(i3, i9, obj3);
                } else {
                    // Rewrites only the predecessor's link bits and keeps its stored hash prefix.
                    iArr[i6] = i9 & i | (iArr[i6] & i4);
                }
                return i2;
            }
            int i8 = i7 & i;
            // A zero link ends the chain with no match.
            if (i8 == 0) {
                return -1;
            }
            uncheckedAt = i8;
            i6 = i2;
        }
    }

    public static ListHolder copyOfList(List list) {
        bx0 bx0Var = dx0.c;
        // Rejects a null list up front with NullPointerException.
        list.getClass();
        dx0 dx0VarY = dx0.y(list);
        return new ListHolder(true, dx0VarY);
    }

    /**
     * Unlike checkIndex, this allows i == i2, a position just past the last element.
     */
    public static void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(sizeErrorMessage(i, i2, "index"));
        }
    }

    public static void checkStateNotNull(Object obj) {
        if (obj == null) {
            throw new IllegalStateException();
        }
    }

    /**
     * Masks byte and short reads so stored values above 127 or 32767 come back non-negative: a
     * byte holding -1 reads as 255.
     */
    public static int getUnsignedAt(int i, Object obj) {
        return obj instanceof byte[] ? ((byte[]) obj)[i] & 255 : obj instanceof short[] ? ((short[]) obj)[i] & 65535 : ((int[]) obj)[i];
    }

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * n must be a power of two from 2 to 2^30. The narrowest element type that fits is used: up to
     * 256 gives byte[], up to 65536 gives short[], and anything larger gives int[]. Example: 512
     * gives short[].
     */
    public static Object createTable(int i) {
        if ((i >= 2 && i <= 1073741824 && Integer.highestOneBit(i) == i) == false) {
            throw new IllegalArgumentException(Asserts.concat("must be power of 2 between 2^1 and 2^30: ", i));
        }
        if (i <= 256) {
            return new byte[i];
        }
        return i <= 65536 ? new short[i] : new int[i];
    }

    public static void checkNotNullWithMessage(ObservableFuture future, String str, Object obj) {
        if (future == null) {
            // The message is formatted only on the failing path, with obj substituted into str.
            throw new NullPointerException(CommonUtils.lenientFormat(str, obj));
        }
    }

    public static void checkArgument(boolean z) {
        if (!z) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Wraps the future with the exception class and handler. Registering through
     * newSequentialExecutor runs the wrapper's work on executor, one step at a time.
     */
    public static ty0 catchingAsyncTyped(ObservableFuture future, Class cls, lv0 lv0Var, Executor executor) {
        ty0 ty0Var = new ty0(future, cls, lv0Var);
        future.addListener(ty0Var, CommonUtils.newSequentialExecutor(executor, ty0Var));
        return ty0Var;
    }

    /**
     * Narrows i2 to the table's element type; getUnsignedAt undoes this, so 200 is stored in a
     * byte[] as -56 and read back as 200.
     */
    public static void setElement(int i, int i2, Object obj) {
        if (obj instanceof byte[]) {
            ((byte[]) obj)[i] = (byte) i2;
        } else if (obj instanceof short[]) {
            ((short[]) obj)[i] = (short) i2;
        } else {
            ((int[]) obj)[i] = i2;
        }
    }

    public static void checkArgumentMessage(String str, boolean z) {
        if (!z) {
            throw new IllegalArgumentException(str);
        }
    }

    public static sy0 catchingAsyncTypedExecutor(ObservableFuture future, Class cls, tz0 tz0Var, Executor executor) {
        sy0 sy0Var = new sy0(future, cls, tz0Var);
        future.addListener(sy0Var, CommonUtils.newSequentialExecutor(executor, sy0Var));
        return sy0Var;
    }

    public static void validateArgument(String str, boolean z) {
        if (!z) {
            throw new IllegalArgumentException(str);
        }
    }

    public static void checkState(boolean z) {
        if (!z) {
            throw new IllegalStateException();
        }
    }

    public static lz0 chainAsyncTransform(ObservableFuture future, lv0 lv0Var, Executor executor) {
        lz0 lz0Var = new lz0(future, lv0Var);
        future.addListener(lz0Var, CommonUtils.newSequentialExecutor(executor, lz0Var));
        return lz0Var;
    }

    public static kz0 catchingAsync(ObservableFuture future, tz0 tz0Var, Executor executor) {
        int i = mz0.k;
        // Rejects a null executor before any wrapper is created.
        executor.getClass();
        kz0 kz0Var = new kz0(future, tz0Var);
        future.addListener(kz0Var, CommonUtils.newSequentialExecutor(executor, kz0Var));
        return kz0Var;
    }

    /**
     * A future that is already done is returned as is, with no timer. Otherwise one md0 is both
     * scheduled on service after the delay and added as a listener of the source. It therefore
     * runs on completion or on timeout, whichever comes first. The q01 wrapper is returned and
     * holds the scheduled handle in j.
     */
    public static ObservableFuture withTimeout(ObservableFuture future, long time, TimeUnit unit, ScheduledExecutorService service) {
        if (future.isDone()) {
            return future;
        }
        q01 q01Var = new q01(future);
        md0 md0Var = new md0(14, q01Var);
        q01Var.j = service.schedule(md0Var, time, unit);
        future.addListener(md0Var, yz0.INSTANCE);
        return q01Var;
    }

    public static Object getDone(Future future) throws ExecutionException {
        // Throws if the future is not finished, so this call never waits.
        if (!future.isDone()) {
            throw new IllegalStateException(CommonUtils.lenientFormat("Future was expected to be done: %s", future));
        }
        return FutureGetter.getUninterruptibly(future);
    }

    /**
     * Waits without being interruptible. An Error cause is rethrown inside zz0, and any other
     * cause inside UncheckedFutureException.
     */
    public static Object getUnchecked(ObservableFuture future) {
        try {
            return FutureGetter.getUninterruptibly(future);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Error) {
                throw new zz0((Error) cause);
            }
            throw new UncheckedFutureException(cause);
        }
    }

    public static void addCallback(ObservableFuture future, e01 callback, Executor executor) {
        // A null callback fails here, before a listener is attached.
        callback.getClass();
        future.addListener(new um0(future, 11, callback), executor);
    }

    public static void checkStateMessage(String str, boolean z) {
        if (!z) {
            throw new IllegalStateException(str);
        }
    }

    /**
     * Requires 0 <= start <= end <= size. The message reports the start index first, then the end
     * index, then their order. Example: (2, 1, 5) gives "end index (1) must not be less than start
     * index (2)".
     */
    public static void checkPositionIndexes(int i, int i2, int i3) {
        String strLenientFormat;
        if (i < 0 || i2 < i || i2 > i3) {
            if (i < 0 || i > i3) {
                strLenientFormat = sizeErrorMessage(i, i3, "start index");
            } else if (i2 < 0 || i2 > i3) {
                strLenientFormat = sizeErrorMessage(i2, i3, "end index");
            } else {
                strLenientFormat = CommonUtils.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i));
            }
            throw new IndexOutOfBoundsException(strLenientFormat);
        }
    }

    public static g01 wrapNullable(Object obj) {
        // Null maps to the shared g01.c, and anything else gets a new wrapper.
        return obj == null ? g01.c : new g01(obj);
    }
}
