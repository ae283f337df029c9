/*
 * Single-method contract for registering a Crashlytics breadcrumb handler.
 */
package app.reporting;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;

public interface BreadcrumbRegistrar {
    void registerHandler(BreadcrumbHandler handler);
}
