/*
 * Encoder for a label event with four fields, category, classificationConfidence, trackingId and
 * labelCount, described in that order once when the class loads; callers share the INSTANCE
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

public final class LabelEventEncoder implements EventEncoder {
  /**
   * Assigned before the descriptor block below runs, since static initializers execute in textual
   * order.
   */
  public static final LabelEventEncoder INSTANCE = new LabelEventEncoder();

  // Builds the descriptor of each field in turn.
  static {
    FieldBuilder categoryField = Fields.named("category");
    cm0 categoryTag = new cm0(19);
    categoryTag.c = 1;
    // Each Descriptors.next call takes the previous field's tag and builder with the next name, so
    // the chain keeps this order, with c counting up from 1 to 4.
    FieldBuilder classificationConfidenceField = Descriptors.next(categoryTag, categoryField, "classificationConfidence");
    cm0 classificationConfidenceTag = new cm0(19);
    classificationConfidenceTag.c = 2;
    FieldBuilder trackingIdField = Descriptors.next(classificationConfidenceTag, classificationConfidenceField, "trackingId");
    cm0 trackingIdTag = new cm0(19);
    trackingIdTag.c = 3;
    FieldBuilder labelCountField = Descriptors.next(trackingIdTag, trackingIdField, "labelCount");
    cm0 labelCountTag = new cm0(19);
    labelCountTag.c = 4;
    Descriptors.finish(labelCountTag, labelCountField);
  }

  @Override
  public final void encode(Object value, Object context) {
    Asserts.check(value);
    EncoderContext encoderContext = (EncoderContext) context;
    // Always fails with a NullPointerException.
    throw null;
  }
}
