/*
 * Resolves to Size2.UNDEFINED, with both sides undefined, returning it directly without
 * suspending. The no-argument constructor gives every instance that same size, and two instances
 * compare equal whenever their sizes do.
 */
package ui.size;

import app.loader.m_2;

public final class FixedSizeResolver implements SizeResolver {
    public final Size2 size;

    public FixedSizeResolver() {
        this.size = Size2.UNDEFINED;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedSizeResolver) || !xv.a_2.f(this.size, ((FixedSizeResolver) obj).size)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.size.hashCode();
    }

    @Override
    public Object resolveSize(m_2 continuation) {
        Size2 size2 = this.size;
        return size2;
    }
}
