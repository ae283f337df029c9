/*
 * SyncSource value that carries an error text. Two instances are equal when their message strings
 * are equal, and hashCode and toString are derived from that message alone.
 */
package app.flow3;


import kotlin.jvm.internal.Intrinsics;

public final class ShowError implements SyncSource {
	public final String message;

	public ShowError(String str) {
		this.message = str;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ShowError)) {
			return false;
		}
		ShowError showError = (ShowError) obj;
		return Intrinsics.areEqual(this.message, showError.message);
	}

	public int hashCode() {
		return this.message.hashCode();
	}

	public String toString() {
		return "ShowError(message=" + this.message + ")";
	}
}
