/*
 * Abstract base for calendar selection types; it adds nothing to SelectionBase.
 */
package app.calendar;

import util.SelectionBase;

public abstract class CalendarSelection extends SelectionBase {
}
