/*
 * Resumable frame for FolderSyncer.collectResults: when resumed it records the result, marks
 * itself and calls collectResults again with this frame, passing null for the other arguments.
 */
package app.continuations;

import java.util.Collection;
import java.util.Iterator;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import reportmodel.CustomersReport;

public final class StepAContinuation extends ContinuationImpl {
    public final FolderSyncer owner;
    /**
     * root through iter are not set or read in this class.
     */
    public CustomersReport root;
    public Collection coll;
    public Object partial;
    public Collection alt;
    public Iterator iter;
    public Object status;
    public int counter;

    public StepAContinuation(FolderSyncer o, Continuation c) {
        super(c);
        owner = o;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        status = arg;
        // flag that this frame is being resumed
        counter |= Integer.MIN_VALUE;
        Object obj = this.owner.collectResults(null, null, this);
        // A suspended marker is passed up unchanged; any other value is wrapped in a Result.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return new Result(obj);
    }
}
