/*
 * Holds resume state for MovementRepository.queueOperation. invokeSuspend records the resumed
 * value in result, sets the top bit of label, and re-enters queueOperation with null arguments and
 * this object as the continuation.
 */
package app.movement;

import java.util.UUID;

import pricing.PriceRecord;
import products.form.Product;
import rx.Continuation;
import tx.ContinuationImpl;

public final class ResumeOwnerB extends ContinuationImpl {

    public Product product;
    public Double firstAmount;
    public Double secondAmount;
    public Double thirdAmount;
    public UUID id;
    public PriceRecord priceRecord;
    public Object result;
    public int label;
    public final MovementRepository repository;

    public ResumeOwnerB(MovementRepository movementRepository, Continuation continuation) {
        super(continuation);
        this.repository = movementRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only bit 31, so label 3 becomes 0x80000003 and the low
        // bits are kept.
        this.label |= Integer.MIN_VALUE;
        // The queueOperation result, suspension marker included, is returned without wrapping.
        return this.repository.queueOperation(null, null, null, null, this);
    }
}
