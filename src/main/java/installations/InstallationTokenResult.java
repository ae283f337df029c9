package installations;

/**
 * Immutable value holding an installation token with its expiry and creation timestamps, equal to
 * another only when all three fields match.
 */
public final class InstallationTokenResult {
    public InstallationTokenResult(String token, long tokenExpirationTimestamp, long tokenCreationTimestamp) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }

    @Override
    public final boolean equals(Object object) {
        // z starts true and is cleared only when all three fields match, so a full match returns
        // true and any mismatch or other type falls through to false.
        boolean z = true;
        if (object == this) {
            return true;
        }
        if (object instanceof InstallationTokenResult) {
            InstallationTokenResult installationTokenResult = (InstallationTokenResult) object;
            String token = installationTokenResult.token;
            if (this.token.equals(token) && this.tokenExpirationTimestamp == installationTokenResult.tokenExpirationTimestamp && this.tokenCreationTimestamp == installationTokenResult.tokenCreationTimestamp) {
                z = false;
            }
            if (!z) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.tokenExpirationTimestamp;
        long j2 = this.tokenCreationTimestamp;
        // Mixes the token hash with each timestamp folded to 32 bits by xoring its high and low
        // halves, multiplying by 1000003 between steps; e.g. a timestamp of 0x100000002 folds to 1
        // ^ 2 = 3.
        return ((((this.token.hashCode() ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("InstallationTokenResult{token=");
        stringBuilder.append(token);
        stringBuilder.append(", tokenExpirationTimestamp=");
        stringBuilder.append(tokenExpirationTimestamp);
        stringBuilder.append(", tokenCreationTimestamp=");
        stringBuilder.append(tokenCreationTimestamp);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * Must be non-null: equals and hashCode call methods on it, and the constructor does not check
     * it.
     */
    public final String token;
    public final long tokenCreationTimestamp;
    public final long tokenExpirationTimestamp;
}
