/*
 * Lists the three calendar modes: CALENDAR, MONTH and YEAR.
 */
package app.calendar;

public enum CalendarMode {
   CALENDAR,
   MONTH,
   YEAR;
}
