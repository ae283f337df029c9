/*
 * Computes the debt dashboard summary in a coroutine by combining a shared stream of customers
 * with debt and three SQL aggregates over payments, customers and orders into a DebtNotebook.
 * Customers without a rate have their rate-less payments totalled in market currency. Customers
 * with a rate have everything converted to USD. The two repayment percentages are then merged into
 * one. The customer stream is set up first, then the USD total, the debtor count and the market
 * total are read one after another. create copies the repository, period and currency into a new
 * instance for each start.
 */
package app.data2;

import androidx.compose.material3.l2_2;

import app.invoice.FlowOps;

import app.flow6.FlowUtils;
import app.util.ScreenComposablesKt;
import app.util.SharedUtils2;

import app.rules.ValueFactories;

import app.orders4.DebtQuery;
import app.orders4.EntityEmitter;
import app.orders4.EntityFactory;
import app.orders4.PaymentQueries;
import app.orders4.PaymentQueryLambda;
import app.orders4.TotalDebtInMarketCurrency;
import app.orders4.TotalDebtInUsd;

import app.ui8.RowMapper;

import app.data.DataFlow;

import app.payment2.DebtNotebook;

import app.flow6.FlowUtilsKt;

import app.rates.RateProvider;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings("ALL")
public final class DebtSummaryAction extends SuspendLambda implements Function2 {
    public final PaymentRepository repository;
    public final int periodDays;
    public final String currencyCode;

    public DebtSummaryAction(PaymentRepository repository, int periodDays, String currencyCode, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.periodDays = periodDays;
        this.currencyCode = currencyCode;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DebtSummaryAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DebtSummaryAction(repository, periodDays, currencyCode, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object obj = (Object) CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        PaymentRepository repository = this.repository;
        PaymentQueries queries = repository.store;
        // The period passed to the debt query is the short string form of periodDays, used
        // together with currencyCode.
        String period = SharedUtils2.filterToStringShort(this.periodDays);
        PaymentQueryLambda mapper = new PaymentQueryLambda(EntityFactory.INSTANCE, 22, queries);
        // Customers with debt come from DebtQuery, filtered by currency code and period, with rows
        // mapped through mapper over the same store.
        a10.j_2 customersWithDebtFlow = FlowOps.asFlow(new DebtQuery(queries, this.currencyCode, period, mapper));
        d10.c_2 context = x00.k0_2.c;

        l2_2 shared = FlowOps.share(FlowUtils.flowOn(customersWithDebtFlow, context), context);
        DataFlow dataFlow = new DataFlow(shared, 4);
        RateProvider rateProvider = new RateProvider(dataFlow);

        ValueFactories usdFactory = ValueFactories.TOTAL_DEBT_IN_USD;
        String[] usdTables = {"customerEntity", "paymentEntity", "orderEntity"};
        d6.h_2 transacter = repository.store;
        // The inner query groups per customer and splits payments by type (DEBT or REPAYMENT) and
        // by whether the payment has its own rate. Rate-less amounts are divided by the customer's
        // rate in the outer sum, and rated amounts by the payment's rate. Only customers with a
        // rate count. Example: customer rate 10, a 1000 debt and 400 repayment without rate, plus
        // a 100 debt at rate 2: totalDebt = (1000-400)/10 + 100/2 = 110.
        TotalDebtInUsd totalDebtInUsd = (TotalDebtInUsd) ScreenComposablesKt.createQuery(2033347019, usdTables, transacter.a, "payment.sq", "getTotalDebtInUsd",
                "SELECT\n  SUM((totalDueAmountInMarketCurrency - paidOutInMarketCurrency) / COALESCE(rate, 1) + (totalDueAmountInUSD - paidOutInUSD)) AS totalDebt,\n  SUM(paidOutInMarketCurrency / COALESCE(rate, 1) + paidOutInUSD) / SUM(totalDueAmountInMarketCurrency / COALESCE(rate, 1) + totalDueAmountInUSD) * 100 AS percent\nFROM (\n  SELECT\n        customerEntity.rate,\n        SUM(CASE WHEN type = 'DEBT' AND paymentEntity.rate IS NULL THEN amount ELSE 0 END) AS totalDueAmountInMarketCurrency,\n        SUM(CASE WHEN type = 'REPAYMENT' AND paymentEntity.rate IS NULL THEN amount ELSE 0 END) AS paidOutInMarketCurrency,\n        SUM(CASE WHEN type = 'DEBT' AND paymentEntity.rate IS NOT NULL THEN amount / COALESCE(paymentEntity.rate, 1) ELSE 0 END) AS totalDueAmountInUSD,\n        SUM(CASE WHEN type = 'REPAYMENT' AND paymentEntity.rate IS NOT NULL THEN amount / COALESCE(paymentEntity.rate, 1) ELSE 0 END) AS paidOutInUSD\n    FROM paymentEntity\n    JOIN customerEntity ON paymentEntity.customer_id = customerEntity.customer_id\n    LEFT JOIN orderEntity ON paymentEntity.order_id = orderEntity.order_id\n    WHERE paymentEntity.deleted_at IS NULL\n    AND (\n        orderEntity.order_id IS NULL OR (\n            orderEntity.is_decline = 0\n            AND orderEntity.deleted_at IS NULL\n            AND orderEntity.is_debt = 1\n        )\n    )\n    AND customerEntity.rate IS NOT NULL\n    GROUP BY paymentEntity.customer_id\n)",
                new RowMapper(9, usdFactory)).e();

        // Counts customers with at least one live payment that passes the same order filter as the
        // totals (no order, or a live, non-declined debt order); unlike the totals it ignores
        // whether the customer has a rate.
        Long longValue = (Long) ScreenComposablesKt.createQuery(1474011932, new String[]{"paymentEntity", "orderEntity"}, transacter.a, "payment.sq",
                "getNumberOfDebtors",
                "SELECT COUNT(*)\nFROM (\n    SELECT paymentEntity.customer_id\n    FROM paymentEntity\n    LEFT JOIN orderEntity ON paymentEntity.order_id = orderEntity.order_id\n    WHERE paymentEntity.deleted_at IS NULL\n    AND (\n        orderEntity.order_id IS NULL OR (\n            orderEntity.is_decline = 0\n            AND orderEntity.deleted_at IS NULL\n            AND orderEntity.is_debt = 1\n        )\n    )\n    GROUP BY paymentEntity.customer_id\n)",
                EntityEmitter.COUNT_MAPPER).e();

        ValueFactories marketFactory = ValueFactories.TOTAL_DEBT_IN_MARKET_CURRENCY;
        // Covers only customers without a rate and only payments without their own rate, summed
        // over all of them at once with no grouping; example: 1000 due and 250 repaid give
        // totalDebt 750.
        TotalDebtInMarketCurrency totalDebtInMarketCurrency = (TotalDebtInMarketCurrency) ScreenComposablesKt.createQuery(-1282712824, new String[]{"paymentEntity", "customerEntity", "orderEntity"}, transacter.a,
                "payment.sq", "getTotalDebtInMarketCurrency",
                "SELECT\n  totalDueAmountInMarketCurrency - paidOutInMarketCurrency AS totalDebt,\n  (paidOutInMarketCurrency / totalDueAmountInMarketCurrency) * 100 AS percent\nFROM (\n  SELECT\n        SUM(CASE WHEN type = 'DEBT' AND paymentEntity.rate IS NULL THEN amount ELSE 0 END) AS totalDueAmountInMarketCurrency,\n        SUM(CASE WHEN type = 'REPAYMENT' AND paymentEntity.rate IS NULL THEN amount ELSE 0 END) AS paidOutInMarketCurrency\n    FROM paymentEntity\n    JOIN customerEntity ON paymentEntity.customer_id = customerEntity.customer_id\n    LEFT JOIN orderEntity ON paymentEntity.order_id = orderEntity.order_id\n    WHERE paymentEntity.deleted_at IS NULL\n    AND (\n        orderEntity.order_id IS NULL OR (\n            orderEntity.is_decline = 0\n            AND orderEntity.deleted_at IS NULL\n            AND orderEntity.is_debt = 1\n        )\n    )\n    AND customerEntity.rate IS NULL\n)",
                new RowMapper(8, marketFactory)).e();
        Double maybePercent = totalDebtInMarketCurrency != null ? totalDebtInMarketCurrency.percent : null;
        double orZero = FlowUtilsKt.orZero(maybePercent);

        Double maybePercent2 = totalDebtInUsd != null ? totalDebtInUsd.percent : null;
        double orZero2 = FlowUtilsKt.orZero(maybePercent2);

        // Average the two percentages only when both currencies have a non-zero share
        double d = (orZero + orZero2) / ((orZero == 0.0d) || (orZero2 == 0.0d) ? 1 : 2);

        // Worked merge from above: market 40 and USD 0 give d = 40 / 1 = 40; market 40 and USD 60
        // give d = 100 / 2 = 50.
        double TotalDebtInUsd = FlowUtilsKt.orZero(totalDebtInUsd != null ? totalDebtInUsd.totalDebt : null);
        double TotalDebtInMarketCurrency = FlowUtilsKt.orZero(totalDebtInMarketCurrency != null ? totalDebtInMarketCurrency.totalDebt : null);

        // A negative total, where repayments exceed debts, is shown as zero, in each currency
        // separately.
        double maxOf = TotalDebtInMarketCurrency < 0.0d ? 0.0d : TotalDebtInMarketCurrency;
        double maxOf2 = !(TotalDebtInUsd < 0.0d) ? TotalDebtInUsd : 0.0d;
        // No count row yields 0 debtors.
        long orZeroNumberOfDebtors = longValue != null ? longValue.longValue() : 0L;
        // The notebook receives the clamped market and USD totals, the debtor count, the merged
        // percentage as a fraction (50 becomes 0.5) and the same percentage capped at 100, plus
        // the customer stream; only the second form is capped, so d = 120 gives 1.2 and 100.
        return new DebtNotebook(maxOf, maxOf2, orZeroNumberOfDebtors, d / 100.0d, d < 100.0d ? d : 100.0d, rateProvider);
    }
}
