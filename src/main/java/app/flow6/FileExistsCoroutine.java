/*
 * Checks whether a file or directory exists at $path and returns the answer boxed as a Boolean,
 * since invokeSuspend returns Object.
 */
package app.flow6;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FileExistsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final String $path;

	public FileExistsCoroutine(String str, Continuation continuation) {
		super(2, continuation);
		this.$path = str;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new FileExistsCoroutine(this.$path, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((FileExistsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		// A relative $path resolves against the process working directory, not the app's files
		// directory, so a bare name is looked up in the working directory.
		return new File(this.$path).exists();
	}
}
