/*
 * FrameLayout with setters for media content and image scale type; both setters have empty bodies
 * and leave the view unchanged.
 */
package views;

import android.widget.FrameLayout;
import android.widget.ImageView;

import media.MediaContent;

public final class MediaFrameLayout extends FrameLayout {
    protected MediaFrameLayout() {
        super(null);
    }

    public void setMediaContent(MediaContent mediaContent) {
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }
}
