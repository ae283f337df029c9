/*
 * Continuation for LoaderImpl.executeRequest; resuming it re-enters that method with this object
 * as the continuation and null and 0 as the other arguments.
 */
package app.loader;

import android.graphics.Bitmap;

import image.target.ImageRequest;
import image.target.RequestInfo;

import coroutines.Continuation;

import continuation.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {

    public final LoaderImpl loader;

    public Object result;

    public int state;

    public ImageRequest options;

    public RequestInfo request;

    public LoaderImpl loaderCopy;

    public ImageComponents component;

    public Bitmap bitmap;

    public LoadContinuation(LoaderImpl loader2, Continuation continuation) {
        super(continuation);
        this.loader = loader2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value is stored in result first, then the sign bit is ORed into state, which
        // keeps its lower bits.
        this.state |= Integer.MIN_VALUE;
        return LoaderImpl.executeRequest(this.loader, null, 0, this);
    }
}
