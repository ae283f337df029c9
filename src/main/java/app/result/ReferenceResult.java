package app.result;

import app.base.BaseResult;
import kotlin.jvm.internal.Intrinsics;

/**
 * ReferenceResult class represents a result that contains a reference string.
 * It extends BaseResult.
 */
public final class ReferenceResult extends BaseResult {
	public final String reference;
	public ReferenceResult(boolean _success, String _reference) {
		super(_success);
		// This check runs after super(), so a null reference throws only after the base
		// constructor has run.
		Intrinsics.checkNotNullParameter(_reference, "reference");
		this.reference = _reference;
	}
}
