/*
 * Holds a driver, an adapter and a StatementSelector; the three constructors differ only in the
 * adapter's type, which is stored as Object. createOrderQuery wraps an order id in an
 * OrderProductsQuery. markCategoriesSynced writes one timestamp to a group of categoryEntity rows
 * and then calls b with the category table tag.
 */
package app.orders4;

import install.InstallRequest;
import java.util.Collection;
import java.util.UUID;
import app.rules.CategoryTableTag;
import app.time.Timestamp;

public final class StoreQueries extends d6.h_2 {
    public final Object adapter;
    public final StatementSelector statementSelector;

    public StoreQueries(g6.e_2 driver, com.google.android.gms.internal.measurement.x_2 adapter, StatementSelector statementSelector) {
        super(driver);
        this.adapter = adapter;
        this.statementSelector = statementSelector;
    }

    public final OrderProductsQuery createOrderQuery(UUID orderId) {
        xv.a_2.m(orderId, "orderId");
        ProductOrderFactory productOrderFactory = ProductOrderFactory.INSTANCE;
        // Builds variant 0 of OrderProductsQuery, mapped by a PaymentQueryLambda with code 9
        // around the shared ProductOrderFactory instance.
        return new OrderProductsQuery(this, orderId, new PaymentQueryLambda(productOrderFactory, 9, this), 0);
    }

    public final void markCategoriesSynced(Timestamp timestamp, Collection categoriesIds) {
        xv.a_2.m(categoriesIds, "categoriesIds");
        // The SQL text is rebuilt on every call because the IN clause depends on how many ids are
        // passed.
        String sql = sl.xa_2.D("\n        |UPDATE categoryEntity\n        |SET synced_at = ?\n        |WHERE category_id IN " + d6.h_2.a(categoriesIds.size()) + "\n        ");
        categoriesIds.size();
        ((h6.h_2) this.a).c(null, sql, new UuidBinder(timestamp, categoriesIds, this, 1));
        b(CategoryTableTag.CATEGORY_ENTITY, 2124441813);
    }

    public StoreQueries(g6.e_2 driver, InstallRequest adapter, StatementSelector statementSelector) {
        super(driver);
        this.adapter = adapter;
        this.statementSelector = statementSelector;
    }

    public StoreQueries(g6.e_2 driver, EntityAdapter adapter, StatementSelector statementSelector) {
        super(driver);
        this.adapter = adapter;
        this.statementSelector = statementSelector;
    }
}
