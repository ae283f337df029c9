/*
 * Coroutine context element that serves as the uncaught-error handler for one LoaderImpl; it
 * passes ShapeRenderer.instanceF to its superclass and keeps the loader it is built for.
 */
package app.loader;

import app.http.ShapeRenderer;

import handlers.UncaughtErrorHandler;

public final class LoaderExceptionHandler extends coroutines.ContextElement implements UncaughtErrorHandler {

    public final LoaderImpl loader;

    public LoaderExceptionHandler(LoaderImpl loader) {
        super(ShapeRenderer.instanceF);
        this.loader = loader;
    }

    @Override
    public final void handleException(coroutines.ExecutionContext context, Throwable throwable) {
        // The failure itself is not handled here.
        loader.getClass();
    }
}
