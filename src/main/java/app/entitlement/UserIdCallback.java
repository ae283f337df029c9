/*
 * Resumes a suspended coroutine with the current user's Qonversion id once the SDK answers, or
 * with null when the lookup fails. Callers must therefore treat null as a failure, and the error's
 * details are dropped.
 */
package app.entitlement;

import com.qonversion.android.sdk.dto.QUser;
import com.qonversion.android.sdk.dto.QonversionError;
import com.qonversion.android.sdk.listeners.QonversionUserCallback;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class UserIdCallback implements QonversionUserCallback {
    public final Continuation continuation;

    public UserIdCallback(Continuation resumableContinuationImpl) {
        this.continuation = resumableContinuationImpl;
    }

    @Override
    public final void onError(QonversionError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.continuation.resumeWith(null);
    }

    @Override
    public final void onSuccess(QUser user) {
        Intrinsics.checkNotNullParameter(user, "user");
        this.continuation.resumeWith(user.getQonversionId());
    }
}
