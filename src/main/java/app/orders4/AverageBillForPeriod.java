package app.orders4;

import kotlin.jvm.internal.Intrinsics;

/**
 * AverageBillForPeriod class represents the average bill for a given period.
 * It contains a single property, averageBill, which can be null.
 */
public final class AverageBillForPeriod {
	/**
	 * Null is a separate state. It equals only another null and hashes to 0.
	 */
	public final Double averageBill;
	
	/**
	 * Constructor for AverageBillForPeriod.
	 * @param averageBill The average bill value.
	 */
	public AverageBillForPeriod(Double averageBill) {
		this.averageBill = averageBill;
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
		} else if(!(o instanceof AverageBillForPeriod)) {
			return false;
		}
		AverageBillForPeriod that = (AverageBillForPeriod) o;
		// Compares through Double.equals, so NaN equals NaN and 0.0 differs from -0.0; hashCode
		// uses Double.hashCode to match.
		if(!Intrinsics.areEqual(averageBill, that.averageBill)) {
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
		Double bill = this.averageBill;
		return bill == null ? 0 : bill.hashCode();
	}
	
	/**
	 * Returns a string representation of this object.
	 * @return The string representation.
	 */
	@Override
	public final String toString() {
		return "GetAverageBillForPeriod(averageBill=" + averageBill + ")";
	}
}
