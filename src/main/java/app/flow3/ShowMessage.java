/*
 * SyncSource value that carries a message as a moko-resources StringResource instead of plain
 * text, so the text is resolved from resources later.
 */
package app.flow3;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.internal.Intrinsics;

public final class ShowMessage implements SyncSource {
	public final StringResource message;

	public ShowMessage(StringResource stringResource) {
		this.message = stringResource;
	}

	/**
	 * Equality defers to StringResource.equals, so two instances pointing at the same resource
	 * compare equal; hashCode agrees with this.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ShowMessage)) {
			return false;
		}
		ShowMessage showMessage = (ShowMessage) obj;
		return Intrinsics.areEqual(this.message, showMessage.message);
	}

	public int hashCode() {
		return this.message.hashCode();
	}

	public String toString() {
		return "ShowMessage(message=" + this.message + ")";
	}
}
