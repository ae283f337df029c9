/*
 * Copies what a View shows into an ImageView when invoked, and the constructor chosen fixes how it
 * does so.
 */
package snapshot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import app.util.SnapshotUtil

class ViewSnapshotAction private constructor(
    private val mode: Int,
    private val view: View,
    private val imageView: ImageView
) : () -> Unit {
    /**
     * The argument order picks the mode: (view, imageView) draws into a bitmap, while (imageView,
     * view) uses SnapshotUtil.
     */
    constructor(view: View, imageView: ImageView) : this(1, view, imageView)

    override fun invoke() = capture()

    constructor(imageView: ImageView, view: View) : this(0, view, imageView)

    // Mode 0 hands both views to SnapshotUtil; otherwise the view is drawn into a bitmap shown by imageView.
    private fun capture() {
        when (mode) {
            0 -> SnapshotUtil.bind(view, imageView)
            else -> {
                val width = view.width
                val height = view.height
                // The bitmap takes the view's current size, so a view that is not yet laid out (0
                // by 0) makes createBitmap throw.
                val snapshot =
                    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(snapshot)
                // The negative scroll offset moves the visible area to the origin, so with scrollY
                // 200, content at y 200 lands at y 0.
                canvas.translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
                view.draw(canvas)
                imageView.setImageBitmap(snapshot)
            }
        }
    }
}
