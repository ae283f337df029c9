/*
 * Holds resume state for MovementRepository.updateProducts. On resume it stores the incoming
 * value, sets the top bit of label, and calls updateProducts again with itself, returning that
 * call's result unchanged.
 */
package app.movement;

import java.util.Iterator;

import products.form.Product;
import rx.Continuation;
import tx.ContinuationImpl;

public final class ResumeOwnerA extends ContinuationImpl {

    public MovementRepository savedRepository;
    public Product product;
    public Iterator iterator;
    public Object result;
    public int label;
    public final MovementRepository repository;

    public ResumeOwnerA(MovementRepository movementRepository, Continuation continuation) {
        super(continuation);
        this.repository = movementRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // For example, label 1 becomes 0x80000001, and a second OR changes nothing.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateProducts(null, null, this);
    }
}
