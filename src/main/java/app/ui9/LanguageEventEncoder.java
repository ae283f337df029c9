/*
 * Encoder for a language event with two fields, language then errorCode, which the static block
 * describes once when the class loads; callers share the INSTANCE singleton.
 */
package app.ui9;

import app.descriptors.Descriptors;
import app.encoding.EncoderContext;
import app.encoding.EventEncoder;
import app.encoding.Fields;
import app.support.FieldBuilder;
import app.util.Asserts;

import com.google.android.gms.internal.ads.cm0;

public final class LanguageEventEncoder implements EventEncoder {
  public static final LanguageEventEncoder INSTANCE = new LanguageEventEncoder();

  // Builds the descriptor of each field in turn.
  static {
    FieldBuilder languageField = Fields.named("language");
    cm0 languageTag = new cm0(19);
    languageTag.c = 1;
    // Descriptors.next hands over the language tag and builder with the next name and returns the
    // builder for errorCode, whose c becomes 2.
    FieldBuilder errorCodeField = Descriptors.next(languageTag, languageField, "errorCode");
    cm0 errorCodeTag = new cm0(19);
    errorCodeTag.c = 2;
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
