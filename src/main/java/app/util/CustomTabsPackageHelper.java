/*
 * Static helpers that choose the package able to serve custom tabs, wait on a future while
 * ignoring interrupts, escape byte sequences into printable text, check arguments, and build
 * script strings handed to an ij_2 object. The package choice comes from several PackageManager
 * queries and is kept in a shared static field, which later calls return without querying again.
 * The script builders only assemble text and pass it to the object's b method, and the remaining
 * helpers are independent of each other.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.ads.ej0;
import com.google.android.gms.internal.ads.ij_2;
import com.google.android.gms.internal.ads.lq0;
import com.google.android.gms.internal.ads.nq0;
import com.google.android.gms.internal.ads.oq0;
import com.google.android.gms.internal.ads.y91;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONObject;

import logging.AdLogger;
import runtime.Scope;
import support.Asserts;
import sync.LockHolder;
import app.upload.EnumNames;

public abstract class CustomTabsPackageHelper {
    public static final LockHolder LOCK = new LockHolder();
    /**
     * Cached result of getPreferredPackage; only a non-null value short-circuits later lookups, so
     * a null result is recomputed on every call.
     */
    public static String preferredPackage;

    public CustomTabsPackageHelper() {
    }

    /**
     * Blocks until the future completes, retrying get after each interrupt instead of giving up;
     * ExecutionException and unchecked failures from get pass straight to the caller, and either
     * way the interrupt flag is set again afterwards.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException ignored) {
                    interrupted = true;
                }
            }
        } finally {
            // Restore the interrupt flag once the result is available or an error escapes
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Picks a package that handles both a web VIEW intent and the custom tabs service action: none
     * gives null, exactly one gives that package, and several prefer the default handler before a
     * fixed ordered list of package names.
     */
    public static String getPreferredPackage(Context context) {
        if (CustomTabsPackageHelper.preferredPackage != null) {
            return CustomTabsPackageHelper.preferredPackage;
        } else {
            PackageManager packageManager = context.getPackageManager();
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"));
            ResolveInfo defaultInfo = packageManager.resolveActivity(viewIntent, 0);
            // A null ResolveInfo leaves defaultPackage null, and the isEmpty check below then
            // skips the default-handler branch.
            String defaultPackage = defaultInfo != null ? defaultInfo.activityInfo.packageName : null;

            List<ResolveInfo> resolvedActivities = packageManager.queryIntentActivities(viewIntent, 0);
            List<String> supportingPackages = new ArrayList<>();

            // Keeps only the view handlers that also expose a service for the custom tabs action,
            // in the order queryIntentActivities returned them.
            for (ResolveInfo resolved : resolvedActivities) {
                Intent serviceIntent = new Intent();
                serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
                serviceIntent.setPackage(resolved.activityInfo.packageName);
                if (packageManager.resolveService(serviceIntent, 0) != null) {
                    supportingPackages.add(resolved.activityInfo.packageName);
                }
            }

            if (supportingPackages.isEmpty()) {
                // Stored as null, which the check at the top treats as not cached.
                CustomTabsPackageHelper.preferredPackage = null;
            } else if (supportingPackages.size() == 1) {
                CustomTabsPackageHelper.preferredPackage = supportingPackages.get(0);
            } else {
                if (!TextUtils.isEmpty(defaultPackage)) {
                    // A default handler that only serves specific data paths is not taken as the browser
                    boolean hasSpecializedHandler = false;
                    try {
                        List<ResolveInfo> handlers = context.getPackageManager().queryIntentActivities(viewIntent, PackageManager.GET_RESOLVED_FILTER);
                        if (handlers != null && handlers.size() != 0) {
                            for (ResolveInfo handler : handlers) {
                                IntentFilter filter = handler.filter;
                                if (filter != null && filter.countDataAuthorities() != 0 && filter.countDataPaths() != 0 && handler.activityInfo != null) {
                                    hasSpecializedHandler = true;
                                    break;
                                }
                            }
                        }
                    } catch (RuntimeException e) {
                        // A failed query is only logged; hasSpecializedHandler stays false, so the
                        // default package can still be chosen.
                        Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers");
                    }

                    // The default only wins if it also supports custom tabs; otherwise selection
                    // falls through to the fixed list.
                    if (!hasSpecializedHandler && supportingPackages.contains(defaultPackage)) {
                        CustomTabsPackageHelper.preferredPackage = defaultPackage;
                        return CustomTabsPackageHelper.preferredPackage;
                    }
                }

                // Checked in this order, so when several listed packages are present the first
                // match wins; if none is present the field stays null and null is returned.
                if (supportingPackages.contains("com.android.chrome")) {
                    CustomTabsPackageHelper.preferredPackage = "com.android.chrome";
                } else if (supportingPackages.contains("com.chrome.beta")) {
                    CustomTabsPackageHelper.preferredPackage = "com.chrome.beta";
                } else if (supportingPackages.contains("com.chrome.dev")) {
                    CustomTabsPackageHelper.preferredPackage = "com.chrome.dev";
                } else if (supportingPackages.contains("com.google.android.apps.chrome")) {
                    CustomTabsPackageHelper.preferredPackage = "com.google.android.apps.chrome";
                }
            }

            return CustomTabsPackageHelper.preferredPackage;
        }
    }

    /**
     * Renders each byte as printable ASCII: named escapes for common control characters, both
     * quote marks and backslash, the character itself for 32 to 126, and a backslash plus three
     * octal digits otherwise.
     */
    public static String escapeBytes(y91 bytes) {
        // Capacity is the byte count, the least possible output length since each byte yields at
        // least one character.
        StringBuilder builder = new StringBuilder(bytes.i());
        for (int i = 0; i < bytes.i(); ++i) {
            String escaped;
            int value = bytes.d(i);
            switch (value) {
                case 7:
                    escaped = "\\a";
                    break;
                case 8:
                    escaped = "\\b";
                    break;
                case 9:
                    escaped = "\\t";
                    break;
                case 10:
                    escaped = "\\n";
                    break;
                case 11:
                    escaped = "\\v";
                    break;
                case 12:
                    escaped = "\\f";
                    break;
                case 13:
                    escaped = "\\r";
                    break;
                case 34:
                    escaped = "\\\"";
                    break;
                case 39:
                    escaped = "\\\'";
                    break;
                case 92:
                    escaped = "\\\\";
                    break;
                default:
                    // Non-printable values are written as three octal digits
                    if (value < 32 || value > 126) {
                        builder.append('\\');
                        // Example: value 200 gives (200>>>6)&3 = 3, (200>>>3)&7 = 1 and 200&7 = 0,
                        // so the output is \310; adding 48 turns each digit into its ASCII
                        // character.
                        builder.append(((char) (((value >>> 6) & 3) + 48)));
                        builder.append(((char) (((value >>> 3) & 7) + 48)));
                        // The last octal digit is left in value so the shared append below writes
                        // it.
                        value = (value & 7) + 48;
                    }
                    builder.append(((char) value));
                    // continue skips the append of escaped, which is never assigned on this path.
                    continue;
            }
            builder.append(escaped);
        }

        return builder.toString();
    }

    /**
     * Example: value -1 with description "count" throws "count cannot be negative but was: -1";
     * zero passes.
     */
    public static void checkNonNegative(int value, String description) {
        if (value < 0) {
            throw new IllegalArgumentException(description + " cannot be negative but was: " + value);
        }
    }

    public static void dispatchAfmaEvent(ij_2 webView, String event, JSONObject info) {
        // The script calls window.AFMA_ReceiveMessage if it exists and otherwise an empty
        // function, so a page without that handler raises no error; info is embedded as its JSON
        // text.
        StringBuilder script = Asserts.concatToBuilder("(window.AFMA_ReceiveMessage || function() {})('", event, "',", info.toString(), ");");
        AdLogger.e("Dispatching AFMA event: " + script.toString());
        // The same script text that was logged is passed to the web view's b method.
        webView.b(script.toString());
    }

    /**
     * The key is tested first, so when both are null the message reports the null key.
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException(("null key in entry: null=" + String.valueOf(value)));
        } else if (value == null) {
            throw new NullPointerException(EnumNames.concatThree("null value in entry: ", key.toString(), "=null"));
        }
    }

    public static final ej0 newPipeline(Scope scope, nq0 features, oq0 fallback) {
        // Arguments go to ej0 in a different order from the parameters: fallback first, then
        // features, the shared lq0.d value, an immutable empty list and the scope.
        return new ej0(fallback, features, lq0.d, Collections.emptyList(), scope);
    }

    public static void dispatchCall(ij_2 webView, String symbol, String args) {
        // Example: symbol "f" with args "1,2" yields the script f(1,2); args are inserted exactly
        // as given.
        webView.b(symbol + "(" + args + ");");
    }
}
