/*
 * Declares an abstract holder of an enabled flag, two Action colors and three TypedValue styles,
 * plus a static check that decides whether a value may be stored in an Android Bundle. The check
 * unwraps SnapshotState holders recursively and otherwise matches the value against SAFE_TYPES.
 */
package app.util;

import android.os.Binder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import app.ui6.TypedValue;
import config.ConfigSource;
import defaults.DefaultConfig;
import functions.FunctionType;
import lambdas.Action;
import runtime.NeverEqual;
import runtime.ReferentialEquality;
import runtime.StructuralEquality;
import snapshot.SnapshotState;

import java.io.Serializable;

public abstract class BundleSafety {
    public abstract boolean isEnabled();

    public abstract Action getPrimaryColor();

    public abstract Action getSecondaryColor();

    public abstract TypedValue getTextStyle();

    public abstract TypedValue getPrimaryStyle();

    public abstract TypedValue getSecondaryStyle();

    // Valid Bundle types.
    public static final Class<?>[] SAFE_TYPES = new Class<?>[] {
            Serializable.class,
            Parcelable.class,
            String.class,
            SparseArray.class,
            Binder.class,
            Size.class,
            SizeF.class,
    };

    public BundleSafety() {
        // Reads the shared default configuration.
        ConfigSource source = DefaultConfig.INSTANCE;
    }

    /**
     * Returns true only for an instance of some SAFE_TYPES entry, or for a SnapshotState with one
     * of the three equality policies whose held value is null or itself passes. A null argument
     * returns false because isInstance(null) is false for every entry.
     */
    public static boolean isBundleSafe(Object value) {
        if (value instanceof SnapshotState) {
            SnapshotState state = (SnapshotState) value;
            // Policies are compared by reference, so a separate but equivalent policy object is
            // rejected.
            if (state.getPolicy() != NeverEqual.INSTANCE && state.getPolicy() != StructuralEquality.INSTANCE
                    && state.getPolicy() != ReferentialEquality.INSTANCE) {
                return false;
            }
            Object renderableObject = state.getValue();
            // Recursion checks a state nested inside another state to any depth, and a state
            // holding null counts as storable.
            return renderableObject == null || isBundleSafe(renderableObject);
        } else if (value instanceof FunctionType) {
            // A FunctionType that is not Serializable is not rejected here and still falls through
            // to the type loop below.
            if (value instanceof Serializable) {
                // Functions are not treated as bundle-safe even when they are Serializable.
                return false;
            }
        }

        for (Class<?> safe : SAFE_TYPES) {
            if (safe.isInstance(value)) {
                return true;
            }
        }
        return false;
    }
}
