/*
 * A RandomAccess subclass of CustomerAdapters whose protected constructor passes four nulls to its
 * superclass.
 */
package app.util;

import java.util.RandomAccess;

public final class ImmutableEmptyList extends CustomerAdapters implements RandomAccess {
    protected ImmutableEmptyList() {
        super(null, null, null, null);
    }
}
