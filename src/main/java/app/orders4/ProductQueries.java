package app.orders4;

import java.util.Collection;

import app.adapters.DateAdapter;
import app.util.CoroutineBuilders;
import app.util.ScreenComposablesKt;
import app.database.migration.QueryDatabase;
import app.sql.SqlPlaceholders;
import app.sql.SqlQuery;
import app.time.Timestamp;
import app.value.Resource;
import kotlin.jvm.internal.Intrinsics;

/**
 * ProductQueries class provides database access methods for product operations.
 * It extends SqlPlaceholders and keeps the adapters it was created with.
 */
public final class ProductQueries extends SqlPlaceholders {
	
	public final StatementSelector productAdapter;
	public final DateAdapter dateAdapter;
	public final StatementSelector uuidAdapter;
	
	/**
	 * Constructor for ProductQueries.
	 * @param driver The database resource driver.
	 * @param productAdapter The first adapter.
	 * @param dateAdapter The date adapter.
	 * @param uuidAdapter The second adapter.
	 */
	public ProductQueries(Resource driver, StatementSelector productAdapter, DateAdapter dateAdapter,
			StatementSelector uuidAdapter) {
		// Initialize the parent class with the database resource driver
		super(driver);
		
		// Store the adapters for later use in query methods
		this.productAdapter = productAdapter;
		this.dateAdapter = dateAdapter;
		this.uuidAdapter = uuidAdapter;
	}
	
	/**
	 * Mark products as deleted by setting their deleted_at and updated_at timestamps.
	 * @param deletedAt The timestamp handed to the statement binder.
	 * @param productIds The collection of product IDs to mark as deleted.
	 */
	public final void markProductsDeleted(Timestamp deletedAt, Collection productIds) {
		// One placeholder is generated per id, so the statement text changes with the collection
		// size, and no statement identifier is passed.
		Intrinsics.checkNotNullParameter(productIds, "productIds");
		
		// Build the SQL UPDATE statement with a dynamic IN clause for the number of product IDs.
		String sql = CoroutineBuilders.trimMargin(
				"\n        |UPDATE productEntity\n        |SET deleted_at = ?,\n        |updated_at = ?\n        |WHERE product_id IN "
						+ SqlPlaceholders.placeholders(productIds.size()) + "\n        ");
		
		productIds.size();
		((QueryDatabase) this.resource).query(null, sql, new OrderIdsBinder(deletedAt, productIds, this, 0));
		
		// Report the change under statement identifier 2049270802.
		this.registerStatement(QueryLambda.productQuery1, 2049270802);
	}
	
	/**
	 * Query for products whose synced_at is missing or older than updated_at, ordered by updated_at.
	 * @return SqlQuery instance for fetching products to synchronize.
	 */
	public final SqlQuery queryProductsToSynchronize() {
		ProductFactory queryFactory = ProductFactory.PRODUCT_FACTORY_6;
		ProductRowMapper queryLambda = new ProductRowMapper(queryFactory, this, 6);
		// Returns rows never synced, or edited after their last sync. Soft-deleted rows are not
		// excluded, so products marked by markProductsDeleted come back here while updated_at is
		// later than synced_at. Oldest edits come first.
		String queryDualPhase = "SELECT * FROM productEntity\nWHERE synced_at IS NULL\nOR updated_at > synced_at\nORDER BY updated_at";
		// Listens on productEntity, the only table the query reads.
		return ScreenComposablesKt
				.createDatabaseQuery(-1464380980, new String[] { "productEntity" }, this.resource, "products.sq", "getProductsToSynchronize",
						queryDualPhase, queryLambda);
	}
}
