/*
 * Returns the shared PlayerParamsSerializer instance as the serializer for PlayerParams.
 */
package app.player;

import kotlinx.serialization.KSerializer;

public final class ParamsCompanion {
   public final KSerializer serializer() {
      return PlayerParamsSerializer.instance;
   }
}
