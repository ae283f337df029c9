/*
 * Static wrappers around Android P (API 28) calls, each marked @RequiresApi so the SDK_INT check
 * stays with the caller; they cover PrecomputedText parameters, StaticLayout fallback line
 * spacing, and JobInfo foreground and network requirements.
 */
package app.ads2;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.annotation.RequiresApi;

public abstract class TextLayoutCompat {

    @RequiresApi(api = Build.VERSION_CODES.P)
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    public static void makeImportantWhileForeground(JobInfo.Builder builder){
        // Always passes true; this wrapper offers no way to clear the flag.
        builder.setImportantWhileForeground(true);
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    public static void setLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean b){
        // When true, line height makes room for fallback fonts so their glyphs are not clipped.
        builder.setUseLineSpacingFromFallbacks(b);
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    public static void buildParams(PrecomputedText.Params.Builder builder){
        builder.build();
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    public static void requireNetwork(JobInfo.Builder builder, NetworkRequest networkRequest){
        builder.setRequiredNetwork(networkRequest);
    }
}
