/*
 * Immutable value that pairs one Permission with an optional set of connected permissions and a
 * checked flag. It has value equality and hashing, and a copy helper that changes only the flag.
 */
package app.permissions;


import kotlin.jvm.internal.Intrinsics;


public final class CheckBoxState {
    public final java.util.Set<Permission> connections;
    public final boolean isChecked;
    public final Permission permission;

    public CheckBoxState(final Permission permission, final java.util.Set<Permission> connections, final boolean isChecked) {
        // The null check reports the parameter as "right", the same label toString uses.
        Intrinsics.checkNotNullParameter((Object)permission, "right");
        this.permission = permission;
        this.connections = connections;
        this.isChecked = isChecked;
    }

    /**
     * The new state shares the same connections set instance, since the reference is passed on
     * without a copy.
     */
    public static CheckBoxState withChecked(final CheckBoxState checkBoxState, final boolean b) {
        final Permission permission = checkBoxState.permission;
        Intrinsics.checkNotNullParameter((Object)permission, "right");
        return new CheckBoxState(permission, checkBoxState.connections, b);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CheckBoxState)) {
            return false;
        }
        final CheckBoxState checkBoxState = (CheckBoxState)o;
        // Identity comparison is enough here because permissions are enum constants.
        if (this.permission != checkBoxState.permission) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.connections, (Object)checkBoxState.connections)) {
            return false;
        }
        return this.isChecked == checkBoxState.isChecked;
    }

    @Override
    public int hashCode() {
        // Fields are combined with multiplier 31 and null connections count as 0. For example, a
        // null set with isChecked true gives permission hash times 961 plus 1.
        final int hashCode = this.permission.hashCode();
        final java.util.Set<Permission> connections = this.connections;
        int hashCode3;
        if (connections == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = connections.hashCode();
        }
        final int partial = hashCode * 31 + hashCode3;
        final int n = this.isChecked ? 1 : 0;
        return partial * 31 + n;
    }

    @Override
    public String toString() {
        return "CheckBoxState(right=" + this.permission + ", connections=" + this.connections + ", isChecked=" + this.isChecked + ")";
    }

    // Bits of mask select the default for connections (2) and isChecked (4)
    public CheckBoxState(final Permission permission, final java.util.Set<Permission> connections, final boolean isChecked, final int mask) {
        // For example, mask 6 yields null connections and an unchecked box whatever values are
        // passed in.
        this(permission, (mask & 2) != 0 ? null : connections, (mask & 4) != 0 ? false : isChecked);
    }
}
