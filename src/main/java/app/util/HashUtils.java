/*
 * Gathers unrelated static helpers that share no state. modPow and hashTokens work modulo the same
 * number, 1073807359, and hashTokens folds token hashes into one polynomial value.
 * parseCacheHeaders turns a response's headers into a cache entry and reads every date header
 * through parseHttpDate. Because parseHttpDate returns 0 on failure, an unreadable date counts as
 * absent. The remaining helpers stand alone: hex encoding, MediaFormat setters, a reason string
 * for an unseen View, space-joined word windows, and an insert into a size-bounded PriorityQueue.
 */
package app.util;

import android.media.MediaFormat;
import android.util.Log;
import android.view.View;

import a0.Asserts;
import app.ads2.AdLog;

import java.nio.ByteBuffer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.TimeZone;

public abstract class HashUtils {
    public static final us.RollingHash hashBase = new us.RollingHash(2);

    // Computes base^exponent modulo 1073807359 by repeated squaring.
    public static long modPow(int exponent, long base) {
        // The recursion ends only at exponent 1, so exponent must be at least 1. Example:
        // modPow(5, 3) squares 3 to 9 and recurses as modPow(2, 9), which returns 81, then
        // multiplies by 3 for the odd bit, giving 243.
        if (exponent == 1) {
            return base;
        }
        int half = exponent >> 1;
        // With base below the modulus, base * base stays under 1.16e18 and fits in a long.
        long squared = (base * base) % 1073807359;
        if ((exponent & 1) == 0) {
            return modPow(half, squared) % 1073807359;
        }
        return (modPow(half, squared) % 1073807359 * base) % 1073807359;
    }

    public static long parseHttpDate(String dateString) {
        try {
            // The US locale fixes English day and month names. The pattern reads the zone from the
            // text, and GMT is the formatter's default zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            return simpleDateFormat.parse(dateString).getTime();
        } catch (ParseException e) {
            // Any unparseable text yields 0. The literal strings "0" and "-1" are logged through
            // w5_2.c, while every other failure goes to Log.e with the exception attached.
            if ("0".equals(dateString) || "-1".equals(dateString)) {
                com.google.android.gms.internal.ads.w5_2.c("Unable to parse dateStr: %s, falling back to 0", dateString);
            } else {
                Log.e("Volley",
                        com.google.android.gms.internal.ads.w5_2.d("Unable to parse dateStr: %s, falling back to 0", dateString),
                        e);
            }
            return 0;
        }
    }

    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length + bytes.length);
        for (byte b : bytes) {
            // Masking with 255 removes sign extension, so byte -1 becomes 255 and prints as "ff".
            // Each byte always gives two lowercase digits, high nibble first.
            int value = b & 255;
            sb.append("0123456789abcdef".charAt(value >> 4));
            sb.append("0123456789abcdef".charAt(value & 15));
        }
        return sb.toString();
    }

    public static void setOptionalInt(MediaFormat mediaFormat, String key, int value) {
        // -1 marks an unknown value, so the key is left out of the format instead of being set to
        // -1.
        if (value != -1) {
            mediaFormat.setInteger(key, value);
        }
    }

    // Builds a cache entry from the response headers, or null if the response may not be cached.
    public static com.google.android.gms.internal.ads.g5_2 parseCacheHeaders(
            com.google.android.gms.internal.ads.o5_2 networkResponse) {
        long now = System.currentTimeMillis();
        Map headers = networkResponse.c;
        if (headers == null) {
            return null;
        }
        String dateHeader = (String) headers.get("Date");
        // A missing or unparseable Date leaves serverDate at 0, which later rules out the Expires
        // fallback.
        long serverDate = dateHeader != null ? parseHttpDate(dateHeader) : 0;
        String cacheControl = (String) headers.get("Cache-Control");
        boolean hasCacheControl = false;
        boolean mustRevalidate = false;
        long maxAge = 0;
        long staleWhileRevalidate = 0;
        if (cacheControl != null) {
            String[] tokens = cacheControl.split(",", 0);
            for (int i = 0; i < tokens.length; i++) {
                String token = tokens[i].trim();
                // no-cache or no-store anywhere in the list drops the whole response, even if
                // max-age was already read.
                if (token.equals("no-cache") || token.equals("no-store")) {
                    return null;
                }
                if (token.startsWith("max-age=")) {
                    try {
                        // substring(8) skips "max-age=". A malformed number keeps the previous
                        // value, which is 0 if none was read.
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (Exception ignored) {
                        // Malformed values are skipped.
                    }
                } else if (token.startsWith("stale-while-revalidate=")) {
                    try {
                        staleWhileRevalidate = Long.parseLong(token.substring(23));
                    } catch (Exception ignored) {
                        // Malformed values are skipped.
                    }
                } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                    mustRevalidate = true;
                }
            }
            // This is set whenever the header exists, even with no recognized directive. In that
            // case Expires is ignored and max-age stays 0.
            hasCacheControl = true;
        }
        String expiresHeader = (String) headers.get("Expires");
        long serverExpires = expiresHeader != null ? parseHttpDate(expiresHeader) : 0;
        String lastModifiedHeader = (String) headers.get("Last-Modified");
        long lastModified = lastModifiedHeader != null ? parseHttpDate(lastModifiedHeader) : 0;
        String etag = (String) headers.get("ETag");
        long softExpire;
        long finalExpire;
        if (hasCacheControl) {
            // Example: "max-age=60, stale-while-revalidate=30" gives softExpire now+60000 and
            // finalExpire now+90000. Adding must-revalidate makes both now+60000.
            softExpire = now + maxAge * 1000;
            finalExpire = mustRevalidate ? softExpire : staleWhileRevalidate * 1000 + softExpire;
        } else {
            finalExpire = 0;
            // The fallback keeps the server's own lifetime: Expires one hour after Date gives
            // now+3600000 for both times. Otherwise both times stay 0.
            if (serverDate > 0 && serverExpires >= serverDate) {
                softExpire = now + (serverExpires - serverDate);
                finalExpire = softExpire;
            } else {
                softExpire = 0;
            }
        }
        com.google.android.gms.internal.ads.g5_2 cacheEntry = new com.google.android.gms.internal.ads.g5_2();
        cacheEntry.a = networkResponse.b;
        cacheEntry.b = etag;
        cacheEntry.f = softExpire;
        cacheEntry.e = finalExpire;
        cacheEntry.c = serverDate;
        cacheEntry.d = lastModified;
        cacheEntry.g = headers;
        cacheEntry.h = networkResponse.d;
        return cacheEntry;
    }

    public static String getVisibilityIssue(View view) {
        if (!view.isAttachedToWindow()) {
            return "notAttached";
        }
        // Checks run in order: attachment first, then GONE (8), INVISIBLE (4), any other
        // non-VISIBLE value, and finally zero alpha. null means none of these apply.
        int visibility = view.getVisibility();
        return visibility == 8 ? "viewGone" : visibility == 4 ? "viewInvisible" : visibility != 0 ? "viewNotVisible" : view.getAlpha() == 0.0f ? "viewAlphaZero" : null;
    }

    // Joins count words starting at start with single spaces.
    public static String buildShingle(String[] words, int start, int count) {
        // Too few words logs an error and returns an empty string. Example: words a b c d with
        // start 1 and count 2 give last 2 and "b c". There is no trailing space because the last
        // word is appended alone.
        if (words.length < start + count) {
            AdLog.error("Unable to construct shingle");
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int last = start + count - 1;
        while (true) {
            if (start < last) {
                sb.append(words[start]);
                sb.append(' ');
                start++;
            } else {
                sb.append(words[last]);
                return sb.toString();
            }
        }
    }

    public static void setCodecSpecificData(MediaFormat mediaFormat, List list) {
        for (int i = 0; i < list.size(); i++) {
            // Entry i goes under a key built from "csd-" and i. ByteBuffer.wrap shares each array
            // rather than copying it.
            mediaFormat.setByteBuffer(Asserts.indexedKey("csd-", i), ByteBuffer.wrap((byte[]) list.get(i)));
        }
    }

    // Adds a candidate to a bounded queue, evicting the head once the queue grows past maxSize.
    public static void offerTopCandidate(int maxSize, long value, String text, int priority, PriorityQueue priorityQueue) {
        com.google.android.gms.internal.ads.ra_2 topCandidate = new com.google.android.gms.internal.ads.ra_2(priority, value, text);
        // A queue that is not yet full accepts any new candidate. A full queue accepts it only
        // when the head's c is at most priority and the head's a is at most value; otherwise the
        // candidate is dropped.
        if (priorityQueue.size() != maxSize
                || (((com.google.android.gms.internal.ads.ra_2) priorityQueue.peek()).c <= priority
                && ((com.google.android.gms.internal.ads.ra_2) priorityQueue.peek()).a <= value)) {
            // A candidate already present by ra_2's equals is skipped. After an add, poll removes
            // the head if the size went past maxSize.
            if (!priorityQueue.contains(topCandidate)) {
                priorityQueue.add(topCandidate);
                if (priorityQueue.size() > maxSize) {
                    priorityQueue.poll();
                }
            }
        }
    }

    // Polynomial hash of the first count tokens modulo 1073807359.
    public static long hashTokens(String[] tokens, int count) {
        // tokens[0] always enters the hash, so a count of 0 still returns the first token's value.
        // A count beyond tokens.length throws.
        long hash = (((long) StringHasher.hash(tokens[0])) + 2147483647L) % 1073807359;
        for (int i = 1; i < count; i++) {
            // Each step is a Horner step. For count 2 the result is (h0 * 16785407 + h1) mod
            // 1073807359, where each h is the token's hash plus 2147483647, reduced. Keeping hash
            // below the modulus keeps the product under 1.81e16.
            long shifted = (hash * 16785407L) % 1073807359;
            hash = (((((long) StringHasher.hash(tokens[i])) + 2147483647L) % 1073807359) + shifted) % 1073807359;
        }
        return hash;
    }
}
