/*
 * Returns the shared ModifyPasswordRequestSerializer as this type's serializer.
 */
package auth.requests;

import kotlinx.serialization.KSerializer;

public final class ModifyPasswordRequestCompanion {
    public final KSerializer serializer() {
        return ModifyPasswordRequestSerializer.Instance;
    }
}
