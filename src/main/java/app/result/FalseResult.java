package app.result;

import app.base.BaseResult;

/**
 * FalseResult class represents a result with the flag false.
 * It extends BaseResult and offers a shared instance.
 */
public final class FalseResult extends BaseResult {
	/**
	 * Shared instance of FalseResult.
	 */
	public static final FalseResult INSTANCE = new FalseResult();
	
	/**
	 * Calls the superclass constructor with the flag set to false.
	 */
	public FalseResult() {
		// Constructor is public, so instances other than INSTANCE can also be created.
		super(false);
	}
}
