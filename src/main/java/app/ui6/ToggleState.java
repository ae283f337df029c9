package app.ui6;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import kotlin.jvm.functions.Function1;

import x00.SnapshotStateKt;

/**
 * Holds three Compose snapshot states; reading them during composition triggers recomposition when
 * they change.
 */
public final class ToggleState {
    public final ParcelableSnapshotMutableState expanded;
    public final ParcelableSnapshotMutableState loading;
    public final Function1 onChange;
    public final Function1 onClose;
    public final Function1 onOpen;
    public final ParcelableSnapshotMutableState visible;

    public ToggleState(boolean initialVisible, boolean initialExpanded, Function1 onOpen, Function1 onClose, Function1 onChange) {
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onChange = onChange;
        this.visible = SnapshotStateKt.mutableStateOf(Boolean.valueOf(initialVisible));
        this.expanded = SnapshotStateKt.mutableStateOf(Boolean.valueOf(initialExpanded));
        // Loading always starts false, whatever the constructor arguments are.
        this.loading = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
    }

    /**
     * When not expanded, visibility is cleared before any callback runs, so both callbacks see
     * visible false. Order is onOpen then onChange; onClose is never called here.
     */
    public final void dispatchCallbacks() {
        boolean booleanValue = ((Boolean) this.expanded.getValue()).booleanValue();
        Function1 onOpen = this.onOpen;
        if (!booleanValue) {
            setVisible(false);
        }
        // A null callback is skipped.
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
