/*
 * Deletes the file or empty directory at $path if something exists there and returns Unit; a
 * relative path resolves against the process working directory.
 */
package app.flow6;

import java.io.File;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FileDeleteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final String $path;

	public FileDeleteCoroutine(String str, Continuation continuation) {
		super(2, continuation);
		this.$path = str;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		// Builds a fresh instance for the continuation; the scope argument is not kept.
		return new FileDeleteCoroutine(this.$path, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((FileDeleteCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		File file = new File(this.$path);
		if (file.exists()) {
			// The boolean from delete() is discarded, so a deletion that fails, such as on a
			// non-empty directory, is not reported.
			file.delete();
		}
		return Unit.INSTANCE;
	}
}
