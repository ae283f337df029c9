/*
 * Static helpers that combine a value's hash with an offset and multiplier, build strings with
 * StringBuilder, forward calls to objects passed in, check arguments for null, and map small
 * 1-based int codes to display names. No method keeps state; the only shared data is the sortOrder
 * array. The name lookups are switch expressions that differ on unknown codes: two throw
 * NullPointerException and the rest return the four-letter text "null".
 */
package app.upload;

import static java.util.Objects.requireNonNull;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.dalsadex.android.orders.form.OrderFormEventSender;
import l1.b0_2;
import l1.l2_2;
import l1.q2_2;

public abstract class EnumNames {

    // Shared helpers: hash combining, string building and names of small int-coded enums.

    public static final boolean isErrorCode(int code) {
        return code == 4 || code == 6;
    }

    /**
     * Each overload computes (hash of a + b) * c in int arithmetic, so large values wrap without
     * error; for example combineHash(3, 5, 31) gives (3 + 5) * 31 = 248.
     */
    public static int combineHash(int a, int b, int c) {
        return (Integer.hashCode(a) + b) * c;
    }

    /**
     * a must be non-null, since a.hashCode() is called on it directly.
     */
    public static int combineHash(String a, int b, int c) {
        return (a.hashCode() + b) * c;
    }

    /**
     * Same precondition as the String overload: the list itself must be non-null.
     */
    public static int combineHash(List a, int b, int c) {
        return (a.hashCode() + b) * c;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so combineHash(true, 0, 31) is 1231
     * * 31 = 38161.
     */
    public static int combineHash(boolean a, int b, int c) {
        return (Boolean.hashCode(a) + b) * c;
    }

    /**
     * Builds the sender from a and b and passes it to c.y0 before returning it, so the caller gets
     * the same instance that c received.
     */
    public static OrderFormEventSender createAndRegister(ay.l_2 a, int b, l1.x_2 c) {
        OrderFormEventSender s = new OrderFormEventSender(a, b);
        c.y0(s);
        return s;
    }

    /**
     * For example concatMixed("a", 1, "b", 2) yields "a1b2".
     */
    public static String concatMixed(String a, int b, String c, int d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    public static String concatThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    /**
     * Appends the list's string form and then c1 to the caller's builder, which keeps the added
     * text, and returns the whole builder content rather than only the appended part.
     */
    public static String appendListLine(StringBuilder sb, List l, char c1) {
        sb.append(l).append(c1);
        return sb.toString();
    }

    /**
     * Works like appendListLine but with the map's string form; sb is changed in place.
     */
    public static String appendMapLine(StringBuilder sb, Map m, char c1) {
        sb.append(m).append(c1);
        return sb.toString();
    }

    /**
     * A null UUID is written as "null" by StringBuilder.append, so this never fails on a null u.
     */
    public static String appendUuidLine(StringBuilder sb, UUID u, String label) {
        sb.append(u).append(label);
        return sb.toString();
    }

    /**
     * Returns a fresh builder already holding prefix, ready for further appends.
     */
    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder().append(prefix);
    }

    /**
     * Returns the builder rather than a String; for example ("id=", 42L, ";") holds "id=42;".
     */
    public static StringBuilder concatLong(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * Appends the text that j3.d_2.b returns for value, then suffix, changing sb in place.
     */
    public static void appendFloat(float value, StringBuilder sb, String suffix) {
        sb.append(j3.d_2.b(value)).append(suffix);
    }

    /**
     * f is invoked first and c2.k0(token) second; k0 runs only if invoke returns normally.
     */
    public static void invokeAndRecord(int value, s1.i_2 f, l2_2 p, l1.k_2 c, l1.x_2 c2, int token) {
        f.invoke(p, c, value);
        c2.k0(token);
    }

    /**
     * Appends the text that b2.q_2.j returns for value, then suffix.
     */
    public static void appendFormatted(long value, StringBuilder sb, String suffix) {
        sb.append(b2.q_2.j(value)).append(suffix);
    }

    /**
     * Checks in argument order; the first null throws NullPointerException with the matching name
     * as its message, and later arguments are not checked.
     */
    public static void requireNonNulls(l1.e_2 first, String firstName, q2_2 second, String secondName, b0_2 third, String thirdName) {
        requireNonNull(first, firstName);
        requireNonNull(second, secondName);
        requireNonNull(third, thirdName);
    }

    /**
     * Passes the three flags to c.v one at a time, in the order a, b, c3.
     */
    public static void setFlags(l1.x_2 c, boolean a, boolean b, boolean c3) {
        c.v(a);
        c.v(b);
        c.v(c3);
    }

    /**
     * Holds 2, 1, 4, 3; the array is shared, so a write to any element is seen by every reader.
     */
    public static final int[] sortOrder = new int[] {
        2,
        1,
        4,
        3
    };

    /**
     * Only codes 1 to 3 have names; any other code, including 0, throws NullPointerException
     * instead of returning a value.
     */
    public static String providerTypeName(int order) {
        return switch (order) {
            case 1 -> "Singleton";
            case 2 -> "Factory";
            case 3 -> "Scoped";
            default -> throw new NullPointerException();
        };
    }

    /**
     * Codes 1 to 4 map to single letters in order; anything else throws NullPointerException.
     */
    public static String qrErrorCorrectionName(int type) {
        return switch (type) {
            case 1 -> "L";
            case 2 -> "M";
            case 3 -> "Q";
            case 4 -> "H";
            default -> throw new NullPointerException();
        };
    }

    /**
     * Unknown codes, including 0, return the four-letter text "null" rather than a null reference;
     * every name method below follows the same rule.
     */
    public static String responseStatusName(int status) {
        return switch (status) {
            case 1 -> "SUCCESS";
            case 2 -> "BAD_REQUEST";
            case 3 -> "TIMEOUT";
            case 4 -> "PAYLOAD_TOO_LARGE";
            case 5 -> "TOO_MANY_REQUESTS";
            case 6 -> "FAILED";
            default -> "null";
        };
    }

    public static String layoutModeName(int id) {
        return switch (id) {
            case 1 -> "Grouped";
            case 2 -> "Stack";
            default -> "null";
        };
    }

    public static String gradientExtentName(int mode) {
        return switch (mode) {
            case 1 -> "NEAREST_CORNER";
            case 2 -> "FARTHEST_CORNER";
            case 3 -> "NEAREST_SIDE";
            case 4 -> "FARTHEST_SIDE";
            default -> "null";
        };
    }

    public static String executionModeName(int id) {
        return switch (id) {
            case 1 -> "Together";
            case 2 -> "Sequentially";
            default -> "null";
        };
    }

    public static String measurePhaseName(int order) {
        return switch (order) {
            case 1 -> "Measuring";
            case 2 -> "LookaheadMeasuring";
            case 3 -> "LayingOut";
            case 4 -> "LookaheadLayingOut";
            case 5  -> "Idle";
            default -> "null";
        };
    }

    public static String backoffPolicyName(int id) {
        return switch (id) {
            case 1 -> "EXPONENTIAL";
            case 2 -> "LINEAR";
            default -> "null";
        };
    }

    public static String workRequestActionName(int id) {
        return switch (id) {
            case 1 -> "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
            case 2 -> "DROP_WORK_REQUEST";
            default -> "null";
        };
    }

    public static String saveActionName(int id) {
        return switch (id) {
            case 1 -> "SAVE_AND_EXIT";
            case 2 -> "SAVE_AND_ADD_MORE";
            default -> "null";
        };
    }

    public static String billingPeriodName(int id) {
        return switch (id) {
            case 1 -> "ANNUAL";
            case 2 -> "MONTHLY";
            default -> "null";
        };
    }
}
