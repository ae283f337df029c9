/*
 * Walks $fileNames in order, resolves each name against the application's internal files directory
 * from this$0.context.getFilesDir(), and passes each resolved File that exists to o00.m_2.M; it
 * finishes with Unit and never suspends.
 */
package app.flow6;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteFilesCoroutine extends SuspendLambda implements Function2 {
	public final List $fileNames;
	public final ImageFileStore this$0;

	public DeleteFilesCoroutine(List list, ImageFileStore imageFileStore, Continuation continuation) {
		super(2, continuation);
		this.$fileNames = list;
		this.this$0 = imageFileStore;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		// Ignores the scope argument and copies the captured list and store into a fresh instance
		// bound to the given continuation.
		return new DeleteFilesCoroutine(this.$fileNames, this.this$0, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((DeleteFilesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		for (String str : (List<String>) this.$fileNames) {
			File file = new File(this.this$0.context.getFilesDir(), str);
			// Names with no file behind them are skipped without error.
			if (file.exists()) {
				o00.m_2.M(file);
			}
		}
		return Unit.INSTANCE;
	}
}
