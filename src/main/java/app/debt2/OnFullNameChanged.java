/*
 * Carries the new text of the full-name field. The constructor parameter and toString call it
 * value, while the field is fullName; both refer to the same string.
 */
package app.debt2;


import kotlin.jvm.internal.Intrinsics;

public final class OnFullNameChanged implements CalbeBexEvent {
    public final String fullName;

    public OnFullNameChanged(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Kept as given, so an empty string is allowed.
        this.fullName = value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnFullNameChanged) && Intrinsics.areEqual(this.fullName, ((OnFullNameChanged) obj).fullName);
    }

    public int hashCode() {
        return this.fullName.hashCode();
    }

    public String toString() {
        return new StringBuilder("OnFullNameChanged(value=").append(this.fullName).append(")").toString();
    }
}
