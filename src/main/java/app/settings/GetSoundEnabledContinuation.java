/*
 * Resumption frame for SettingsStore.getSoundEnabled: each resume saves the value in result, then
 * calls that method again with false and this frame. The suspended marker is passed on as is; any
 * other outcome goes through ResultBoxing.boxResult.
 */
package app.settings;

import app.util.ResultBoxing;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class GetSoundEnabledContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SettingsStore settings;

    public GetSoundEnabledContinuation(SettingsStore settingsRepository, Continuation continuation) {
        super(continuation);
        this.settings = settingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags a resumption by the Kotlin coroutine convention of setting the sign bit of label.
        this.label |= Integer.MIN_VALUE;
        Object invokeSuspend = this.settings.getSoundEnabled(false, this);
        return invokeSuspend == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeSuspend : ResultBoxing.boxResult(invokeSuspend);
    }
}
