package ui

import com.dalsadex.R
import icons.IconRes

/** The icons that app.order2.OrderStatus shows for a paid, a debt and a canceled order. */
object OrderIcons {
    @JvmField val CHECK = IconRes(R.drawable.ic_check)
    @JvmField val DEBT = IconRes(R.drawable.ic_dollar_circle)
    @JvmField val CANCEL = IconRes(R.drawable.ic_close_circle)
}
