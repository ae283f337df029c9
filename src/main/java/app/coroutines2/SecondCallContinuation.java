/*
 * Resume frame for SettingsGateway.setNotifications. invokeSuspend stores the resumed value, flags
 * the frame and re-enters setNotifications(false, this). It hands COROUTINE_SUSPENDED back
 * unchanged and any other value through ResultBoxing.boxResult.
 */
package app.coroutines2;

import app.util.ResultBoxing;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondCallContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SettingsGateway owner;

    public SecondCallContinuation(SettingsGateway settingsgateway, Continuation continuation) {
        super(continuation);
        owner = settingsgateway;
    }

    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The top bit marks the frame as resumed, so the callee continues rather than restarting.
        state |= 0x80000000;
        obj = owner.setNotifications(false, this);
        if(obj == CoroutineSingletons.COROUTINE_SUSPENDED)
            return obj;
        else
            return ResultBoxing.boxResult(obj);
    }
}
