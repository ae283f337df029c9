/*
 * Value wrapper around a map of tags; equality, hash and text depend only on that map. EMPTY is
 * one shared instance built from u_2.b.
 */
package image.target;

import java.util.Map;

import ox.u_2;

import util.DataClassHelpers;

import xv.Intrinsics;

public final class Tags {
    public static final Tags EMPTY = new Tags(u_2.b);

    public final Map tags;

    public Tags(Map tags) {
        this.tags = tags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tags)) {
            return false;
        }
        return Intrinsics.f(this.tags, ((Tags) obj).tags);
    }

    @Override
    public final int hashCode() {
        return this.tags.hashCode();
    }

    @Override
    public final String toString() {
        // The text starts with Tags(tags=, and the map and a closing parenthesis are passed to
        // appendAndClose.
        return DataClassHelpers.appendAndClose(new StringBuilder("Tags(tags="), this.tags, ')');
    }
}
