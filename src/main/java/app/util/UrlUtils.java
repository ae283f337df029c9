/*
 * Stateless static helpers. They match rules against registered tag handlers, splice query
 * parameters into URLs, wait for a response with a timeout, and format messages leniently. Other
 * helpers read XML pull-parser state, retry compare-and-set, and resolve browser intents. The
 * identifier path runs appendGmpIds, then appendFbIds, then appendParam; it reads configuration
 * flags from ConfigStore.INSTANCE and an id provider from AdsCore.INSTANCE. appendParam keeps any
 * existing adurl parameter last by inserting new pairs before it.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import app.action.Action;
import app.ads.AdsCore;
import app.ads2.UrlMatcher;
import app.config.ConfigStore;
import diff.DiffConstants;
import app.factory.AppComponent;
import app.rules.RuleContext;
import app.tags.TagHandler;
import app.tags.TagRegistry;
import ui.view.DivView;

import com.google.android.gms.internal.ads.bt0;
import com.google.android.gms.internal.ads.ge_2;
import com.google.android.gms.internal.ads.up_2;
import com.google.android.gms.internal.ads.ys0;
import com.google.android.gms.internal.ads.zzfpm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract  class UrlUtils {

    public static boolean handleAction(RuleContext ruleContext, Action action) {
        DivView divView;
        if (ruleContext != null) {
            // Only a DivView action can be matched; a null context or any other action type yields
            // false.
            if (!(action instanceof DivView)) return false;
            else {
                divView = (DivView) action;
                TagHandler tagHandler;
                TagRegistry tagRegistry = (TagRegistry) ((AppComponent) divView.getDiv2Component$div_release()).tagsProvider.get();
                tagRegistry.getClass();
                // Linear scan over the registry's handlers: the first whose matches returns true
                // is chosen, and later handlers are never consulted.
                Iterator it = ((Iterable) tagRegistry.handlers).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        tagHandler = null;
                        break;
                    }

                    Object next = it.next();
                    if (((TagHandler) next).matches(ruleContext, divView)) {
                        tagHandler = (TagHandler) next;
                        break;
                    }
                }
                boolean z = tagHandler != null;
                if (!z) {
                    int divDataDiffer = DiffConstants.zero;
                }
                return z;
            }
        } else return false;
    }

    public static Uri appendParam(String str, String str2, String str3) {
        // "&adurl" is checked first; "?adurl" covers the case where adurl is the first query
        // parameter.
        int indexOf = str.indexOf("&adurl");
        if (indexOf == -1) {
            indexOf = str.indexOf("?adurl");
        }
        if (indexOf != -1) {
            // The splice point is just after the & or ?. For example, "a?x=1&adurl=b" finds
            // "&adurl" at 5, cuts at 6 and gives "a?x=1&k=v&adurl=b". In this branch the key and
            // value are inserted as given, with no encoding.
            int i = indexOf + 1;
            return Uri.parse(new StringBuilder(str.substring(0, i)).append(str2).append("=").append(str3).append("&").append(str.substring(i)).toString());
        }
        // Without adurl, the Uri builder appends the pair at the end and encodes it as Uri.Builder
        // does.
        return Uri.parse(str).buildUpon().appendQueryParameter(str2, str3).build();
    }

    public static zzfpm fetchResponse(Context context, int i, String str, String str2, ys0 ys0Var) {
        bt0 bt0Var = new bt0(context, i, str, str2, ys0Var);
        zzfpm zzfpmVar;
        try {
            // Blocks for up to 50 seconds on bt0's queue e.
            zzfpmVar = (zzfpm) bt0Var.e.poll(50000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // An interrupt is reported through b with code 2009 and is then treated the same as no
            // response.
            bt0Var.b(2009, bt0Var.h, e);
            zzfpmVar = null;
        }
        // Code 3004 is reported after the wait on every path, whether or not a response arrived.
        bt0Var.b(3004, bt0Var.h, null);
        if (zzfpmVar != null) {
            // The static field e of ys0 becomes 3 when the response's d is 7, and 2 otherwise; it
            // is left untouched when there is no response.
            ys0.e = (zzfpmVar.d == 7) ? 3 : 2;
        }
        // A missing response is replaced by new zzfpm(1, 1, null), so this method never returns
        // null.
        return zzfpmVar == null ? new zzfpm(1, 1, null) : zzfpmVar;
    }

    /**
     * Converts each argument to a string in place, overwriting the caller's array. It then fills
     * each %s in order, and any arguments left over go at the end in brackets. Example: ("a=%s",
     * 1, 2) gives "a=1 [2]". Extra %s markers without arguments stay as written.
     */
    public static String lenientFormat(String str, Object... objArr) {
        String str2;
        int i = 0;
        for (int i2 = 0; i2 < objArr.length; i2++) {
            Object obj = objArr[i2];
            if (obj == null) {
                str2 = "null";
            } else {
                try {
                    str2 = obj.toString();
                } catch (Exception e) {
                    String name = obj.getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(obj));
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    StringBuilder sb = new StringBuilder(String.valueOf(name).length() + 1 + String.valueOf(hexString).length());
                    sb.append(name);
                    sb.append('@');
                    sb.append(hexString);
                    String sb2 = sb.toString();
                    logger.logp(level, "com.google.common.base.Strings", "lenientToString", new StringBuilder(String.valueOf(sb2).length() + 44).append("Exception during lenientFormat for ").append(sb2).toString(), (Throwable) e);
                    String name2 = e.getClass().getName();
                    StringBuilder sb3 = new StringBuilder(String.valueOf(sb2).length() + 9 + String.valueOf(name2).length());
                    sb3.append("<");
                    sb3.append(sb2);
                    sb3.append(" threw ");
                    sb3.append(name2);
                    sb3.append(">");
                    str2 = sb3.toString();
                }
            }
            objArr[i2] = str2;
        }
        // Capacity hint of 16 chars per argument plus the template length; the builder grows if
        // more is needed.
        StringBuilder sb4 = new StringBuilder(objArr.length * 16 + str.length());
        int i3 = 0;
        while (i < objArr.length) {
            int indexOf = str.indexOf("%s", i3);
            // No further %s found, so the remaining arguments are handled by the bracketed tail
            // below.
            if (indexOf == -1) {
                break;
            }
            sb4.append((CharSequence) str, i3, indexOf);
            sb4.append(objArr[i]);
            i++;
            i3 = indexOf + 2;
        }
        // Copies the template text after the last substituted %s, or the whole template if none
        // was substituted.
        sb4.append((CharSequence) str, i3, str.length());
        if (i < objArr.length) {
            sb4.append(" [");
            sb4.append(objArr[i]);
            for (int i4 = i + 1; i4 < objArr.length; i4++) {
                sb4.append(", ");
                sb4.append(objArr[i4]);
            }
            sb4.append(']');
        }
        return sb4.toString();
    }

    public static String getAttributeValue(XmlPullParser xmlPullParser, String str) {
        int attributeCount = xmlPullParser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            // Exact, case-sensitive name match; the first matching attribute wins, and null means
            // no attribute has that name.
            if (xmlPullParser.getAttributeName(i).equals(str)) {
                return xmlPullParser.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * Returns true as soon as the swap succeeds. It returns false only when a failed attempt then
     * finds the field no longer holding obj2, compared by reference, so a failure with the value
     * unchanged leads to another attempt.
     */
    public static boolean compareAndSetLoop(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, Object obj, Object obj2, Object obj3) {
        boolean compareAndSet;
        // Retries while the field still holds the expected value.
        do {
            compareAndSet = atomicReferenceFieldUpdater.compareAndSet(obj, obj2, obj3);
            if (compareAndSet) break;
        } while (atomicReferenceFieldUpdater.get(obj) == obj2);
        return compareAndSet;
    }

    public static final Intent withResolvedClassName(Intent intent, ResolveInfo resolveInfo) {
        // The copy leaves the caller's intent unchanged; only the copy is pinned to the resolved
        // activity's package and class.
        Intent intent2 = new Intent(intent);
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        intent2.setClassName(activityInfo.packageName, activityInfo.name);
        return intent2;
    }

    public static String appendGmpIds(Context context, String str, boolean z) {
        AdsCore adsCore;
        ConfigStore configStore = ConfigStore.INSTANCE;
        // When flag f0 is set, processing continues only if z is true; otherwise the URL comes
        // back unchanged.
        if ((Boolean) configStore.flags.a(ge_2.f0) && !z) {
            return str;
        }
        adsCore = AdsCore.INSTANCE;
        // The URL also comes back unchanged when the provider's j returns false for this context
        // or the URL is empty.
        if (!adsCore.idProvider.j(context) || TextUtils.isEmpty(str)) {
            return str;
        }
        up_2 idProvider = adsCore.idProvider;
        String f = idProvider.f(context);
        // A null id from f skips all rewriting.
        if (f != null) {
            String str2 = (String) configStore.flags.a(ge_2.Y);
            // Placeholder mode: flag X is on and the URL contains the placeholder string from flag
            // Y. Here the ids are appended and every occurrence of the placeholder is replaced by
            // f. Otherwise fbs_aeid is added as a parameter, unless its name already appears
            // anywhere in the URL.
            if ((Boolean) configStore.flags.a(ge_2.X) && str.contains(str2)) {
                // The acKeys list with flag V is tried before aiKeys with flag W. The first match
                // decides whether b records "_ac" or "_ai".
                if (UrlMatcher.matchesAny(str, adsCore.urlMatcher.acKeys, (String) configStore.flags.a(ge_2.V))) {
                    idProvider.b(context, "_ac", f, null);
                    return appendFbIds(context, str).replace(str2, f);
                }
                if (UrlMatcher.matchesAny(str, adsCore.urlMatcher.aiKeys, (String) configStore.flags.a(ge_2.W))) {
                    idProvider.b(context, "_ai", f, null);
                    return appendFbIds(context, str).replace(str2, f);
                }
            } else if (!str.contains("fbs_aeid")) {
                if (UrlMatcher.matchesAny(str, adsCore.urlMatcher.acKeys, (String) configStore.flags.a(ge_2.V))) {
                    idProvider.b(context, "_ac", f, null);
                    return appendParam(appendFbIds(context, str), "fbs_aeid", f).toString();
                }
                if (UrlMatcher.matchesAny(str, adsCore.urlMatcher.aiKeys, (String) configStore.flags.a(ge_2.W))) {
                    idProvider.b(context, "_ai", f, null);
                    return appendParam(appendFbIds(context, str), "fbs_aeid", f).toString();
                }
            }
        }
        // Reached when neither key list matches, or when the URL already contains fbs_aeid outside
        // placeholder mode.
        return str;
    }

    public static boolean isStartTagNamed(XmlPullParser xmlPullParser, String str) throws XmlPullParserException {
        // Event type 2 is XmlPullParser.START_TAG; && ensures getName is read only for start tags.
        return xmlPullParser.getEventType() == 2 && xmlPullParser.getName().equals(str);
    }

    /**
     * Adds every activity that matches the intent to arrayList. It returns the default resolver
     * only when that resolver's activity class name also appears among the matches, and null
     * otherwise.
     */
    public static final ResolveInfo findDefaultBrowser(Intent intent, ArrayList arrayList, Context context) {
        ResolveInfo resolveInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return null;
            }
            // 65536 is PackageManager.MATCH_DEFAULT_ONLY, which limits both lookups to activities
            // that accept the default category.
            List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 65536);
            ResolveInfo resolveActivity = packageManager.resolveActivity(intent, 65536);
            if (queryIntentActivities != null && resolveActivity != null) {
                for (int i = 0; i < queryIntentActivities.size(); i++) {
                    ResolveInfo resolveInfo2 = (ResolveInfo) queryIntentActivities.get(i);
                    if (resolveActivity.activityInfo.name.equals(resolveInfo2.activityInfo.name)) {
                        resolveInfo = resolveActivity;
                        break;
                    }
                }
            }
            // The matches are copied even when no default was found.
            arrayList.addAll(queryIntentActivities);
            return resolveInfo;
        } catch (Throwable th) {
            // Any Throwable from the lookups or the copy is logged and not rethrown; the result
            // found so far, possibly null, is returned.
            AdsCore.INSTANCE.logger.error("OpenSystemBrowserHandler.getDefaultBrowserResolverForIntent", th);
            return resolveInfo;
        }
    }

    public static String appendFbIds(Context context, String str) {
        AdsCore adsCore = AdsCore.INSTANCE;
        String h = adsCore.idProvider.h(context);
        String g = adsCore.idProvider.g(context);
        // Each id is added only when its parameter name is not already a substring of the URL and
        // the id is non-empty. Going through appendParam keeps both ids ahead of any adurl.
        if (!str.contains("gmp_app_id") && !TextUtils.isEmpty(h)) {
            str = appendParam(str, "gmp_app_id", h).toString();
        }
        if (!str.contains("fbs_aiid") && !TextUtils.isEmpty(g)) {
            return appendParam(str, "fbs_aiid", g).toString();
        }
        return str;
    }
}
