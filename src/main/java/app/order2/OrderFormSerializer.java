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

public final class OrderFormSerializer implements n10.d0_2 {
	public final static OrderFormSerializer INSTANCE = new OrderFormSerializer();
	/**
	 * Built once in the static block; getDescriptor always returns this same object.
	 */
	public final static n10.e1_2 descriptor;
	
	static {
		// Element indices 0 to 13 follow the declaration order below. childSerializers,
		// deserialize and serialize all rely on these same positions.
		n10.e1_2 desc = new n10.e1_2("com.dalsadex.domain.orders.model.OrderForm", INSTANCE, 14);
		desc.b("orderId", false);
		desc.b("full_name", false);
		desc.b("comment", false);
		desc.b("product_items", false);
		desc.b("commission", false);
		desc.b("delivery", false);
		desc.b("discount", false);
		desc.b("number", false);
		desc.b("photo", false);
		desc.b("selected_customer", false);
		desc.b("rate_type", false);
		desc.b("currency", false);
		desc.b("is_editing", false);
		desc.b("order_type", false);
		descriptor = desc;
	}

	@Override
	public final k10.b_2[] childSerializers() {
		// Entries 3, 10 and 13 come from OrderForm.serializers. orderId, photo and
		// selected_customer are wrapped by fm.b_2.m.
		k10.b_2[] serializers = OrderForm.serializers;
		return new k10.b_2[] {
			fm.b_2.m(UuidSerializer.INSTANCE),
			n10.p1_2.a,
			n10.p1_2.a,
			serializers[3],
			n10.p1_2.a,
			n10.p1_2.a,
			n10.p1_2.a,
			n10.q0_2.a,
			fm.b_2.m(n10.p1_2.a),
			fm.b_2.m(CustomerSerializer.INSTANCE),
			serializers[10],
			CurrencySerializer.INSTANCE,
			n10.g_2.a,
			serializers[13]
		};
	}

	@Override
	public final Object deserialize(m10.c_2 decoder) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
		n10.e1_2 desc = descriptor;
		m10.a_2 composite = decoder.c(desc);
		k10.b_2[] serializers = OrderForm.serializers;
		composite.t();
		Object orderId = null;
		String fullName = null;
		String comment = null;
		Object productItems = null;
		String commission = null;
		String delivery = null;
		String discount = null;
		// These defaults remain for elements that are never read. seenFlags is passed to OrderForm
		// alongside them.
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
		
		while (continueLoop) {
			// -1 ends the object. Any index outside 0 to 13 throws k10.m_2.
			int index = composite.F(desc);
			switch (index) {
				case -1:
					continueLoop = false;
					break;
				case 0:
					orderId = composite.w(desc, 0, UuidSerializer.INSTANCE, orderId);
					// The bit for element i is 1 << i. For example, reading only orderId and
					// number gives 1 + 128 = 129.
					seenFlags |= 1;
					break;
				case 1:
					fullName = composite.x(desc, 1);
					seenFlags |= 2;
					break;
				case 2:
					comment = composite.x(desc, 2);
					seenFlags |= 4;
					break;
				case 3:
					productItems = composite.q(desc, 3, serializers[3], productItems);
					seenFlags |= 8;
					break;
				case 4:
					commission = composite.x(desc, 4);
					seenFlags |= 16;
					break;
				case 5:
					delivery = composite.x(desc, 5);
					seenFlags |= 32;
					break;
				case 6:
					discount = composite.x(desc, 6);
					seenFlags |= 64;
					break;
				case 7:
					number = composite.j(desc, 7);
					seenFlags |= 128;
					break;
				case 8:
					photo = composite.w(desc, 8, n10.p1_2.a, photo);
					seenFlags |= 256;
					break;
				case 9:
					selectedCustomer = composite.w(desc, 9, CustomerSerializer.INSTANCE, selectedCustomer);
					seenFlags |= 512;
					break;
				case 10:
					rateType = composite.q(desc, 10, serializers[10], rateType);
					seenFlags |= 1024;
					break;
				case 11:
					currency = composite.q(desc, 11, CurrencySerializer.INSTANCE, currency);
					seenFlags |= 2048;
					break;
				case 12:
					isEditing = composite.y(desc, 12);
					seenFlags |= 4096;
					break;
				case 13:
					orderType = composite.q(desc, 13, serializers[13], orderType);
					seenFlags |= 8192;
					break;
				default:
					throw new k10.m_2(index);
			}
		}
		// Runs only after the loop sees -1, and closes the composite opened above.
		composite.a(desc);
		return new OrderForm(seenFlags, (UUID) orderId, fullName, comment, (List) productItems, commission, delivery,
				discount, number, (String) photo, (Customer) selectedCustomer, (ValueType) rateType,
				(Currency) currency, isEditing, (PaymentTerms) orderType);
	}

	@Override
	public final l10.g_2 getDescriptor() {
		return descriptor;
	}

	@Override
	public final void serialize(m10.d_2 encoder, Object value) {
		OrderForm orderForm = (OrderForm) value;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderForm, "value");
		n10.e1_2 desc = descriptor;
		m10.b_2 composite = encoder.c(desc);
		OrderFormCompanion companion = OrderForm.Companion;
		// On every call, all 14 elements are written in index order.
		composite.n(desc, 0, UuidSerializer.INSTANCE, orderForm.orderId);
		// The composite is cast to tl.w8_2, so any other composite type throws ClassCastException
		// here.
		tl.w8_2 w8 = (tl.w8_2) composite;
		w8.z(desc, 1, orderForm.fullName);
		w8.z(desc, 2, orderForm.comment);
		k10.b_2[] serializers = OrderForm.serializers;
		w8.y(desc, 3, serializers[3], orderForm.productItems);
		w8.z(desc, 4, orderForm.commission);
		w8.z(desc, 5, orderForm.delivery);
		w8.z(desc, 6, orderForm.discount);
		w8.x(desc, 7, orderForm.number);
		composite.n(desc, 8, n10.p1_2.a, orderForm.photo);
		composite.n(desc, 9, CustomerSerializer.INSTANCE, orderForm.selectedCustomer);
		w8.y(desc, 10, serializers[10], orderForm.rateType);
		w8.y(desc, 11, CurrencySerializer.INSTANCE, orderForm.currency);
		w8.s(desc, 12, orderForm.isEditing);
		w8.y(desc, 13, serializers[13], orderForm.orderType);
		composite.a(desc);
	}

	@Override
	public final k10.b_2[] typeParametersSerializers() {
		return tl.g9_2.a;
	}
}
