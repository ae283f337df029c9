/*
 * An immutable screen event that holds a built sales report PDF and the period it covers, with
 * equality, hashing and toString over both values.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;

import app.period.DatePeriod;

import reportmodel.SalesReportPDF;

public final class GenerateSalesReportEvent implements ScreenEvent {
    public final SalesReportPDF report;
    public final DatePeriod timePeriod;

    /**
     * Neither argument may be null, and the report comes before the period, which is the opposite
     * order to the other report events.
     */
    public GenerateSalesReportEvent(SalesReportPDF salesReportPDF, DatePeriod datePeriod) {
        Intrinsics.checkNotNullParameter(salesReportPDF, "report");
        Intrinsics.checkNotNullParameter(datePeriod, "timePeriod");
        this.report = salesReportPDF;
        this.timePeriod = datePeriod;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GenerateSalesReportEvent)) {
            return false;
        }
        GenerateSalesReportEvent generateSalesReportEvent = (GenerateSalesReportEvent) obj;
        return Intrinsics.areEqual(this.report, generateSalesReportEvent.report) && Intrinsics.areEqual(this.timePeriod, generateSalesReportEvent.timePeriod);
    }

    @Override
    public final int hashCode() {
        // The hash is report*31 + timePeriod, so a report hash of 1 and a period hash of 4 give
        // 35; the period has the lower weight.
        return this.timePeriod.hashCode() + (this.report.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "GenerateSalesReport(report=" + this.report + ", timePeriod=" + this.timePeriod + ")";
    }
}
