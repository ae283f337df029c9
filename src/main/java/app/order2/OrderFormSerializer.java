/*
 * kotlinx.serialization serializer for OrderForm with 14 elements whose indexes are fixed by the
 * static descriptor. childSerializers, deserialize and serialize must all use those same indexes.
 * deserialize accepts elements in any order the decoder yields them and records which ones arrived
 * in a bitmask that goes to the OrderForm constructor. serialize writes all 14 elements in index
 * order. The serializers at slots 3, 10 and 13 come from OrderForm.serializers.
 */
package app.order2;

import app.currency2.Currency;
import app.currency2.CurrencySerializer;
import app.payment.PaymentTerms;
import app.payment.ValueType;
import customers.Customer;
import customers.CustomerSerializer;
import java.util.List;
import java.util.UUID;
import uuid.UuidSerializer;

public final class OrderFormSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
	public final static OrderFormSerializer INSTANCE = new OrderFormSerializer();
	public final static kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;
	
	static {
		// The count 14 must equal the number of addElement calls. Each element's index is its call
		// position, from 0 for orderId to 13 for order_type. The false argument marks every
		// element as not optional. Several serial names differ from the property names, such as
		// full_name for fullName, and renaming one here changes the key used by name-based
		// formats.
		kotlinx.serialization.internal.PluginGeneratedSerialDescriptor desc = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.dalsadex.domain.orders.model.OrderForm", INSTANCE, 14);
		desc.addElement("orderId", false);
		desc.addElement("full_name", false);
		desc.addElement("comment", false);
		desc.addElement("product_items", false);
		desc.addElement("commission", false);
		desc.addElement("delivery", false);
		desc.addElement("discount", false);
		desc.addElement("number", false);
		desc.addElement("photo", false);
		desc.addElement("selected_customer", false);
		desc.addElement("rate_type", false);
		desc.addElement("currency", false);
		desc.addElement("is_editing", false);
		desc.addElement("order_type", false);
		descriptor = desc;
	}

	@Override
	public final kotlinx.serialization.KSerializer[] childSerializers() {
		// Entries 3, 10 and 13 come from OrderForm.serializers. orderId, photo and
		// selected_customer are wrapped as nullable.
		kotlinx.serialization.KSerializer[] serializers = OrderForm.serializers;
		// Entry i describes descriptor element i. Reordering either this array or the descriptor
		// breaks that pairing.
		return new kotlinx.serialization.KSerializer[] {
			kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(UuidSerializer.INSTANCE),
			kotlinx.serialization.internal.StringSerializer.INSTANCE,
			kotlinx.serialization.internal.StringSerializer.INSTANCE,
			serializers[3],
			kotlinx.serialization.internal.StringSerializer.INSTANCE,
			kotlinx.serialization.internal.StringSerializer.INSTANCE,
			kotlinx.serialization.internal.StringSerializer.INSTANCE,
			kotlinx.serialization.internal.LongSerializer.INSTANCE,
			kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.StringSerializer.INSTANCE),
			kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(CustomerSerializer.INSTANCE),
			serializers[10],
			CurrencySerializer.INSTANCE,
			kotlinx.serialization.internal.BooleanSerializer.INSTANCE,
			serializers[13]
		};
	}

	@Override
	public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
		kotlinx.serialization.internal.PluginGeneratedSerialDescriptor desc = descriptor;
		kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(desc);
		kotlinx.serialization.KSerializer[] serializers = OrderForm.serializers;
		// The return value is discarded, so the indexed loop below always runs, even for formats
		// that could decode in order.
		composite.decodeSequentially();
		// An element that never arrives keeps its default here: null for object and string fields,
		// 0 for number and false for isEditing.
		Object orderId = null;
		String fullName = null;
		String comment = null;
		Object productItems = null;
		String commission = null;
		String delivery = null;
		String discount = null;
		long number = 0L;
		Object photo = null;
		Object selectedCustomer = null;
		Object rateType = null;
		Object currency = null;
		boolean isEditing = false;
		Object orderType = null;
		boolean continueLoop = true;
		// each bit marks an element that was read
		int seenFlags = 0;
		
		// Bit i of seenFlags is set when element i is read. For example, reading only orderId,
		// full_name and number gives 1 + 2 + 128 = 131.
		while (continueLoop) {
			// -1 ends the object. Any index outside 0 to 13 throws UnknownFieldException.
			int index = composite.decodeElementIndex(desc);
			switch (index) {
				case -1:
					continueLoop = false;
					break;
				case 0:
					// The current orderId is passed as the previous value. If the element appears
					// twice, the later decode replaces the earlier one.
					orderId = composite.decodeNullableSerializableElement(desc, 0, UuidSerializer.INSTANCE, orderId);
					seenFlags |= 1;
					break;
				case 1:
					fullName = composite.decodeStringElement(desc, 1);
					seenFlags |= 2;
					break;
				case 2:
					comment = composite.decodeStringElement(desc, 2);
					seenFlags |= 4;
					break;
				case 3:
					productItems = composite.decodeSerializableElement(desc, 3, serializers[3], productItems);
					seenFlags |= 8;
					break;
				case 4:
					commission = composite.decodeStringElement(desc, 4);
					seenFlags |= 16;
					break;
				case 5:
					delivery = composite.decodeStringElement(desc, 5);
					seenFlags |= 32;
					break;
				case 6:
					discount = composite.decodeStringElement(desc, 6);
					seenFlags |= 64;
					break;
				case 7:
					// number is a primitive long, so an absent element stays 0. It can be told
					// apart from a real 0 only by bit 128 of seenFlags.
					number = composite.decodeLongElement(desc, 7);
					seenFlags |= 128;
					break;
				case 8:
					photo = composite.decodeNullableSerializableElement(desc, 8, kotlinx.serialization.internal.StringSerializer.INSTANCE, photo);
					seenFlags |= 256;
					break;
				case 9:
					selectedCustomer = composite.decodeNullableSerializableElement(desc, 9, CustomerSerializer.INSTANCE, selectedCustomer);
					seenFlags |= 512;
					break;
				case 10:
					rateType = composite.decodeSerializableElement(desc, 10, serializers[10], rateType);
					seenFlags |= 1024;
					break;
				case 11:
					currency = composite.decodeSerializableElement(desc, 11, CurrencySerializer.INSTANCE, currency);
					seenFlags |= 2048;
					break;
				case 12:
					isEditing = composite.decodeBooleanElement(desc, 12);
					seenFlags |= 4096;
					break;
				case 13:
					orderType = composite.decodeSerializableElement(desc, 13, serializers[13], orderType);
					seenFlags |= 8192;
					break;
				default:
					throw new kotlinx.serialization.UnknownFieldException(index);
			}
		}
		// Reached only after index -1. An exception from any element decode skips endStructure.
		composite.endStructure(desc);
		// seenFlags goes first, followed by the 14 values in descriptor order. The casts assume
		// each element serializer produced the matching type.
		return new OrderForm(seenFlags, (UUID) orderId, fullName, comment, (List) productItems, commission, delivery,
				discount, number, (String) photo, (Customer) selectedCustomer, (ValueType) rateType,
				(Currency) currency, isEditing, (PaymentTerms) orderType);
	}

	@Override
	public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
		OrderForm orderForm = (OrderForm) value;
		// The cast above runs before these checks, so a value of another type fails with
		// ClassCastException first.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderForm, "value");
		kotlinx.serialization.internal.PluginGeneratedSerialDescriptor desc = descriptor;
		kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(desc);
		OrderFormCompanion companion = OrderForm.Companion;
		// All 14 elements are encoded in index order, with no default skipping. orderId, photo and
		// selectedCustomer go through encodeNullableSerializableElement, so each may be null.
		composite.encodeNullableSerializableElement(desc, 0, UuidSerializer.INSTANCE, orderForm.orderId);
		composite.encodeStringElement(desc, 1, orderForm.fullName);
		composite.encodeStringElement(desc, 2, orderForm.comment);
		kotlinx.serialization.KSerializer[] serializers = OrderForm.serializers;
		composite.encodeSerializableElement(desc, 3, serializers[3], orderForm.productItems);
		composite.encodeStringElement(desc, 4, orderForm.commission);
		composite.encodeStringElement(desc, 5, orderForm.delivery);
		composite.encodeStringElement(desc, 6, orderForm.discount);
		composite.encodeLongElement(desc, 7, orderForm.number);
		composite.encodeNullableSerializableElement(desc, 8, kotlinx.serialization.internal.StringSerializer.INSTANCE, orderForm.photo);
		composite.encodeNullableSerializableElement(desc, 9, CustomerSerializer.INSTANCE, orderForm.selectedCustomer);
		composite.encodeSerializableElement(desc, 10, serializers[10], orderForm.rateType);
		composite.encodeSerializableElement(desc, 11, CurrencySerializer.INSTANCE, orderForm.currency);
		composite.encodeBooleanElement(desc, 12, orderForm.isEditing);
		composite.encodeSerializableElement(desc, 13, serializers[13], orderForm.orderType);
		composite.endStructure(desc);
	}

	@Override
	public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
		// No type-parameter serializers apply, so the shared empty array is returned.
		return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
	}
}
