/*
 * Coroutine body that asks the stored PermissionRequester for the camera permission each time it
 * runs. invoke makes a fresh copy through create with the same requester and runs it, and the body
 * finishes with Unit without ever suspending.
 */
package app.barcode;

import kotlin.jvm.functions.Function2;

import app.render.PermissionRequester;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CameraPermissionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PermissionRequester permissionRequester;

    public CameraPermissionJob(PermissionRequester permissionRequester, Continuation continuation) {
        super(2, continuation);
        this.permissionRequester = permissionRequester;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CameraPermissionJob(this.permissionRequester, continuation);
    }

    @Override // ay.Function2
    public final Object invoke(Object obj, Object completion) {
        return ((CameraPermissionJob) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The string is Android's manifest name for the camera permission, the same value as
        // Manifest.permission.CAMERA.
        this.permissionRequester.request("android.permission.CAMERA");
        return Unit.INSTANCE;
    }
}
