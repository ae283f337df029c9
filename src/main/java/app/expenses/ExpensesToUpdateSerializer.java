/*
 * Reads and writes ExpensesToUpdate through kotlinx.serialization as a structure with one required
 * element, expenses, at index 0. The static block builds the shared INSTANCE and the descriptor
 * once. deserialize and serialize both take the list serializer from ExpensesToUpdate.serializers,
 * so both directions use the same format. Decoding records in a bit mask which elements arrived
 * and leaves the required-field check to the ExpensesToUpdate constructor.
 */
package app.expenses;

import java.util.List;


import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ExpensesToUpdateSerializer implements GeneratedSerializer {
    public static final ExpensesToUpdateSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ExpensesToUpdateSerializer serializer = new ExpensesToUpdateSerializer();
        INSTANCE = serializer;

        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(
                "com.dalsadex.data.finance.expense_notebook.source.remote.ExpenseNotebookRemoteDataSourceImpl.ExpensesToUpdate",
                serializer, 1);
        // false marks the element as required, which matches the bit check in the ExpensesToUpdate
        // constructor.
        desc.addElement("expenses", false);
        descriptor = desc;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{ExpensesToUpdate.serializers[0]};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        KSerializer[] serializers = ExpensesToUpdate.serializers;

        // The index loop below runs whatever this call reports.
        composite.decodeSequentially();
        boolean hasMore = true;
        List expenses = null;
        int bitMask = 0;

        while (hasMore) {
            int index = composite.decodeElementIndex(desc);
            // -1 is the end-of-structure signal from decodeElementIndex.
            if (index == -1) {
                hasMore = false;
                continue;
            }
            switch (index) {
                case 0:
                    // The earlier value is passed in, and bit 0 records that the element appeared.
                    expenses = (List) composite.decodeSerializableElement(desc, 0, serializers[0], expenses);
                    bitMask |= 1;
                    break;
                default:
                    // Any index other than 0 lies outside the one-element descriptor and stops
                    // decoding.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        // For input holding an empty list, the loop sees index 0 and then -1, so bitMask is 1 and
        // the object is built. For an empty object bitMask stays 0 and the constructor throws.
        return new ExpensesToUpdate(bitMask, expenses);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ExpensesToUpdate self = (ExpensesToUpdate) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(self, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);

        KSerializer serializer = ExpensesToUpdate.serializers[0];
        List expenses = self.expenses;
        composite.encodeSerializableElement(desc, 0, serializer, expenses);

        composite.endStructure(desc);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
