/*
 * Static helpers for argument checks and small conversions. The index checks throw with the
 * offending index and size in the message. lenientFormat fills "%s" placeholders and still
 * produces text when an argument's toString throws. mapEquals compares maps by their entry sets,
 * nullToEmpty maps null to "", and newSequentialExecutor wraps an executor unless it is a
 * particular shared instance.
 */
package app.util;

import app.upload.EnumNames;
import com.google.android.gms.internal.ads.a01;
import com.google.android.gms.internal.ads.k01;
import com.google.android.gms.internal.ads.nv0;
import com.google.android.gms.internal.ads.yz0;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class CommonUtils {
    /**
     * Accepts only 0 through size minus one, so for size 3, index 3 throws
     * IndexOutOfBoundsException.
     */
    public static final void checkIndex(int i, int i2) {
        if (i < 0 || i >= i2) {
            throw new IndexOutOfBoundsException(EnumNames.concatMixed("index: ", i, ", size: ", i2));
        }
    }

    /**
     * Unlike checkIndex, this allows an index equal to the size, so position 3 passes for size 3,
     * as an end or insertion point would need.
     */
    public static final void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(EnumNames.concatMixed("index: ", i, ", size: ", i2));
        }
    }

    /**
     * Bounds are tested before order, so fromIndex -1 reports IndexOutOfBoundsException even if it
     * also exceeds toIndex. With bounds valid, from 5 and to 2 at size 10 raise
     * IllegalArgumentException.
     */
    public static final void checkRangeIndex(int i, int i2, int i3) {
        if (i < 0 || i2 > i3) {
            throw new IndexOutOfBoundsException(support.Asserts.builderOf("fromIndex: ", i, ", toIndex: ", i2, ", size: ").append(i3).toString());
        } else if (i > i2) {
            throw new IllegalArgumentException(EnumNames.concatMixed("fromIndex: ", i, " > toIndex: ", i2));
        }
    }

    /**
     * Each "%s" takes the next argument in order, and placeholders left over stay literal, so
     * ("a%sb%s", 1) gives "a1b%s". Extra arguments go in a bracket list, so ("x%s", 1, 2) gives
     * "x1 [2]".
     */
    public static String lenientFormat(String str, Object... objArr) {
        int length = objArr.length;
        int i = 0;
        while (i < length) {
            Object obj = objArr[i];
            String str2;
            if (obj == null) {
                str2 = "null";
            } else {
                try {
                    str2 = obj.toString();
                } catch (Exception e) {
                    // Falls back to the class name plus identity hash, logs the exception at
                    // WARNING, and puts a "<Class@hash threw ExceptionClass>" marker in place of
                    // the argument.
                    String d = text.StringFormatter.concat(obj.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(obj)));
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    String valueOf = String.valueOf(d);
                    logger.logp(level, "com.google.common.base.Strings", "lenientToString", valueOf.length() != 0 ? "Exception during lenientFormat for ".concat(valueOf) : new String("Exception during lenientFormat for "), e);
                    valueOf = e.getClass().getName();
                    str2 = new StringBuilder((d.length() + 9) + valueOf.length()).append("<").append(d).append(" threw ").append(valueOf).append(">").toString();
                }
            }
            // Writes each converted string back into the caller's varargs array, so that array is
            // changed after the call.
            objArr[i] = str2;
            i++;
        }
        // The capacity guess allows about 16 characters per argument on top of the template.
        StringBuilder stringBuilder = new StringBuilder((length * 16) + str.length());
        i = 0;
        int i2 = 0;
        while (i < objArr.length) {
            int indexOf = str.indexOf("%s", i2);
            if (indexOf == -1) {
                break;
            }
            stringBuilder.append(str, i2, indexOf);
            stringBuilder.append(objArr[i]);
            i++;
            i2 = indexOf + 2;
        }
        stringBuilder.append(str, i2, str.length());
        if (i < objArr.length) {
            stringBuilder.append(" [");
            stringBuilder.append(objArr[i]);
            for (int i3 = i + 1; i3 < objArr.length; i3++) {
                stringBuilder.append(", ");
                stringBuilder.append(objArr[i3]);
            }
            stringBuilder.append(']');
        }
        return stringBuilder.toString();
    }

    /**
     * Entry-set equality lets maps of different implementations compare equal when they hold the
     * same mappings.
     */
    public static boolean mapEquals(Map map, Object obj) {
        if (map == obj) {
            return true;
        }
        if (obj instanceof Map) {
            return map.entrySet().equals(((Map) obj).entrySet());
        }
        return false;
    }

    public static String nullToEmpty(String str) {
        int i = nv0.a;
        return str == null ? "" : str;
    }

    public static Executor newSequentialExecutor(Executor executor, a01 a01) {
        // getClass() serves as a null check and throws NullPointerException before any wrapping.
        executor.getClass();
        return executor == yz0.INSTANCE ? executor : new k01(executor, a01);
    }
}
