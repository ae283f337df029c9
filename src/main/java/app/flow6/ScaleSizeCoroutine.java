/*
 * Computes a target width and height pair that keeps $bitmap's aspect ratio and makes its longer
 * side equal to $maxDimension, whether that shrinks or enlarges it.
 */
package app.flow6;

import android.graphics.Bitmap;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScaleSizeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final Bitmap $bitmap;
	public final int $maxDimension;

	public ScaleSizeCoroutine(int i, Bitmap bitmap, Continuation continuation) {
		super(2, continuation);
		this.$bitmap = bitmap;
		this.$maxDimension = i;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new ScaleSizeCoroutine(this.$maxDimension, this.$bitmap, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((ScaleSizeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		// Landscape: 4000x3000 with 1024 gives (1024, 768); otherwise, squares included, height is
		// fixed, so 3000x4000 gives (768, 1024). Integer division truncates fractions, and a zero
		// divisor throws ArithmeticException.
		return this.$bitmap.getWidth() > this.$bitmap.getHeight() ? new Pair(new Integer(this.$maxDimension), new Integer((this.$maxDimension * this.$bitmap.getHeight()) / this.$bitmap.getWidth())) : new Pair(new Integer((this.$maxDimension * this.$bitmap.getWidth()) / this.$bitmap.getHeight()), new Integer(this.$maxDimension));
	}
}
