/*
 * An immutable screen event that pairs a report period with a list of product rows; both values
 * decide equality and the hash, and both are printed.
 */
package app.dashboard;

import kotlinx.collections.immutable.ImmutableList;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.period.DatePeriod;

public final class GenerateProductsAndLeftoversReportEvent implements ScreenEvent {
    public final DatePeriod timePeriod;
    public final List products;

    /**
     * Takes only an ImmutableList, so objects built here always hold a read-only persistent list
     * in the List-typed field. Both arguments are rejected when null.
     */
    public GenerateProductsAndLeftoversReportEvent(DatePeriod datePeriod, ImmutableList detailGroup) {
        Intrinsics.checkNotNullParameter(datePeriod, "timePeriod");
        Intrinsics.checkNotNullParameter(detailGroup, "products");
        this.timePeriod = datePeriod;
        // The report's ImmutableList of product rows is stored as the products List.
        this.products = detailGroup;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GenerateProductsAndLeftoversReportEvent)) {
            return false;
        }
        GenerateProductsAndLeftoversReportEvent generateProductsAndLeftoversReportEvent = (GenerateProductsAndLeftoversReportEvent) obj;
        return Intrinsics.areEqual(this.timePeriod, generateProductsAndLeftoversReportEvent.timePeriod) && Intrinsics.areEqual(this.products, generateProductsAndLeftoversReportEvent.products);
    }

    @Override
    public final int hashCode() {
        // The hash is timePeriod*31 + products, so a period hash of 2 and a products hash of 5
        // give 67. Equal lists give equal hashes, which keeps hashCode consistent with equals.
        return this.products.hashCode() + (this.timePeriod.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "GenerateProductsAndLeftoversReport(timePeriod=" + this.timePeriod + ", products=" + this.products + ")";
    }
}
