/*
 * Abstract contract that maps a string and a list to a resulting list.
 */
package app.util;

import java.util.List;

public abstract class ListResolver {
    public ListResolver() {
    }

    public abstract List resolve(String str, List list);
}
