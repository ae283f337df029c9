/*
 * Static helpers with no shared state, grouped by concern: hash mixing and byte escaping, SQLite
 * table checks and file permissions, precondition checks that throw with formatted messages,
 * Compose-style rendering and remembered state, calendar period navigation, view layout queries,
 * and dimension resolution to pixels. A few methods build on others. verifyTableSchema reads
 * columns through getColumnNames, and the range checks take their messages from badPositionMessage
 * or badIndexMessage. findTopmostUnlaidOut relies on hasSize, and getDayIndices relies on isRtl.
 */
package app.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Range;
import android.view.View;

import java.io.File;
import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.TimeZone;

import app.calendar.CalendarParams;
import app.calendar.CalendarSelection;
import app.calendar.SelectedRangeSelection;
import app.conversation.StateCopier;
import app.render.MultiLambda2;
import app.ui6.ToggleState;
import app.ui6.ToggleStateFactory;
import app.ui9.InputInjectorServiceWrapper;
import app.ui9.ListFactory;
import app.ui9.RangeFactory;
import app.rules.te_2;

public abstract class AppUtils {
    // Scrambles the bits with the Murmur3 mixing constants.
    public static int mixHash(int hash) {
        return Integer.rotateLeft(hash * -862048943, 15) * 461845907;
    }

    // Escapes quotes, backslashes and control bytes; other non-printable bytes become octal escapes.
    public static String escapeBytes(com.google.android.gms.internal.play_billing.t_2 bytes) {
        // Capacity starts at the input length, which is the output size when nothing needs
        // escaping; escapes only make the output longer.
        StringBuilder builder = new StringBuilder(bytes.i());
        for (int i = 0; i < bytes.i(); i++) {
            int value = bytes.e(i);
            // 34, 39 and 92 are the double quote, the single quote and the backslash, and each is
            // written with a leading backslash.
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                            case 7:
                                builder.append("\\a");
                                break;
                            case 8:
                                builder.append("\\b");
                                break;
                            case 9:
                                builder.append("\\t");
                                break;
                            case 10:
                                builder.append("\\n");
                                break;
                            case 11:
                                builder.append("\\v");
                                break;
                            case 12:
                                builder.append("\\f");
                                break;
                            case 13:
                                builder.append("\\r");
                                break;
                            default:
                                // Printable ASCII from space to tilde is copied as is.
                                if (value >= 32 && value <= 126) {
                                    builder.append((char) value);
                                    break;
                                } else {
                                    // Any other byte becomes a backslash and three octal digits,
                                    // highest first, each offset by 48 (the character '0'); for
                                    // example 200 gives 3, 1 and 0, written "\310". The top digit
                                    // is masked with 3 because only two bits remain above the
                                    // lower six.
                                    builder.append('\\');
                                    builder.append((char) ((value >>> 6 & 3) + 48));
                                    builder.append((char) (((value >>> 3) & 7) + 48));
                                    builder.append((char) ((value & 7) + 48));
                                    break;
                                }
                        }
                    } else {
                        builder.append("\\\\");
                    }
                } else {
                    builder.append("\\'");
                }
            } else {
                builder.append("\\\"");
            }
        }
        return builder.toString();
    }

    public static HashSet getColumnNames(SQLiteDatabase db, String table) {
        HashSet listOfCols = new HashSet();
        // LIMIT 0 returns no rows, but the cursor still carries the full column list, so no rows
        // are fetched.
        Cursor cursor = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null);
        try {
            Collections.addAll(listOfCols, cursor.getColumnNames());
        } finally {
            // Closing in finally releases the cursor even when reading the names throws.
            cursor.close();
        }
        return listOfCols;
    }

    public static void checkElementIndex(int index, int size) {
        // Passes only for 0 <= index < size; with size 3, index 3 fails with the "must be less
        // than size" message.
        if (index < 0 || index >= size) {
            String message;
            if (index < 0) {
                message = FormatHelpers.formatTemplate("%s (%s) must not be negative", "index", index);
            } else {
                // A negative size is reported only when index is non-negative, so index -1 with
                // size -5 still gets the negative-index message.
                if (size < 0) {
                    throw new IllegalArgumentException("negative size: " + size);
                }
                message = FormatHelpers.formatTemplate("%s (%s) must be less than size (%s)", "index", index, size);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    public static void restrictDatabaseFilePermissions(wl.a2_2 dbConfig, SQLiteDatabase db) {
        File dbFile = new File(db.getPath());
        // Read and write are first cleared for everyone and then granted back to the owner only;
        // in the reverse order the clearing would strip the owner's bits again. All four steps run
        // even if one fails, and failures are only logged through dbConfig.j.d, never thrown.
        if (!dbFile.setReadable(false, false)) {
            dbConfig.j.d("Failed to turn off database read permission");
        }
        if (!dbFile.setWritable(false, false)) {
            dbConfig.j.d("Failed to turn off database write permission");
        }
        if (!dbFile.setReadable(true, true)) {
            dbConfig.j.d("Failed to turn on database read permission for owner");
        }
        if (!dbFile.setWritable(true, true)) {
            dbConfig.j.d("Failed to turn on database write permission for owner");
        }
    }

    // Creates the table when it is missing, checks the required columns and adds the optional ones.
    public static void verifyTableSchema(wl.a2_2 config, SQLiteDatabase db, String table,
                                         String createTableString, String requiredColumns,
                                         String[] addColumnSqlAndName) {
        wl.b2_2 logger = config.j;
        boolean exists;
        Cursor query = null;
        try {
            // Looks the table up by name in sqlite_master; moveToFirst is true only when a row
            // matched.
            query = db.query("SQLITE_MASTER", new String[]{"name"}, "name=?",
                    new String[]{table}, null, null, null);
            exists = query.moveToFirst();
        } catch (SQLiteException exception) {
            logger.c(table, "Error querying for table", exception);
            exists = false;
        } finally {
            if (query != null) query.close();
        }
        if (!exists) {
            // createTableString runs only for a missing table, so an existing one is never
            // rebuilt; columns that belong to it but are absent come through addColumnSqlAndName.
            db.execSQL(createTableString);
        }
        try {
            // The set is consumed: each required or optional column that is found is removed, so
            // whatever remains afterwards are columns this method was not told about.
            HashSet tableColumns = getColumnNames(db, table);
            // requiredColumns is split on bare commas with no trimming, so "a,b" works, while "a,
            // b" looks for " b" and throws.
            for (String requiredColumn : requiredColumns.split(",")) {
                if (!tableColumns.remove(requiredColumn)) {
                    throw new SQLiteException("Table " + table + " is missing required column: " + requiredColumn);
                }
            }
            // addColumnSqlAndName holds pairs: a column name at each even position and the SQL
            // that adds it right after. For example, {"x", "ALTER TABLE t ADD COLUMN x INTEGER"}
            // runs the ALTER only when x is absent.
            if (addColumnSqlAndName != null) {
                for (int i = 0; i < addColumnSqlAndName.length; i += 2) {
                    if (!tableColumns.remove(addColumnSqlAndName[i])) {
                        db.execSQL(addColumnSqlAndName[i + 1]);
                    }
                }
            }
            // Extra columns are tolerated and only logged, not dropped.
            if (tableColumns.isEmpty()) return;
            logger.c(table, "Table has extra columns. table, columns", TextUtils.join(", ", tableColumns));
        } catch (SQLiteException exception) {
            config.g.b(table, "Failed to verify columns on table that was just created");
            throw exception;
        }
    }

    public static void checkRangeIndexes(int start, int end, int size) {
        // A valid range satisfies 0 <= start <= end <= size. The message blames start first, then
        // end, then their order: start 3, end 2, size 5 passes both bound checks and reports "end
        // index (2) must not be less than start index (3)".
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start < 0 || start > size
                    ? badPositionMessage(start, size, "start index")
                    : (end < 0 || end > size) ? badPositionMessage(end, size, "end index")
                    : FormatHelpers.formatTemplate("end index (%s) must not be less than start index (%s)", end, start));
        }
    }

    /**
     * Builds the message for a position that may equal size, without throwing for a bad index;
     * only a negative size with a non-negative index throws.
     */
    public static String badPositionMessage(int index, int size, String desc) {
        if (index < 0) {
            return FormatHelpers.formatTemplate("%s (%s) must not be negative", desc, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return FormatHelpers.formatTemplate("%s (%s) must not be greater than size (%s)", desc, index, size);
    }

    public static final void renderState(cr.b0_2 state, w1.n_2 modifier, boolean enabled, cr.a0_2 controller,
                                         ay.a_2 firstAction, ay.a_2 secondAction, l1.k_2 composer,
                                         int changed, int defaults) {
        int dirty;
        xv.a_2.m(state, "state");
        l1.x_2 composerImpl = (l1.x_2) composer;
        composerImpl.l0(1540674325);
        // Each parameter owns a bit group in the dirty mask telling whether it changed.
        if ((defaults & 1) != 0) {
            // A defaulted parameter gets the value 6 in its group, a changed one gets 4 and an
            // unchanged one gets 2, shifted per group; modifier, for example, uses 48, 32 and 16.
            // A group that is already non-zero in changed is kept as the caller passed it.
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (composerImpl.g(state) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.g(modifier) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.h(enabled) ? 256 : 128;
        }
        // controller has no separate defaulted value: when defaults bit 8 is set it is marked
        // 1024, the unchanged value, and its group is later cleared with -7169, the complement of
        // 7168.
        if ((changed & 7168) == 0) {
            dirty |= ((defaults & 8) == 0 && composerImpl.g(controller)) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 57344) == 0) {
            dirty |= composerImpl.i(firstAction) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 458752) == 0) {
            dirty |= composerImpl.i(secondAction) ? 131072 : 65536;
        }
        // The body is skipped only when the dirty bits under mask 374491 equal 74898 and I()
        // returns true. 74898 is 2+16+128+1024+8192+65536, the unchanged value of all six groups.
        if ((374491 & dirty) != 74898 || !composerImpl.I()) {
            composerImpl.g0();
            // The values from the defaults flags are substituted when bit 1 of changed is clear or
            // G() returns true; in the other branch only the controller's dirty group is cleared.
            if ((changed & 1) == 0 || composerImpl.G()) {
                if ((defaults & 2) != 0) {
                    modifier = w1.k_2.c;
                }
                if ((defaults & 4) != 0) {
                    enabled = true;
                }
                if ((defaults & 8) != 0) {
                    dirty &= -7169;
                    controller = FormatHelpers.rememberController(composerImpl);
                }
                if ((defaults & 16) != 0) {
                    firstAction = cr.q_2.e;
                }
                if ((defaults & 32) != 0) {
                    secondAction = cr.r_2.e;
                }
            } else {
                composerImpl.e0();
                if ((defaults & 8) != 0) {
                    dirty &= -7169;
                }
            }
            composerImpl.w();
            // Both launchedEffect calls are keyed on the current value of state.g and run only
            // when it is non-null; one pairs it with controller and the other with state.
            cr.i_2 value = (cr.i_2) state.g.getValue();
            composerImpl.k0(41620711);
            if (value != null) {
                InputInjectorServiceWrapper.launchedEffect(value, controller, new cr.s_2(controller, value, null), composerImpl);
                InputInjectorServiceWrapper.launchedEffect(value, state, new cr.t_2(state, value, null), composerImpl);
            }
            composerImpl.v(false);
            // Forwards the six dirty groups with bit 0 and everything above bit 18 dropped, and
            // passes 0 for the callee's own defaults.
            CodecUiUtils.StateAwareComposable(state, modifier, enabled, controller, firstAction, secondAction, composerImpl, dirty & 14 | (dirty & 112) | (dirty & 896) | (dirty & 7168) | (57344 & dirty) | (458752 & dirty), 0);
        } else {
            composerImpl.e0();
        }
        // When z() yields a scope, the stored cr.u_2 keeps the original arguments with the
        // caller's changed and defaults, not the computed dirty mask, so a rerun repeats the same
        // resolution.
        l1.t1_2 scope = composerImpl.z();
        if (scope != null) {
            scope.d = new cr.u_2(state, modifier, enabled, controller, firstAction, secondAction, changed, defaults, 0);
        }
    }

    public static final void requireSupportedFormat(String pattern) {
        String lowerCase = pattern.toLowerCase();
        xv.a_2.l(lowerCase, "this as java.lang.String).toLowerCase()");
        // Lowercasing first lets the single check for "z" also reject "Z", as the message states.
        if (p00.m_2.N(lowerCase, "z", false)) {
            throw new fu.j_2("z/Z not supported in [" + pattern + ']');
        }
    }

    public static final Calendar toCalendar(iu.b_2 dateTime) {
        // The calendar holds the instant dateTime.b in zone dateTime.c, so the fields read from it
        // follow that zone.
        Calendar instance = Calendar.getInstance();
        instance.setTimeZone(dateTime.c);
        instance.setTimeInMillis(dateTime.b);
        return instance;
    }

    public static final Date toDate(iu.b_2 dateTime) {
        TimeZone timeZone = dateTime.c;
        // Subtracts the zone's raw offset, which excludes daylight saving; with a raw offset of +2
        // hours, 7,200,000 ms are taken off dateTime.b.
        return new Date(dateTime.b - timeZone.getRawOffset());
    }

    public static String badIndexMessage(int index, int size, String desc) {
        // Follows the same message rules as badPositionMessage but builds the text through
        // formatPlaceholders; 26 is only the StringBuilder's starting capacity.
        if (index < 0) {
            return FormatHelpers.formatPlaceholders("%s (%s) must not be negative", desc, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
        }
        return FormatHelpers.formatPlaceholders("%s (%s) must not be greater than size (%s)", desc, index, size);
    }

    public static void checkFieldSet(Class field, Object value) {
        if (value == null) {
            // The message names the class by its canonical name followed by "must be set".
            throw new IllegalStateException(field.getCanonicalName() + " must be set");
        }
    }

    public static void checkIndexRange(int index, int size) {
        // Element check: accepts 0 <= index < size, so with size 4 both 4 and -1 are rejected. A
        // negative size is only reported once index is non-negative.
        if (index < 0 || index >= size) {
            String badIndexMessage;
            if (index < 0) {
                badIndexMessage = FormatHelpers.formatPlaceholders("%s (%s) must not be negative", "index", index);
            } else {
                if (size < 0) {
                    throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
                }
                badIndexMessage = FormatHelpers.formatPlaceholders("%s (%s) must be less than size (%s)", "index", index, size);
            }
            throw new IndexOutOfBoundsException(badIndexMessage);
        }
    }

    public static void requireNonNull(Object reference, String errorMessageTemplate) {
        // errorMessageTemplate is used as the message as is; no placeholders are filled in.
        if (reference == null) {
            throw new NullPointerException(errorMessageTemplate);
        }
    }

    public static void requireNonNullParam(Object reference, String errorMessageTemplate) {
        if (reference == null) {
            throw new NullPointerException(errorMessageTemplate);
        }
    }

    public static void checkProviderResultNonNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    public static void checkIndexInBounds(int index, int size) {
        // Position check: index may equal size, so with size 4, index 4 passes and 5 fails.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badIndexMessage(index, size, "index"));
        }
    }

    public static void checkRangeBounds(int start, int end, int size) {
        // Same bounds as checkRangeIndexes, with messages from badIndexMessage instead.
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start < 0 || start > size
                    ? badIndexMessage(start, size, "start index")
                    : (end < 0 || end > size) ? badIndexMessage(end, size, "end index")
                    : FormatHelpers.formatPlaceholders("end index (%s) must not be less than start index (%s)", end, start));
        }
    }

    public static void checkState(String errorMessage, boolean expression) {
        // The message comes first and the condition second, the reverse of the usual argument
        // order.
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }

    public static int rotationToQuarters(int rotation) {
        // Only the four exact right angles are accepted: 0, 90, 180 and 270 map to 0 through 3,
        // while 360 or -90 throw.
        if (rotation == 0) return 0;
        if (rotation == 90) return 1;
        if (rotation == 180) return 2;
        if (rotation == 270) return 3;
        throw new IllegalArgumentException("Invalid rotation: " + rotation);
    }

    // Returns the outermost view in the parent chain that has no size yet or is waiting for layout.
    public static final View findTopmostUnlaidOut(View view) {
        View topmost = null;
        View current = view;
        // The walk goes on past each match up to the root, so an outer match replaces a nearer
        // one. It stops at the first parent that is not a View and returns null when nothing
        // matched.
        while (current != null) {
            if (!hasSize(current) || current.isLayoutRequested()) {
                topmost = current;
            }
            Object parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return topmost;
    }

    public static final LocalDate getEndDate(u1.s_2 dates) {
        xv.a_2.m(dates, "<this>");
        return (LocalDate) ox.r_2.a1(1, dates);
    }

    public static final hy.g_2 getDayIndices(View view, int startIndex, int dayCount) {
        xv.a_2.m(view, "<this>");
        // Covers dayCount indices from startIndex, descending under right-to-left layout: start 0
        // with count 7 gives 6 down to 0, otherwise 0 until 7.
        int endIndex = startIndex + dayCount;
        return isRtl(view) ? new hy.g_2(endIndex - 1, startIndex, -1) : RangeFactory.until(startIndex, endIndex);
    }

    public static final LocalDate[] toLocalDateArray(CalendarSelection calendarSelection) {
        Range closedRange;
        xv.a_2.m(calendarSelection, "<this>");
        // Only SelectedRangeSelection carries dates; any other selection leaves both slots null
        // before listOfNotNull builds the array.
        if (calendarSelection instanceof SelectedRangeSelection) {
            closedRange = ((SelectedRangeSelection) calendarSelection).h;
        } else {
            closedRange = null;
        }
        LocalDate[] localDateArr = new LocalDate[2];
        localDateArr[0] = closedRange != null ? (LocalDate) closedRange.getLower() : null;
        localDateArr[1] = closedRange != null ? (LocalDate) closedRange.getUpper() : null;
        return (LocalDate[]) ListFactory.listOfNotNull(localDateArr).toArray(new LocalDate[0]);
    }

    public static final LocalDate getWeekStartBefore(LocalDate localDate) {
        LocalDate result = localDate;
        // Steps back one day at a time until it reaches a Monday or the 1st, so it never leaves
        // the month and returns the date itself when it already is one. If the 1st is a Saturday,
        // the 4th (a Tuesday) yields Monday the 3rd.
        while (result.getDayOfMonth() > 1 && result.getDayOfWeek() != DayOfWeek.MONDAY) {
            result = result.minusDays(1L);
            xv.a_2.l(result, "result.minusDays(1)");
        }
        return result;
    }

    public static final LocalDate getStartDate(u1.s_2 dates) {
        xv.a_2.m(dates, "<this>");
        return (LocalDate) ox.r_2.a1(0, dates);
    }

    public static final boolean hasSize(View view) {
        xv.a_2.m(view, "<this>");
        // Either dimension being positive counts, so a view that is zero wide but tall has size.
        return view.getWidth() > 0 || view.getHeight() > 0;
    }

    public static final boolean isRtl(View view) {
        xv.a_2.m(view, "<this>");
        Field field = a4.d1_2.a;
        return a4.n0_2.d(view) == 1;
    }

    public static final LocalDate computeNextPeriod(CalendarParams calendarParams, LocalDate localDate) {
        LocalDate plusMonths;
        xv.a_2.m(localDate, "<this>");
        xv.a_2.m(calendarParams, "config");
        // Mode from q.u_2.f: 0 steps by whole months, and 1 steps by week segments that restart at
        // each month's 1st; any other value throws w3.n_2.
        int f = q.u_2.f(calendarParams.c);
        if (f == 0) {
            // Always lands on the 1st of the next month, whatever the current day.
            plusMonths = localDate.plusMonths(1L).withDayOfMonth(1);
            xv.a_2.l(plusMonths, "this.plusMonths(1).withDayOfMonth(1)");
        } else {
            if (f != 1) {
                throw new w3.n_2();
            }
            if (localDate.getDayOfMonth() == 1) {
                // From the 1st it jumps to the following Monday, adding 7 minus the day-of-week
                // value plus 1: a Wednesday 1st (value 3) adds 5 to reach the 6th, and a Monday
                // 1st adds 7.
                plusMonths = localDate.plusDays((7 - localDate.getDayOfWeek().getValue()) + 1L);
                xv.a_2.l(plusMonths, "plusDays((7 - dayOfWeek.value) + 1L)");
            } else if (localDate.lengthOfMonth() - localDate.getDayOfMonth() >= 7) {
                plusMonths = localDate.plusWeeks(1L);
                xv.a_2.l(plusMonths, "plusWeeks(1)");
            } else {
                plusMonths = localDate.plusMonths(1L).withDayOfMonth(1);
                xv.a_2.l(plusMonths, "plusMonths(1).withDayOfM\u2026tants.FIRST_DAY_IN_MONTH)");
            }
        }
        return plusMonths;
    }

    public static final LocalDate computePreviousPeriod(CalendarParams calendarParams, LocalDate localDate) {
        LocalDate localDate2;
        xv.a_2.m(localDate, "<this>");
        xv.a_2.m(calendarParams, "config");
        int f = q.u_2.f(calendarParams.c);
        if (f == 0) {
            localDate2 = localDate.minusMonths(1L).withDayOfMonth(1);
            xv.a_2.l(localDate2, "this.minusMonths(1).withDayOfMonth(1)");
        } else {
            if (f != 1) {
                throw new w3.n_2();
            }
            // A 1st that is not a Monday moves to the Monday of its week, which lies in the
            // previous month; a Thursday 1st goes back 3 days.
            if (localDate.getDayOfMonth() == 1 && localDate.getDayOfWeek() != DayOfWeek.MONDAY) {
                localDate2 = localDate.with(DayOfWeek.MONDAY);
                xv.a_2.l(localDate2, "with(DayOfWeek.MONDAY)");
            } else if (localDate.getDayOfMonth() <= 7 && (localDate.getDayOfMonth() != 1 || localDate.getDayOfWeek() != DayOfWeek.MONDAY)) {
                localDate2 = localDate.withDayOfMonth(1);
                xv.a_2.l(localDate2, "withDayOfMonth(Constants.FIRST_DAY_IN_MONTH)");
            } else {
                localDate2 = localDate.minusWeeks(1L);
                xv.a_2.l(localDate2, "minusWeeks(1)");
            }
        }
        return localDate2;
    }

    public static final ToggleState rememberCalendarState(boolean initialValue, l1.k_2 composer, int defaults) {
        l1.x_2 composerImpl = (l1.x_2) composer;
        composerImpl.k0(1832587178);
        // defaults bit 1 forces initialValue to false, and bit 2 sets secondFlag.
        if ((defaults & 1) != 0) {
            initialValue = false;
        }
        boolean secondFlag = (defaults & 2) != 0;
        Object[] inputs = new Object[0];
        StateCopier save = StateCopier.INSTANCE;
        MultiLambda2 restore = new MultiLambda2(null, null, null, 29);
        t1.o_2 autoSaver = t1.p_2.a;
        t1.o_2 saver = new t1.o_2(save, restore);
        // The keys include three null slots; all five are compared through g, and the factory is
        // rebuilt when any of them reports a change.
        Object[] keys = {initialValue, secondFlag, null, null, null};
        composerImpl.k0(-568225417);
        boolean anyChanged = false;
        for (int index = 0; index < 5; index++) {
            anyChanged |= composerImpl.g(keys[index]);
        }
        // Reuses the remembered factory unless a key changed or nothing was stored yet.
        Object init = composerImpl.L();
        if (anyChanged || init == a7.c_2.s) {
            init = new ToggleStateFactory(initialValue, secondFlag, null, null, null);
            composerImpl.y0(init);
        }
        // The two v(false) calls close the two k0 groups in the reverse order of opening.
        composerImpl.v(false);
        ToggleState state = (ToggleState) SaveableHelpers.rememberSaveable(inputs, saver, (ay.a_2) init, composerImpl, 4);
        composerImpl.v(false);
        return state;
    }

    // Values outside the int range are clamped to Integer.MIN_VALUE or Integer.MAX_VALUE.
    public static final int resolveDimensionPx(DisplayMetrics displayMetrics, ev.g_2 expressionResolver, te_2 sizeConfig) {
        xv.a_2.m(expressionResolver, "expressionResolver");
        xv.a_2.m(displayMetrics, "metrics");
        nv.ud_2 unit = null;
        // The unit comes from sizeConfig.b and the amount from sizeConfig.c, both evaluated
        // through expressionResolver.
        ev.d_2 expression = sizeConfig != null ? sizeConfig.b : null;
        if (expression != null) {
            unit = (nv.ud_2) expression.a(expressionResolver);
        }
        // A missing unit maps to -1 and therefore to the plain-number branch.
        int unitIndex = unit == null ? -1 : wt.g_2.$SwitchMap$nv$ud_2[unit.ordinal()];
        // Unit index 1 converts through dpToPx and 2 through spToPx, while 3 and any other unit
        // use the number itself. In the first three cases sizeConfig is non-null, because the unit
        // was read from it.
        if (unitIndex != 1) {
            if (unitIndex != 2) {
                if (unitIndex != 3) {
                    // Without a config or an amount, the result is 0.
                    if (sizeConfig == null) {
                        return 0;
                    }
                    ev.d_2 expression2 = sizeConfig.c;
                    if (expression2 == null) {
                        return 0;
                    }
                    long longValue = ((Number) expression2.a(expressionResolver)).longValue();
                    // Shifting right by 31 leaves 0 or -1 only when the value fits in an int;
                    // 3,000,000,000 gives 1 and clamps to Integer.MAX_VALUE.
                    long high = longValue >> 31;
                    return (high == 0 || high == -1) ? (int) longValue : longValue > 0 ? Integer.MAX_VALUE : Integer.MIN_VALUE;
                }
                long longValue2 = ((Number) sizeConfig.c.a(expressionResolver)).longValue();
                long high2 = longValue2 >> 31;
                return (high2 == 0 || high2 == -1) ? (int) longValue2 : longValue2 > 0 ? Integer.MAX_VALUE : Integer.MIN_VALUE;
            }
            return SizeConversions.spToPx((Long) sizeConfig.c.a(expressionResolver), displayMetrics);
        }
        return SizeConversions.dpToPx((Long) sizeConfig.c.a(expressionResolver), displayMetrics);
    }
}
