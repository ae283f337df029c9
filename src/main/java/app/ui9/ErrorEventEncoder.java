/*
 * Encoder for an error event with five fields, errorCode, isColdCall, inputsFormats, outputFormats
 * and options, described in that order once when the class loads; callers share the INSTANCE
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

public final class ErrorEventEncoder implements EventEncoder {
  /**
   * Assigned before the descriptor block below runs, because static initializers execute in
   * textual order.
   */
  public static final ErrorEventEncoder INSTANCE = new ErrorEventEncoder();

  // Builds the descriptor of each field in turn.
  static {
    FieldBuilder errorCodeField = Fields.named("errorCode");
    cm0 errorCodeTag = new cm0(19);
    errorCodeTag.c = 1;
    // Each Descriptors.next call pairs the previous name's tag and builder with the following
    // name, so the chain must keep this order, with c rising from 1 to 5 along it.
    FieldBuilder isColdCallField = Descriptors.next(errorCodeTag, errorCodeField, "isColdCall");
    cm0 isColdCallTag = new cm0(19);
    isColdCallTag.c = 2;
    FieldBuilder inputsFormatsField = Descriptors.next(isColdCallTag, isColdCallField, "inputsFormats");
    cm0 inputsFormatsTag = new cm0(19);
    inputsFormatsTag.c = 3;
    FieldBuilder outputFormatsField = Descriptors.next(inputsFormatsTag, inputsFormatsField, "outputFormats");
    cm0 outputFormatsTag = new cm0(19);
    outputFormatsTag.c = 4;
    FieldBuilder optionsField = Descriptors.next(outputFormatsTag, outputFormatsField, "options");
    cm0 optionsTag = new cm0(19);
    optionsTag.c = 5;
    Descriptors.finish(optionsTag, optionsField);
  }

  @Override
  public final void encode(Object value, Object context) {
    Asserts.check(value);
    EncoderContext encoderContext = (EncoderContext) context;
    // Always fails with a NullPointerException.
    throw null;
  }
}
