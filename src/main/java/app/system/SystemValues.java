/*
 * Shared singleton whose getValue returns the result of a6.e_2.B() on every call, unchanged.
 */
package app.system;

import a6.e_2;

public final class SystemValues {
	public final static SystemValues instance = new SystemValues();
	
	public final int getValue() {
		return e_2.B();
	}
}
