/*
 * One Query type serves seven lookups across categories, customers, orders, product categories, an
 * order summary and sellers, with variant fixing which one runs. Each constructor overload sets
 * variant from the owner type, argument type and mapper type. The methods then switch on variant
 * to pick the SQL, the tables watched for changes, the debug name and the owner field that
 * supplies the driver. The owner is held as TransacterImpl and cast back to StoreQueries,
 * SyncQueries or OrderQueries in each branch, so a cast succeeds only when the variant was set by
 * the matching constructor.
 */
package app.orders4;

import java.util.Collection;
import java.util.UUID;

import mapping.IndexedMapper;

public final class SqlQuery extends app.cash.sqldelight.Query {
    /**
     * 0 categories, 1 customers, 2 orders by ids, 3 product categories, 4 order info, 5 seller by
     * id, 6 (the default branch) seller search.
     */
    public final int variant;
    /**
     * The concrete type depends on variant: StoreQueries for 0 and 4, OrderQueries for 2, and
     * SyncQueries otherwise; each exposes its driver under a different field name.
     */
    public final app.cash.sqldelight.TransacterImpl owner;
    /**
     * A String search term for 0, 1 and 6, a UUID for 3, 4 and 5, and a Collection of order ids
     * for 2.
     */
    public final Object argument;

    @Override
    public final void addListener(final app.cash.sqldelight.Query.Listener listener) {
        // Watches only the tables the variant's SQL reads; variant 4 watches all three tables of
        // its join, so an edit to a customer row also notifies observers of order info.
        switch (variant) {
            case 0: {
                final app.cash.sqldelight.db.SqlDriver driver = ((StoreQueries) owner).resource;
                final String[] queryKeys = new String[]{"categoryEntity"};
                ((app.database.migration.QueryDatabase) driver).addListener(queryKeys, listener);
                return;
            }
            case 1: {
                final app.cash.sqldelight.db.SqlDriver driver = ((SyncQueries) owner).connection;
                final String[] queryKeys = new String[]{"customerEntity"};
                ((app.database.migration.QueryDatabase) driver).addListener(queryKeys, listener);
                return;
            }
            case 2: {
                final app.cash.sqldelight.db.SqlDriver driver = ((OrderQueries) owner).sqlDriver;
                final String[] queryKeys = new String[]{"orderEntity"};
                ((app.database.migration.QueryDatabase) driver).addListener(queryKeys, listener);
                return;
            }
            case 3: {
                final app.cash.sqldelight.db.SqlDriver driver = ((SyncQueries) owner).connection;
                final String[] queryKeys = new String[]{"productCategoryEntity"};
                ((app.database.migration.QueryDatabase) driver).addListener(queryKeys, listener);
                return;
            }
            case 4: {
                final app.cash.sqldelight.db.SqlDriver driver = ((StoreQueries) owner).resource;
                final String[] queryKeys = new String[]{"orderEntity", "orderProductEntity", "customerEntity"};
                ((app.database.migration.QueryDatabase) driver).addListener(queryKeys, listener);
                return;
            }
            case 5: {
                final app.cash.sqldelight.db.SqlDriver driver = ((SyncQueries) owner).connection;
                final String[] queryKeys = new String[]{"sellerEntity"};
                ((app.database.migration.QueryDatabase) driver).addListener(queryKeys, listener);
                return;
            }
            default: {
                final app.cash.sqldelight.db.SqlDriver driver = ((SyncQueries) owner).connection;
                final String[] queryKeys = new String[]{"sellerEntity"};
                ((app.database.migration.QueryDatabase) driver).addListener(queryKeys, listener);
                return;
            }
        }
    }

    @Override
    public final app.cash.sqldelight.db.QueryResult execute(final kotlin.jvm.functions.Function1 binder) {
        // Variants with fixed SQL pass a numeric identifier along with the text; variants 2 and 6
        // build their SQL on each call and pass null instead.
        switch (variant) {
            case 0: {
                final app.cash.sqldelight.db.SqlDriver driver = ((StoreQueries) owner).resource;
                // Substring match on the name, where only the column is lowercased. When the
                // second placeholder is bound to null, its IS NULL test passes every category that
                // is not deleted.
                final String sql = "SELECT * FROM categoryEntity\nWHERE (LOWER(name) LIKE ('%' || ? || '%') OR ? IS NULL)\nAND deleted_at IS NULL";
                final Integer identifier = 1277451785;
                final int binders = 2;
                final IndexedMapper bindArguments = new IndexedMapper(14, this);
                return ((app.database.migration.QueryDatabase) driver).queryMapped(identifier, sql, binder, binders, bindArguments);
            }
            case 1: {
                final app.cash.sqldelight.db.SqlDriver driver = ((SyncQueries) owner).connection;
                // Four placeholders: the term is matched as a substring against the lowercased
                // name, the lowercased city and the raw phones column, and the last placeholder's
                // IS NULL test disables the filter when bound to null.
                final String sql = "SELECT * FROM customerEntity\nWHERE (\n    LOWER(name) LIKE ('%' || ? || '%') OR\n    LOWER(city) LIKE ('%' || ? || '%') OR\n    phones LIKE ('%' || ? || '%') OR\n    ? IS NULL\n)\nAND deleted_at IS NULL";
                final Integer identifier = -427105181;
                final int binders = 4;
                final IndexedMapper bindArguments = new IndexedMapper(15, this);
                return ((app.database.migration.QueryDatabase) driver).queryMapped(identifier, sql, binder, binders, bindArguments);
            }
            case 2: {
                final OrderQueries owner = (OrderQueries) this.owner;
                final Collection orderIds = (Collection) argument;
                // Emits one ? per id, so three ids give IN (?,?,?), and the binder count below
                // equals the collection size, which keeps placeholders and bound values in step.
                // An empty collection produces IN ().
                final String sql = kotlin.text.StringsKt.trimMargin("\n          |SELECT * FROM orderEntity\n          |WHERE order_id IN (" + String.join(",", java.util.Collections.nCopies(orderIds.size(), "?")) + ")\n          |ORDER BY created_at DESC\n          ", "|");
                final int binders = orderIds.size();
                final PaymentQueryLambda bindArguments = new PaymentQueryLambda(this, 13, owner);
                return ((app.database.migration.QueryDatabase) owner.sqlDriver).queryMapped(null, sql, binder, binders, bindArguments);
            }
            case 3: {
                final SyncQueries owner = (SyncQueries) this.owner;
                final app.cash.sqldelight.db.SqlDriver driver = owner.connection;
                // Fixed single-placeholder lookup of the category links for one category id.
                final String sql = "SELECT * FROM productCategoryEntity\nWHERE category_id = ?";
                final Integer identifier = 1682170576;
                final int binders = 1;
                final PaymentQueryLambda bindArguments = new PaymentQueryLambda(owner, 23, this);
                return ((app.database.migration.QueryDatabase) driver).queryMapped(identifier, sql, binder, binders, bindArguments);
            }
            case 4: {
                final StoreQueries owner = (StoreQueries) this.owner;
                final app.cash.sqldelight.db.SqlDriver driver = owner.resource;
                // Aggregates all lines of one order into a single row. With lines (amount 2, price
                // 5) and (amount 1, price 10), totalAmount is 3, totalPrice 15 and totalRevenue
                // 20, because totalPrice adds unit prices while totalRevenue adds amount times
                // price. The LEFT JOIN keeps orders without a customer and gives them a null
                // customerName.
                final String sql = "SELECT\n    orderEntity.created_at AS createdAt,\n    name AS customerName,\n    number AS orderNumber,\n    calculated_discount AS totalDiscount,\n    SUM(orderProductEntity.amount) AS totalAmount,\n    SUM(orderProductEntity.price) AS totalPrice,\n    SUM(orderProductEntity.amount * orderProductEntity.price) AS totalRevenue\nFROM orderEntity\nJOIN orderProductEntity ON orderEntity.order_id = orderProductEntity.order_id\nLEFT JOIN customerEntity ON customerEntity.customer_id = orderEntity.customer_id\nWHERE orderEntity.order_id = ?\nAND orderEntity.deleted_at IS NULL\nAND is_decline = 0\nORDER BY orderEntity.created_at DESC";
                final Integer identifier = -1912869164;
                final int binders = 1;
                final IndexedMapper bindArguments = new IndexedMapper(11, this);
                return ((app.database.migration.QueryDatabase) driver).queryMapped(identifier, sql, binder, binders, bindArguments);
            }
            case 5: {
                final SyncQueries owner = (SyncQueries) this.owner;
                final app.cash.sqldelight.db.SqlDriver driver = owner.connection;
                // Exact lookup on seller_id with fixed SQL text, hence the numeric identifier.
                final String sql = "SELECT * FROM sellerEntity\nWHERE seller_id = ?";
                final Integer identifier = 1981101764;
                final int binders = 1;
                final IndexedMapper bindArguments = new IndexedMapper(28, this);
                return ((app.database.migration.QueryDatabase) driver).queryMapped(identifier, sql, binder, binders, bindArguments);
            }
            default: {
                final app.cash.sqldelight.db.SqlDriver driver = ((SyncQueries) owner).connection;
                // Handles variant 6 and any other unlisted value. The fourth placeholder is
                // compared with "" using IS when argument is null and = otherwise, so the SQL text
                // depends on argument and is rebuilt on each call. Email is lowercased before
                // matching, while phone is matched raw.
                final String sql = kotlin.text.StringsKt.trimMargin("\n    |SELECT * FROM sellerEntity\n    |WHERE (\n    |    LOWER(email) LIKE ('%' || ? || '%')\n    |    OR phone LIKE ('%' || ? || '%')\n    |    OR ? IS NULL\n    |    OR ? " + ((String) argument == null ? "IS" : "=") + " \"\"\n    |)\n    |AND deleted_at IS NULL\n    ", "|");
                final int binders = 4;
                final IndexedMapper bindArguments = new IndexedMapper(29, this);
                return ((app.database.migration.QueryDatabase) driver).queryMapped(null, sql, binder, binders, bindArguments);
            }
        }
    }

    /**
     * Mirrors addListener table for table, and like it reads the driver from the owner field that
     * matches the variant.
     */
    @Override
    public final void removeListener(final app.cash.sqldelight.Query.Listener listener) {
        switch (variant) {
            case 0: {
                final app.cash.sqldelight.db.SqlDriver driver = ((StoreQueries) owner).resource;
                final String[] queryKeys = new String[]{"categoryEntity"};
                ((app.database.migration.QueryDatabase) driver).removeListener(queryKeys, listener);
                return;
            }
            case 1: {
                final app.cash.sqldelight.db.SqlDriver driver = ((SyncQueries) owner).connection;
                final String[] queryKeys = new String[]{"customerEntity"};
                ((app.database.migration.QueryDatabase) driver).removeListener(queryKeys, listener);
                return;
            }
            case 2: {
                final app.cash.sqldelight.db.SqlDriver driver = ((OrderQueries) owner).sqlDriver;
                final String[] queryKeys = new String[]{"orderEntity"};
                ((app.database.migration.QueryDatabase) driver).removeListener(queryKeys, listener);
                return;
            }
            case 3: {
                final app.cash.sqldelight.db.SqlDriver driver = ((SyncQueries) owner).connection;
                final String[] queryKeys = new String[]{"productCategoryEntity"};
                ((app.database.migration.QueryDatabase) driver).removeListener(queryKeys, listener);
                return;
            }
            case 4: {
                final app.cash.sqldelight.db.SqlDriver driver = ((StoreQueries) owner).resource;
                final String[] queryKeys = new String[]{"orderEntity", "orderProductEntity", "customerEntity"};
                ((app.database.migration.QueryDatabase) driver).removeListener(queryKeys, listener);
                return;
            }
            case 5: {
                final app.cash.sqldelight.db.SqlDriver driver = ((SyncQueries) owner).connection;
                final String[] queryKeys = new String[]{"sellerEntity"};
                ((app.database.migration.QueryDatabase) driver).removeListener(queryKeys, listener);
                return;
            }
            default: {
                final app.cash.sqldelight.db.SqlDriver driver = ((SyncQueries) owner).connection;
                final String[] queryKeys = new String[]{"sellerEntity"};
                ((app.database.migration.QueryDatabase) driver).removeListener(queryKeys, listener);
                return;
            }
        }
    }

    @Override
    public final String toString() {
        // Debug names in file:query form; variant 6 and any unlisted value report as
        // sellers.sq:getSellers.
        switch (variant) {
            case 0: return "categories.sq:getCategories";
            case 1: return "customers.sq:getCustomers";
            case 2: return "orders.sq:getOrdersByIds";
            case 3: return "product_category.sq:getProductCategories";
            case 4: return "reports.sq:getOrderInfo";
            case 5: return "sellers.sq:getSellerById";
            default: return "sellers.sq:getSellers";
        }
    }

    /**
     * Every branch casts to String, so this returns only for variants built with a String or null
     * argument (0, 1, 6); for a UUID or Collection the cast throws ClassCastException.
     */
    public final String getArgument() {
        switch (variant) {
            case 0: return (String) argument;
            case 1: return (String) argument;
            default: return (String) argument;
        }
    }

    /**
     * Variant 1, customer search. This overload and the variant 6 one differ only in mapper type,
     * so the declared type of the mapper at the call site decides which query runs.
     */
    public SqlQuery(final SyncQueries owner, final String argument, final kotlin.jvm.functions.Function1 mapper) {
        super(mapper);
        this.variant = 1;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Variant 6, seller search by email or phone.
     */
    public SqlQuery(final SyncQueries owner, final String argument, final ProductSetRowMapper mapper) {
        super(mapper);
        this.variant = 6;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Variant 3, product categories for the given category id; it differs from the variant 5
     * overload only by mapper type.
     */
    public SqlQuery(final SyncQueries owner, final UUID argument, final kotlin.jvm.functions.Function1 mapper) {
        super(mapper);
        this.variant = 3;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Variant 5, seller by id.
     */
    public SqlQuery(final SyncQueries owner, final UUID argument, final ProductSetRowMapper mapper) {
        super(mapper);
        this.variant = 5;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Variant 0, category search by name.
     */
    public SqlQuery(final StoreQueries owner, final String argument, final CursorMapper mapper) {
        super(mapper);
        this.variant = 0;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Variant 2. The collection reference is stored as given, and its size at execute time sets
     * the number of placeholders.
     */
    public SqlQuery(final OrderQueries owner, final Collection orderIds, final kotlin.jvm.functions.Function1 mapper) {
        super(mapper);
        this.variant = 2;
        this.owner = owner;
        this.argument = orderIds;
    }

    /**
     * Variant 4, order info for one order id.
     */
    public SqlQuery(final StoreQueries owner, final UUID argument, final kotlin.jvm.functions.Function1 mapper) {
        super(mapper);
        this.variant = 4;
        this.owner = owner;
        this.argument = argument;
    }
}
