package app.order2;

public final class OrderFormCompanion {
	/**
	 * Always returns the shared OrderFormSerializer instance, never a new one.
	 */
	public final k10.b_2 serializer() {
		return OrderFormSerializer.INSTANCE;
	}
}
