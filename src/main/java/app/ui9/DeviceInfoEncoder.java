/*
 * Encoder for an event with two fields, deviceInfos with c set to 1 and errorInfo with c set to 2,
 * described in that order when the class loads; callers share the INSTANCE singleton.
 */
package app.ui9;

import app.descriptors.Descriptors;
import app.encoding.EncoderContext;
import app.encoding.EventEncoder;
import app.encoding.Fields;
import app.support.FieldBuilder;
import app.util.Asserts;

import com.google.android.gms.internal.ads.cm0;

public final class DeviceInfoEncoder implements EventEncoder {
  /**
   * A {@link DeviceInfoEncoder} instance.
   */
  public static final DeviceInfoEncoder INSTANCE = new DeviceInfoEncoder();

  // Builds the descriptor of each field in turn.
  static {
    FieldBuilder deviceInfosField = Fields.named("deviceInfos");
    cm0 deviceInfosTag = new cm0(19);
    deviceInfosTag.c = 1;
    // Descriptors.next takes the previous field's tag and builder plus the next name, and returns
    // the builder for errorInfo.
    FieldBuilder errorInfoField = Descriptors.next(deviceInfosTag, deviceInfosField, "errorInfo");
    cm0 errorInfoTag = new cm0(19);
    errorInfoTag.c = 2;
    Descriptors.finish(errorInfoTag, errorInfoField);
  }

  @Override
  public final void encode(Object value, Object context) {
    Asserts.check(value);
    // Other context types fail this cast.
    EncoderContext encoderContext = (EncoderContext) context;
    // Always fails with a NullPointerException.
    throw null;
  }
}
