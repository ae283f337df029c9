/*
 * Builds the data for a sales PDF report over a date period. invokeSuspend fetches the product
 * lines for the period and groups them by order id. It looks up each order's header with one
 * further query per order, then groups those order summaries by order date and sums four totals
 * over every order. The result is a SalesReportPDF holding an immutable map from each date to that
 * day's orders, plus the grand totals. create and invoke bind and run the instance as in the other
 * loaders here.
 */
package app.report;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import app.flow6.FlowUtilsKt;
import app.orders4.GetOrderInfo;
import app.orders4.SalesPdfReport;
import app.orders4.ReportQueries;
import app.period.DatePeriod;
import reportmodel.SalesReportPDF;
import reportmodel.SalesReportPDFProduct;
import reportmodel.SalesReportPDFProducts;

public final class OrderTotalsLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DatePeriod $dateRange;
    public final AccountRepository this$0;

    public OrderTotalsLoader(AccountRepository accountRepository, DatePeriod datePeriod, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = accountRepository;
        this.$dateRange = datePeriod;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new OrderTotalsLoader(this.this$0, this.$dateRange, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OrderTotalsLoader) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        AccountRepository accountRepository = this.this$0;
        ReportQueries storeQueries = accountRepository.network;
        String start = this.$dateRange.startInstant().toString();
        String end = this.$dateRange.endInstant().toString();
        storeQueries.getClass();
        Iterable iterableQuery = storeQueries.getSalesPDFReport(start, end).executeAsList();
        // collectionSizeOrDefault uses the list size when the iterable is a Collection and 10
        // otherwise; this is only the initial capacity.
        ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterableQuery, 10));
        for (SalesPdfReport salesPdfReport : (Iterable<SalesPdfReport>) iterableQuery) {
            // Each report row maps one-to-one onto a product line and keeps its order id for the
            // grouping below.
            arrayList.add(new SalesReportPDFProduct(salesPdfReport.orderId, salesPdfReport.model, salesPdfReport.unit, salesPdfReport.amount, salesPdfReport.price, salesPdfReport.revenue, salesPdfReport.discount));
        }
        // Products grouped by the order they belong to
        LinkedHashMap mapGroupBy = new LinkedHashMap<>();
        for (Object element : arrayList) {
            // LinkedHashMap keeps orders in the order their first product line appears.
            UUID orderId = ((SalesReportPDFProduct) element).getOrderId();
            Object group = mapGroupBy.get(orderId);
            if (group == null) {
                group = new ArrayList<>();
                mapGroupBy.put(orderId, group);
            }
            ((List) group).add(element);
        }
        ArrayList arrayList3 = new ArrayList<>(mapGroupBy.size());
        for (Map.Entry entry : (Set<Map.Entry>) mapGroupBy.entrySet()) {
            UUID uuid = (UUID) entry.getKey();
            List list = (List) entry.getValue();
            ReportQueries storeQueries2 = accountRepository.network;
            storeQueries2.getClass();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uuid, "orderId");
            // There is one getOrderInfo query per distinct order, so an order with five product
            // lines costs one lookup, not five; executeAsOneOrNull yields null when the order has
            // no header row.
            GetOrderInfo getOrderInfo = storeQueries2.getOrderInfo(uuid).executeAsOneOrNull();
            Double orderDiscount = null;
            kotlinx.datetime.Instant createdAt;
            kotlinx.datetime.LocalDate dateValue;
            // The assignment inside the condition leaves dateValue null when either the order info
            // or its createdAt is missing; such orders are grouped under a null date key below.
            if (getOrderInfo != null && (createdAt = getOrderInfo.createdAt) != null) {
                dateValue = accountRepository.toDateValue(createdAt);
            } else {
                dateValue = null;
            }
            String str = getOrderInfo != null ? getOrderInfo.customerName : null;
            // A missing header gives a null customer name and order number 0, and the totals then
            // come from orZero applied to null.
            long j = getOrderInfo != null ? getOrderInfo.orderNumber : 0L;
            double totalAmount = FlowUtilsKt.orZero(getOrderInfo != null ? getOrderInfo.totalAmount : null);
            double totalPrice = FlowUtilsKt.orZero(getOrderInfo != null ? getOrderInfo.totalPrice : null);
            double totalRevenue = FlowUtilsKt.orZero(getOrderInfo != null ? getOrderInfo.totalRevenue : null);
            // totalDiscount is read as a primitive, so it is boxed only when order info exists;
            // otherwise orZero receives null.
            if (getOrderInfo != null) {
                orderDiscount = new Double(getOrderInfo.totalDiscount);
            }
            double totalDiscount = FlowUtilsKt.orZero(orderDiscount);
            // The order's own product lines are attached as the last argument.
            arrayList3.add(new SalesReportPDFProducts(dateValue, str, j, totalAmount, totalPrice, totalRevenue, totalDiscount, list));
        }
        // Order summaries grouped by order date
        LinkedHashMap mapGroupBy2 = new LinkedHashMap<>();
        for (Object element : arrayList3) {
            // Orders that share a date, a null date included, fall into one bucket, kept in
            // first-seen date order.
            kotlinx.datetime.LocalDate date = ((SalesReportPDFProducts) element).getDate();
            Object group = mapGroupBy2.get(date);
            if (group == null) {
                group = new ArrayList<>();
                mapGroupBy2.put(date, group);
            }
            ((List) group).add(element);
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(mapGroupBy2.size()));
        for (Map.Entry entry2 : (Set<Map.Entry>) mapGroupBy2.entrySet()) {
            // Each day's orders become a persistent list, so later edits to the working lists
            // cannot change the returned map.
            linkedHashMap.put(entry2.getKey(), kotlinx.collections.immutable.ExtensionsKt.toPersistentList((Iterable) (List) entry2.getValue()));
        }
        // flatten walks the values in map order and yields each order summary once, so the grand
        // totals below count each order exactly one time.
        List listCastToArrayList = kotlin.collections.CollectionsKt.flatten((Iterable) linkedHashMap.values());
        kotlinx.collections.immutable.ImmutableMap wrappedMap = kotlinx.collections.immutable.ExtensionsKt.toImmutableMap(linkedHashMap);
        double dDoubleValue = 0.0;
        // Two orders with totalAmount 4.0 and 6.0 give a grand amount of 10.0; price, revenue and
        // discount are summed the same way in separate passes.
        for (SalesReportPDFProducts salesReportPDFProducts : (List<SalesReportPDFProducts>) listCastToArrayList) {
            dDoubleValue += salesReportPDFProducts.getTotalAmount();
        }
        double dDoubleValue2 = 0.0;
        for (SalesReportPDFProducts salesReportPDFProducts : (List<SalesReportPDFProducts>) listCastToArrayList) {
            dDoubleValue2 += salesReportPDFProducts.getTotalPrice();
        }
        double dDoubleValue3 = 0.0;
        for (SalesReportPDFProducts salesReportPDFProducts : (List<SalesReportPDFProducts>) listCastToArrayList) {
            dDoubleValue3 += salesReportPDFProducts.getTotalRevenue();
        }
        double dDoubleValue4 = 0.0;
        for (SalesReportPDFProducts salesReportPDFProducts : (List<SalesReportPDFProducts>) listCastToArrayList) {
            dDoubleValue4 += salesReportPDFProducts.getTotalDiscount();
        }
        // Arguments follow this order: the date map, then the amount, price, revenue and discount
        // totals.
        return new SalesReportPDF(wrappedMap, dDoubleValue, dDoubleValue2, dDoubleValue3, dDoubleValue4);
    }
}
