/*
 * Encoder for a processing event with four fields, durationMs, detectorOptions, eventType and
 * errorCode, described in that order once when the class loads; callers share the INSTANCE
 * singleton.
 */
package app.ui9;

import app.descriptors.Descriptors;
import app.encoding.EncoderContext;
import app.encoding.EventEncoder;
import app.encoding.Fields;
import app.support.FieldBuilder;
import app.util.Asserts;

import com.google.android.gms.internal.ads.cm0;

public final class ProcessingEventEncoder implements EventEncoder {
  /**
   * Created before the descriptor block below runs, because static initializers execute in textual
   * order.
   */
  public static final ProcessingEventEncoder INSTANCE = new ProcessingEventEncoder();

  // Builds the descriptor of each field in turn.
  static {
    FieldBuilder durationMsField = Fields.named("durationMs");
    cm0 durationMsTag = new cm0(19);
    durationMsTag.c = 1;
    // Descriptors.next takes the previous field's tag and builder plus the next name, so the four
    // fields must be chained in this order, with c going from 1 to 4.
    FieldBuilder detectorOptionsField = Descriptors.next(durationMsTag, durationMsField, "detectorOptions");
    cm0 detectorOptionsTag = new cm0(19);
    detectorOptionsTag.c = 2;
    FieldBuilder eventTypeField = Descriptors.next(detectorOptionsTag, detectorOptionsField, "eventType");
    cm0 eventTypeTag = new cm0(19);
    eventTypeTag.c = 3;
    FieldBuilder errorCodeField = Descriptors.next(eventTypeTag, eventTypeField, "errorCode");
    cm0 errorCodeTag = new cm0(19);
    errorCodeTag.c = 4;
    Descriptors.finish(errorCodeTag, errorCodeField);
  }

  @Override
  public final void encode(Object value, Object context) {
    Asserts.check(value);
    EncoderContext encoderContext = (EncoderContext) context;
    // Always fails with a NullPointerException.
    throw null;
  }
}
