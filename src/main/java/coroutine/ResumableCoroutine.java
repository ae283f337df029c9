/*
 * Holds the suspended state of ComposeScreensKt.buildPriceEntries, keeping the values that
 * function needs across a suspension in public fields, with label marking where it should
 * continue.
 */
package coroutine;

import functions.ComposeFunction3;

import products.form.Product;

import checkout.ProductItem;

import app.enums.Operation;

import app.time.Timestamp;

import java.util.Collection;
import java.util.Iterator;
import java.util.UUID;

import app.util.ComposeScreensKt;

import coroutines.ContinuationImpl;

public final class ResumableCoroutine
        extends ContinuationImpl {
    public Object result;
    public int label;
    public UUID sessionId;
    public Operation request;
    public Collection items;
    public String token;
    public Iterator iterator;
    public Product collector;
    public ProductItem currentItem;
    public Timestamp source;
    public ComposeFunction3 scope;

    protected ResumableCoroutine() {
        super(null);
    }

    /**
     * Stores the resumed value, then sets the sign bit of label so the callee can tell a resume
     * from a first call, and re-enters buildPriceEntries with null for every argument except this
     * continuation.
     */
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return ComposeScreensKt.buildPriceEntries(null, null, null, null, null, null, this);
    }
}
