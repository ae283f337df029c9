/*
 * Holds the five lists that make up a data export (products, customers, expenses,
 * orderWithOrderProducts and payments), each defaulting to an empty list. ExportEntitiesSerializer
 * decodes it through the mask constructor that reports which fields were present. Callers can use
 * the other mask constructor to leave any list empty. Equality, hashing and toString cover all
 * five lists.
 */
package app.dataexport;

import java.util.List;

import customers.CustomerSerializer;

import expense.model.ExpenseSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;


import order.model.OrderWithOrderProductsSerializer;

import kotlin.collections.EmptyList;

import app.payment2.DebtPaymentSerializer;

import products.form.ProductSerializer;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class ExportEntities {
    /**
     * Indexes 0 to 4 follow the element order products, customers, expenses,
     * orderWithOrderProducts, payments; each entry is a list serializer for that element type, and
     * the serializer reads these slots by index.
     */
    public static final KSerializer[] childSerializers = {new kotlinx.serialization.internal.ArrayListSerializer(ProductSerializer.INSTANCE), new kotlinx.serialization.internal.ArrayListSerializer(CustomerSerializer.INSTANCE), new kotlinx.serialization.internal.ArrayListSerializer(ExpenseSerializer.INSTANCE), new kotlinx.serialization.internal.ArrayListSerializer(OrderWithOrderProductsSerializer.instance), new kotlinx.serialization.internal.ArrayListSerializer(DebtPaymentSerializer.INSTANCE)};
    public static final ExportEntitiesCompanion Companion = new ExportEntitiesCompanion();

    public final List customers;
    public final List expenses;
    public final List orderWithOrderProducts;
    public final List payments;
    public final List products;

    // Used by the deserializer; each bit of the mask marks a field that was present
    public ExportEntities(int i, List list, List list2, List list3, List list4, List list5) {
        if ((i & 0) != 0) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 0, ExportEntitiesSerializer.descriptor);
            throw null;
        }
        // Example: a mask of 5 (binary 00101) keeps the decoded products and expenses and sets
        // customers, orderWithOrderProducts and payments to EmptyList.
        if ((i & 1) == 0) {
            this.products = EmptyList.INSTANCE;
        } else {
            this.products = list;
        }
        if ((i & 2) == 0) {
            this.customers = EmptyList.INSTANCE;
        } else {
            this.customers = list2;
        }
        if ((i & 4) == 0) {
            this.expenses = EmptyList.INSTANCE;
        } else {
            this.expenses = list3;
        }
        if ((i & 8) == 0) {
            this.orderWithOrderProducts = EmptyList.INSTANCE;
        } else {
            this.orderWithOrderProducts = list4;
        }
        if ((i & 16) == 0) {
            this.payments = EmptyList.INSTANCE;
        } else {
            this.payments = list5;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportEntities)) {
            return false;
        }
        ExportEntities exportEntities = (ExportEntities) obj;
        if (!Intrinsics.areEqual(this.products, exportEntities.products)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customers, exportEntities.customers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expenses, exportEntities.expenses)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderWithOrderProducts, exportEntities.orderWithOrderProducts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payments, exportEntities.payments)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in the order products, customers, expenses, orderWithOrderProducts,
        // payments, multiplying the running total by 31 before each next field is added.
        return this.payments.hashCode() + (this.orderWithOrderProducts.hashCode() + (this.expenses.hashCode() + (this.customers.hashCode() + this.products.hashCode() * 31) * 31) * 31) * 31;
    }

    public final String toString() {
        return "ExportEntities(products=" + this.products + ", customers=" + this.customers + ", expenses=" + this.expenses + ", orderWithOrderProducts=" + this.orderWithOrderProducts + ", payments=" + this.payments + ")";
    }

    public ExportEntities(List products, List customers, List expenses, List orderWithOrderProducts, List payments) {
        // Any null list throws here before a field is assigned.
        Intrinsics.checkNotNullParameter(products, "products");
        Intrinsics.checkNotNullParameter(customers, "customers");
        Intrinsics.checkNotNullParameter(expenses, "expenses");
        Intrinsics.checkNotNullParameter(orderWithOrderProducts, "orderWithOrderProducts");
        Intrinsics.checkNotNullParameter(payments, "payments");
        this.products = products;
        this.customers = customers;
        this.expenses = expenses;
        this.orderWithOrderProducts = orderWithOrderProducts;
        this.payments = payments;
    }

    // Each set bit of the mask replaces the matching argument with an empty list
    public ExportEntities(List list, List list2, List list3, List list4, List list5, int i) {
        // Example: a mask of 3 passes EmptyList for products and customers whatever was given for
        // them, while the other three arguments must still be non-null or the main constructor
        // throws.
        this((i & 1) != 0 ? EmptyList.INSTANCE : list, (i & 2) != 0 ? EmptyList.INSTANCE : list2, (i & 4) != 0 ? EmptyList.INSTANCE : list3, (i & 8) != 0 ? EmptyList.INSTANCE : list4, (i & 16) != 0 ? EmptyList.INSTANCE : list5);
    }
}
