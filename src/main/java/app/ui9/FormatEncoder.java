/*
 * Encoder for an event with the single field format, which the static block describes once when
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

public final class FormatEncoder implements EventEncoder {
  /**
   * Created before the descriptor block below runs, since static initializers execute in textual
   * order.
   */
  public static final FormatEncoder INSTANCE = new FormatEncoder();

  // Builds the descriptor of the single field.
  static {
    FieldBuilder formatField = Fields.named("format");
    cm0 formatTag = new cm0(19);
    formatTag.c = 1;
    Descriptors.finish(formatTag, formatField);
  }

  @Override
  public final void encode(Object value, Object context) {
    Asserts.check(value);
    EncoderContext encoderContext = (EncoderContext) context;
    // Always fails with a NullPointerException.
    throw null;
  }
}
