/*
 * Holds the resumed value and flag bits for ImageFileStore.saveImageToFile: on resume it records
 * the result, sets the top bit of resultState and calls saveImageToFile again with null arguments
 * and itself.
 */
package app.flow6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileStoreContinuation extends ContinuationImpl {
	public Object result;
	public int resultState;
	public final ImageFileStore this$0;

	public FileStoreContinuation(ImageFileStore imageFileStore, Continuation continuation) {
		super(continuation);
		this.this$0 = imageFileStore;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.resultState |= Integer.MIN_VALUE;
		return this.this$0.saveImageToFile(null, null, this);
	}
}
