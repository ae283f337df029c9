/*
 * Serializes java.util.UUID values as plain strings for kotlinx.serialization, using one shared
 * instance and a string primitive descriptor named Uuid.
 */
package uuid;

import java.util.UUID;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

public final class UuidSerializer implements KSerializer<UUID> {
    public static final UuidSerializer INSTANCE;
    public static final SerialDescriptor descriptor;

    static {
        INSTANCE = new UuidSerializer();
        // Declaring the kind as STRING lets formats treat the value as a plain string rather than
        // a structure.
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("Uuid", PrimitiveKind.STRING.INSTANCE);
    }

    @Override
    public UUID deserialize(Decoder decoder) {
        // A null decoder is rejected first; a malformed string makes UUID.fromString below throw
        // IllegalArgumentException.
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Reading back depends on UUID.fromString accepting the same toString form that serialize
        // writes.
        return UUID.fromString(decoder.decodeString());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, UUID uuid) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // A null UUID is rejected here, with the parameter reported as value.
        Intrinsics.checkNotNullParameter((Object)uuid, "value");
        // toString gives 36 characters of lowercase hex, grouped 8-4-4-4-12 by hyphens.
        String string = uuid.toString();
        Intrinsics.checkNotNullExpressionValue((Object)string, "value.toString()");
        encoder.encodeString(string);
    }
}
