package app.dataexport;

import k10.KSerializer;

/**
 * Returns the single shared ExportEntitiesSerializer instance.
 */
public final class ExportEntitiesCompanion {

    public final KSerializer serializer() {
        return ExportEntitiesSerializer.instance;
    }
}
