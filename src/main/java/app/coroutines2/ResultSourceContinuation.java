/*
 * Resume frame for SettingsGateway.resolveLanguage. invokeSuspend records the resumed value, flags
 * the frame through the sign bit of state and returns resolveLanguage(this) exactly as given,
 * suspension marker included, with no wrapping.
 */
package app.coroutines2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultSourceContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public SettingsGateway source;
    public final SettingsGateway owner;

    public ResultSourceContinuation(SettingsGateway settingsgateway, Continuation continuation) {
        super(continuation);
        owner = settingsgateway;
    }

    public final Object invokeSuspend(Object obj) {
        result = obj;
        state |= 0x80000000;
        return owner.resolveLanguage(this);
    }
}
