/*
 * Holds Compose snapshot state for a toggle's visible, expanded and loading flags, alongside three
 * optional callbacks that each receive the whole ToggleState. The flags are MutableState built
 * with structural equality, so writing an equal Boolean does not count as a change for readers of
 * the state. dispatchCallbacks reads expanded, hides the toggle when it is false, and then calls
 * onOpen and onChange in that order.
 */
package app.ui6;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function1;

public final class ToggleState {
    public final MutableState expanded;
    public final MutableState loading;
    public final Function1 onChange;
    public final Function1 onClose;
    public final Function1 onOpen;
    public final MutableState visible;

    public ToggleState(boolean initialVisible, boolean initialExpanded, Function1 onOpen, Function1 onClose, Function1 onChange) {
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onChange = onChange;
        this.visible = SnapshotStateKt.mutableStateOf(Boolean.valueOf(initialVisible), SnapshotStateKt.structuralEqualityPolicy());
        this.expanded = SnapshotStateKt.mutableStateOf(Boolean.valueOf(initialExpanded), SnapshotStateKt.structuralEqualityPolicy());
        // loading always starts false, whatever the constructor arguments.
        this.loading = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }

    public final void dispatchCallbacks() {
        boolean booleanValue = ((Boolean) this.expanded.getValue()).booleanValue();
        Function1 onOpen = this.onOpen;
        if (!booleanValue) {
            setVisible(false);
        }
        if (onOpen != null) {
            onOpen.invoke(this);
        }
        Function1 onChange = this.onChange;
        if (onChange != null) {
            onChange.invoke(this);
        }
    }

    public final void setVisible(boolean visible) {
        this.visible.setValue(Boolean.valueOf(visible));
    }
}
