/*
 * Runs one of three category lookups against the shared database resource, chosen once by
 * queryType and fixed for the object's life. Type 0 fetches the categories joined to a product, 1
 * fetches one category by id, and any other value fetches the undeleted children of a parent
 * category. Every override switches on the same field, so the SQL from execute, the tables watched
 * by addListener and removeListener, and the label from toString all describe the same query. The
 * mapper given to the constructor turns rows into results.
 */
package app.orders4;

import java.util.UUID;

import kotlin.text.StringsKt;
import app.database.migration.QueryDatabase;
import app.flow.FlowHolder;
import app.cash.sqldelight.Query;
import kotlin.jvm.functions.Function1;
import app.value.SyncValue;
import kotlin.jvm.internal.Intrinsics;

/**
 * CategoryQueries class is one of the category queries; queryType selects it:
 * 0 the categories of a product, 1 a category by id, any other value the subcategories of a parent category.
 */
public final class CategoryQueries extends Query {
    /**
     * Bound as the single query parameter; only the subcategory query (type 2 in the constructor)
     * accepts null here, which then matches rows whose parent_category_id is null.
     */
    public final UUID targetId;
    public final int queryType;
    public final StoreQueries database;
    
    /**
     * Constructor for the query selected by productType.
     */
    public CategoryQueries(StoreQueries database, UUID productId, CursorMapper mapper, int productType) {
        super(mapper);
        this.queryType = productType;
        // The constructor's cases differ from the other methods: 1 requires a non-null id, 2
        // accepts null, and every other value, 0 included, requires a non-null id; elsewhere 2
        // falls into the default branch and runs the subcategory query.
        switch(queryType) {
            case 1:
                Intrinsics.checkNotNullParameter(productId, "categoryId");
                this.database = database;
                this.targetId = productId;
                break;
            case 2:
                this.database = database;
                this.targetId = productId;
                break;
            default:
                Intrinsics.checkNotNullParameter(productId, "productId");
                this.database = database;
                this.targetId = productId;
        }
    }
    
    /**
     * Adds a listener for changes to query.
     */
    @Override
    public final void addListener(Query.Listener listener) {
        switch(queryType) {
            // The product query joins productCategoryEntity, so it listens on both tables and a
            // change to either the link rows or the categories notifies the listener.
            case 0:
                ((QueryDatabase) database.resource).addListener(new String[]{"categoryEntity", "productCategoryEntity"}, listener);
                break;
            case 1:
                ((QueryDatabase) database.resource).addListener(new String[]{"categoryEntity"}, listener);
                break;
            default:
                ((QueryDatabase) database.resource).addListener(new String[]{"categoryEntity"}, listener);
                break;
        }
    }
    
    /**
     * Executes the query based on the query type.
     */
    @Override
    public final SyncValue execute(Function1 parameters) {
        switch(queryType) {
            case 0:
                return ((QueryDatabase) database.resource).queryMapped(1302238927, "SELECT categoryEntity.* FROM categoryEntity\nJOIN productCategoryEntity ON categoryEntity.category_id = productCategoryEntity.category_id\nWHERE productCategoryEntity.product_id = ?", parameters, 1, new PaymentQueryLambda(database, 0, this));
            case 1:
                return ((QueryDatabase) database.resource).queryMapped(-715739491, "SELECT * FROM categoryEntity\nWHERE category_id = ?", parameters, 1, new PaymentQueryLambda(database, 0, this));
            default:
                // The SQL text depends on targetId: null gives "parent_category_id IS ?", which
                // matches null parents where "=" would match nothing, and a null identifier is
                // passed in place of the fixed numbers the other two cases use. trimMargin strips
                // each line up to its "|" and drops the blank first and last lines.
                return ((QueryDatabase) database.resource).queryMapped(null, StringsKt.trimMargin("\n    |SELECT * FROM categoryEntity\n    |WHERE parent_category_id " + (targetId == null ? "IS" : "=") + " ?\n    |AND deleted_at IS NULL\n    ", "|"), parameters, 1, new PaymentQueryLambda(this, database));
        }
    }
    
    /**
     * Removes a listener from the query.
     */
    @Override
    public final void removeListener(Query.Listener listener) {
        // Each branch must name the same tables as the matching addListener branch, or the
        // listener would stay attached to a table it was never removed from.
        switch(queryType) {
            case 0:
                Intrinsics.checkNotNullParameter(listener, "listener");
                ((QueryDatabase) database.resource).removeListener(new String[]{"categoryEntity", "productCategoryEntity"}, listener);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(listener, "listener");
                ((QueryDatabase) database.resource).removeListener(new String[]{"categoryEntity"}, listener);
                break;
            default:
                Intrinsics.checkNotNullParameter(listener, "listener");
                ((QueryDatabase) database.resource).removeListener(new String[]{"categoryEntity"}, listener);
                break;
        }
    }
    
    /**
     * Returns a string representation of the query.
     */
    @Override
    public final String toString() {
        // Each label pairs the query file with the query name and matches the branch that execute
        // runs for the same type.
        switch(queryType) {
            case 0:
                return "categories.sq:getCategoriesForProduct";
            case 1:
                return "categories.sq:getCategoryById";
            default:
                return "categories.sq:getSubcategoriesForParentCategory";
        }
    }
}
