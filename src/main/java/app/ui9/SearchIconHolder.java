/*
 * Builds a filled 24-unit vector icon from two closed outlines the first time it is asked for and
 * keeps it in searchIcon. Later calls return that same object without rebuilding it.
 */
package app.ui9;

import app.path.PathRecorder;
import app.state.Colors;
import app.state.SolidBrush;
import app.vector.PathDefaults;
import app.vector.VectorIcon;
import app.vector.VectorIconBuilder;

import java.util.List;

public abstract class SearchIconHolder {
    /**
     * Null until the first getSearchIcon call; anything assigned here is what that method returns
     * from then on.
     */
    public static VectorIcon searchIcon;

    public static final VectorIcon getSearchIcon() {
        VectorIcon icon = searchIcon;
        if (icon != null) {
            return icon;
        }
        VectorIconBuilder builder = new VectorIconBuilder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
        int fillType = PathDefaults.FILL_TYPE;
        SolidBrush brush = new SolidBrush(Colors.ICON_FILL);
        PathRecorder pathBuilder = new PathRecorder(5);
        // Outer outline: a circle of radius 6.5 around (9.5, 9.5), through (9.5, 3) and (3, 9.5),
        // with straight segments out to (20.49, 19) and back.
        pathBuilder.moveTo(15.5f, 14.0f);
        pathBuilder.horizontalLineBy(-0.79f);
        pathBuilder.lineBy(-0.28f, -0.27f);
        pathBuilder.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f);
        pathBuilder.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f);
        pathBuilder.smoothCurveTo(3.0f, 5.91f, 3.0f, 9.5f);
        pathBuilder.smoothCurveTo(5.91f, 16.0f, 9.5f, 16.0f);
        pathBuilder.curveBy(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
        pathBuilder.lineBy(0.27f, 0.28f);
        pathBuilder.verticalLineBy(0.79f);
        pathBuilder.lineBy(5.0f, 4.99f);
        pathBuilder.lineTo(20.49f, 19.0f);
        pathBuilder.lineBy(-4.99f, -5.0f);
        pathBuilder.close();
        // Second outline: a circle of radius 4.5 around the same center, through (9.5, 14), (5,
        // 9.5), (9.5, 5) and (14, 9.5).
        pathBuilder.moveTo(9.5f, 14.0f);
        pathBuilder.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
        pathBuilder.smoothCurveTo(7.01f, 5.0f, 9.5f, 5.0f);
        pathBuilder.smoothCurveTo(14.0f, 7.01f, 14.0f, 9.5f);
        pathBuilder.smoothCurveTo(11.99f, 14.0f, 9.5f, 14.0f);
        pathBuilder.close();
        VectorIconBuilder.addPath(builder, (List) pathBuilder.nodes, brush);
        VectorIcon built = builder.build();
        searchIcon = built;
        return built;
    }
}
