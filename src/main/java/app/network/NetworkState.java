/*
 * Immutable value of four network flags. Equality, hashing and the string form are all derived
 * from those flags alone.
 */
package app.network;

public final class NetworkState {
    public final boolean connected;
    public final boolean validated;
    public final boolean metered;
    public final boolean notRoaming;

    public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NetworkState)) return false;
        NetworkState other = (NetworkState) o;
        return this.connected == other.connected && this.validated == other.validated
                && this.metered == other.metered && this.notRoaming == other.notRoaming;
    }
    
    @Override
    public final int hashCode() {
        // Each flag adds a distinct power of 16, so all 16 flag combinations hash differently. For
        // example, connected and metered alone give 1 + 256 = 257.
        return (connected ? 1 : 0) + (validated ? 16 : 0) + (metered ? 256 : 0) + (notRoaming ? 4096 : 0);
    }

    @Override
    public final String toString() {
        return String.format("[ Connected=%b Validated=%b Metered=%b NotRoaming=%b ]", connected, validated, metered, notRoaming);
    }
}
