package app.ui3;

import androidx.compose.material3.j5_2;

import app.shape.CornerShapes;

public abstract class PaddingDefaults {
	/**
	 * Corner sizes are passed smallest to largest: 4, 8, 12, 30.
	 */
	public static final j5_2 DefaultPadding = new j5_2(CornerShapes.ofSize(4), CornerShapes.ofSize(8), CornerShapes.ofSize(12), CornerShapes.ofSize(30), 1);
}
