/*
 * Holds fields for resuming UiHelpers.buildSummary. invokeSuspend stores the result, sets label's
 * top bit and returns buildSummary(null, null, this) directly, with no suspension check or
 * wrapping. The constructor passes a null completion to ContinuationImpl.
 */
package app.repayment;

import java.util.UUID;

import app.currency2.Currency;
import app.order2.OrderListItemDomain;
import app.order2.OrderStatus;
import app.util.UiHelpers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepaymentContinuation extends ContinuationImpl {

    public UUID debtId;

    public String step;

    public Currency source;

    public OrderListItemDomain request;

    public String title;

    public OrderStatus status;

    protected RepaymentContinuation() {
        super(null);
    }

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return UiHelpers.buildSummary(null, null, this);
    }

}
