/*
 * Encoder for an event with one field, detectionType, which the static block describes once when
 * the class loads; callers share the INSTANCE singleton.
 */
package app.ui9;

import app.descriptors.Descriptors;
import app.encoding.EncoderContext;
import app.encoding.EventEncoder;
import app.encoding.Fields;
import app.support.FieldBuilder;
import app.util.Asserts;

import com.google.android.gms.internal.ads.cm0;

public final class DetectionTypeEncoder implements EventEncoder {
  /**
   * A {@link DetectionTypeEncoder} instance.
   */
  public static final DetectionTypeEncoder INSTANCE = new DetectionTypeEncoder();

  // Builds the descriptor of the single field.
  static {
    FieldBuilder detectionTypeField = Fields.named("detectionType");
    cm0 detectionTypeTag = new cm0(19);
    detectionTypeTag.c = 1;
    // With a single field, c is set to 1 and the builder goes straight to finish, with no
    // Descriptors.next step.
    Descriptors.finish(detectionTypeTag, detectionTypeField);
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
