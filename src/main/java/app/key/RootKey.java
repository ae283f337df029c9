/*
 * Key type whose instances all hold the same fixed name "_root_", so any two RootKey objects are
 * equal, share a hash code and print as that name.
 */
package app.key;

import kotlin.jvm.internal.Intrinsics;
public final class RootKey {
	public final String name = "_root_";

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof RootKey)) return false;
		RootKey that = (RootKey) o;
		return Intrinsics.areEqual(this.name, that.name);
	}

	@Override
	public final int hashCode() {
		return name.hashCode();
	}

	@Override
	public final String toString() {
		return name;
	}
}
