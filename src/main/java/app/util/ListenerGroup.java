/*
 * Forwards each LogEvent to its child listeners in the order they were added. The constructor adds
 * a ContextListener only when enableFirelog is set, and otherwise dispatch does nothing.
 */
package app.util;

import android.content.Context;
import logging.LogEvent;

import java.util.ArrayList;

public final class ListenerGroup implements EventListener {
    public final ArrayList children = new ArrayList();

    public ListenerGroup(Context context, LoggingOptions loggingOptions) {
        if (loggingOptions.enableFirelog) {
            children.add(new ContextListener(context, loggingOptions));
        }
    }

    @Override
    public final void dispatch(LogEvent logEvent) {
        for (EventListener eventListener : (ArrayList<EventListener>) this.children) {
            eventListener.dispatch(logEvent);
        }
    }
}
