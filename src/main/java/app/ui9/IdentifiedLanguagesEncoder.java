/*
 * Encoder for an event with the single field identifiedLanguages, which the static block describes
 * once when the class loads; callers share the INSTANCE singleton.
 */
package app.ui9;

import app.descriptors.Descriptors;
import app.encoding.EncoderContext;
import app.encoding.EventEncoder;
import app.encoding.Fields;
import app.support.FieldBuilder;
import app.util.Asserts;

import com.google.android.gms.internal.ads.cm0;

public final class IdentifiedLanguagesEncoder implements EventEncoder {
  /**
   * A {@link IdentifiedLanguagesEncoder} instance.
   */
  public static final IdentifiedLanguagesEncoder INSTANCE = new IdentifiedLanguagesEncoder();

  // Builds the descriptor of the single field.
  static {
    FieldBuilder identifiedLanguagesField = Fields.named("identifiedLanguages");
    cm0 identifiedLanguagesTag = new cm0(19);
    // With one field, c is 1 and the builder goes straight to finish, with no Descriptors.next
    // call.
    identifiedLanguagesTag.c = 1;
    Descriptors.finish(identifiedLanguagesTag, identifiedLanguagesField);
  }

  @Override
  public final void encode(Object value, Object context) {
    Asserts.check(value);
    // A context of another type fails this cast with ClassCastException.
    EncoderContext encoderContext = (EncoderContext) context;
    // Always fails with a NullPointerException.
    throw null;
  }
}
