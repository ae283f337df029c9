/*
 * Converts Feedback to and from any kotlinx.serialization format as a structure of three string
 * elements. A static block builds the single instance and its descriptor, in which indices 0, 1
 * and 2 stand for subject, message and phone. Encoding writes all three elements in that order.
 * Decoding reads elements in whatever order the format yields them, records each one in a bitmask,
 * and passes that mask to the Feedback constructor, which rejects any input that lacks a field.
 */
package feedback;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class FeedbackSerializer
        implements GeneratedSerializer {
    /**
     * This is the one instance that FeedbackCompanion.serializer() returns.
     */
    public static final FeedbackSerializer instance;
    /**
     * Both serialize and deserialize use this descriptor, so its element order fixes the index
     * meaning on both paths.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Positions 0 to 2 line up with the descriptor indices, and each element is a plain
        // string.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDesc);
        composite.decodeSequentially();
        // reading acts as a loop flag, and it is cleared only when the decoder signals that the
        // structure has ended.
        int reading = 1;
        String message = null;
        String phone = null;
        int flag = 0;
        String subject = null;
        // Each pass handles one element index. If a field repeats, the later value replaces the
        // earlier one, because the bit is already set.
        while (reading != 0) {
            int index = composite.decodeElementIndex(serialDesc);
            // An index of -1 means no more elements, which ends the loop.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // Any index outside 0 to 2 is rejected instead of skipped, so input
                            // with an extra field fails here.
                            throw new UnknownFieldException(index);
                        }
                        phone = composite.decodeStringElement(serialDesc, 2);
                        // Bit values 1, 2 and 4 match indices 0, 1 and 2; for example, input with
                        // subject and phone only leaves flag at 5.
                        flag |= 4;
                        continue;
                    }
                    message = composite.decodeStringElement(serialDesc, 1);
                    flag |= 2;
                    continue;
                }
                subject = composite.decodeStringElement(serialDesc, 0);
                flag |= 1;
                continue;
            }
            reading = 0;
        }
        composite.endStructure(serialDesc);
        // The constructor checks the mask, so a flag of 5 throws a missing-field exception for
        // message and never builds an object with a null field.
        return new Feedback(flag, subject, message, phone);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast comes first, so a value that is not a Feedback throws ClassCastException before
        // the null checks run.
        Feedback self = (Feedback) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(self, "value");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeEncoder elementEncoder = encoder.beginStructure(serialDesc);
        // Elements are written by index in a fixed order, and every field is always written,
        // because none is optional.
        elementEncoder.encodeStringElement(serialDesc, 0, self.subject);
        elementEncoder.encodeStringElement(serialDesc, 1, self.message);
        elementEncoder.encodeStringElement(serialDesc, 2, self.phone);
        elementEncoder.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Feedback has no type parameters, so there are no serializers to supply.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        FeedbackSerializer feedbackSerializer = new FeedbackSerializer();
        instance = feedbackSerializer;
        // The serial name and the element count of 3 identify this structure in encoded data.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.dalsadex.domain.technical_support.model.Feedback", feedbackSerializer, 3);
        // false marks each element as required; order of addElement assigns indices 0, 1, 2 used
        // in encode and decode.
        serialDescriptor.addElement("subject", false);
        serialDescriptor.addElement("message", false);
        serialDescriptor.addElement("phone", false);
        descriptor = serialDescriptor;
    }
}
