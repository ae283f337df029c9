/*
 * Returns OrderFormSerializer.INSTANCE as the serializer that OrderForm.Companion provides.
 */
package app.order2;

public final class OrderFormCompanion {
	public final kotlinx.serialization.KSerializer serializer() {
		return OrderFormSerializer.INSTANCE;
	}
}
