/*
 * Looks up $fileName inside $directoryPath under the store's internal files directory and returns
 * the full path string when that entry exists, or null otherwise; nothing is created.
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

public final class FindFilePathCoroutine extends SuspendLambda implements Function2 {
	public final String $directoryPath;
	public final String $fileName;
	public final ImageFileStore this$0;

	public FindFilePathCoroutine(ImageFileStore imageFileStore, String str, String str2, Continuation continuation) {
		super(2, continuation);
		this.this$0 = imageFileStore;
		this.$directoryPath = str;
		this.$fileName = str2;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		ImageFileStore imageFileStore = this.this$0;
		return new FindFilePathCoroutine(imageFileStore, this.$directoryPath, this.$fileName, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((FindFilePathCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		// Two nested File joins, e.g. directoryPath images and fileName a.png give the path
		// <filesDir>/images/a.png.
		File file = new File(new File(this.this$0.getContext().getFilesDir(), this.$directoryPath), this.$fileName);
		// A directory of that name also counts, since exists() does not tell files from
		// directories.
		if (file.exists()) {
			return file.getPath();
		}
		return null;
	}
}
