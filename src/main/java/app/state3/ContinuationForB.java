/*
 * Continuation for Processor.processB that reenters processB with itself on resumption. It writes
 * only result and label; processor, fieldsIterator, map, iterator and current are slots for
 * processB to store and read back across suspensions.
 */
package app.state3;

import java.util.Iterator;
import java.util.Map;

import app.events.AnalyticsEvent;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationForB extends ContinuationImpl {
	public Processor processor;
	public AnalyticsEvent fieldsIterator;
	public Map map;
	public Iterator iterator;
	public Object current;
	public Object result;
	public int label;

	public final Processor owner;

	public ContinuationForB(Processor processor, Continuation continuation) {
		super(continuation);
		this.owner = processor;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Flags the state machine as resumed
		this.label |= Integer.MIN_VALUE;
		return owner.processB(this);
	}
}
