/*
 * Carries the note text typed by the user; the view model copies it into the state's note field
 * with mask 245759, which leaves every other field as it was.
 */
package ui;


import kotlin.jvm.internal.Intrinsics;

public final class OnNoteChanged implements ProductMovementEvent {
    public final String note;

    public OnNoteChanged(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.note = value;
    }

    @Override
    public final boolean equals(Object p) {
        if (this == p) return true;
        if (!(p instanceof OnNoteChanged)) return false;
        OnNoteChanged other = (OnNoteChanged) p;
        if (!Intrinsics.areEqual(this.note, other.note)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.note.hashCode();
    }

    @Override
    public final String toString() {
        // The label reads value, after the constructor parameter, not after the note field.
        return new StringBuilder("OnNoteChanged(value=").append(this.note).append(")").toString();
    }
}
