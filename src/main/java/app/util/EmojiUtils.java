/*
 * Emoji support helpers that work independently: one builds an emoji config from a system font
 * provider found through the package manager, one reads the platform emoji consistency set by
 * reflection, and one locates emoji metadata inside a mapped font file.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.util.Log;

import androidx.appcompat.widget.s_2;
import androidx.emoji2.text.m_2;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import bytes.ByteReader;
import cache.BoundedCache;
import emoji.EmojiConfigFactory;
import fonts.MetadataTable;
import helpers.ConfigHelper;
import platform.ProviderLookup;
import preconditions.Checks;

public abstract class EmojiUtils {
    public static final BoundedCache cache = new BoundedCache(8);

    /**
     * Returns null when no system-installed provider answers the LOAD_EMOJI_FONT intent, or when
     * building the font request fails; otherwise it wraps the request with the context in an m_2.
     */
    public static m_2 defaultEmojiConfig(Context context) {
        EmojiConfigFactory factory = new EmojiConfigFactory((ConfigHelper) null);
        PackageManager packageManager = context.getPackageManager();
        Checks.requireNonNull(packageManager, "Package manager required to locate emoji font provider");
        Iterator it = ((ProviderLookup) factory.helper).queryProviders(packageManager, new Intent("androidx.content.action.LOAD_EMOJI_FONT")).iterator();
        ProviderInfo providerInfo = null;
        // Only a provider installed as a system app (flag 1) is used.
        while (it.hasNext()) {
            // A resolve entry with no provider info is skipped rather than failing the search.
            ProviderInfo info = ((ProviderLookup) factory.helper).getProviderInfo((ResolveInfo) it.next());
            if (info != null) {
                ApplicationInfo applicationInfo = info.applicationInfo;
                if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                    providerInfo = info;
                    // The first matching provider wins, and later candidates are never inspected.
                    break;
                }
            }
        }
        s_2 request = null;
        if (providerInfo != null) {
            try {
                request = factory.createFontRequest(providerInfo, packageManager);
            } catch (PackageManager.NameNotFoundException ex) {
                // The failure is logged and swallowed, which leaves request null so the method
                // returns null.
                Log.wtf("emoji2.text.DefaultEmojiConfig", ex);
            }
        }
        if (request != null) {
            return new m_2(context, request);
        }
        return null;
    }

    /**
     * A missing class or method, any thrown error, a null result, or any element that is not an
     * int[] all give an empty set instead of a partial one; for example, a set holding one int[]
     * and one Integer comes back empty.
     */
    public static Set emojiConsistencySet() {
        try {
            Method method = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", new Class[0]);
            // The method is static, so it is invoked with a null receiver and no arguments.
            Object invoke = method.invoke((Object) null, new Object[0]);
            if (invoke == null) {
                return Collections.emptySet();
            }
            Set set = (Set) invoke;
            Iterator it = set.iterator();
            while (it.hasNext()) {
                if (!(it.next() instanceof int[])) {
                    return Collections.emptySet();
                }
            }
            return set;
        } catch (Throwable unused) {
            return Collections.emptySet();
        }
    }

    public static MetadataTable readMetadata(MappedByteBuffer mappedByteBuffer) throws IOException {
        // Working on a duplicate leaves the caller's position and byte order untouched.
        ByteBuffer duplicate = mappedByteBuffer.duplicate();
        ByteReader reader = new ByteReader(duplicate);
        reader.skip(4);
        // The table count is read as an unsigned 16-bit value, and more than 100 tables is
        // rejected as unreadable.
        int tableCount = ((ByteBuffer) reader.buffer).getShort() & 0xffff;
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }
        reader.skip(6);
        int entryIndex = 0;
        int tableIndex = 0;
        long metaOffset;
        // Look up the offset of the 'meta' table (1835365473).
        while (true) {
            if (tableIndex >= tableCount) {
                metaOffset = -1L;
                break;
            }
            // Each directory record is 16 bytes: a tag, four skipped bytes, a 32-bit unsigned
            // offset, and four more skipped bytes.
            int tag = ((ByteBuffer) reader.buffer).getInt();
            reader.skip(4);
            metaOffset = reader.readUnsignedInt();
            reader.skip(4);
            if (1835365473 == tag) {
                break;
            }
            tableIndex++;
        }
        if (metaOffset != -1L) {
            // This moves forward by the distance from the current position to the meta table's
            // start.
            reader.skip((int) (metaOffset - ((ByteBuffer) reader.buffer).position()));
            reader.skip(12);
            long entryCount = reader.readUnsignedInt();
            // Look for the 'Emji' (1164798569) or 'emji' (1701669481) entry.
            while (entryIndex < entryCount) {
                int tag = ((ByteBuffer) reader.buffer).getInt();
                // Entry offsets are relative to the meta table, so the absolute position is their
                // sum: meta at 1000 with entry offset 40 gives 1040.
                long entryOffset = reader.readUnsignedInt();
                reader.readUnsignedInt();
                if (1164798569 != tag && 1701669481 != tag) {
                    entryIndex++;
                    continue;
                }
                ((Buffer) duplicate).position((int) (entryOffset + metaOffset));
                MetadataTable table = new MetadataTable();
                // The embedded data is read little-endian from here on, and the directory reads
                // above all happen before this switch.
                duplicate.order(ByteOrder.LITTLE_ENDIAN);
                // The int at the entry start is added to that position to reach the root table,
                // and the vtable lies at the table position minus the int stored there: with
                // position 1040 and root 12 the table is at 1052, and a stored 8 puts vtableStart
                // at 1044.
                int rootOffset = duplicate.getInt(duplicate.position());
                int position = duplicate.position() + rootOffset;
                table.buffer = duplicate;
                table.position = position;
                int vtableStart = table.vtableStart = position - duplicate.getInt(position);
                table.vtableSize = table.buffer.getShort(vtableStart);
                return table;
            }
        }
        // Reached when there is no meta table or no Emji or emji entry in it.
        throw new IOException("Cannot read metadata.");
    }
}
