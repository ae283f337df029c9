package icons

import androidx.annotation.DrawableRes

/** An icon of the app: a drawable of src/main/res/drawable, as the order statuses carry it. */
class IconRes(@DrawableRes val drawableId: Int)
