/*
 * Serializable value holder for two flags, visible and embedded, with field-by-field equality,
 * hashing and a readable toString.
 */
package app.ui6;

import java.io.Serializable;

public final class UseCaseStateData implements Serializable {
    public final boolean embedded;
    public final boolean visible;

    public UseCaseStateData(boolean visible, boolean embedded) {
        this.visible = visible;
        this.embedded = embedded;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UseCaseStateData)) {
            return false;
        }
        UseCaseStateData useCaseStateData = (UseCaseStateData) obj;
        if (this.visible != useCaseStateData.visible) {
            return false;
        }
        return this.embedded == useCaseStateData.embedded;
    }

    /**
     * Combines the flags as visible*31 + embedded, so (true,false) gives 31, (false,true) gives 1
     * and (true,true) gives 32; equal objects always hash alike.
     */
    public final int hashCode() {
        int i = this.visible ? 1 : 0;
        int i2 = this.embedded ? 1 : 0;
        return (i * 31) + i2;
    }

    /**
     * Produces text such as UseCaseStateData(visible=true, embedded=false).
     */
    public final String toString() {
        return new StringBuilder("UseCaseStateData(visible=").append(this.visible).append(", embedded=")
                .append(this.embedded).append(')').toString();
    }
}
