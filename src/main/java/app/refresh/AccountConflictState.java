/*
 * Holds only a loading flag. The sole constructor sets it to false, so every instance created here
 * is equal to every other and hashes to 0.
 */
package app.refresh;

public final class AccountConflictState {

    public final boolean isLoading;

    public AccountConflictState() {
        this.isLoading = false;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AccountConflictState)) {
            return false;
        }
        AccountConflictState accountConflictState = (AccountConflictState) object;
        return this.isLoading == accountConflictState.isLoading;
    }

    @Override
    public final int hashCode() {
        // Maps true to 1 and false to 0, the same value either way as the flag itself.
        int loading = this.isLoading ? 1 : 0;
        if (loading != 0) {
            return 1;
        }
        return loading;
    }

    @Override
    public final String toString() {
        return "AccountConflictState(isLoading=" + this.isLoading + ")";
    }
}
