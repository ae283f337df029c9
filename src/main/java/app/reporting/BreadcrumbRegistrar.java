package app.reporting;

import sm.o_2;

public interface BreadcrumbRegistrar {
    /**
     * Each implementation decides whether the handler is kept or dropped.
     */
    void registerHandler(o_2 handler);
}
