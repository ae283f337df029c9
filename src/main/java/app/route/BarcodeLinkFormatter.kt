package app.route

import app.ui9.withArgumentPlaceholders
import app.ui9.withArguments

/** The full-size photo's route (`full_size_image_screen`): the image's path or URI is its argument. */
object BarcodeLinkFormatter {
    val route = withArgumentPlaceholders("full_size_image_screen", "image_uri_arg_key")

    @JvmStatic
    fun format(url: String): String = withArguments("full_size_image_screen", url)
}
