/*
 * Holds saved locals between resumptions of UiHelpers2.buildPriceItem and resumes that call when
 * invoked.
 */
package continuations;

import product.list.ProductListItem;

import app.currency2.Currency;

import app.ui9.UiHelpers2;

import tx.c_2;

public final class ListFetchContinuation extends c_2 {
    public Currency source;
    public Object value;
    public ProductListItem pricing;
    public String key;
    public String label;

    public Comparable upper;
    public Comparable lower;

    public Object suspendResult;
    public int stateFlags;

    @Override
    public Object invokeSuspend(Object result) {
        this.suspendResult = result;
        // Sets the top bit of stateFlags and keeps the lower bits. buildPriceItem is then called
        // again with this object as its last argument.
        this.stateFlags |= Integer.MIN_VALUE;
        return UiHelpers2.buildPriceItem(null, null, this);
    }

    protected ListFetchContinuation() {
        super(null);
    }
}
