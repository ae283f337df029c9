/*
 * Exposes a stored entry's body together with its declared length and content type. The two header
 * strings kept at construction are parsed again on each call, with no caching. The bytes come from
 * the entry's source at index 1, which is wrapped with this body in a ClosingInput and buffered
 * once.
 */
package app.http;

import java.util.regex.Pattern;

import app.bytes.BufferedInput;
import app.bytes.ByteInput;
import app.bytes.DefaultBufferedInput;
import app.forwarding.ClosingInput;
import app.internal.InternalUtil;
import app.parsing.ContentKindParser;
import app.storage.StoredEntry;
import app.util.CloseableKt;

public final class ResponseBody extends SalesReportCollector {
    public final StoredEntry response;
    public final String contentTypeHeader;
    public final String contentLengthHeader;
    public final DefaultBufferedInput bufferedSource;

    public ResponseBody(StoredEntry entry, String str, String str2) {
        this.response = entry;
        this.contentTypeHeader = str;
        this.contentLengthHeader = str2;
        // The body is read from the entry's second source.
        ByteInput input = (ByteInput) entry.sources.get(1);
        // Built once here, so repeated source() calls share one buffer and its read position.
        this.bufferedSource = CloseableKt.buffer(new ClosingInput(input, this));
    }

    @Override
    public final long contentLength() {
        // Stays -1 when the header is absent or not a valid long: "12" gives 12, while "abc" or a
        // null header gives -1.
        long length = -1;
        String str = this.contentLengthHeader;
        if (str != null) {
            byte[] bytes = InternalUtil.SHARED_BYTES;
            try {
                length = Long.parseLong(str);
            } catch (NumberFormatException unused) {
            }
        }
        return length;
    }

    @Override
    public final ContentKind contentType() {
        String str = this.contentTypeHeader;
        // Stays null when the header is absent or ContentKindParser throws
        // IllegalArgumentException for a malformed value.
        ContentKind contentKind = null;
        if (str != null) {
            Pattern pattern = ContentKind.PATTERN;
            try {
                contentKind = ContentKindParser.parse(str);
            } catch (IllegalArgumentException unused) {
            }
        }
        return contentKind;
    }

    @Override
    public final BufferedInput source() {
        return this.bufferedSource;
    }
}
