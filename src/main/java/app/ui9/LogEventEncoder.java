/*
 * Encoder for a log event with three fields, logEventKey, eventCount and inferenceDurationStats,
 * described in that order once when the class loads; callers share the INSTANCE singleton.
 */
package app.ui9;

import app.descriptors.Descriptors;
import app.encoding.EncoderContext;
import app.encoding.EventEncoder;
import app.encoding.Fields;
import app.support.FieldBuilder;
import app.util.Asserts;

import com.google.android.gms.internal.ads.cm0;

public final class LogEventEncoder implements EventEncoder {
  public static final LogEventEncoder INSTANCE = new LogEventEncoder();

  // Builds the descriptor of each field in turn.
  static {
    FieldBuilder logEventKeyField = Fields.named("logEventKey");
    cm0 logEventKeyTag = new cm0(19);
    logEventKeyTag.c = 1;
    // Each Descriptors.next call pairs the previous name's tag and builder with the following
    // name, so c runs 1, 2, 3 along the chain.
    FieldBuilder eventCountField = Descriptors.next(logEventKeyTag, logEventKeyField, "eventCount");
    cm0 eventCountTag = new cm0(19);
    eventCountTag.c = 2;
    FieldBuilder inferenceDurationStatsField = Descriptors.next(eventCountTag, eventCountField, "inferenceDurationStats");
    cm0 inferenceDurationStatsTag = new cm0(19);
    inferenceDurationStatsTag.c = 3;
    Descriptors.finish(inferenceDurationStatsTag, inferenceDurationStatsField);
  }

  @Override
  public final void encode(Object value, Object context) {
    Asserts.check(value);
    // A context that is not an EncoderContext fails this cast with ClassCastException.
    EncoderContext encoderContext = (EncoderContext) context;
    // Always fails with a NullPointerException.
    throw null;
  }
}
