/*
 * create copies the captured arguments and keeps the scope, then invoke runs invokeSuspend once
 * with Unit. The period bounds become Instant strings and the filter becomes its enum name before
 * they reach OrderQueries.sortOrders. Whatever that call or the mapping throws is caught and
 * turned into a failure value. The outcome, either the RateProvider or the failure, always leaves
 * through ResultBoxing.boxResult.
 */
package app.orders;

import app.orders4.OrderQueries;
import app.period.DatePeriod;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.util.ResultBoxing;
import orders2.OrderFilter;
import app.rates.RateProvider;

/**
 * Builds a mapped flow of orders for a period, filter, text and number, returning it
 * wrapped or a failure value.
 */
public final class CreateReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SessionRepository repository;
   public final DatePeriod period;
   public final OrderFilter filter;
   public final String text;
   public final Integer number;
   /**
    * This is set only by create and holds the CoroutineScope that invokeSuspend reads back.
    */
   public Object scope;

   public CreateReportCoroutine(SessionRepository repository, DatePeriod period, OrderFilter filter, String text, Integer number, Continuation completion) {
      super(2, completion);
      this.repository = repository;
      this.period = period;
      this.filter = filter;
      this.text = text;
      this.number = number;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      CreateReportCoroutine coroutine = new CreateReportCoroutine(this.repository, this.period, this.filter, this.text, this.number, completion);
      coroutine.scope = value;
      return coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((CreateReportCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.scope;
      SessionRepository repository = this.repository;
      DatePeriod period = this.period;
      OrderFilter filter = this.filter;
      String text = this.text;
      Integer number = this.number;
      Object outcome;
      try {
         OrderQueries queries = repository.sessionDao;
         // The query receives each bound as the text its Instant's toString gives, not as an
         // Instant.
         String start = period.startInstant().toString();
         String end = period.endInstant().toString();
         String filterType = filter.name();
         // getClass() throws NullPointerException here if sessionDao is null, and the catch below
         // takes it as a failure.
         queries.getClass();
         // An exception from this check or from the query falls into the catch, not out to the
         // caller.
         Intrinsics.checkNotNullParameter(filterType, "filterType");
         // text and number may be null and are passed to the query unchanged.
         // Each list of rows the query gives, as its tables change, is mapped through OrderMapper.
         outcome = new RateProvider(OrderMapperKt.orderListFlow(queries.sortOrders(start, end, text, number, filterType), repository));
      } catch (Throwable e) {
         // createFailure wraps the throwable, so boxResult sees the same Object slot whether the
         // query worked or not.
         outcome = ResultKt.createFailure(e);
      }

      return ResultBoxing.boxResult(outcome);
   }
}
