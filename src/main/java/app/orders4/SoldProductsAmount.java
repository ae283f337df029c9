package app.orders4;

import kotlin.jvm.internal.Intrinsics;

/**
 * SoldProductsAmount class represents the amount of sold products for a given period.
 * It contains a single property, amountOfSoldProducts, which can be null.
 */
public final class SoldProductsAmount {
	/**
	 * Null is a separate state. It equals only another null and hashes to 0.
	 */
	public final Double amountOfSoldProducts;
	
	/**
	 * Constructor for SoldProductsAmount.
	 * @param amountOfSoldProducts The amount of sold products.
	 */
	public SoldProductsAmount(Double amountOfSoldProducts) {
		this.amountOfSoldProducts = amountOfSoldProducts;
	}
	
	/**
	 * Compares this object with another for equality.
	 * @param o The object to compare with.
	 * @return True if equal, false otherwise.
	 */
	@Override
	public final boolean equals(Object o) {
		if(this == o) {
			return true;
		} else if(!(o instanceof SoldProductsAmount)) {
			return false;
		}
		SoldProductsAmount that = (SoldProductsAmount) o;
		// Compares through Double.equals, so NaN equals NaN while 0.0 and -0.0 differ; hashCode
		// uses Double.hashCode to match.
		if(!Intrinsics.areEqual(amountOfSoldProducts, that.amountOfSoldProducts)) {
			return false;
		}
		return true;
	}
	
	/**
	 * Computes the hash code for this object.
	 * @return The hash code.
	 */
	@Override
	public final int hashCode() {
		Double amount = this.amountOfSoldProducts;
		return amount == null ? 0 : amount.hashCode();
	}
	
	/**
	 * Returns a string representation of this object.
	 * @return The string representation.
	 */
	@Override
	public final String toString() {
		return "GetAmountOfSoldProductsForPeriod(amountOfSoldProducts=" + amountOfSoldProducts + ")";
	}
}
