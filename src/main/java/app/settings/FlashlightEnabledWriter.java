/*
 * Stores the flashlight toggle under the key FlashlightEnabledReader reads, in a suspend lambda
 * that runs as soon as it is invoked. Whatever happens during the write ends up in the returned
 * value: Unit on success, or a failure holding the caught throwable, after ResultBoxing.boxResult.
 */
package app.settings;

import app.util.ResultBoxing;
import app.storage.SharedPrefsStorage;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class FlashlightEnabledWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public Object result;
    public final SettingsStore settings;

    public FlashlightEnabledWriter(SettingsStore settingsRepository, boolean z, Continuation continuation) {
        super(2, continuation);
        this.settings = settingsRepository;
        this.enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FlashlightEnabledWriter flashlightEnabledWriter = new FlashlightEnabledWriter(this.settings, this.enabled, continuation);
        flashlightEnabledWriter.result = obj;
        return flashlightEnabledWriter;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FlashlightEnabledWriter) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object createFailure;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Being outside the try, a failed resume value is thrown rather than turned into a result.
        ResultKt.throwOnFailure(obj);
        // Both the cast and the write are guarded, so either problem comes back as a failure
        // value.
        try {
            ((SharedPrefsStorage) this.settings.storage).putBoolean("flashlight_setting_enabled", this.enabled);
            createFailure = Unit.INSTANCE;
        } catch (Throwable th) {
            // Errors as well as exceptions are caught and wrapped, since the catch takes any
            // Throwable.
            createFailure = ResultKt.createFailure(th);
        }
        return ResultBoxing.boxResult(createFailure);
    }
}
