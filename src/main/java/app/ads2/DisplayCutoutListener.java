/*
 * Insets listener that records the display cutout geometry once in the shared MetadataStore, then
 * keeps the activity window from laying out into the cutout. Each pass waits for the store to
 * load, builds and saves a cutout string only if none is stored yet, and finally passes the insets
 * to the view's default handling.
 */
package app.ads2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.Locale;

import app.compat.ApiCompat;
import app.runtime.AdRuntime;

public final class DisplayCutoutListener implements View.OnApplyWindowInsetsListener {

    public final Activity activity;

    public DisplayCutoutListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        AdRuntime runtime = AdRuntime.INSTANCE;
        MetadataStore store = runtime.state.b();
        store.awaitLoaded();
        String displayCutout;
        synchronized (store.lock) {
            displayCutout = store.displayCutout;
        }

        // Null means nothing has been recorded; an empty string is a valid stored result for a
        // screen with no cutout, so later passes skip this block.
        if  (displayCutout == null) {

            DisplayCutout displayCutoutRects = insets.getDisplayCutout();
            MetadataStore metadataStore = runtime.state.b();
            String displayCutout2 = "";

            if (displayCutoutRects != null) {
                for (Rect rect : displayCutoutRects.getBoundingRects()) {
                    // Each rect becomes left,top,right,bottom and rects are joined with a bar,
                    // e.g. two rects give 0,0,100,80|980,0,1080,80; Locale.US keeps the digits
                    // ASCII.
                    String boundingRects =
                            String.format(Locale.US, "%d,%d,%d,%d", rect.left, rect.top,
                                    rect.right, rect.bottom);
                    if (!TextUtils.isEmpty(displayCutout2)) {
                        displayCutout2 += "|";
                    }
                    displayCutout2 += boundingRects;
                }
            }

            metadataStore.awaitLoaded();
            synchronized (metadataStore.lock) {
                // Rechecked under the lock, so a value stored meanwhile by another caller is not
                // rewritten; with a null editor only the in-memory field changes.
                if (!TextUtils.equals(metadataStore.displayCutout, displayCutout2)) {
                    metadataStore.displayCutout = displayCutout2;
                    SharedPreferences.Editor editor = metadataStore.editor;
                    if (editor != null) {
                        editor.putString("display_cutout", displayCutout2);
                        metadataStore.editor.apply();
                    }
                    metadataStore.notifyChanged();
                }
            }
        }

        Window window = activity.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        // Attributes are only set when the mode differs, so later passes do not push the same
        // layout params to the window again.
        if (WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER != attrs.layoutInDisplayCutoutMode) {
            ApiCompat.setLayoutInDisplayCutoutMode(attrs, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER);
            window.setAttributes(attrs);
        }

        return v.onApplyWindowInsets(insets);
    }

}
