package uuid;

import app.util.SharedUtils;

import java.util.UUID;

import k10.KSerializer;

import l10.SerialDescriptor;

import m10.Decoder;
import m10.Encoder;

import n10.PrimitiveSerialDescriptor;

import app.url.g_2;

import xv.Intrinsics;

/**
 * Stores a UUID as its plain string form, e.g. "123e4567-e89b-12d3-a456-426614174000".
 */
public final class UuidSerializer implements KSerializer {
    public static final UuidSerializer INSTANCE;
    public static final PrimitiveSerialDescriptor descriptor;

    static {
        INSTANCE = new UuidSerializer();
        descriptor = g_2.a("Uuid");
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Reading back depends on parseUuid accepting the same toString form that serialize
        // writes.
        return SharedUtils.parseUuid(decoder.p());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object object) {
        UUID uuid = (UUID)object;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // A null value is rejected here, before toString is called.
        Intrinsics.checkNotNullParameter((Object)uuid, "value");
        String string = uuid.toString();
        Intrinsics.checkNotNullExpressionValue((Object)string, "value.toString()");
        encoder.encodeString(string);
    }
}
