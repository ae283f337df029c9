/*
 * Callback interface that receives a drawable when an image load starts, fails or succeeds.
 */
package app.image;

import android.graphics.drawable.Drawable;

public interface ImageTarget {

    public void onLoadStarted(Drawable placeholderDrawable);

    public void onLoadFailed(Drawable errorDrawable);

    public void onLoadSucceeded(Drawable resultDrawable);

}
