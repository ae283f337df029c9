/*
 * Fallback encoder that always throws EncoderException naming the canonical class of the object it
 * was asked to encode.
 */
package app.util;

import app.encoders.EncoderException;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;

public final class UnsupportedTypeEncoder implements ObjectEncoder {
    public static final UnsupportedTypeEncoder INSTANCE = new UnsupportedTypeEncoder();

    @Override
    public final void encode(Object obj, Object obj2) {
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // A null obj throws NullPointerException here instead; classes without a canonical name
        // appear as "null".
        throw new EncoderException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
