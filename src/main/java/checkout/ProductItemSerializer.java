/*
 * Converts ProductItem to and from a ten-field serial form. A static block builds one shared
 * descriptor that lists the field names in index order. deserialize reads fields by index, records
 * each one it sees in a bit mask, and passes the mask and the values to ProductItem's constructor.
 * serialize writes each field in the same index order. Both directions depend on the descriptor
 * names, the childSerializers array and the switch cases keeping the same indexes.
 */
package checkout;

import java.util.UUID;

import n10.p1_2;

import app.flow6.InputError;

import products.form.Product;

import products.form.ProductSerializer;

import app.ui9.g9_2;

import app.ui9.w8_2;

import uuid.UuidSerializer;

public final class ProductItemSerializer implements n10.d0_2 {
    public static final n10.e1_2 descriptor;

    public static final ProductItemSerializer instance;

    static {
        ProductItemSerializer serializer = new ProductItemSerializer();
        instance = serializer;
        // The element count of 10 equals the number of names added below. The order in which the
        // names are added fixes the indexes, 0 to 9, used in deserialize and serialize.
        n10.e1_2 serialDescriptor = new n10.e1_2("com.dalsadex.presentation.orders.form.ProductItem", serializer, 10);
        serialDescriptor.b("product_item_id", true);
        serialDescriptor.b("selected_product", true);
        serialDescriptor.b("model", true);
        serialDescriptor.b("amount", true);
        serialDescriptor.b("old_amount", true);
        serialDescriptor.b("price", true);
        serialDescriptor.b("in_stock", true);
        serialDescriptor.b("purchase_price", true);
        serialDescriptor.b("show_product_hints", true);
        serialDescriptor.b("error", true);
        descriptor = serialDescriptor;
    }

    @Override // n10.d0_2
    public k10.b_2[] childSerializers() {
        // Returns one serializer per field, in index order. Entries 1, 6 and 9 are wrapped by
        // fm.b_2.m, and these are the same fields that serialize compares against null.
        k10.b_2[] productItemChildren = ProductItem.childSerializers;
        return new k10.b_2[]{
                UuidSerializer.INSTANCE,
                fm.b_2.m(ProductSerializer.INSTANCE),
                p1_2.a,
                p1_2.a,
                p1_2.a,
                n10.v_2.a,
                fm.b_2.m(p1_2.a),
                n10.v_2.a,
                n10.g_2.a,
                fm.b_2.m(productItemChildren[9])
        };
    }

    @Override
    public Object deserialize(m10.c_2 decoder) {
        xv.a_2.m(decoder, "decoder");
        n10.e1_2 descriptor = ProductItemSerializer.descriptor;
        m10.a_2 composite = decoder.c(descriptor);
        k10.b_2[] productItemChildren = ProductItem.childSerializers;
        composite.t();
        // Bit n is set when field n is read. For example, reading only model (index 2) and price
        // (index 5) gives 4|32 = 36, and ProductItem receives that mask together with the values.
        int mask = 0;
        boolean shouldContinue = true;

        // Fields that never appear in the input keep these starting values: null, 0.0 or false.
        UUID uuid = null;
        Product product = null;
        String model = null;
        String amount = null;
        String oldAmount = null;
        double price = 0.0;
        String inStock = null;
        double purchasePrice = 0.0;
        boolean showProductHints = false;
        InputError error = null;

        while (shouldContinue) {
            // The loop reads field indexes until F returns -1, so fields can arrive in any order.
            int field = composite.F(descriptor);
            switch (field) {
                case -1:
                    shouldContinue = false;
                    break;
                case 0:
                    uuid = (UUID) composite.q(descriptor, 0, UuidSerializer.INSTANCE, uuid);
                    mask |= 1;
                    break;
                case 1:
                    product = (Product) composite.w(descriptor, 1, ProductSerializer.INSTANCE, product);
                    mask |= 2;
                    break;
                case 2:
                    model = composite.x(descriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    amount = composite.x(descriptor, 3);
                    mask |= 8;
                    break;
                case 4:
                    oldAmount = composite.x(descriptor, 4);
                    mask |= 16;
                    break;
                case 5:
                    price = composite.i(descriptor, 5);
                    mask |= 32;
                    break;
                case 6:
                    inStock = (String) composite.w(descriptor, 6, p1_2.a, inStock);
                    mask |= 64;
                    break;
                case 7:
                    purchasePrice = composite.i(descriptor, 7);
                    mask |= 128;
                    break;
                case 8:
                    showProductHints = composite.y(descriptor, 8);
                    mask |= 256;
                    break;
                case 9:
                    error = (InputError) composite.w(descriptor, 9, productItemChildren[9], error);
                    mask |= 512;
                    break;
                default:
                    // Any index outside 0 to 9 ends decoding with an exception that carries that
                    // index.
                    throw new k10.m_2(field);
            }
        }

        // Closes the composite read before the item is built.
        composite.a(descriptor);

        // The argument order follows the field indexes, with the mask placed first.
        return new ProductItem(mask, uuid, product, model, amount, oldAmount, price, inStock, purchasePrice, showProductHints, error);
    }

    @Override
    public l10.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(m10.d_2 encoder, Object value) {
        ProductItem item = (ProductItem) value;

        xv.a_2.m(encoder, "encoder");
        xv.a_2.m(item, "value");

        n10.e1_2 descriptor = ProductItemSerializer.descriptor;
        m10.b_2 composite = encoder.c(descriptor);
        ProductItem.Companion.getClass();

        // Each block writes its field when composite.j(descriptor) is true or when the value
        // differs from the default tested in its condition.
        if (composite.j(descriptor) || !xv.a_2.f(item.productItemId, UUID.randomUUID())) {
            ((w8_2) composite).y(descriptor, 0, UuidSerializer.INSTANCE, item.productItemId);
        }

        if (composite.j(descriptor) || item.selectedProduct != null) {
            composite.n(descriptor, 1, ProductSerializer.INSTANCE, item.selectedProduct);
        }

        // The three string fields are skipped when they equal the empty string, unless composite.j
        // says otherwise.
        if (composite.j(descriptor) || !xv.a_2.f(item.model, "")) {
            ((w8_2) composite).z(descriptor, 2, item.model);
        }

        if (composite.j(descriptor) || !xv.a_2.f(item.amount, "")) {
            ((w8_2) composite).z(descriptor, 3, item.amount);
        }

        if (composite.j(descriptor) || !xv.a_2.f(item.oldAmount, "")) {
            ((w8_2) composite).z(descriptor, 4, item.oldAmount);
        }

        // Double.compare treats -0.0 as different from 0.0, so a negative-zero price is still
        // written.
        if (composite.j(descriptor) || Double.compare(item.price, 0.0) != 0) {
            ((w8_2) composite).t(descriptor, 5, item.price);
        }

        if (composite.j(descriptor) || item.inStock != null) {
            composite.n(descriptor, 6, p1_2.a, item.inStock);
        }

        if (composite.j(descriptor) || Double.compare(item.purchasePrice, 0.0) != 0) {
            ((w8_2) composite).t(descriptor, 7, item.purchasePrice);
        }

        // A false flag is written only when composite.j(descriptor) returns true.
        if (composite.j(descriptor) || item.showProductHints) {
            ((w8_2) composite).s(descriptor, 8, item.showProductHints);
        }

        if (composite.j(descriptor) || item.error != null) {
            // The error value uses the same index-9 serializer that deserialize reads it with.
            composite.n(descriptor, 9, ProductItem.childSerializers[9], item.error);
        }

        composite.a(descriptor);
    }

    @Override
    public k10.b_2[] typeParametersSerializers() {
        return g9_2.a;
    }
}
