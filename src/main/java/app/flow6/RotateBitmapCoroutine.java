/*
 * Returns a new bitmap drawn from $bitmap through a rotation matrix whose angle is picked from the
 * integer $orientation.
 */
package app.flow6;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RotateBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final Bitmap $bitmap;
	public final int $orientation;

	public RotateBitmapCoroutine(int i, Bitmap bitmap, Continuation continuation) {
		super(2, continuation);
		this.$orientation = i;
		this.$bitmap = bitmap;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new RotateBitmapCoroutine(this.$orientation, this.$bitmap, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((RotateBitmapCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		Matrix matrix = new Matrix();
		int i = this.$orientation;
		// Mapping: 3 gives 180 degrees, 6 gives 90, 8 gives 270, and every other value gives 0.
		matrix.postRotate(i != 3 ? i != 6 ? i != 8 ? 0 : 270 : 90 : 180);
		// A rotation by 90 or 270 swaps the output dimensions, e.g. 400x300 becomes 300x400; the
		// final true turns on filtering when resampling.
		return Bitmap.createBitmap(this.$bitmap, 0, 0, this.$bitmap.getWidth(), this.$bitmap.getHeight(), matrix, true);
	}
}
