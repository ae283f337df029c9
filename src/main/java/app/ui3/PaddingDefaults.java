package app.ui3;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ShapeDefaults;
import androidx.compose.material3.Shapes;

public abstract class PaddingDefaults {
	/**
	 * Corner sizes are passed smallest to largest: 4, 8, 12, 30 (mask 1: extraSmall keeps its default).
	 */
	public static final Shapes DefaultPadding = new Shapes(ShapeDefaults.INSTANCE.getExtraSmall(), RoundedCornerShapeKt.RoundedCornerShape(4), RoundedCornerShapeKt.RoundedCornerShape(8), RoundedCornerShapeKt.RoundedCornerShape(12), RoundedCornerShapeKt.RoundedCornerShape(30));
}
