/*
 * Lazily assigns generated view ids to names and caches them in a SimpleArrayMap.
 */
package ui.view;

import a4.ViewIdFields;
import a4.ViewIdGenerator;

import java.lang.reflect.Field;

import l0.SimpleArrayMap;

public final class IdRegistry {
    public final SimpleArrayMap ids;

    public IdRegistry() {
        this.ids = new SimpleArrayMap();
    }

    /**
     * A null name returns -1. Otherwise the first call for a name generates and stores an id, and
     * later calls return that same id.
     */
    public final int idFor(String name) {
        if (name == null) {
            return -1;
        }
        SimpleArrayMap ids = this.ids;
        Object id = ids.get(name);
        if (id == null) {
            Field field = ViewIdFields.FIELD;
            id = ViewIdGenerator.generateViewId();
            ids.put(name, id);
        }
        return ((Number) id).intValue();
    }
}
