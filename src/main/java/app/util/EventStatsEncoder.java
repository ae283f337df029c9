/*
 * Defines the same three-field chain as the event count encoder: logEventKey, eventCount and
 * inferenceDurationStats. The chain is built once, when the class loads, and a single static
 * INSTANCE is shared. chainField links each cm0 and descriptor to the next field name, and
 * endField finishes with the last cm0.
 */
package app.util;

import app.check.Asserts;
import app.descriptor.FieldDescriptor;
import app.proto.FieldDescriptors;
import app.proto.ObjectEncoder;
import app.proto.ProtoWriter;
import com.google.android.gms.internal.ads.cm0;

public final class EventStatsEncoder implements ObjectEncoder {

    public static final EventStatsEncoder INSTANCE = new EventStatsEncoder();

    static {
        FieldDescriptor logEventKeyField = FieldDescriptors.of("logEventKey");
        cm0 logEventKeyTag = new cm0(18);
        // Each later field's cm0 gets the next c value, so the three fields carry 1, 2 and 3.
        logEventKeyTag.c = 1;
        FieldDescriptor eventCountField = SharedUtils2.chainField(logEventKeyTag, logEventKeyField, "eventCount");
        cm0 eventCountTag = new cm0(18);
        eventCountTag.c = 2;
        FieldDescriptor inferenceDurationStatsField = SharedUtils2.chainField(eventCountTag, eventCountField, "inferenceDurationStats");
        cm0 inferenceDurationStatsTag = new cm0(18);
        inferenceDurationStatsTag.c = 3;
        SharedUtils2.endField(inferenceDurationStatsTag, inferenceDurationStatsField);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The null check runs first; the cast to ProtoWriter then fails for any other writer type.
        Asserts.checkNotNull(obj);
        ProtoWriter protoWriter = (ProtoWriter) obj2;
        throw null;
    }
}
