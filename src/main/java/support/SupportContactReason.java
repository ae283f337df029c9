/*
 * Lists the two reasons a user can give when contacting technical support, each with a label built
 * from a string resource.
 */
package support;

import app.flow6.InputError;
import app.flow6.StringRes;
import app.ui9.StringResources;

public enum SupportContactReason {
    REPORT_A_PROBLEM(new StringRes(StringResources.technicalSupportReportAProblem)),
    WISH(new StringRes(StringResources.technicalSupportWish));

    public final InputError label;

    SupportContactReason(StringRes label) {
        this.label = label;
    }
}
