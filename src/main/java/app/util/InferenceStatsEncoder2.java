/*
 * Holds one shared encoder instance and, when the class loads, builds a chain of field specs
 * starting from logEventKey. eventCount and inferenceDurationStats are each made from the previous
 * spec and a cm0 whose c field is 1 or 2.
 */
package app.util;

import com.google.android.gms.internal.ads.cm0;
import encoding.EncoderContext;
import encoding.FieldKeys;
import encoding.ValueEncoder;
import fields.FieldSpec;
import support.Helpers;

/** Encoder for inference statistics; its field descriptors are set up in the static initializer. */
public final class InferenceStatsEncoder2 implements ValueEncoder {

  public static final InferenceStatsEncoder2 INSTANCE = new InferenceStatsEncoder2();

  static {
    FieldSpec logEventKey = FieldKeys.of("logEventKey");
    cm0 eventCountTag = new cm0(18);
    eventCountTag.c = 1;
    FieldSpec eventCount = SharedUtils2.applyAndGetFactory(eventCountTag, logEventKey, "eventCount");
    cm0 durationStatsTag = new cm0(18);
    durationStatsTag.c = 2;
    FieldSpec inferenceDurationStats = SharedUtils2.applyAndGetFactory(durationStatsTag, eventCount, "inferenceDurationStats");
    cm0 lastTag = new cm0(18);
    lastTag.c = 3;
    // The third cm0, with c of 3, ends the chain without a name, and nothing is kept from this
    // call.
    SharedUtils2.applyAndBuildVoid(lastTag, inferenceDurationStats);
  }


  @Override
  public final void encode(Object obj, Object objectEncoderContext) {
    Helpers.checkValue(obj);
    EncoderContext context = (EncoderContext) objectEncoderContext;
    throw null;
  }
}
