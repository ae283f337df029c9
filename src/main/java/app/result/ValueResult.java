package app.result;

import app.base.BaseResult;

/**
 * ValueResult class represents a result that contains a single value.
 */
public final class ValueResult extends BaseResult {
	public final Object value;
	
	public ValueResult(boolean _success, Object _value) {
		super(_success);
		// Unlike ReferenceResult, value is not checked and may be null.
		this.value = _value;
	}
}
