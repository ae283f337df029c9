package app.screens

import com.dalsadex.R
import dev.icerock.moko.resources.StringResource

/** The labels that a shared piece shows for a true or false value. */
object Strings {
    val trueLabel = StringResource(R.string.yes)
    val falseLabel = StringResource(R.string.no)
}
