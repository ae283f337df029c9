/*
 * Creates a session record: a fresh random UUID string becomes its byte id, its state starts at
 * the shared default kind, and its entry list starts empty.
 */
package app.http;

import java.util.ArrayList;
import java.util.UUID;

import app.bytes.ImmutableBytes;

public final class CallSession {
    public final ImmutableBytes uuid;
    public ContentKind state;
    public final ArrayList entries;

    public CallSession() {
        String uuid = UUID.randomUUID().toString();
        xv.a_2.l(uuid, "randomUUID().toString()");
        ImmutableBytes shared = ImmutableBytes.SHARED;
        this.uuid = androidx.appcompat.widget.o_2.M(uuid);
        this.state = SessionKinds.DEFAULT_KIND;
        this.entries = new ArrayList();
    }
}
