/*
 * Hands out the shared ExportEntitiesSerializer instance for ExportEntities.
 */
package app.dataexport;

import kotlinx.serialization.KSerializer;

public final class ExportEntitiesCompanion {

    public final KSerializer serializer() {
        return ExportEntitiesSerializer.instance;
    }
}
