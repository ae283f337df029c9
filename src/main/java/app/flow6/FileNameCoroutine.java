/*
 * Returns the last name segment of $path as a String, without touching the file system or checking
 * that the file exists.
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

public final class FileNameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final String $path;

	public FileNameCoroutine(String str, Continuation continuation) {
		super(2, continuation);
		this.$path = str;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new FileNameCoroutine(this.$path, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((FileNameCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		// java.io.File drops trailing separators first, so /a/b/photo.jpg gives photo.jpg and
		// /a/b/ gives b; a bare name comes back unchanged.
		return new File(this.$path).getName();
	}
}
