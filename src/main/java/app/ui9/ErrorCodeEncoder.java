/*
 * Encoder for an event with the single field errorCode, described once when the class loads and
 * reached through the shared INSTANCE.
 */
package app.ui9;

import app.descriptors.Descriptors;
import app.encoding.EncoderContext;
import app.encoding.EventEncoder;
import app.encoding.Fields;
import app.support.FieldBuilder;
import app.util.Asserts;

import com.google.android.gms.internal.ads.cm0;

public final class ErrorCodeEncoder implements EventEncoder {
  /**
   * A {@link ErrorCodeEncoder} instance.
   */
  public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

  // Builds the descriptor of the single field.
  static {
    FieldBuilder errorCodeField = Fields.named("errorCode");
    cm0 errorCodeTag = new cm0(19);
    // Only one field, so c is 1 and the builder goes straight to finish, with no Descriptors.next
    // step.
    errorCodeTag.c = 1;
    Descriptors.finish(errorCodeTag, errorCodeField);
  }

  @Override
  public final void encode(Object value, Object context) {
    Asserts.check(value);
    // A context of any other type fails this cast with ClassCastException.
    EncoderContext encoderContext = (EncoderContext) context;
    // Always fails with a NullPointerException.
    throw null;
  }
}
