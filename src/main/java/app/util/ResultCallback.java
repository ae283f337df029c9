/*
 * Abstract callback that receives either a failure Throwable or a TaskResult, with one shared
 * default tag.
 */
package app.util;

import results.TaskResult;
import tags.CallbackTag;

public abstract class ResultCallback {
    public static final CallbackTag DEFAULT_TAG = new CallbackTag(7);

    public abstract void onError(Throwable th);

    public abstract void onSuccess(TaskResult result);
}
