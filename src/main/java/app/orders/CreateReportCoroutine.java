package app.orders;

import androidx.compose.material3.l2_2;

import app.data.FlowWrapper;
import app.flow6.FlowUtilsKt;
import app.flow6.ListCollectCoroutine;
import app.invoice.PagingFlows;
import app.orders4.OrderQueries;
import app.orders4.PaymentEntityFactory;
import app.orders4.PaymentQueryLambda;
import app.orders4.SortOrdersQuery;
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
import rate.RateProvider;

/**
 * Builds a paged, mapped flow of orders for a period, filter, text and number, returning it
 * wrapped or a failure value.
 */
public final class CreateReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SessionRepository repository;
   public final DatePeriod period;
   public final OrderFilter filter;
   public final String text;
   public final Integer number;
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
      // Only errors while building the flow are caught here; errors during later collection are
      // not.
      try {
         OrderQueries queries = repository.orderDao;
         // Both period bounds reach the query as the instants' string forms.
         String start = period.startInstant().toString();
         String end = period.endInstant().toString();
         // The filter is passed by its enum name, so renaming a constant changes what the query
         // receives.
         String filterType = filter.name();
         queries.getClass();
         Intrinsics.checkNotNullParameter(filterType, "filterType");
         PaymentEntityFactory factory = PaymentEntityFactory.INSTANCE;
         // text and number may be null and are passed to the query unchanged.
         l2_2 flow = PagingFlows.cachedIn(PagingFlows.pager(queries.sortOrders(start, end, text, number, filterType)), x00.k0_2.c);
         // Each row from the pager is mapped through OrderMapper by the collector below.
         OrderMapper mapper = new OrderMapper(repository, null);
         tp.c_2 retryPolicy = FlowUtilsKt.DEFAULT_RETRY_POLICY;
         ListCollectCoroutine collector = new ListCollectCoroutine(mapper, null);
         int capacity = a10.c0_2.a;
         // The producer collects the cached paged flow with the mapping collector.
         a10.v_2 producer = new a10.v_2(1, collector, flow);
         FlowWrapper wrapper = new FlowWrapper(producer, 11);
         outcome = new RateProvider(wrapper);
      } catch (Throwable e) {
         // A failure while setting up the query or flow becomes the returned failure value.
         outcome = ResultKt.createFailure(e);
      }

      return ResultBoxing.boxResult(outcome);
   }
}
