/*
 * Lists the order states, each with a status text and an icon for display, plus a colour chosen
 * per state.
 */
package app.order2;

import app.flow6.InputError;
import app.flow6.StringRes;
import icons.IconRes;
import ui.OrderIcons;
import app.ui9.StringResources;
import app.ui9.AppColors;
import dev.icerock.moko.resources.ColorResource;

public enum OrderStatus {

    PAID(new StringRes(StringResources.orderStatusPaid), OrderIcons.CHECK),

    DEBT(new StringRes(StringResources.orderStatusDebt), OrderIcons.DEBT),

    CANCELED(new StringRes(StringResources.orderStatusDeclined), OrderIcons.CANCEL),

    /**
     * EDITED reuses PAID's text and icon and falls into the default branch of getColor, so it is
     * shown the same way as a paid order.
     */
    EDITED(new StringRes(StringResources.orderStatusPaid), OrderIcons.CHECK);

    /**
     * Declared as InputError; every constant passes a StringRes here, so a StringRes can be used
     * as one.
     */
    public final InputError badge;
    public final IconRes icon;

    OrderStatus(StringRes badge, IconRes icon) {
        this.badge = badge;
        this.icon = icon;
    }

    /** The colour of the status's text in the orders list: paid green, debt red, canceled grey. */
    public ColorResource getColor() {
        switch (this) {
            case DEBT: return AppColors.INSTANCE.getNegative();
            case CANCELED: return AppColors.INSTANCE.getSecondaryText();
            default: return AppColors.INSTANCE.getPositive();
        }
    }
}
