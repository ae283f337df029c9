/*
 * Runnable that builds and shows an alert dialog from the given context, titled Error or Info by
 * isError; like any dialog show, it must run on a thread that can show UI.
 */
package app.ads2;

import android.app.AlertDialog;
import android.content.Context;

public final class ErrorDialogTask implements Runnable {

    public final Context context;
    public final String message;

    public final boolean isError;
    public final boolean singleButton;

    public ErrorDialogTask(Context context, String message, boolean isError, boolean singleButton) {
        this.context = context;
        this.message = message;
        this.isError = isError;
        this.singleButton = singleButton;
    }

    @Override
    public final void run() {
        AlertDialog.Builder builder = AdUtils.createDialogBuilder(context);
        builder.setMessage(message);
        builder.setTitle(isError ? "Error" : "Info");
        if (singleButton) {
            builder.setNeutralButton("Dismiss", null);
        } else {
            // Two-button form: Learn More is handled by DialogListener holding this task, while
            // Dismiss just closes the dialog.
            builder.setPositiveButton("Learn More", new DialogListener(2, this));
            builder.setNegativeButton("Dismiss", null);
        }
        builder.create().show();
    }

}
