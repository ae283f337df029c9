package app.imagecache;

import android.content.res.Configuration;
import android.net.Uri;

import image.target.ImageTarget;

import kotlin.jvm.internal.Intrinsics;

/**
 * Generates a cache key from a provided URI. For android.resource URIs the night mode bits of the
 * current configuration are appended, since resources can differ between day and night.
 */
public final class UriCacheKeyGenerator implements CacheKeyGenerator
{
    @Override
    public final String createCacheKey(final Object data, final ImageTarget target)
    {
        // data must be a Uri; any other type fails this cast.
        final Uri uri = (Uri)data;
        String cacheKey;
        if (Intrinsics.areEqual(uri.getScheme(), "android.resource")) {
            // The night mode bits are part of the key, so the day and night forms of one resource
            // are cached apart.
            cacheKey = uri + "-" + (target.context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        } else {
            cacheKey = uri.toString();
        }

        return cacheKey;
    }
}
