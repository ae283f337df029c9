/*
 * Implements a version policy and a task continuation in one class, and the kind field selects
 * what selectVersion does. selectVersion reads installed and available versions from a
 * VersionSource and fills fields a, b and c of a new r1_2. c is set to 1, -1 or 0 from how the two
 * versions compare. then logs a failed task. Kind is set directly, through a filter of accepted
 * values, or to 3 by the JSON constructor.
 */
package app.misc;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.compose.material3.r1_2;

import app.util.DisplayUtils;

import modules.VersionPolicy;
import modules.VersionSource;

import org.json.JSONException;
import org.json.JSONObject;

import intrinsics.Intrinsics;

import tasks.PendingTask;
import tasks.TaskContinuation;

import ui.Dimens;

public final class VersionComparator implements VersionPolicy, TaskContinuation {
    public int kind;

    public VersionComparator(int kind) {
        this.kind = kind;
    }

    /**
     * Returns DisplayUtils.dpToPx for a fixed size of 10 using the view's display metrics;
     * checkNotNull throws if those metrics are null.
     */
    public static final float dpToPixels(View view) {
        int n = Dimens.DEFAULT;
        Integer size = 10;
        DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "resources.displayMetrics");
        return DisplayUtils.dpToPx(size, displayMetrics);
    }

    @Override
    public final r1_2 selectVersion(Context context, String str, VersionSource remoteVersions) {
        // Kind 8 checks the available version first and reads the installed one only when that is
        // 0; every other kind reads both.
        switch (kind) {
            case 8: {
                r1_2 result = new r1_2();
                int local = remoteVersions.getAvailableVersion(context, str, true);
                result.b = local;
                // A non-zero available version returns at once with c = 1, and a is not assigned
                // by this method.
                if (local != 0) {
                    result.c = 1;
                    return result;
                }
                result.a = remoteVersions.getInstalledVersion(context, str);
                // Example: available 0 and installed 7 gives c = -1; if both are 0, c is not
                // assigned here.
                if (result.a != 0) {
                    result.c = -1;
                }
                return result;
            }
        }
        r1_2 result = new r1_2();
        int installed = remoteVersions.getInstalledVersion(context, str);
        result.a = installed;
        int playStore = remoteVersions.getAvailableVersion(context, str, true);
        result.b = playStore;
        // Two zero versions give c = 0 and return early.
        if (installed == 0 && playStore == 0) {
            result.c = 0;
            return result;
        }
        // Ties give 1. For example, installed 4 and available 4 gives 1, installed 3 and available
        // 5 gives 1, and installed 5 and available 3 gives -1.
        if (playStore >= installed) {
            result.c = 1;
        } else {
            result.c = -1;
        }

        return result;
    }

    @Override
    public final Object then(PendingTask task) {
        // A failed task is only logged with its exception under the FirebaseCrashlytics tag;
        // success and failure both return null.
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }

        return null;
    }

    /**
     * Accepts 1, 2, 4, 5, 15, 16 and 19 through 29 unchanged. Neither 8 nor 3 is in that set, so
     * this constructor never yields kind 8 or 3: (8, x) gives 0, while (21, x) gives 21.
     */
    public VersionComparator(int arg, int extra) {
        this.kind = arg;
        // Kinds outside the supported set fall back to 0.
        if (arg != 1) {
            if (arg != 2) {
                if (arg != 4) {
                    if (arg != 5) {
                        if (arg != 15) {
                            if (arg != 16) {
                                switch (arg) {
                                    case 19:
                                        this.kind = 19;
                                        break;
                                    case 20:
                                        this.kind = 20;
                                        break;
                                    case 21:
                                        this.kind = 21;
                                        break;
                                    case 22:
                                        this.kind = 22;
                                        break;
                                    case 23:
                                        this.kind = 23;
                                        break;
                                    case 24:
                                        this.kind = 24;
                                        break;
                                    case 25:
                                        this.kind = 25;
                                        break;
                                    case 26:
                                        this.kind = 26;
                                        break;
                                    case 27:
                                        this.kind = 27;
                                        break;
                                    case 28:
                                        this.kind = 28;
                                        break;
                                    case 29:
                                        this.kind = 29;
                                        break;
                                    default:
                                        this.kind = 0;
                                        break;
                                }
                            } else {
                                this.kind = 16;
                            }
                        } else {
                            this.kind = 15;
                        }
                    } else {
                        this.kind = 5;
                    }
                } else {
                    this.kind = 4;
                }
            } else {
                this.kind = 2;
            }
        } else {
            this.kind = 1;
        }
    }

    /**
     * Sets kind 3; getLong throws JSONException when either key is missing or can't be read as a
     * number, so such an object fails construction.
     */
    public VersionComparator(JSONObject jSONObject) throws JSONException {
        this.kind = 3;
        jSONObject.getLong("preorderReleaseTimeMillis");
        jSONObject.getLong("preorderPresaleEndTimeMillis");
    }
}
