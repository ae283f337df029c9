package app.result;

import app.base.BaseResult;

/**
 * TrueResult class represents a result with the flag true.
 * It extends BaseResult and offers a shared instance.
 */
public final class TrueResult extends BaseResult {
	/**
	 * Shared instance of TrueResult.
	 */
	public static final TrueResult INSTANCE = new TrueResult();
	
	/**
	 * Calls the superclass constructor with the flag set to true.
	 */
	public TrueResult() {
		// Constructor is public, so instances other than INSTANCE can also be created.
		super(true);
	}
}
