/*
 * Immutable value holding the drawable, its request, metadata, optional memory and disk cache
 * keys, and two flags. getDrawable and getRequest expose the first two for ImageResult. equals and
 * hashCode cover all seven fields.
 */
package image.target;

import android.graphics.drawable.Drawable;

import coil.memory.MemoryCache$Key;

import l6.f_2;

import util.DataClassHelpers;

import xv.Intrinsics;

public final class SuccessResult extends ImageResult {

    public final Drawable drawable;

    public final ImageRequest request;

    public final f_2 metadata;

    public final MemoryCache$Key memoryCacheKey;

    public final String diskCacheKey;

    public final boolean isSampled;

    public final boolean isPlaceholderCached;

    public SuccessResult(Drawable drawable, ImageRequest request, f_2 metadata, MemoryCache$Key memoryCacheKey, String diskCacheKey, boolean isSampled, boolean isPlaceholderCached) {
        this.drawable = drawable;
        this.request = request;
        this.metadata = metadata;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.isSampled = isSampled;
        this.isPlaceholderCached = isPlaceholderCached;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final ImageRequest getRequest() {
        return this.request;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult)) {
            return false;
        }
        SuccessResult successResult = (SuccessResult) obj;
        // metadata is compared by reference with ==, every other object field through
        // Intrinsics.f, and the two flags by value.
        return Intrinsics.f(this.drawable, successResult.drawable) && Intrinsics.f(this.request, successResult.request) && this.metadata == successResult.metadata && Intrinsics.f(this.memoryCacheKey, successResult.memoryCacheKey) && Intrinsics.f(this.diskCacheKey, successResult.diskCacheKey) && this.isSampled == successResult.isSampled && this.isPlaceholderCached == successResult.isPlaceholderCached;
    }

    @Override
    public final int hashCode() {
        // drawable, request and metadata are dereferenced here, so they must be non-null. For
        // example, hashes 1, 2 and 3 give ((1*31 + 2)*31 + 3)*31 = 31806.
        int hashCode = (this.metadata.hashCode() + ((this.request.hashCode() + (this.drawable.hashCode() * 31)) * 31)) * 31;
        MemoryCache$Key memoryCacheKey = this.memoryCacheKey;
        // A null memoryCacheKey adds 0, so continuing the example gives 31806*31 = 985986.
        int hashCode2 = (hashCode + (memoryCacheKey == null ? 0 : memoryCacheKey.hashCode())) * 31;
        String diskCacheKey = this.diskCacheKey;
        // A null diskCacheKey also adds 0. That sum times 31 goes with isSampled to
        // DataClassHelpers.hashBoolean, and Boolean.hashCode of isPlaceholderCached, 1231 or 1237,
        // is added last.
        return Boolean.hashCode(this.isPlaceholderCached) + DataClassHelpers.hashBoolean(this.isSampled, (hashCode2 + (diskCacheKey != null ? diskCacheKey.hashCode() : 0)) * 31, 31);
    }
}
