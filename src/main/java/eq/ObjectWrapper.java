/*
 * Wraps a single target object whose runtime type depends on which constructor was used, and
 * serves many unrelated callback interfaces by casting target to the type each method needs. Built
 * on a CodedOutputStream, it acts as a protobuf field writer that passes each write on to the
 * stream. Built with no arguments, target is an ArrayDeque used as the stack for balancing
 * ByteString ropes. Other constructors store a v10.l_2 whose connections closeIdleConnections
 * prunes, a GestureDetector, location data or a plain value. A method called on an instance built
 * for a different target type will not work, so callers must pair methods with the matching
 * constructor.
 */
package eq;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;

import androidx.appcompat.widget.o3_2;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.Internal;
import androidx.datastore.preferences.protobuf.Schema;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.ByteString;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.RopeByteString;
import com.google.android.gms.location.LocationAvailability;

import java.io.IOException;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import app.util.ErrorCode;
import app.util.ErrorEvent;
import app.util.ModuleConfig;
import app.util.SnapshotProvider;
import app.util.y9_2;

import xv.Intrinsics;

import wl.i3_2;
import wl.z4_2;

public class ObjectWrapper implements androidx.appcompat.widget.j0_2, b0.d_2, m3.j_2, a4.n_2, b4.x_2, bl.b_2,
        al.j_2, z4_2, SnapshotProvider, cv.o_2 {
    /**
     * This is the only state; its type is fixed by the constructor, and it must match what the
     * called method casts it to.
     */
    public Object target;

    public ObjectWrapper(CodedOutputStream output) {
        Charset charset = Internal.UTF_8;
        if (output == null) {
            throw new NullPointerException("output");
        }
        target = output;
        // Links the stream back to this writer, so writeGroup can hand schema.i the same writer
        // for nested fields.
        output.wrapper = this;
    }

    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        // ZigZag encoding keeps small magnitudes short as varints: 0→0, -1→1, 1→2, -2→3.
        int encoded = (value << 1) ^ (value >> 31);
        ((CodedOutputStream) target).writeUInt32(fieldNumber, encoded);
    }

    public final void writeSInt64(int fieldNumber, long value) throws IOException {
        // Same ZigZag mapping on 64 bits; the arithmetic shift by 63 spreads the sign bit across
        // the word.
        long encoded = (value << 1) ^ (value >> 63);
        ((CodedOutputStream) target).writeUInt64(fieldNumber, encoded);
    }

    public final void writeInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) target).writeInt32(fieldNumber, value);
    }

    /**
     * Int64 goes through the unsigned varint writer, which is passed a negative value's
     * two's-complement bits unchanged.
     */
    public final void writeInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) target).writeUInt64(fieldNumber, value);
    }

    /**
     * Pushes the balanced pieces of the given string onto the stack, merging
     * shorter pieces on top of the stack into ropes.
     */
    public final void appendByteString(ByteString node) {
        // Only balanced nodes are pushed; an unbalanced rope is split in the else branch and each
        // half is appended in turn.
        if (node.isBalanced()) {
            int length = node.size();
            int[] minLengths = RopeByteString.minLengthByDepth;
            int idx = Arrays.binarySearch(minLengths, length);

            // On a miss, binarySearch returns -(insertionPoint)-1; converting that back and
            // subtracting one picks the deepest entry whose minimum is at most length, e.g.
            // insertion point 4 gives idx 3.
            if (idx < 0) {
                int insertionPoint = -(idx + 1);
                idx = insertionPoint - 1;
            }

            int binarySearchedIndex = idx;
            int minLengthNeeded = RopeByteString.minLength(binarySearchedIndex + 1);
            ByteString tempRope = null;

            // If the top piece is shorter than the minimum for one depth above node, it is not
            // left separate: short pieces are popped and joined first, then combined with node.
            if ((!((ArrayDeque) target).isEmpty()
                    && ((ByteString) ((ArrayDeque) target).peek()).size() < minLengthNeeded)) {
                int maxLengthNeeded =
                        RopeByteString.minLength(binarySearchedIndex);
                tempRope = ((ByteString) ((ArrayDeque) target).pop());
                // Lower pieces are folded in as left children while they are shorter than node's
                // own depth minimum, which keeps their left-to-right order.
                while ((!((ArrayDeque) target).isEmpty()
                        && ((ByteString) ((ArrayDeque) target).peek()).size() < maxLengthNeeded)) {
                    ByteString left = ((ByteString) ((ArrayDeque) target).pop());
                    tempRope = new RopeByteString(left, tempRope);
                }

                RopeByteString ropeToPush = new RopeByteString(tempRope, node);

                // Keeps taking stack entries as left children, working out the growing rope's
                // depth again from totalLength on each pass.
                while (!((ArrayDeque) target).isEmpty()) {
                    int firstIndex =
                            Arrays.binarySearch(RopeByteString.minLengthByDepth, ropeToPush.totalLength);

                    if (firstIndex < 0) {
                        int insertionPointD = -(firstIndex + 1);
                        firstIndex = insertionPointD - 1;
                    }

                    int secondIndex = firstIndex;
                    firstIndex = secondIndex + 1;
                    int minLengthNeededMoreRopes =
                            RopeByteString.minLength(firstIndex);

                    // A top piece long enough for the rope's next depth stops the merging, and the
                    // rope is pushed above it.
                    if (((ByteString) ((ArrayDeque) target).peek()).size() >= minLengthNeededMoreRopes) {
                        break;
                    }

                    ByteString left = ((ByteString) ((ArrayDeque) target).pop());
                    ropeToPush = new RopeByteString(left, ropeToPush);
                }

                ((ArrayDeque) target).push(ropeToPush);
            } else {
                ((ArrayDeque) target).push(node);
            }
        } else {
            // Only a rope has children to split, so any other unbalanced type is rejected.
            if (!(node instanceof RopeByteString)) {
                throw new IllegalArgumentException(
                        "Has a new type of ByteString been created? Found " + node.getClass());
            }
            RopeByteString ropeToPush = ((RopeByteString) node);
            // Left is appended before right so the bytes stay in order on the stack.
            appendByteString(ropeToPush.left);
            appendByteString(ropeToPush.right);
        }
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        if (!TextUtils.isEmpty(str)) {
            wl.v2_2 v2 = (wl.v2_2) ((i3_2) target).b;
            v2.s();
            throw null;
        }
        // When str is empty, str2 and bundle are passed to G with the origin string "auto" and a
        // System.currentTimeMillis() timestamp.
        i3_2 measurement = (i3_2) target;
        ((hl.b_2) measurement.l()).getClass();

        measurement.G("auto", str2, bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public void onPageScrollState(int i) {
    }

    @Override
    public final void onPreviousClick(View view) {
        ViewPager2 r = (ViewPager2) view;
        androidx.viewpager2.widget.l_2 provider = (androidx.viewpager2.widget.l_2) target;
        // When vp.s is true, passes vp.d the index before the current item together with true
        // (e.g. 3 gives 2); when it is false, the click does nothing.
        int currentItem = r.getCurrentItem();
        int i = currentItem - 1;

        ViewPager2 vp = provider.f;
        boolean visible = vp.s;
        if (!visible) {
            return;
        }
        vp.d(i, true);
    }

    @Override
    public final void notifyLocationAvailability(Object obj) {
        // Hands the wrapped LocationAvailability to the listener that arrives as obj.
        ul.b_2 listener = (ul.b_2) obj;
        listener.onLocationAvailability(((LocationAvailability) target));
    }

    @Override
    public void onStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(cv.s_2 tab) {
        Object owner = target;
        // Nothing happens when H is null; otherwise tab.b is passed to setCurrentItem on the view
        // reached through H.
        if (((cv.e0_2) owner).H == null) {
            return;
        }
        int i = tab.b;
        ((vt.c_2) ((ao.c_2) ((cv.e0_2) owner).H).b).d.setCurrentItem(i);
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onTabSelected(cv.s_2 tab) {
        cv.e0_2 tabs = ((cv.e0_2) target);
        // Returns early when H is null, as onPageSelected does.
        if (tabs.H == null) {
            return;
        }
        // Looks up the entry at tab.b in I; a null list or null entry leaves rule null, and then
        // nothing is dispatched; otherwise j.b.a receives j.a, the rule and null.
        int pos = tab.b;
        List items = tabs.I;
        nv.t0_2 rule;
        if (items != null) {
            cv.i_2 r = (cv.i_2) items.get(pos);
            rule = r == null ? null : ((vt.a_2) r).a.c;
        } else {
            rule = null;
        }
        if (rule != null) {
            vt.j_2 j = (vt.j_2)
                    ((vt.c_2) ((ao.c_2) ((cv.e0_2) target).H).b).j;
            j.getClass();
            if (rule.b != null) {
                int ignored = diff.DiffConstants.zero;
            }
            j.c.getClass();
            j.b.a(j.a, rule, null);
        }
    }

    @Override
    public final Object chainFuture(m3.i_2 completer) {
        b0.e_2 chain = (b0.e_2) target;
        // Only one completer may be attached: cq.j_2.w gets the message and whether c is still
        // null, and then c is set.
        boolean fresh = chain.c == null;
        cq.j_2.w("The result can only set once!", fresh);
        chain.c = completer;
        return "FutureChain[" + ((b0.e_2) target) + "]";
    }

    @Override
    public final q.LogEvent getSnapshot() {
        ErrorCode errorCode = (ErrorCode) target;
        o3_2 objBuilder = new o3_2();
        // The module type is TYPE_THICK when to.a_2.c() returns true and TYPE_THIN otherwise.
        objBuilder.d = to.a_2.c() ? ModuleConfig.TYPE_THICK : ModuleConfig.TYPE_THIN;

        // The wrapped ErrorCode is stored in factory.c, and factory is wrapped in an ErrorEvent
        // set as objBuilder.f.
        no.b_2 factory = new no.b_2(14, 0);
        factory.c = errorCode;
        objBuilder.f = new ErrorEvent(factory);
        return new q.LogEvent(objBuilder, 0);
    }

    @Override
    public final void onCleared() {
    }

    @Override
    public final void onTrimMemory(int trimMemory) {
        // Passes the trim level unchanged to k0 on the wrapped handler.
        al.d_2 handler = (al.d_2) target;
        handler.k0(trimMemory);
    }

    /**
     * Corrects errors in the selected codewords (all of them when orderedSize is 0,
     * otherwise every other one) and returns the decoder's result.
     */
    public final int correctErrors(int orderedComponents, int orderedBytes,
                                   int codeWordBytes, int orderedSize, byte[] codeWords) throws xo.c_2 {
        // With orderedSize 1 or 2, only even or odd positions are used (index % 2 equals
        // orderedSize - 1), which halves the count, e.g. blockSize 10 gives 5 ints.
        int blockSize = orderedBytes + codeWordBytes;
        int k = orderedSize == 0 ? 1 : 2;

        // Recover ordered words of codeword into integer array to perform error correction
        int step = orderedSize == 0 ? 1 : 2;
        int[] codeWordInts = new int[blockSize / step];

        for (int index = 0; index < blockSize; ++index) {
            if (orderedSize == 0 || index % 2 == orderedSize - 1) {
                // Bytes are read from offset orderedComponents and masked to 0..255; index/step
                // packs the chosen positions densely, e.g. odd positions 1, 3, 5 land at 0, 1, 2.
                codeWordInts[index / step] = codeWords[index + orderedComponents] & 0xff;
            }
        }

        // The error-correction count is halved in the same way, e.g. 8 becomes 4 when interleaved.
        int numECCodeWords = codeWordBytes / step;
        try {
            // target.i receives the packed words and the error-correction count; its int result is
            // returned, and codeWordInts is read back afterwards.
            int i1 = ((no.b_2) target).i(
                            codeWordInts, numECCodeWords);
            // Copy the corrected data codewords back into the byte array
            for (int i = 0; i < orderedBytes; i++) {
                // Uses the same parity test and halving as the read loop, so each byte goes back
                // to the position it came from; positions from orderedBytes on are not written.
                if (orderedSize == 0 || i % 2 == orderedSize - 1) {
                    codeWords[i + orderedComponents] = (byte) codeWordInts[i / k];
                }
            }
            return i1;
        } catch (cp.b_2 ignored) {
            // A cp.b_2 from the decoder becomes xo.c_2 through xo.c_2.a(), so callers see only the
            // declared exception type.
            throw xo.c_2.a();
        }
    }

    @Override
    public final void onStop() {
        ((al.d_2) target).l0();
    }

    public final void closeIdleConnections() {
        v10.l_2 pool = (v10.l_2) target;

        // Goes through e with an explicit iterator so entries can be removed while iterating.
        Iterator connectionIterator = pool.e.iterator();
        Intrinsics.l(connectionIterator, "connections.iterator()");

        while (connectionIterator.hasNext()) {
            v10.k_2 connection = (v10.k_2) connectionIterator.next();

            Intrinsics.l(connection, "connection");
            Socket socketToClose;
            socketToClose = null;
            // The check on p, the removal and setting j all happen under the connection's lock; a
            // connection with a non-empty p is kept.
            synchronized (connection) {
                if (!connection.p.isEmpty()) {
                    continue;
                }
                connectionIterator.remove();
                connection.j = true;
                socketToClose = connection.d;
                Intrinsics.j(socketToClose);
            }

            // The socket is closed through s10.a_2.d only after the lock is released.
            if (socketToClose != null) {
                s10.a_2.d
                        (socketToClose);
            }
        }

        // pool.c.a() runs only when no connections remain.
        if (!pool.e.isEmpty()) {
            return;
        }
        pool.c.a();
    }

    public final void writeBool(int i, boolean z) throws IOException {
        CodedOutputStream q2 = (CodedOutputStream) target;
        q2.writeBool(i, z);
    }

    public final void writeBytes(int i, androidx.datastore.preferences.protobuf.ByteString byteString)
            throws IOException {
        CodedOutputStream qq2 = (CodedOutputStream) target;
        qq2.writeBytes(i, byteString);
    }

    @Override
    public final void onFailure(Throwable th) {
        q.c1_2 session = (q.c1_2) target;
        // Under session.a's lock, stops session.e.c; when the state code is 3, 5 or 6 and the
        // failure is not a cancellation, it logs the state and calls b() on the session.
        synchronized (session.a) {
            ((q.z1_2) session.e.c).stop();
            int camera2CaptureState = q.u_2.f(session.l);
            if (camera2CaptureState == 3 || camera2CaptureState == 5 || camera2CaptureState == 6) {
                if (!(th instanceof CancellationException)) {
                    y9_2.i("CaptureSession", "Opening session with fail "
                            .concat(q.u_2.h(((q.c1_2) target)
                            .l)), th);
                    ((q.c1_2) target).b();
                }
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        Void v = (Void) obj;
    }

    public final void writeDouble(int i, double d) throws IOException {
        CodedOutputStream output = (CodedOutputStream) target;
        // Using raw bits keeps NaN payloads unchanged, and the double is written as a fixed 64-bit
        // field.
        long doubleToRawLongBits = Double.doubleToRawLongBits(d);
        output.writeFixed64(i, doubleToRawLongBits);
    }

    public final void writeUInt32(int i, int i2) throws IOException {
        CodedOutputStream qVar = (CodedOutputStream) target;
        qVar.writeUInt32(i, i2);
    }

    public final void writeFixed32(int i, int i2) throws IOException {
        CodedOutputStream qVar = (CodedOutputStream) target;
        qVar.writeFixed32(i, i2);
    }

    public final void writeFixed64(int i, long j) throws IOException {
        CodedOutputStream qVar = (CodedOutputStream) target;
        qVar.writeFixed64(i, j);
    }

    public final void writeFloat(int i, float f) throws IOException {
        CodedOutputStream output = (CodedOutputStream) target;
        // The float's raw 32 bits are likewise written as a fixed32 field.
        int floatToRawIntBits = Float.floatToRawIntBits(f);
        output.writeFixed32(i, floatToRawIntBits);
    }

    public final void writeGroup(int i, Schema schema, Object obj) throws IOException {
        CodedOutputStream output = (CodedOutputStream) target;
        androidx.datastore.preferences.protobuf.b_2 message = (androidx.datastore.preferences.protobuf.b_2) obj;
        // A group is marked by tags instead of a length: wire type 3 opens it, wire type 4 closes
        // it, and schema writes the body through the stream's wrapper in between.
        output.writeTag(i, 3);
        schema.i(output.wrapper, message);
        output.writeTag(i, 4);
    }

    public final void writeEnum(int i, int i2) throws IOException {
        ((CodedOutputStream) target).writeInt32(i, i2);
    }

    public final void writeUInt64(int i, long j) throws IOException {
        ((CodedOutputStream) target).writeUInt64(i, j);
    }

    public final void writeMessage(int i, Schema schema, Object obj) throws IOException {
        CodedOutputStream q2 = (CodedOutputStream) target;
        q2.writeMessage(i, ((androidx.datastore.preferences.protobuf.b_2) obj), schema);
    }

    /**
     * Signed fixed types reuse the unsigned fixed writers because the bits on the wire are the
     * same.
     */
    public final void writeSFixed32(int i, int i2) throws IOException {
        ((CodedOutputStream) target).writeFixed32(i, i2);
    }

    public final void writeSFixed64(int i, long j) throws IOException {
        ((CodedOutputStream) target).writeFixed64(i, j);
    }

    public ObjectWrapper() {
        // The empty deque becomes the stack that appendByteString builds on.
        target = new ArrayDeque();
    }

    public ObjectWrapper(TimeUnit timeUnit) {
        initWithTimeUnit(timeUnit);
    }

    public ObjectWrapper(Context context, GestureDetector.OnGestureListener onGestureListener, Handler handler) {
        target = new GestureDetector
                (context, onGestureListener, handler);
    }

    public ObjectWrapper(LocationAvailability locationAvailability) {
        target = locationAvailability;
    }

    public ObjectWrapper(int i) {
        initByCode(i);
    }

    public ObjectWrapper(p10.d0_2 source) {
        target = source;
    }

    public ObjectWrapper(AndroidComposeView androidComposeView) {
        int i = Build.VERSION.SDK_INT;
        // On API 30 and above, target is an s2.c_2 for the view; below that, it is a vo.c_2.
        target = i >= 30 ? new s2.c_2(androidComposeView) : new vo.c_2(androidComposeView);
    }

    public ObjectWrapper(Object obj) {
        initWithValue(obj);
    }

    // Sets up the wrapped value for the given variant code.
    private void initByCode(int i) {
        // Codes 9, 11, 19, 20 and 23 each get their own setup, and 23 builds the same v10.l_2 kind
        // with minutes as its unit; any other code stores the object that t.j_2.a returns for
        // t.l_2.
        switch (i) {
            case 9:
                target = new HashMap();
                return;
            case 11:
                target = null;
                return;
            case 19:
                target = new no.b_2(18, cp.a_2.o);
                return;
            case 20:
                target = new sg.b_2(23);
                return;
            case 23:
                initWithTimeUnit(TimeUnit.MINUTES);
                return;
            default:
                initWithValue((t.l_2) t.j_2.a(t.l_2.class));
                return;
        }
    }

    private void initWithValue(Object obj) {
        target = obj;
    }

    private void initWithTimeUnit(TimeUnit timeUnit) {
        // timeUnit is checked by Intrinsics.m under the name "timeUnit" before it is passed, with
        // u10.e_2.i, to the new v10.l_2 that becomes target.
        Intrinsics.m(timeUnit, "timeUnit");

        v10.l_2 pool = new v10.l_2(u10.e_2.i, timeUnit);
        target = pool;
    }
}
