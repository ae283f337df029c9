/*
 * Reads and writes OrderFormProductItem through kotlinx.serialization under six snake_case element
 * names. A static descriptor lists the elements by index, and childSerializers gives the element
 * serializers in that same index order. deserialize loops over the indices, collecting values and
 * a seen bitmask, then hands both to the item's mask constructor; serialize writes the fields by
 * the same indices. The index positions therefore tie together the descriptor, both methods and
 * the bit values.
 */
package app.order2;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import products.form.Product;
import products.form.ProductSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class OrderFormProductItemSerializer implements GeneratedSerializer {
    /**
     * Stateless singleton; the descriptor below refers back to it.
     */
    public static final OrderFormProductItemSerializer INSTANCE;
    
    public static final PluginGeneratedSerialDescriptor descriptor;
    
    static {
        INSTANCE = new OrderFormProductItemSerializer();
        // Six elements; the order of the addElement calls fixes the indices 0–5 used everywhere
        // below. Only in_stock is flagged optional (true), so input may omit it.
        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.dalsadex.domain.orders.model.OrderFormProductItem", OrderFormProductItemSerializer.INSTANCE, 6);
        pluginGeneratedSerialDescriptor.addElement("selected_product", false);
        pluginGeneratedSerialDescriptor.addElement("model", false);
        pluginGeneratedSerialDescriptor.addElement("amount", false);
        pluginGeneratedSerialDescriptor.addElement("price", false);
        pluginGeneratedSerialDescriptor.addElement("purchase_price", false);
        pluginGeneratedSerialDescriptor.addElement("in_stock", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
    
    @Override
    public final KSerializer[] childSerializers() {
        // Elements 0 and 5 are wrapped as nullable, so a null product and a null inStock can be
        // written and read; the two prices use the double serializer.
        return new KSerializer[] { BuiltinSerializersKt.getNullable(ProductSerializer.INSTANCE), StringSerializer.INSTANCE, StringSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE) };
    }
    
    @Override
    public final Object deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final SerialDescriptor descriptor = OrderFormProductItemSerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        beginStructure.decodeSequentially();
        // Start values before any element is read. A value that is never read stays null or 0.0,
        // and its missing bit makes the mask constructor throw, except for in_stock.
        Object inStock = null;
        int seen = 0;
        String model = null;
        String amount = null;
        double price = 0.0;
        double purchasePrice = 0.0;
        boolean reading = true;
        Object selectedProduct = null;
        // The loop accepts elements in whatever order the format supplies them; a repeated element
        // overwrites its variable and sets the same bit again.
        while (reading) {
            // The index is the descriptor position of the next element. -1 (end of structure)
            // stops the loop, and any index outside 0–5 throws UnknownFieldException.
            final int elementIndex = beginStructure.decodeElementIndex(descriptor);
            switch (elementIndex) {
                default: {
                    throw new UnknownFieldException(elementIndex);
                }
                case 0: {
                    // Nullable element: a null in the input still sets bit 0x1, because the mask
                    // records presence, not a value.
                    selectedProduct = beginStructure.decodeNullableSerializableElement(descriptor, 0, ProductSerializer.INSTANCE, selectedProduct);
                    seen |= 0x1;
                    continue;
                }
                case 1: {
                    model = beginStructure.decodeStringElement(descriptor, 1);
                    seen |= 0x2;
                    continue;
                }
                case 2: {
                    amount = beginStructure.decodeStringElement(descriptor, 2);
                    seen |= 0x4;
                    continue;
                }
                case 3: {
                    price = beginStructure.decodeDoubleElement(descriptor, 3);
                    seen |= 0x8;
                    continue;
                }
                case 4: {
                    purchasePrice = beginStructure.decodeDoubleElement(descriptor, 4);
                    seen |= 0x10;
                    continue;
                }
                case 5: {
                    // Sets 0x20, which tells the constructor to keep the decoded value instead of
                    // defaulting to null.
                    inStock = beginStructure.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, inStock);
                    seen |= 0x20;
                    continue;
                }
                case -1: {
                    reading = false;
                    continue;
                }
            }
        }
        beginStructure.endStructure(descriptor);
        // The constructor validates the mask, so a missing required element fails here rather than
        // inside the loop.
        return new OrderFormProductItem(seen, (Product) selectedProduct, model, amount, price, purchasePrice, (String) inStock);
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return OrderFormProductItemSerializer.descriptor;
    }
    
    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        // The cast runs before the null check, so a value of another type fails with
        // ClassCastException first.
        final OrderFormProductItem orderFormProductItem = (OrderFormProductItem) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(orderFormProductItem, "value");
        final SerialDescriptor descriptor = OrderFormProductItemSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        beginStructure.encodeNullableSerializableElement(descriptor, 0, ProductSerializer.INSTANCE, orderFormProductItem.selectedProduct);
        beginStructure.encodeStringElement(descriptor, 1, orderFormProductItem.model);
        beginStructure.encodeStringElement(descriptor, 2, orderFormProductItem.amount);
        beginStructure.encodeDoubleElement(descriptor, 3, orderFormProductItem.price);
        beginStructure.encodeDoubleElement(descriptor, 4, orderFormProductItem.purchasePrice);
        // in_stock is written only when the format encodes defaults or the value is non-null.
        // Otherwise a null is left out and reads back as null through the cleared optional bit.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || orderFormProductItem.inStock != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, orderFormProductItem.inStock);
        }
        beginStructure.endStructure(descriptor);
    }
    
    @Override
    public final KSerializer[] typeParametersSerializers() {
        // No type parameters, so the array is empty.
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
