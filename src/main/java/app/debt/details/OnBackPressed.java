/*
 * Field-less singleton; onEvent validates the reminder day count and schedules the alarm on it.
 */
package app.debt.details;

public final class OnBackPressed implements CalbeBexEvent {
    public static final OnBackPressed INSTANCE = new OnBackPressed();
}
