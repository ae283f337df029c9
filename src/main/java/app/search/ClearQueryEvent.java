/*
 * Search event that passes 2 to its superclass and adds no state.
 */
package app.search;

import l5.a0_2;

public final class ClearQueryEvent extends a0_2 implements Order, SdkMetadata {
    public ClearQueryEvent() {
        super(2);
    }
}
