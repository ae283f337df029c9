/*
 * Holds payment queries and builds, on request, the query for payments awaiting synchronization,
 * mapping its rows through a shared payment creator.
 */
package app.orders4;

import dispatch.Dispatcher;
import app.util.ScreenComposablesKt;

public final class PaymentQueries
  extends d6.h_2
{
  public final QueryBinding mapper;
  public final Dispatcher dispatcher;
  
  public PaymentQueries(g6.e_2 driver, Dispatcher dispatcher, QueryBinding mapper)
  {
    super(driver);
    this.dispatcher = dispatcher;
    this.mapper = mapper;
  }
  
  public final d6.f_2 getPaymentsToSynchronize()
  {
    kotlin.jvm.functions.Function12 paymentCreator = PaymentCreatorKt.getPaymentCreatorAlt();
    
    // Selects payments that were never synced or were edited after their last sync, oldest update
    // first, and names paymentEntity as the table the query depends on.
    return ScreenComposablesKt.createDatabaseQuery(1202435879, new String[] { "paymentEntity" }, a, "payment.sq", "getPaymentsToSynchronize", "SELECT * FROM paymentEntity\nWHERE synced_at IS NULL\nOR updated_at > synced_at\nORDER BY updated_at", new ExpenseCursorMapper(paymentCreator, this, 1));
  }
}
