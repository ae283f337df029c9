/*
 * Encoder for an event with the single field identifiedLanguage, described once when the class
 * loads; callers share the INSTANCE singleton.
 */
package app.ui9;

import app.descriptors.Descriptors;
import app.encoding.EncoderContext;
import app.encoding.EventEncoder;
import app.encoding.Fields;
import app.support.FieldBuilder;
import app.util.Asserts;

import com.google.android.gms.internal.ads.cm0;

public final class IdentifiedLanguageEncoder implements EventEncoder {
  /**
   * A {@link IdentifiedLanguageEncoder} instance.
   */
  public static final IdentifiedLanguageEncoder INSTANCE = new IdentifiedLanguageEncoder();

  // Builds the descriptor of the single field.
  static {
    FieldBuilder identifiedLanguageField = Fields.named("identifiedLanguage");
    cm0 identifiedLanguageTag = new cm0(19);
    // One field only, so c is 1 and finish is called directly, with no Descriptors.next step.
    identifiedLanguageTag.c = 1;
    Descriptors.finish(identifiedLanguageTag, identifiedLanguageField);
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
