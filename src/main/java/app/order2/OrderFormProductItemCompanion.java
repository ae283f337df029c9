/*
 * Hands out the single OrderFormProductItemSerializer instance for this row type.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class OrderFormProductItemCompanion
{
    public final KSerializer serializer() {
        return OrderFormProductItemSerializer.INSTANCE;
    }
}
